package mallserver;

import static mallserver.Op.money;
import static mallserver.Op.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the mall's own server (not available here): the operations of after-sales
 * applications, complaints, reviews and service orders.
 * Seed data: "afterSales" (applications for order lines of OrderOps' "orders", with their log),
 * "complaints", "storeReturnAddresses" (where a store takes returned goods), "logisticsCompanies",
 * "workOrders" (service work orders, found by the user's mobile). Reviews go into ProductOps'
 * "comments" (+ "storeComments"); service orders are "orders" of orderType 5/6/7.
 */
public final class AfterSaleOps {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** After-sales states (RefundListAdapter's buttons follow them) and their texts. */
    private static final String[] STATE_NAMES = {"", "待审核", "审核未通过", "审核通过，退款中", "平台介入中", "待寄回商品",
            "商品已寄回", "退款成功", "商家已收货", "商家已发货", "已完成", "已撤销"};
    /** States in which an application is still open (a line may have one open application). */
    private static final List<String> OPEN = Arrays.asList("1", "2", "3", "4", "5", "6", "8", "9");
    private static final String[] COMPLAINT_NAMES = {"已撤销", "待处理", "已处理", "已关闭"};

    private AfterSaleOps() {
    }

    public static void register(MallServer server) {
        server.userOp("returnExamine", AfterSaleOps::returnExamine);
        server.userOp("saveOrderAfter", AfterSaleOps::saveOrderAfter);
        server.userOp("saveOrderAfterAll", AfterSaleOps::saveOrderAfterAll);
        server.userOp("updateAfterServiceApply", AfterSaleOps::updateAfterServiceApply);
        server.userOp("getOrderAfterList", AfterSaleOps::getOrderAfterList);
        server.userOp("viewOrderAfter", AfterSaleOps::viewOrderAfter);
        server.userOp("cancelOrderAfter", AfterSaleOps::cancelOrderAfter);
        server.userOp("orderAfterReceive", AfterSaleOps::orderAfterReceive);
        server.userOp("toBackGoods", AfterSaleOps::toBackGoods);
        server.userOp("saveBackgoods", AfterSaleOps::saveBackgoods);
        server.userOp("arbitrateSave", AfterSaleOps::arbitrateSave);
        server.userOp("checkOrderIsComplainted", AfterSaleOps::checkOrderIsComplainted);
        server.userOp("addOrderComplaint", AfterSaleOps::addOrderComplaint);
        server.userOp("getComplaintsList", AfterSaleOps::getComplaintsList);
        server.userOp("getComplaintsDetail", AfterSaleOps::getComplaintsDetail);
        server.userOp("cancelComplaint", AfterSaleOps::cancelComplaint);
        server.userOp("deleteComplaint", AfterSaleOps::deleteComplaint);
        server.userOp("addStoreAndProductApp", AfterSaleOps::addStoreAndProductApp);
        server.userOp("getOrderAppList", AfterSaleOps::getOrderAppList);
        server.userOp("getServiceOrderListByCustomerUuid", AfterSaleOps::getServiceOrderListByCustomerUuid);
        server.userOp("getWorkOrderByMobile", AfterSaleOps::getWorkOrderByMobile);
        server.userOp("addOrderComment", AfterSaleOps::addOrderComment);
    }

    // ---------------------------------------------------------------- applying

    /**
     * What returning afterServiceNum units of an order line (orderDetailUuid) gives back:
     * DataResponse data {returnMoney, returnGoldenBean (the line's share of the order's gold-bean
     * payment), returnRealMoney (cash), fillMoney}.
     */
    static JsonObject returnExamine(Store store, Session session, JsonObject params) {
        JsonObject[] found = findLine(store, session, Op.str(params, "orderDetailUuid"));
        if (found == null) {
            return Reply.fail("1", "订单商品不存在");
        }
        int num = intOf(params, "afterServiceNum");
        int left = intOf(found[1], "buyNum") - intOf(found[1], "returnNum");
        if (num < 1 || num > left) {
            return Reply.fail("1", "申请数量不正确，最多可申请" + left + "件");
        }
        BigDecimal money = number(Op.str(found[1], "payPrice")).multiply(BigDecimal.valueOf(num));
        BigDecimal total = number(Op.str(found[0], "totalPrice"));
        BigDecimal beans = total.signum() == 0 ? BigDecimal.ZERO
                : number(Op.str(found[0], "goldenBeanPay")).multiply(money).divide(total, 2, RoundingMode.HALF_UP);
        JsonObject data = new JsonObject();
        data.addProperty("returnMoney", money(money));
        data.addProperty("returnGoldenBean", money(beans));
        data.addProperty("returnRealMoney", money(money.subtract(beans)));
        data.addProperty("fillMoney", "0.00");
        JsonObject reply = Reply.ok("成功");
        reply.add("data", data);
        return reply;
    }

    /** Applies for a return (applyType 1), refund (2) or exchange (3) of one order line. */
    static JsonObject saveOrderAfter(Store store, Session session, JsonObject params) {
        JsonObject order = OrderOps.findOrder(store, session, Op.str(params, "orderUuid"));
        JsonObject line = order == null ? null : lineOf(order, Op.str(params, "detailUuid"));
        if (line == null) {
            return Reply.fail("1", "订单商品不存在");
        }
        return apply(store, session, params, order, List.of(line), intOf(params, "afterServiceNum"));
    }

    /** Applies for a refund of a whole order: every line with units not yet returned. */
    static JsonObject saveOrderAfterAll(Store store, Session session, JsonObject params) {
        JsonObject order = OrderOps.findOrder(store, session, Op.str(params, "orderUuid"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : lines(order)) {
            if (intOf(line, "buyNum") > intOf(line, "returnNum")) {
                lines.add(line);
            }
        }
        return apply(store, session, params, order, lines, 0);
    }

    /** num 0 = every unit left of each line. */
    private static JsonObject apply(Store store, Session session, JsonObject params, JsonObject order, List<JsonObject> lines, int num) {
        JsonObject m = json(Op.str(params, "m"));
        String type = Op.str(m, "applyType");
        String state = Op.str(order, "state");
        if (!Arrays.asList("1", "2", "3").contains(type)) {
            return Reply.fail("1", "售后类型不正确");
        }
        if ("1".equals(state) || "12".equals(state)) {
            return Reply.fail("1", "该订单不能申请售后");
        }
        if (lines.isEmpty()) {
            return Reply.fail("1", "订单商品已全部退回");
        }
        if (Op.str(m, "reason").trim().isEmpty()) {
            return Reply.fail("1", "请选择申请原因");
        }
        if ("3".equals(type) && Op.str(m, "customerAddress").isEmpty() && Op.str(params, "customerAddressUuid").isEmpty()) {
            return Reply.fail("1", "请填写换货收货地址");
        }
        JsonArray details = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        String uuid = store.newId("as");
        for (JsonObject line : lines) {
            int left = intOf(line, "buyNum") - intOf(line, "returnNum");
            int units = num == 0 ? left : num;
            if (units < 1 || units > left) {
                return Reply.fail("1", "申请数量不正确，最多可申请" + left + "件");
            }
            if (openApplication(store, Op.str(line, "uuid")) != null) {
                return Reply.fail("1", "该商品已有进行中的售后申请");
            }
            total = total.add(number(Op.str(line, "payPrice")).multiply(BigDecimal.valueOf(units)));
            details.add(detail(uuid, line, units));
        }
        String money = Op.str(m, "money");
        if ("3".equals(type)) {
            money = "0.00";
        } else if (money.isEmpty()) {
            money = money(total);
        } else if (number(money).compareTo(total) > 0) {
            return Reply.fail("1", "退款金额不能超过" + money(total) + "元");
        }
        JsonObject record = new JsonObject();
        record.addProperty("uuid", uuid);
        record.addProperty("afterServiceNo", "AS" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%03d", store.list("afterSales").size() + 1));
        record.addProperty("customerUuid", session.userUuid());
        for (String key : new String[]{"orderId", "storeUuid", "storeName"}) {
            record.addProperty(key, Op.str(order, key));
        }
        record.addProperty("orderUuid", Op.str(order, "uuid"));
        record.addProperty("applyType", type);
        record.addProperty("serviceTypeName", "1".equals(type) ? "退货" : "2".equals(type) ? "退款" : "换货");
        record.addProperty("applyTime", now());
        record.addProperty("returnType", Op.str(m, "returnType").isEmpty() ? "1" : Op.str(m, "returnType"));
        record.addProperty("backTypeName", "3".equals(type) ? "换货" : "原路返回");
        record.addProperty("money", money(number(money)));
        record.addProperty("refundMoney", money(number(money)));
        record.addProperty("goldenBeanRefund", "0");
        record.addProperty("returnTotalPay", money(total));
        record.add("detailModelList", details);
        record.add("logList", new JsonArray());
        record.addProperty("delFlag", "0");
        fill(record, m, params);
        setState(record, "1");
        log(record, "提交申请", Op.str(m, "reason"));
        store.list("afterSales").add(record);
        for (JsonObject line : lines) {
            line.addProperty("afterServiceUuid", uuid);
            line.addProperty("afterServiceType", type);
            if (!"3".equals(type)) {
                line.addProperty("returnNum", intOf(line, "returnNum") + (num == 0 ? intOf(line, "buyNum") - intOf(line, "returnNum") : num));
            }
        }
        JsonObject reply = Reply.ok("申请成功");
        reply.addProperty("orderNo", Op.str(record, "afterServiceNo"));
        return reply;
    }

    /** Edits an application the store has not accepted (state 1 or 2): it is reviewed again. */
    static JsonObject updateAfterServiceApply(Store store, Session session, JsonObject params) {
        JsonObject m = json(Op.str(params, "m"));
        JsonObject record = findAfterSale(store, session, Op.str(m, "uuid"));
        if (record == null) {
            return Reply.fail("1", "售后单不存在");
        }
        if (!"1".equals(Op.str(record, "state")) && !"2".equals(Op.str(record, "state"))) {
            return Reply.fail("1", "当前状态不能修改申请");
        }
        if (Op.str(m, "reason").trim().isEmpty()) {
            return Reply.fail("1", "请选择申请原因");
        }
        if (!Op.str(m, "money").isEmpty() && number(Op.str(m, "money")).compareTo(number(Op.str(record, "returnTotalPay"))) > 0) {
            return Reply.fail("1", "退款金额不能超过" + Op.str(record, "returnTotalPay") + "元");
        }
        if (!Op.str(m, "money").isEmpty() && !"3".equals(Op.str(record, "applyType"))) {
            record.addProperty("money", money(number(Op.str(m, "money"))));
            record.addProperty("refundMoney", money(number(Op.str(m, "money"))));
        }
        fill(record, m, params);
        setState(record, "1");
        log(record, "修改申请", Op.str(m, "reason"));
        return Reply.ok("修改成功");
    }

    /** Copies the applicant's texts, address and evidence pictures (imgName: upload names) to the record. */
    private static void fill(JsonObject record, JsonObject m, JsonObject params) {
        for (String key : new String[]{"reason", "description", "packageGoodOrNot", "customerName", "customerTel", "customerAddress"}) {
            if (!Op.str(m, key).isEmpty() || !record.has(key)) {
                record.addProperty(key, Op.str(m, key));
            }
        }
        if (!Op.str(params, "customerAddressUuid").isEmpty()) {
            record.addProperty("customerAddressUuid", Op.str(params, "customerAddressUuid"));
        }
        if (params.has("imgName") || !record.has("imageCount")) {
            List<String> paths = pictures(Op.str(params, "imgName"));
            for (int i = 0; i < 3; i++) {
                record.addProperty("evidence" + (i + 1), i < paths.size() ? paths.get(i) : "");
                record.addProperty("evidence" + (i + 1) + "Url", i < paths.size() ? paths.get(i) : "");
            }
            record.addProperty("imageCount", String.valueOf(paths.size()));
        }
    }

    // ---------------------------------------------------------------- my after-sales

    /** The user's applications of one applyType, newest first, paged: afterServiceList, wm.pager. */
    static JsonObject getOrderAfterList(Store store, Session session, JsonObject params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : store.findAll("afterSales", "customerUuid", session.userUuid())) {
            if (!"1".equals(Op.str(record, "delFlag")) && Op.str(params, "applyType").equals(Op.str(record, "applyType"))) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> Op.str(r, "applyTime")).reversed());
        return page(Reply.ok("成功"), "afterServiceList", found, params);
    }

    /**
     * One application (serviceUuid): ViewOrderAfterResponse afterMain, orderMain (order number,
     * store, the contact as orderAddress {receiver, mobile, address}), detailList, logList,
     * returnModel (the goods sent back), storeAddress (where to send them), afterNode (steps).
     */
    static JsonObject viewOrderAfter(Store store, Session session, JsonObject params) {
        JsonObject record = findAfterSale(store, session, Op.str(params, "serviceUuid"));
        if (record == null) {
            return Reply.fail("1", "售后单不存在");
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("afterMain", record.deepCopy());
        JsonObject order = store.find("orders", "uuid", Op.str(record, "orderUuid"));
        JsonObject orderMain = new JsonObject();
        orderMain.addProperty("uuid", Op.str(record, "orderUuid"));
        orderMain.addProperty("orderId", Op.str(record, "orderId"));
        orderMain.addProperty("storeName", Op.str(record, "storeName"));
        JsonObject contact = order != null && order.has("orderAddress") ? order.getAsJsonObject("orderAddress") : new JsonObject();
        JsonObject address = new JsonObject();
        boolean own = !Op.str(record, "customerName").isEmpty();
        address.addProperty("receiver", own ? Op.str(record, "customerName") : Op.str(contact, "name"));
        address.addProperty("mobile", own ? Op.str(record, "customerTel") : Op.str(contact, "mobile"));
        address.addProperty("address", own ? Op.str(record, "customerAddress") : Op.str(contact, "address"));
        orderMain.add("orderAddress", address);
        reply.add("orderMain", orderMain);
        reply.add("detailList", record.getAsJsonArray("detailModelList").deepCopy());
        JsonArray logs = record.getAsJsonArray("logList").deepCopy();
        reply.add("logList", logs);
        if (record.has("returnModel")) {
            reply.add("returnModel", record.get("returnModel").deepCopy());
        }
        JsonObject storeAddress = store.find("storeReturnAddresses", "storeUuid", Op.str(record, "storeUuid"));
        if (storeAddress != null) {
            reply.add("storeAddress", storeAddress.deepCopy());
        }
        reply.add("afterNode", node(record));
        return reply;
    }

    /** The steps of an application's kind and the one it has reached. */
    private static JsonObject node(JsonObject record) {
        String type = Op.str(record, "applyType");
        String state = Op.str(record, "state");
        List<String> nodes = "2".equals(type) ? List.of("提交申请", "商家审核", "退款完成")
                : "1".equals(type) ? List.of("提交申请", "商家审核", "寄回商品", "商家收货", "退款完成")
                : List.of("提交申请", "商家审核", "寄回商品", "商家发货", "完成");
        int current;
        switch (state) {
            case "1":
            case "2":
            case "4":
                current = 1;
                break;
            case "3":
            case "5":
                current = "2".equals(type) ? 1 : 2;
                break;
            case "6":
                current = 2;
                break;
            case "8":
            case "9":
                current = 3;
                break;
            case "7":
            case "10":
                current = nodes.size() - 1;
                break;
            default:
                current = 0;
                break;
        }
        JsonObject node = new JsonObject();
        JsonArray names = new JsonArray();
        nodes.forEach(names::add);
        node.add("nodes", names);
        node.addProperty("current", current);
        return node;
    }

    /** Withdraws an application the store has not finished (states 1-3); its units may be applied for again. */
    static JsonObject cancelOrderAfter(Store store, Session session, JsonObject params) {
        JsonObject record = findAfterSale(store, session, Op.str(params, "serviceUuid"));
        if (record == null) {
            return Reply.fail("1", "售后单不存在");
        }
        if (!Arrays.asList("1", "2", "3").contains(Op.str(record, "state"))) {
            return Reply.fail("1", "当前状态不能撤销");
        }
        setState(record, "11");
        log(record, "撤销申请", Op.str(params, "cancelContent"));
        JsonObject order = store.find("orders", "uuid", Op.str(record, "orderUuid"));
        for (JsonElement element : record.getAsJsonArray("detailModelList")) {
            JsonObject detail = element.getAsJsonObject();
            JsonObject line = order == null ? null : lineOf(order, Op.str(detail, "orderDetailUuid"));
            if (line != null) {
                line.remove("afterServiceUuid");
                line.remove("afterServiceType");
                if (!"3".equals(Op.str(record, "applyType"))) {
                    line.addProperty("returnNum", Math.max(0, intOf(line, "returnNum") - intOf(detail, "afterServiceNum")));
                }
            }
        }
        return Reply.ok("撤销成功");
    }

    /** Confirms receipt of the goods a store sent for an exchange (state 9): it is done. */
    static JsonObject orderAfterReceive(Store store, Session session, JsonObject params) {
        JsonObject record = findAfterSale(store, session, Op.str(params, "reverseMainUuid"));
        if (record == null) {
            return Reply.fail("1", "售后单不存在");
        }
        if (!"9".equals(Op.str(record, "state"))) {
            return Reply.fail("1", "商家尚未发货，不能确认收货");
        }
        setState(record, "10");
        log(record, "确认收货", "");
        return Reply.ok("收货成功");
    }

    /** Where to send the goods of an application waiting for them (state 5), and the couriers: DeliverGoodsResponse. */
    static JsonObject toBackGoods(Store store, Session session, JsonObject params) {
        JsonObject record = findAfterSale(store, session, Op.str(params, "serviceUuid"));
        if (record == null) {
            return Reply.fail("1", "售后单不存在");
        }
        if (!"5".equals(Op.str(record, "state"))) {
            return Reply.fail("1", "当前状态不需要寄回商品");
        }
        JsonObject reply = Reply.ok("成功");
        JsonObject address = store.find("storeReturnAddresses", "storeUuid", Op.str(record, "storeUuid"));
        if (address != null) {
            reply.add("storeAddress", address.deepCopy());
        }
        reply.add("logisticsCompanyModels", store.list("logisticsCompanies").deepCopy());
        return reply;
    }

    /**
     * The buyer sent the goods back (m: afterServiceUuid, logisCompany, shipmentNote, backGoodReason;
     * imgName): the application waits for the store, and the parcel is kept in "logistics" under
     * its afterServiceNo.
     */
    static JsonObject saveBackgoods(Store store, Session session, JsonObject params) {
        JsonObject m = json(Op.str(params, "m"));
        JsonObject record = findAfterSale(store, session, Op.str(m, "afterServiceUuid"));
        if (record == null) {
            return Reply.fail("1", "售后单不存在");
        }
        if (!"5".equals(Op.str(record, "state"))) {
            return Reply.fail("1", "当前状态不需要寄回商品");
        }
        if (Op.str(m, "logisCompany").isEmpty() || Op.str(m, "shipmentNote").isEmpty()) {
            return Reply.fail("1", "请填写物流公司和运单号码");
        }
        JsonObject note = new JsonObject();
        note.addProperty("uuid", store.newId("rn"));
        note.addProperty("afterServiceUuid", Op.str(record, "uuid"));
        note.addProperty("personUuid", session.userUuid());
        note.addProperty("logisCompany", Op.str(m, "logisCompany"));
        note.addProperty("logisCompanyName", Op.str(m, "logisCompany"));
        note.addProperty("shipmentNote", Op.str(m, "shipmentNote"));
        note.addProperty("backGoodReason", Op.str(m, "backGoodReason"));
        List<String> paths = pictures(Op.str(params, "imgName"));
        for (int i = 0; i < 3; i++) {
            note.addProperty("evidence" + (i + 1), i < paths.size() ? paths.get(i) : "");
        }
        note.addProperty("sendTime", now());
        record.add("returnModel", note);
        setState(record, "6");
        log(record, "买家寄回商品", Op.str(m, "logisCompany") + " " + Op.str(m, "shipmentNote"));

        JsonObject first = record.getAsJsonArray("detailModelList").get(0).getAsJsonObject().getAsJsonObject("od");
        JsonObject parcel = new JsonObject();
        parcel.addProperty("uuid", store.newId("lg"));
        parcel.addProperty("afterServiceNo", Op.str(record, "afterServiceNo"));
        parcel.addProperty("customerUuid", session.userUuid());
        parcel.addProperty("com", "");
        parcel.addProperty("logisCompanyName", Op.str(m, "logisCompany"));
        parcel.addProperty("logisCompanyTel", "");
        parcel.addProperty("nu", Op.str(m, "shipmentNote"));
        parcel.addProperty("state", "1");
        parcel.addProperty("sendTime", now());
        parcel.addProperty("productMainImageUrl", Op.str(first, "productMainImageUrl"));
        JsonArray steps = new JsonArray();
        JsonObject step = new JsonObject();
        step.addProperty("time", now());
        step.addProperty("context", "买家已寄出，" + Op.str(m, "logisCompany") + "已揽收，运单号 " + Op.str(m, "shipmentNote"));
        steps.add(step);
        parcel.add("steps", steps);
        store.list("logistics").add(parcel);
        return Reply.ok("发货成功");
    }

    /** Asks the platform to step in on an application the store refused (state 2). */
    static JsonObject arbitrateSave(Store store, Session session, JsonObject params) {
        JsonObject m = json(Op.str(params, "m"));
        JsonObject record = findAfterSale(store, session, Op.str(m, "afterServiceUuid"));
        if (record == null) {
            return Reply.fail("1", "售后单不存在");
        }
        if (!"2".equals(Op.str(record, "state"))) {
            return Reply.fail("1", "只有商家拒绝的售后可以申请平台介入");
        }
        if (Op.str(m, "applyReason").isEmpty() || Op.str(m, "description").isEmpty()) {
            return Reply.fail("1", "请填写维权原因和描述");
        }
        JsonObject arbitration = new JsonObject();
        arbitration.addProperty("applyReason", Op.str(m, "applyReason"));
        arbitration.addProperty("description", Op.str(m, "description"));
        JsonArray pics = new JsonArray();
        pictures(Op.str(params, "imgName")).forEach(pics::add);
        arbitration.add("pics", pics);
        arbitration.addProperty("applyTime", now());
        record.add("arbitration", arbitration);
        setState(record, "4");
        log(record, "申请平台介入", Op.str(m, "applyReason") + "：" + Op.str(m, "description"));
        return Reply.ok("申请成功");
    }

    // ---------------------------------------------------------------- complaints

    /** state "1" when the user has an open complaint on the order (orderId) or its line (orderDetailUuid), else "0". */
    static JsonObject checkOrderIsComplainted(Store store, Session session, JsonObject params) {
        JsonObject order = OrderOps.findOrder(store, session, Op.str(params, "orderId"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("state", openComplaint(store, session, order, Op.str(params, "orderDetailUuid")) == null ? "0" : "1");
        return reply;
    }

    /**
     * Files a complaint (m: complainType "1" order | "2" product, personName, mobile,
     * complainReason, orderId, orderUuid = the line for a product complaint, image1-3 = upload names).
     */
    static JsonObject addOrderComplaint(Store store, Session session, JsonObject params) {
        JsonObject m = json(Op.str(params, "m"));
        JsonObject order = OrderOps.findOrder(store, session, Op.str(m, "orderId"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        String detailUuid = "2".equals(Op.str(m, "complainType")) ? Op.str(m, "orderUuid") : "";
        if (!detailUuid.isEmpty() && lineOf(order, detailUuid) == null) {
            return Reply.fail("1", "订单商品不存在");
        }
        if (Op.str(m, "personName").isEmpty() || !Op.str(m, "mobile").matches("1\\d{10}") || Op.str(m, "complainReason").isEmpty()) {
            return Reply.fail("1", "请填写投诉人、正确的手机号码和投诉原因");
        }
        if (openComplaint(store, session, order, detailUuid) != null) {
            return Reply.fail("1", "您已提交过投诉申请");
        }
        JsonObject record = new JsonObject();
        record.addProperty("uuid", store.newId("cp"));
        record.addProperty("complainNo", "CP" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%03d", store.list("complaints").size() + 1));
        record.addProperty("complainType", "2".equals(Op.str(m, "complainType")) ? "2" : "1");
        record.addProperty("complainPerson", session.userUuid());
        record.addProperty("orderMainUuid", Op.str(order, "uuid"));
        record.addProperty("orderUuid", detailUuid);
        record.addProperty("orderId", Op.str(order, "orderId"));
        record.addProperty("storeName", Op.str(order, "storeName"));
        for (String key : new String[]{"personName", "mobile", "complainReason", "productNo", "productUuid"}) {
            record.addProperty(key, Op.str(m, key));
        }
        for (int i = 1; i <= 3; i++) {
            List<String> path = pictures(Op.str(m, "image" + i));
            record.addProperty("image" + i, path.isEmpty() ? "" : path.get(0));
            record.addProperty("image" + i + "Url", path.isEmpty() ? "" : path.get(0));
        }
        record.addProperty("complainTime", now());
        record.addProperty("handleDesc", "");
        record.addProperty("handleTime", "");
        record.addProperty("delFlag", "0");
        setComplaintState(record, "1");
        store.list("complaints").add(record);
        return Reply.ok("投诉成功");
    }

    /**
     * The user's complaints, newest first, paged: complaintList of ComplaintsModel (with odm = the
     * line, omm = the order's store, pim = the product's name and picture), wm.pager.
     */
    static JsonObject getComplaintsList(Store store, Session session, JsonObject params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : complaints(store, session)) {
            JsonObject order = store.find("orders", "uuid", Op.str(record, "orderMainUuid"));
            JsonObject line = order == null ? null : lineOf(order, Op.str(record, "orderUuid"));
            if (line == null) {
                List<JsonObject> lines = lines(order);
                line = lines.isEmpty() ? new JsonObject() : lines.get(0);
            }
            JsonObject item = record.deepCopy();
            item.addProperty("stateShowName", Op.str(record, "complainStateName"));
            item.addProperty("goldenBeanPay", order == null ? "0" : Op.str(order, "goldenBeanPay"));
            item.add("odm", line.deepCopy());
            JsonObject omm = new JsonObject();
            omm.addProperty("uuid", Op.str(record, "orderMainUuid"));
            omm.addProperty("orderId", Op.str(record, "orderId"));
            omm.addProperty("storeName", Op.str(record, "storeName"));
            omm.addProperty("storeUuid", order == null ? "" : Op.str(order, "storeUuid"));
            item.add("omm", omm);
            JsonObject pim = new JsonObject();
            JsonObject main = new JsonObject();
            main.addProperty("productName", Op.str(line, "productName"));
            JsonObject image = new JsonObject();
            image.addProperty("centerImageUrl", Op.str(line, "productMainImageUrl"));
            pim.add("productMain", main);
            pim.add("productImage", image);
            item.add("pim", pim);
            found.add(item);
        }
        found.sort(Comparator.comparing((JsonObject r) -> Op.str(r, "complainTime")).reversed());
        return page(Reply.ok("成功"), "complaintList", found, params);
    }

    /** One complaint (complaintsUuid): ComplaintDetailResponse complaint, chatsList. */
    static JsonObject getComplaintsDetail(Store store, Session session, JsonObject params) {
        JsonObject record = findComplaint(store, session, Op.str(params, "complaintsUuid"));
        if (record == null) {
            return Reply.fail("1", "投诉不存在");
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("complaint", record.deepCopy());
        reply.add("chatsList", new JsonArray());
        return reply;
    }

    /** Withdraws a complaint not yet handled (state 1). */
    static JsonObject cancelComplaint(Store store, Session session, JsonObject params) {
        JsonObject record = findComplaint(store, session, Op.str(params, "complaintsUuid"));
        if (record == null) {
            return Reply.fail("1", "投诉不存在");
        }
        if (!"1".equals(Op.str(record, "state"))) {
            return Reply.fail("1", "该投诉不能撤销");
        }
        setComplaintState(record, "0");
        return Reply.ok("撤销成功");
    }

    /** Deletes a withdrawn, handled or closed complaint (states 0, 2, 3) from the user's list. */
    static JsonObject deleteComplaint(Store store, Session session, JsonObject params) {
        JsonObject record = findComplaint(store, session, Op.str(params, "complaintsUuid"));
        if (record == null) {
            return Reply.fail("1", "投诉不存在");
        }
        if ("1".equals(Op.str(record, "state"))) {
            return Reply.fail("1", "处理中的投诉不能删除");
        }
        record.addProperty("delFlag", "1");
        return Reply.ok("删除成功");
    }

    // ---------------------------------------------------------------- reviews

    /**
     * Reviews a completed order (orderMainUuid): productApp = [{orderDetailUuid, appScore, content,
     * showpics {name: path}}] become "comments" of the lines' products, storeApp[0] the store's
     * scores ("storeComments"). The order is then reviewed (appraiseState "1").
     */
    static JsonObject addStoreAndProductApp(Store store, Session session, JsonObject params) {
        JsonObject order = OrderOps.findOrder(store, session, Op.str(params, "orderMainUuid"));
        if (order == null) {
            return Reply.fail("1", "订单不存在");
        }
        if (!"7".equals(Op.str(order, "state")) || "1".equals(Op.str(order, "appraiseState"))) {
            return Reply.fail("1", "该订单不能评价");
        }
        JsonArray products = JsonParser.parseString(Op.str(params, "productApp").isEmpty() ? "[]" : Op.str(params, "productApp")).getAsJsonArray();
        JsonArray stores = JsonParser.parseString(Op.str(params, "storeApp").isEmpty() ? "[]" : Op.str(params, "storeApp")).getAsJsonArray();
        JsonObject storeApp = stores.size() > 0 ? stores.get(0).getAsJsonObject() : new JsonObject();
        if (products.size() == 0) {
            return Reply.fail("1", "请评价订单商品");
        }
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement element : products) {
            JsonObject app = element.getAsJsonObject();
            JsonObject line = lineOf(order, Op.str(app, "orderDetailUuid"));
            int score = intOf(app, "appScore");
            if (line == null) {
                return Reply.fail("1", "订单商品不存在");
            }
            if (score < 1 || score > 5) {
                return Reply.fail("1", "评分须为1到5分");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("uuid", store.newId("cm"));
            comment.addProperty("productUuid", Op.str(line, "productUuid"));
            comment.addProperty("skuNo", Op.str(line, "skuNo"));
            comment.addProperty("customerUuid", session.userUuid());
            comment.addProperty("customerName", Op.str(session.user, "customerName"));
            comment.addProperty("customerImage", Op.str(session.user, "headImg"));
            comment.addProperty("appScore", String.valueOf(score));
            comment.addProperty("speedScore", Op.str(storeApp, "speedScore").isEmpty() ? "5" : Op.str(storeApp, "speedScore"));
            comment.addProperty("serviceScore", Op.str(storeApp, "serviceScore").isEmpty() ? "5" : Op.str(storeApp, "serviceScore"));
            comment.addProperty("appContent", Op.str(app, "content"));
            JsonArray pics = new JsonArray();
            if (app.has("showpics") && app.get("showpics").isJsonObject()) {
                for (Map.Entry<String, JsonElement> pic : app.getAsJsonObject("showpics").entrySet()) {
                    pics.add(pic.getValue().getAsString());
                }
            }
            comment.add("pics", pics);
            comment.addProperty("createOpeTime", now());
            comment.addProperty("orderUuid", Op.str(order, "uuid"));
            comment.addProperty("orderDetailUuid", Op.str(line, "uuid"));
            comments.add(comment);
        }
        comments.forEach(store.list("comments")::add);
        JsonObject storeComment = new JsonObject();
        storeComment.addProperty("uuid", store.newId("sc"));
        storeComment.addProperty("storeUuid", Op.str(order, "storeUuid"));
        storeComment.addProperty("orderUuid", Op.str(order, "uuid"));
        storeComment.addProperty("customerUuid", session.userUuid());
        for (String key : new String[]{"serviceScore", "descScore", "speedScore", "storeScore"}) {
            storeComment.addProperty(key, Op.str(storeApp, key).isEmpty() ? "5" : Op.str(storeApp, key));
        }
        storeComment.addProperty("content", Op.str(storeApp, "content"));
        storeComment.addProperty("createOpeTime", now());
        store.list("storeComments").add(storeComment);
        order.addProperty("appraiseState", "1");
        order.addProperty("commentState", "1");
        return Reply.ok("评价成功");
    }

    /**
     * The user's product reviews, newest first ("hasShowPic" "1": only those with pictures),
     * paged: AllEvaluationResponse list of EvaluationListModel (odm = the product and SKU, pam =
     * the review, picList), wm.pager.
     */
    static JsonObject getOrderAppList(Store store, Session session, JsonObject params) {
        boolean withPics = "1".equals(Op.str(params, "hasShowPic"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : store.findAll("comments", "customerUuid", session.userUuid())) {
            JsonArray pics = comment.has("pics") ? comment.getAsJsonArray("pics") : new JsonArray();
            if (withPics && pics.size() == 0) {
                continue;
            }
            JsonObject product = CatalogOps.findProduct(store, Op.str(comment, "productUuid"));
            JsonObject sku = product == null ? null : CatalogOps.findSku(product, Op.str(comment, "skuNo"));
            JsonObject item = new JsonObject();
            item.addProperty("customerImage", Op.str(comment, "customerImage"));
            item.addProperty("productPicUrl", product == null ? "" : Op.str(product, "pic"));
            item.addProperty("showPicState", pics.size() > 0 ? "1" : "0");
            JsonObject odm = new JsonObject();
            odm.addProperty("uuid", Op.str(comment, "orderDetailUuid"));
            odm.addProperty("productUuid", Op.str(comment, "productUuid"));
            odm.addProperty("productName", product == null ? "" : Op.str(product, "name"));
            odm.addProperty("skuNo", Op.str(comment, "skuNo"));
            odm.add("specList", sku != null && sku.has("specs") ? sku.getAsJsonArray("specs").deepCopy() : new JsonArray());
            item.add("odm", odm);
            JsonObject pam = new JsonObject();
            pam.addProperty("appTime", Op.str(comment, "createOpeTime"));
            pam.addProperty("appScore", Op.str(comment, "appScore"));
            pam.addProperty("appContent", Op.str(comment, "appContent"));
            pam.addProperty("productName", Op.str(odm, "productName"));
            item.add("pam", pam);
            JsonArray picList = new JsonArray();
            for (JsonElement pic : pics) {
                JsonObject picModel = new JsonObject();
                picModel.addProperty("picUrl", pic.getAsString());
                picList.add(picModel);
            }
            item.add("picList", picList);
            found.add(item);
        }
        found.sort(Comparator.comparing((JsonObject r) -> Op.str(r.getAsJsonObject("pam"), "appTime")).reversed());
        return page(Reply.ok("成功"), "list", found, params);
    }

    // ---------------------------------------------------------------- service orders

    /** The user's service orders ("orders" of orderType 5, 6, 7), newest first, paged: orderList, totalPage. */
    static JsonObject getServiceOrderListByCustomerUuid(Store store, Session session, JsonObject params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.findAll("orders", "customerUuid", session.userUuid())) {
            if (!"1".equals(Op.str(order, "delFlag")) && Arrays.asList("5", "6", "7").contains(Op.str(order, "orderType"))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"uuid", "orderId", "orderState", "orderType", "orderTypeName", "customerUuid",
                        "customerName", "storeUuid", "storeName", "state", "payMainNo", "orderIdOrg"}) {
                    item.addProperty(key, Op.str(order, key));
                }
                JsonObject contact = order.has("orderAddress") ? order.getAsJsonObject("orderAddress") : new JsonObject();
                item.addProperty("mobile", Op.str(contact, "mobile"));
                item.addProperty("createOpeTime", Op.str(order, "orderTime"));
                found.add(item);
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> Op.str(o, "createOpeTime")).reversed());
        JsonObject paged = page(new JsonObject(), "orderList", found, params);
        JsonObject reply = Reply.ok("成功");
        reply.add("orderList", paged.get("orderList"));
        reply.add("totalPage", paged.getAsJsonObject("wm").getAsJsonObject("pager").get("totalPage"));
        return reply;
    }

    /** The work orders booked under the user's mobile, newest first, paged: orderList, totalPage. */
    static JsonObject getWorkOrderByMobile(Store store, Session session, JsonObject params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject work : store.findAll("workOrders", "mobile", Op.str(session.user, "mobile"))) {
            found.add(work.deepCopy());
        }
        found.sort(Comparator.comparing((JsonObject o) -> Op.str(o, "createTime")).reversed());
        JsonObject paged = page(new JsonObject(), "orderList", found, params);
        JsonObject reply = Reply.ok("成功");
        reply.add("orderList", paged.get("orderList"));
        reply.add("totalPage", paged.getAsJsonObject("wm").getAsJsonObject("pager").get("totalPage"));
        return reply;
    }

    /** Rates a finished work order (workNo; state "4") once: speed, effect, fee, attitude, topLevel (1-12) and content. */
    static JsonObject addOrderComment(Store store, Session session, JsonObject params) {
        JsonObject work = null;
        for (JsonObject candidate : store.findAll("workOrders", "orderNo", Op.str(params, "workNo"))) {
            if (Op.str(candidate, "mobile").equals(Op.str(session.user, "mobile"))) {
                work = candidate;
            }
        }
        if (work == null) {
            return Reply.fail("1", "工单不存在");
        }
        if (!"4".equals(Op.str(work, "state")) || !"0".equals(Op.str(work, "isComment"))) {
            return Reply.fail("1", "该工单不能评价");
        }
        JsonObject comment = new JsonObject();
        for (String key : new String[]{"speed", "effect", "fee", "attitude", "topLevel"}) {
            String value = Op.str(params, key);
            if (!value.matches("\\d{1,2}") || Integer.parseInt(value) < 1 || Integer.parseInt(value) > 12) {
                return Reply.fail("1", "评分不正确");
            }
            comment.addProperty(key, value);
        }
        comment.addProperty("creator", Op.str(params, "creator"));
        comment.addProperty("content", Op.str(params, "content"));
        comment.addProperty("createTime", now());
        work.add("comment", comment);
        work.addProperty("isComment", "1");
        return Reply.ok("评价成功");
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject findAfterSale(Store store, Session session, String uuid) {
        JsonObject record = uuid.isEmpty() ? null : store.find("afterSales", "uuid", uuid);
        return record == null || !session.userUuid().equals(Op.str(record, "customerUuid")) ? null : record;
    }

    private static JsonObject findComplaint(Store store, Session session, String uuid) {
        for (JsonObject record : complaints(store, session)) {
            if (uuid.equals(Op.str(record, "uuid"))) {
                return record;
            }
        }
        return null;
    }

    private static List<JsonObject> complaints(Store store, Session session) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : store.findAll("complaints", "complainPerson", session.userUuid())) {
            if (!"1".equals(Op.str(record, "delFlag"))) {
                found.add(record);
            }
        }
        return found;
    }

    /** The user's complaint, not withdrawn, on the order ("" detail: the whole order) or one line. */
    private static JsonObject openComplaint(Store store, Session session, JsonObject order, String detailUuid) {
        for (JsonObject record : complaints(store, session)) {
            if (Op.str(order, "uuid").equals(Op.str(record, "orderMainUuid")) && !"0".equals(Op.str(record, "state"))
                    && detailUuid.equals(Op.str(record, "orderUuid"))) {
                return record;
            }
        }
        return null;
    }

    private static void setComplaintState(JsonObject record, String state) {
        record.addProperty("state", state);
        record.addProperty("complainStateName", COMPLAINT_NAMES[Integer.parseInt(state)]);
    }

    private static JsonObject openApplication(Store store, String detailUuid) {
        for (JsonElement element : store.list("afterSales")) {
            JsonObject record = element.getAsJsonObject();
            if (OPEN.contains(Op.str(record, "state"))) {
                for (JsonElement detail : record.getAsJsonArray("detailModelList")) {
                    if (detailUuid.equals(Op.str(detail.getAsJsonObject(), "orderDetailUuid"))) {
                        return record;
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject detail(String afterSaleUuid, JsonObject line, int units) {
        JsonObject detail = new JsonObject();
        detail.addProperty("orderDetailUuid", Op.str(line, "uuid"));
        detail.addProperty("detailUuid", Op.str(line, "uuid"));
        detail.addProperty("afterSaleServiceUuid", afterSaleUuid);
        detail.addProperty("afterServiceNum", String.valueOf(units));
        JsonObject od = line.deepCopy();
        od.remove("afterServiceUuid");
        od.remove("afterServiceType");
        detail.add("od", od);
        return detail;
    }

    private static void setState(JsonObject record, String state) {
        record.addProperty("state", state);
        record.addProperty("statusName", STATE_NAMES[Integer.parseInt(state)]);
    }

    private static void log(JsonObject record, String what, String description) {
        JsonObject entry = new JsonObject();
        entry.addProperty("operTypeName", what);
        entry.addProperty("dealTime", now());
        entry.addProperty("description", description);
        record.getAsJsonArray("logList").add(entry);
    }

    /** The user's order and its line with this uuid, or null. */
    private static JsonObject[] findLine(Store store, Session session, String detailUuid) {
        for (JsonObject order : store.findAll("orders", "customerUuid", session.userUuid())) {
            JsonObject line = "1".equals(Op.str(order, "delFlag")) ? null : lineOf(order, detailUuid);
            if (line != null) {
                return new JsonObject[]{order, line};
            }
        }
        return null;
    }

    private static JsonObject lineOf(JsonObject order, String detailUuid) {
        for (JsonObject line : lines(order)) {
            if (!detailUuid.isEmpty() && detailUuid.equals(Op.str(line, "uuid"))) {
                return line;
            }
        }
        return null;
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

    /** Upload names ("img-….jpg", comma-separated) as the paths the upload answered ("upload/img-….jpg"). */
    private static List<String> pictures(String names) {
        List<String> paths = new ArrayList<>();
        for (String name : names.split(",")) {
            if (!name.trim().isEmpty() && !"null".equals(name.trim())) {
                paths.add(name.contains("/") ? name.trim() : "upload/" + name.trim());
            }
        }
        return paths;
    }

    private static JsonObject json(String text) {
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /** Page nowPage (from 1) of pageShow records under key, with wm.pager.totalPage. */
    private static JsonObject page(JsonObject reply, String key, List<JsonObject> records, JsonObject params) {
        int nowPage = Math.max(1, intOf(params, "nowPage"));
        int pageShow = Op.str(params, "pageShow").isEmpty() ? 20 : Math.max(1, intOf(params, "pageShow"));
        JsonArray list = new JsonArray();
        for (int i = (nowPage - 1) * pageShow; i < Math.min(records.size(), nowPage * pageShow); i++) {
            list.add(records.get(i).deepCopy());
        }
        reply.add(key, list);
        JsonObject pager = new JsonObject();
        pager.addProperty("nowPage", nowPage);
        pager.addProperty("pageShow", pageShow);
        pager.addProperty("totalNum", records.size());
        pager.addProperty("totalPage", (records.size() + pageShow - 1) / pageShow);
        JsonObject wm = new JsonObject();
        wm.add("pager", pager);
        reply.add("wm", wm);
        return reply;
    }


    private static int intOf(JsonObject record, String key) {
        String value = Op.str(record, key);
        try {
            return value.isEmpty() ? 0 : new BigDecimal(value).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal number(String value) {
        try {
            return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

}
