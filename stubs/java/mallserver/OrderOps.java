package mallserver;

import static mallserver.Op.money;
import static mallserver.Op.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the mall's own server (not available here): the operations of my orders: lists,
 * detail, cancel, delete, receive, logistics, lease and valet orders.
 * Seed data: "orders" (each with its lines as product snapshots), "logistics" (a parcel with its
 * tracking steps, newest first), "orderCancelReasons" (texts), "leasePlans" (maintenance plans of
 * lease orders). The order ids the app sends are the uuid on some screens and the order number
 * (orderId) on others: every operation finds an order by either.
 */
public final class OrderOps {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** Hours an unpaid order may wait for its payment (the detail's countdown). */
    private static final int PAY_HOURS = 24;

    private OrderOps() {
    }

    public static void register(MallServer server) {
        server.userOp("getOrderListByCustomerUuid", OrderOps::getOrderListByCustomerUuid);
        server.userOp("getAssembleOrderList", OrderOps::getAssembleOrderList);
        server.userOp("getOrderDetail", OrderOps::getOrderDetail);
        server.op("getOrderCancelReason", OrderOps::getOrderCancelReason);
        server.userOp("cancelOrder", OrderOps::cancelOrder);
        server.userOp("deleteOrder", OrderOps::deleteOrder);
        server.userOp("orderConfirmReceive", OrderOps::orderConfirmReceive);
        server.userOp("toConfirmOrder", OrderOps::toConfirmOrder);
        server.userOp("extendReceipt", OrderOps::extendReceipt);
        server.userOp("noticeStoreFh", OrderOps::noticeStoreFh);
        server.userOp("getNewLogisticsInfo", OrderOps::getNewLogisticsInfo);
        server.userOp("getAfterSalesLogisticsInfo", OrderOps::getAfterSalesLogisticsInfo);
        server.userOp("conOrder", OrderOps::conOrder);
        server.userOp("getjzOrderPlans", OrderOps::getjzOrderPlans);
        server.userOp("advanceBx", OrderOps::advanceBx);
        server.userOp("dkOrder", OrderOps::dkOrder);
    }

    // ---------------------------------------------------------------- lists and detail

    /**
     * The user's orders of one type ("" = all) and list state ("" = all), searched by order
     * number, store name or product name, newest first, paged: OrderModel (orderList, totalPage).
     */
    static JsonObject getOrderListByCustomerUuid(Store store, Session session, JsonObject params) {
        String search = Op.str(params, "searchCriteria").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : userOrders(store, session, Op.str(params, "orderType"), Op.str(params, "state"))) {
            if (search.isEmpty() || Op.str(order, "orderId").contains(search)
                    || Op.str(order, "storeName").contains(search) || hasProductNamed(order, search)) {
                found.add(listItem(order));
            }
        }
        return page(Reply.ok("成功"), found, params);
    }

    /** The user's group buys (orders with an orderAssUuid) of a list state, as data.orderList. */
    static JsonObject getAssembleOrderList(Store store, Session session, JsonObject params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : userOrders(store, session, Op.str(params, "orderType"), Op.str(params, "state"))) {
            if (!Op.str(order, "orderAssUuid").isEmpty()) {
                found.add(listItem(order));
            }
        }
        JsonObject paged = page(new JsonObject(), found, params);
        JsonObject data = new JsonObject();
        data.add("orderList", paged.get("orderList"));
        JsonObject reply = Reply.ok("成功");
        reply.add("data", data);
        reply.add("totalPage", paged.get("totalPage"));
        return reply;
    }

    /**
     * One order (orderUuid: uuid or order number) in OrderDetailResponse's shape: orderMain,
     * detailList, orderAddress, deliveryOrder (its first parcel), discountList, payMainNo, and for
     * an unpaid order the time left to pay.
     */
    static JsonObject getOrderDetail(Store store, Session session, JsonObject params) {
        JsonObject order = findOrder(store, session, Op.str(params, "orderUuid"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        JsonObject orderMain = order.deepCopy();
        orderMain.remove("detailList");
        String state = Op.str(order, "state");
        orderMain.addProperty("afterSaleButton", "5".equals(state) || "7".equals(state));
        if ("8".equals(Op.str(order, "orderType"))) {
            int dked = 0;
            for (JsonObject line : lines(order)) {
                dked += intOf(line, "dkedNum");
            }
            orderMain.addProperty("dkedNum", String.valueOf(dked));
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("orderMain", orderMain);
        reply.add("detailList", order.getAsJsonArray("detailList").deepCopy());
        if (order.has("orderAddress")) {
            reply.add("orderAddress", order.get("orderAddress").deepCopy());
        }
        if (order.has("invoice")) {
            reply.add("invoice", order.get("invoice").deepCopy());
        }
        List<JsonObject> parcels = store.findAll("logistics", "orderUuid", Op.str(order, "uuid"));
        if (!parcels.isEmpty()) {
            JsonObject parcel = parcels.get(0);
            JsonObject delivery = new JsonObject();
            delivery.addProperty("deliveryUuid", Op.str(parcel, "uuid"));
            delivery.addProperty("orderMainUuid", Op.str(order, "uuid"));
            delivery.addProperty("logisCompany", Op.str(parcel, "logisCompanyName"));
            delivery.addProperty("logisCompanyTel", Op.str(parcel, "logisCompanyTel"));
            delivery.addProperty("logicNo", Op.str(parcel, "nu"));
            delivery.addProperty("sendTime", Op.str(parcel, "sendTime"));
            reply.add("deliveryOrder", delivery);
        }
        reply.add("discountList", new JsonArray());
        reply.addProperty("payMainNo", Op.str(order, "payMainNo"));
        if ("1".equals(state)) {
            reply.add("time", timeLeft(addHours(Op.str(order, "orderTime"), PAY_HOURS)));
        }
        return reply;
    }

    /** The reasons a buyer may give for cancelling, joined with ";" (OrderCancelResponse). */
    static JsonObject getOrderCancelReason(Store store, Session session, JsonObject params) {
        List<String> reasons = new ArrayList<>();
        for (JsonElement reason : store.list("orderCancelReasons")) {
            reasons.add(reason.getAsString());
        }
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("cancelReasons", String.join(";", reasons));
        return reply;
    }

    // ---------------------------------------------------------------- state changes

    /** Cancels an unpaid order with the buyer's reason: it is closed. */
    static JsonObject cancelOrder(Store store, Session session, JsonObject params) {
        JsonObject order = findOrder(store, session, Op.str(params, "orderUuid"));
        String reason = Op.str(params, "cancelReason").trim();
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        if (!"1".equals(Op.str(order, "state"))) {
            return Reply.fail("1", "只有待付款的订单可以取消");
        }
        if (reason.isEmpty()) {
            return Reply.fail("1", "请选择取消原因");
        }
        setState(order, "12");
        order.addProperty("cancelReason", reason);
        order.addProperty("closeTime", now());
        return Reply.ok("取消成功");
    }

    /** Deletes a finished or closed order from the buyer's lists (it stays for the store). */
    static JsonObject deleteOrder(Store store, Session session, JsonObject params) {
        JsonObject order = findOrder(store, session, Op.str(params, "orderUuid"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        String state = Op.str(order, "state");
        if (!"7".equals(state) && !"0".equals(state) && !"12".equals(state)) {
            return Reply.fail("1", "订单未完成，不能删除");
        }
        order.addProperty("delFlag", "1");
        return Reply.ok("删除成功");
    }

    /** Confirms receipt of a shipped order: it is completed and may be reviewed. */
    static JsonObject orderConfirmReceive(Store store, Session session, JsonObject params) {
        return receive(findOrder(store, session, Op.str(params, "orderId")), "收货成功");
    }

    /** Signs for a shipped order (去签收): the same as confirming receipt. */
    static JsonObject toConfirmOrder(Store store, Session session, JsonObject params) {
        return receive(findOrder(store, session, Op.str(params, "orderId")), "签收成功");
    }

    private static JsonObject receive(JsonObject order, String message) {
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        if (!"6".equals(Op.str(order, "state"))) {
            return Reply.fail("1", "订单未发货，不能确认收货");
        }
        setState(order, "7");
        order.addProperty("receiveTime", now());
        order.addProperty("commentState", "1");
        return Reply.ok(message);
    }

    /** Gives a shipped order 7 more days before it is received automatically; once per order. */
    static JsonObject extendReceipt(Store store, Session session, JsonObject params) {
        JsonObject order = findOrder(store, session, Op.str(params, "orderMainUuid"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        if (!"6".equals(Op.str(order, "state"))) {
            return Reply.fail("1", "只有待收货的订单可以延长收货");
        }
        if (!"0".equals(Op.str(order, "delayDays"))) {
            return Reply.fail("1", "该订单已延长过收货时间");
        }
        order.addProperty("delayDays", "7");
        return Reply.ok("延长收货成功");
    }

    /** Reminds the store to ship an order that waits for shipping (counted on the order). */
    static JsonObject noticeStoreFh(Store store, Session session, JsonObject params) {
        JsonObject order = findOrder(store, session, Op.str(params, "orderUuid"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        if (!"4".equals(Op.str(order, "state"))) {
            return Reply.fail("1", "订单不在待发货状态");
        }
        order.addProperty("remindCount", intOf(order, "remindCount") + 1);
        order.addProperty("remindTime", now());
        return Reply.ok("已提醒商家发货");
    }

    // ---------------------------------------------------------------- logistics

    /**
     * The parcels of one order (orderId: order number or uuid), or without an order all of the
     * user's order parcels, newest first: LogisticsModel (data: [ExpressModel]). An order without
     * a parcel answers code "1".
     */
    static JsonObject getNewLogisticsInfo(Store store, Session session, JsonObject params) {
        String orderId = Op.str(params, "orderId");
        List<JsonObject> parcels = new ArrayList<>();
        if (orderId.isEmpty()) {
            for (JsonObject parcel : store.findAll("logistics", "customerUuid", session.userUuid())) {
                if (findOrder(store, session, Op.str(parcel, "orderUuid")) != null) {
                    parcels.add(parcel);
                }
            }
            parcels.sort(Comparator.comparing((JsonObject p) -> Op.str(p, "sendTime")).reversed());
        } else {
            JsonObject order = findOrder(store, session, orderId);
            if (order == null) {
                return Reply.fail("1", "订单不存在");
            }
            parcels = store.findAll("logistics", "orderUuid", Op.str(order, "uuid"));
            if (parcels.isEmpty()) {
                return Reply.fail("1", "暂无物流信息");
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject parcel : parcels) {
            JsonObject order = findOrder(store, session, Op.str(parcel, "orderUuid"));
            JsonObject line = lines(order).isEmpty() ? new JsonObject() : lines(order).get(0);
            JsonObject express = new JsonObject();
            express.addProperty("com", Op.str(parcel, "com"));
            express.addProperty("nu", Op.str(parcel, "nu"));
            express.addProperty("state", Op.str(parcel, "state"));
            JsonObject detail = new JsonObject();
            detail.addProperty("productName", Op.str(line, "productName"));
            detail.addProperty("productMainImageUrl", Op.str(line, "productMainImageUrl"));
            express.add("appOrderDetailDTO", detail);
            JsonObject delivery = new JsonObject();
            delivery.addProperty("logisCompanyName", Op.str(parcel, "logisCompanyName"));
            delivery.addProperty("sendTime", Op.str(parcel, "sendTime"));
            express.add("appOrderDeliveryDTO", delivery);
            express.add("data", parcel.getAsJsonArray("steps").deepCopy());
            data.add(express);
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("data", data);
        return reply;
    }

    /** The return parcel of one of the user's after-sales (afterServiceNo): AfterSalesLogisticsModel. */
    static JsonObject getAfterSalesLogisticsInfo(Store store, Session session, JsonObject params) {
        for (JsonObject parcel : store.findAll("logistics", "afterServiceNo", Op.str(params, "afterServiceNo"))) {
            if (session.userUuid().equals(Op.str(parcel, "customerUuid"))) {
                JsonObject reply = Reply.ok("成功");
                reply.addProperty("companyName", Op.str(parcel, "logisCompanyName"));
                reply.addProperty("nu", Op.str(parcel, "nu"));
                reply.addProperty("state", Op.str(parcel, "state"));
                reply.addProperty("productImage", Op.str(parcel, "productMainImageUrl"));
                reply.add("data", parcel.getAsJsonArray("steps").deepCopy());
                return reply;
            }
        }
        return Reply.fail("1", "暂无物流信息");
    }

    // ---------------------------------------------------------------- lease and valet orders

    /**
     * Renews a completed lease order: a new unpaid lease order for the same lines, store and
     * address, pointing at the original (conOrderUuid).
     */
    static JsonObject conOrder(Store store, Session session, JsonObject params) {
        JsonObject order = findOrder(store, session, Op.str(params, "orderUuid"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        String state = Op.str(order, "state");
        if (!"8".equals(Op.str(order, "orderType")) || !("7".equals(state) || "0".equals(state))) {
            return Reply.fail("1", "只有已完成的租赁订单可以续租");
        }
        JsonObject renewal = newOrder(store, session, Op.str(order, "storeUuid"), Op.str(order, "storeName"), "8");
        JsonArray lines = new JsonArray();
        for (JsonObject line : lines(order)) {
            JsonObject copy = line.deepCopy();
            copy.addProperty("uuid", store.newId("od"));
            copy.addProperty("returnNum", 0);
            copy.addProperty("dkedNum", 0);
            lines.add(copy);
        }
        renewal.add("detailList", lines);
        if (order.has("orderAddress")) {
            renewal.add("orderAddress", order.get("orderAddress").deepCopy());
        }
        renewal.addProperty("totalPrice", Op.str(order, "totalPrice"));
        renewal.addProperty("affixation", Op.str(order, "affixation"));
        renewal.addProperty("payMoney", money(number(Op.str(order, "totalPrice")).add(number(Op.str(order, "affixation")))));
        renewal.addProperty("conOrderUuid", Op.str(order, "uuid"));
        store.list("orders").add(renewal);
        JsonObject reply = Reply.ok("续租成功");
        reply.addProperty("orderNo", Op.str(renewal, "orderId"));
        return reply;
    }

    /** The maintenance plans of one of the user's lease orders (orderUuid), paged as plans. */
    static JsonObject getjzOrderPlans(Store store, Session session, JsonObject params) {
        JsonObject order = findOrder(store, session, Op.str(params, "orderUuid"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        List<JsonObject> plans = store.findAll("leasePlans", "orderUuid", Op.str(order, "uuid"));
        plans.sort(Comparator.comparing((JsonObject p) -> Op.str(p, "wxTime")));
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject plan : plans) {
            copies.add(plan.deepCopy());
        }
        return page(Reply.ok("成功"), "plans", copies, params);
    }

    /** Asks for an open maintenance plan (planUuid) to be done early. */
    static JsonObject advanceBx(Store store, Session session, JsonObject params) {
        JsonObject plan = store.find("leasePlans", "uuid", Op.str(params, "planUuid"));
        if (plan == null || findOrder(store, session, Op.str(plan, "orderUuid")) == null) {
            return Reply.fail("1", "保养计划不存在");
        }
        if (!"0".equals(Op.str(plan, "state")) || !"0".equals(Op.str(plan, "bxState"))) {
            return Reply.fail("1", "该保养计划不能提前");
        }
        plan.addProperty("bxState", "1");
        plan.addProperty("bxTime", now());
        return Reply.ok("已申请提前保养");
    }

    /**
     * Orders units of a lease order line (orderDetailUuid) for a customer: at most the units not
     * yet ordered, with the contact, address and service date and half day (AM/PM). Kept on the
     * order under valetOrders; the line's dkedNum counts the units.
     */
    static JsonObject dkOrder(Store store, Session session, JsonObject params) {
        String detailUuid = Op.str(params, "orderDetailUuid");
        JsonObject order = null;
        JsonObject line = null;
        for (JsonObject candidate : userOrders(store, session, "8", "")) {
            for (JsonObject l : lines(candidate)) {
                if (detailUuid.equals(Op.str(l, "uuid"))) {
                    order = candidate;
                    line = l;
                }
            }
        }
        if (line == null) {
            return Reply.fail("1", "订单商品不存在");
        }
        int number = Integer.parseInt(Op.str(params, "number").isEmpty() ? "0" : Op.str(params, "number"));
        int left = intOf(line, "buyNum") - intOf(line, "dkedNum");
        if (number < 1 || number > left) {
            return Reply.fail("1", "数量不正确，最多还可下" + left + "件");
        }
        for (String key : new String[]{"linkMan", "linkManMobile", "province", "city", "region", "address", "serviceDate", "serviceTime"}) {
            if (Op.str(params, key).isEmpty()) {
                return Reply.fail("1", "缺少" + key);
            }
        }
        JsonObject valet = new JsonObject();
        valet.addProperty("uuid", store.newId("dk"));
        valet.addProperty("orderDetailUuid", detailUuid);
        for (String key : new String[]{"number", "linkMan", "linkManMobile", "province", "city", "region", "street", "address", "serviceDate", "serviceTime"}) {
            valet.addProperty(key, Op.str(params, key));
        }
        valet.addProperty("createTime", now());
        if (!order.has("valetOrders")) {
            order.add("valetOrders", new JsonArray());
        }
        order.getAsJsonArray("valetOrders").add(valet);
        line.addProperty("dkedNum", intOf(line, "dkedNum") + number);
        return Reply.ok("代客下单成功");
    }

    // ---------------------------------------------------------------- shared with other areas

    /**
     * Creates the user's order for one store from cart lines ({productUuid, skuNo or skuUuid,
     * buyNum}), with product snapshots and prices from the catalog, and stores it unpaid.
     *
     * @param address    a record of "addresses" (MineOps), or null
     * @param orderType  OrderListDataCenter.ORDER_TYPE_* ("1" goods)
     * @param affixation the freight, e.g. "0"
     * @return the stored order, or null when a line names no product or SKU of the catalog
     */
    public static JsonObject createOrder(Store store, Session session, String storeUuid, List<JsonObject> cartLines,
                                         JsonObject address, String orderType, String affixation, String note) {
        JsonObject shop = store.find("stores", "uuid", storeUuid);
        JsonObject order = newOrder(store, session, storeUuid, shop == null ? "" : Op.str(shop, "storeName"), orderType);
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject cartLine : cartLines) {
            String skuId = Op.str(cartLine, "skuNo").isEmpty() ? Op.str(cartLine, "skuUuid") : Op.str(cartLine, "skuNo");
            JsonObject product = CatalogOps.findProduct(store, Op.str(cartLine, "productUuid"));
            JsonObject sku = product == null ? null : CatalogOps.findSku(product, skuId);
            if (sku == null) {
                return null;
            }
            int buyNum = intOf(cartLine, "buyNum");
            BigDecimal price = number(Op.str(sku, "price"));
            List<String> specs = new ArrayList<>();
            for (JsonElement spec : sku.getAsJsonArray("specs")) {
                specs.add(Op.str(spec.getAsJsonObject(), "value"));
            }
            JsonObject line = new JsonObject();
            line.addProperty("uuid", store.newId("od"));
            line.addProperty("orderMainUuid", Op.str(order, "uuid"));
            line.addProperty("productUuid", Op.str(product, "uuid"));
            line.addProperty("skuNo", Op.str(sku, "skuNo"));
            line.addProperty("productName", Op.str(product, "name"));
            line.addProperty("productMainImageUrl", Op.str(product, "pic"));
            line.addProperty("specValue", String.join(";", specs));
            line.addProperty("basePrice", money(price));
            line.addProperty("marketPrice", Op.str(product, "marketPrice"));
            line.addProperty("payPrice", money(price));
            line.addProperty("payMoney", money(price.multiply(BigDecimal.valueOf(buyNum))));
            line.addProperty("buyNum", buyNum);
            line.addProperty("returnNum", 0);
            lines.add(line);
            total = total.add(price.multiply(BigDecimal.valueOf(buyNum)));
        }
        order.add("detailList", lines);
        if (address != null) {
            JsonObject orderAddress = new JsonObject();
            orderAddress.addProperty("name", Op.str(address, "consignee"));
            orderAddress.addProperty("mobile", Op.str(address, "mobile"));
            orderAddress.addProperty("address", Op.str(address, "area") + Op.str(address, "address"));
            order.add("orderAddress", orderAddress);
        }
        order.addProperty("totalPrice", money(total));
        order.addProperty("affixation", money(number(affixation)));
        order.addProperty("payMoney", money(total.add(number(affixation))));
        order.addProperty("note", note == null ? "" : note);
        store.list("orders").add(order);
        return order;
    }

    /** The user's order, not deleted, by uuid or order number; null when there is none. */
    public static JsonObject findOrder(Store store, Session session, String id) {
        if (id.isEmpty()) {
            return null;
        }
        for (JsonObject order : store.findAll("orders", "customerUuid", session.userUuid())) {
            if (!"1".equals(Op.str(order, "delFlag")) && (id.equals(Op.str(order, "uuid")) || id.equals(Op.str(order, "orderId")))) {
                return order;
            }
        }
        return null;
    }

    /**
     * Sets an order's list state (OrderListDataCenter.STATE_*) with the detail screen's code for
     * it (orderState) and its text (orderStatusName).
     */
    public static void setState(JsonObject order, String state) {
        String orderState;
        String name;
        switch (state) {
            case "1":
                orderState = "1";
                name = "待付款";
                break;
            case "4":
                orderState = "2";
                name = "待发货";
                break;
            case "5":
                orderState = "3";
                name = "备货中";
                break;
            case "6":
                orderState = "4";
                name = "待收货";
                break;
            case "7":
            case "0":
                orderState = "5";
                name = "交易成功";
                break;
            case "15":
                orderState = "2";
                name = "待分享";
                break;
            default:
                orderState = "6";
                name = "交易关闭";
                break;
        }
        order.addProperty("state", state);
        order.addProperty("orderState", orderState);
        order.addProperty("orderStatusName", name);
    }

    // ---------------------------------------------------------------- helpers

    /** A new unpaid order of the user, without lines or amounts. */
    private static JsonObject newOrder(Store store, Session session, String storeUuid, String storeName, String orderType) {
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%04d", store.list("orders").size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("uuid", store.newId("ord"));
        order.addProperty("orderId", orderId);
        order.addProperty("customerUuid", session.userUuid());
        order.addProperty("customerName", Op.str(session.user, "customerName"));
        order.addProperty("orderType", orderType);
        order.addProperty("orderTypeName", typeName(orderType));
        order.addProperty("storeUuid", storeUuid);
        order.addProperty("storeName", storeName);
        setState(order, "1");
        order.addProperty("payMainNo", "PM" + orderId);
        order.addProperty("orderTime", now());
        order.addProperty("payTime", "");
        order.addProperty("sendTime", "");
        order.addProperty("receiveTime", "");
        order.addProperty("closeTime", "");
        order.addProperty("goldenBeanPay", "0");
        order.addProperty("silveryBeanPay", "0");
        order.addProperty("commentState", "0");
        order.addProperty("appraiseState", "0");
        order.addProperty("delayDays", "0");
        order.addProperty("delFlag", "0");
        return order;
    }

    private static String typeName(String orderType) {
        switch (orderType) {
            case "4":
                return "延保订单";
            case "8":
                return "租赁订单";
            case "9":
                return "虚拟订单";
            case "11":
                return "专票订单";
            default:
                return "普通订单";
        }
    }

    /** The user's orders, not deleted, of the type and list state ("" = any), newest first. */
    private static List<JsonObject> userOrders(Store store, Session session, String orderType, String state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.findAll("orders", "customerUuid", session.userUuid())) {
            if (!"1".equals(Op.str(order, "delFlag"))
                    && (orderType.isEmpty() || orderType.equals(Op.str(order, "orderType")))
                    && (state.isEmpty() || state.equals(Op.str(order, "state")))) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> Op.str(o, "orderTime")).reversed());
        return found;
    }

    /** The order as a list item (OrderModel.OrderList); a group buy waiting to form gets its time left. */
    private static JsonObject listItem(JsonObject order) {
        JsonObject item = order.deepCopy();
        if (!Op.str(order, "assembleEndTime").isEmpty()) {
            JsonObject left = timeLeft(Op.str(order, "assembleEndTime"));
            item.addProperty("secondCount", Op.str(left, "remindSeconds"));
            item.addProperty("day", Integer.parseInt(Op.str(left, "day")));
            item.addProperty("hours", Integer.parseInt(Op.str(left, "hour")));
            item.addProperty("min", Integer.parseInt(Op.str(left, "minute")));
            item.addProperty("second", Integer.parseInt(Op.str(left, "second")));
        }
        return item;
    }

    private static boolean hasProductNamed(JsonObject order, String text) {
        for (JsonObject line : lines(order)) {
            if (Op.str(line, "productName").contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> lines(JsonObject order) {
        List<JsonObject> lines = new ArrayList<>();
        if (order != null && order.has("detailList")) {
            for (JsonElement line : order.getAsJsonArray("detailList")) {
                lines.add(line.getAsJsonObject());
            }
        }
        return lines;
    }

    private static JsonObject page(JsonObject reply, List<JsonObject> records, JsonObject params) {
        return page(reply, "orderList", records, params);
    }

    /** Page nowPage (from 1) of pageShow records under key, with totalPage. */
    private static JsonObject page(JsonObject reply, String key, List<JsonObject> records, JsonObject params) {
        int nowPage = Math.max(1, intOf(params, "nowPage"));
        int pageShow = Op.str(params, "pageShow").isEmpty() ? 20 : Math.max(1, intOf(params, "pageShow"));
        JsonArray list = new JsonArray();
        for (int i = (nowPage - 1) * pageShow; i < Math.min(records.size(), nowPage * pageShow); i++) {
            list.add(records.get(i));
        }
        reply.add(key, list);
        reply.addProperty("totalPage", (records.size() + pageShow - 1) / pageShow);
        return reply;
    }

    /** Time from now until the moment (TimeInterfaceModel: day, hour, minute, second, remindSeconds); 0 once passed. */
    private static JsonObject timeLeft(String until) {
        long seconds = Math.max(0, (parse(until).getTime() - System.currentTimeMillis()) / 1000);
        JsonObject time = new JsonObject();
        time.addProperty("day", String.valueOf(seconds / 86400));
        time.addProperty("hour", String.valueOf(seconds % 86400 / 3600));
        time.addProperty("minute", String.valueOf(seconds % 3600 / 60));
        time.addProperty("second", String.valueOf(seconds % 60));
        time.addProperty("remindSeconds", String.valueOf(seconds));
        return time;
    }

    private static String addHours(String time, int hours) {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date(parse(time).getTime() + hours * 3600_000L));
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(TIME, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return new Date();
        }
    }


    private static int intOf(JsonObject record, String key) {
        String value = Op.str(record, key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static BigDecimal number(String value) {
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

}
