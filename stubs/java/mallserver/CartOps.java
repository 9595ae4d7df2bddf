package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the mall's own server (not available here): the operations of the cart, order
 * confirmation and submission, the cashier.
 * <ul>
 * <li>Cart: "carts" lines (shape in SERVER_NOTES.md, ProductOps/CartOps) grouped per store and
 * product type as the app's UserDataCenter.dealShopCarDatas reads them.</li>
 * <li>Confirmation: a quote of the chosen lines per store (CommitOrderModelResponse): store and
 * platform coupons the user holds, silver beans (100 = 1 yuan), gold beans (1 = 1 yuan), the
 * default address. Choices made on the cart's confirmation (useCoupon, usePlatCoupon,
 * chooseStorePromotion) are kept in "cartChoices".</li>
 * <li>Submission: one order per store through OrderOps.createOrder, sharing one payMainNo;
 * coupons become used, beans are taken, stock goes down, the cart lines go. An order with
 * nothing left to pay is paid at once and answers no payMainNo.</li>
 * <li>Cashier: payment parameters for the pay channels (the channels themselves are billing
 * stand-ins that answer unpaid), the pay state of a payMainNo. Only a zero amount is paid here.</li>
 * </ul>
 */
public final class CartOps {

    private static final String DATE = "yyyy-MM-dd";
    private static final BigDecimal SILVER_PER_YUAN = new BigDecimal("100");

    private CartOps() {
    }

    public static void register(MallServer server) {
        server.userOp("getCart", CartOps::getCart);
        server.userOp("changeCartNums", CartOps::changeCartNums);
        server.userOp("changeChoose", CartOps::changeChoose);
        server.userOp("batchRemoveCart", CartOps::batchRemoveCart);
        server.userOp("changeArea", CartOps::changeArea);
        server.userOp("changeDate", CartOps::changeDate);
        server.userOp("changeTime", CartOps::changeTime);
        server.op("getPageDataGuessLike", CartOps::getPageDataGuessLike);
        server.userOp("toOrderConfirm", CartOps::toOrderConfirm);
        server.userOp("fastbuy", CartOps::fastbuy);
        server.userOp("assembleBuy", CartOps::assembleBuy);
        server.userOp("useCoupon", CartOps::useCoupon);
        server.userOp("usePlatCoupon", CartOps::usePlatCoupon);
        server.userOp("chooseStorePromotion", CartOps::chooseStorePromotion);
        server.userOp("getValidVirtualCard", CartOps::getValidVirtualCard);
        server.userOp("checkInvoice", CartOps::checkInvoice);
        server.userOp("getWarrantyCard", CartOps::getWarrantyCard);
        server.userOp("saveOrder", CartOps::saveOrder);
        server.userOp("saveOrderForFastBuy", CartOps::saveOrderForFastBuy);
        server.userOp("saveOrderForAssemble", CartOps::saveOrderForAssemble);
        server.userOp("addBuyPoints", CartOps::addBuyPoints);
        server.userOp("getOrderAseembleState", CartOps::getOrderAseembleState);
        server.userOp("dahuaAppPay", CartOps::dahuaAppPay);
        server.userOp("miniPayFlag", CartOps::miniPayFlag);
        server.userOp("getOrderPayMain", CartOps::getOrderPayMain);
    }

    // ---------------------------------------------------------------- cart

    /** The user's cart: carts {cartStore_&lt;store&gt;_&lt;type&gt;: store, cart_&lt;store&gt;_&lt;type&gt;: lines}, cartInfo. */
    static JsonObject getCart(Store store, Session session, JsonObject params) {
        return cartReply(store, session, Reply.ok("成功"));
    }

    /** Sets the quantity of the user's line of the SKU attrId (productUuid the product); answers the cart. */
    static JsonObject changeCartNums(Store store, Session session, JsonObject params) {
        JsonObject line = null;
        for (JsonObject each : lines(store, session)) {
            if (Op.str(each, "skuNo").equals(Op.str(params, "attrId")) && productOf(store, each) != null
                    && Op.str(productOf(store, each), "uuid").equals(Op.str(params, "productUuid"))) {
                line = each;
            }
        }
        if (line == null) {
            return Reply.fail("1", "购物车中没有该商品");
        }
        int num = whole(Op.str(params, "productBuyNum"));
        if (num <= 0) {
            return Reply.fail("1", "购买数量不正确");
        }
        JsonObject sku = CatalogOps.findSku(productOf(store, line), Op.str(line, "skuNo"));
        if (sku == null || num > whole(Op.str(sku, "stock"))) {
            return Reply.fail("1", "库存不足");
        }
        line.addProperty("num", num);
        return cartReply(store, session, Reply.ok("修改成功"));
    }

    /**
     * Chooses or unchooses lines: productIdAndSkuNo "allRecords" for all, else
     * "records_&lt;store&gt;_&lt;type&gt;_&lt;productUuid&gt;_…" for the product's lines of that store.
     */
    static JsonObject changeChoose(Store store, Session session, JsonObject params) {
        String key = Op.str(params, "productIdAndSkuNo");
        String state = Op.str(params, "chooseState");
        if (!"1".equals(state) && !"0".equals(state)) {
            return Reply.fail("1", "选择状态不正确");
        }
        int changed = 0;
        for (JsonObject line : lines(store, session)) {
            if ("allRecords".equals(key) || key.startsWith("records_" + Op.str(line, "storeUuid") + "_")
                    && key.contains("_" + Op.str(line, "productUuid") + "_")) {
                line.addProperty("choose", state);
                changed++;
            }
        }
        if (changed == 0) {
            return Reply.fail("1", "购物车中没有该商品");
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("cartInfo", cartInfo(store, session));
        return reply;
    }

    /** Removes the user's lines of the SKUs skuNos ("a,b"). */
    static JsonObject batchRemoveCart(Store store, Session session, JsonObject params) {
        List<String> skuNos = List.of(Op.str(params, "skuNos").split(","));
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject line : lines(store, session)) {
            if (skuNos.contains(Op.str(line, "skuNo"))) {
                gone.add(line);
            }
        }
        if (gone.isEmpty()) {
            return Reply.fail("1", "请选择要删除的商品");
        }
        gone.forEach(store.list("carts")::remove);
        JsonObject reply = Reply.ok("删除成功");
        reply.addProperty("cartCount", lines(store, session).size());
        return reply;
    }

    /** Sets the service area (a region code) of the user's lines of one store and product type. */
    static JsonObject changeArea(Store store, Session session, JsonObject params) {
        String area = Op.str(params, "area");
        if (area.isEmpty()) {
            return Reply.fail("1", "请选择服务地区");
        }
        return setOnStore(store, session, params, "area", area);
    }

    /** Sets the service date (yyyy-MM-dd, not before today) of one store's lines. */
    static JsonObject changeDate(Store store, Session session, JsonObject params) {
        String date = Op.str(params, "date");
        SimpleDateFormat format = new SimpleDateFormat(DATE);
        format.setLenient(false);
        try {
            format.parse(date);
        } catch (ParseException e) {
            return Reply.fail("1", "请选择正确的服务日期");
        }
        if (date.length() != DATE.length() || date.compareTo(format.format(new Date())) < 0) {
            return Reply.fail("1", "请选择正确的服务日期");
        }
        return setOnStore(store, session, params, "serviceDate", date);
    }

    /** Sets the service time ("AM" | "PM") of one store's lines. */
    static JsonObject changeTime(Store store, Session session, JsonObject params) {
        String time = Op.str(params, "time");
        if (!"AM".equals(time) && !"PM".equals(time)) {
            return Reply.fail("1", "请选择服务时间");
        }
        return setOnStore(store, session, params, "serviceTime", time);
    }

    /** "Guess you like": products on sale that are not in the user's cart, best sellers first (HandpickHotModel). */
    static JsonObject getPageDataGuessLike(Store store, Session session, JsonObject params) {
        List<String> inCart = new ArrayList<>();
        if (session != null) {
            for (JsonObject line : lines(store, session)) {
                inCart.add(Op.str(line, "productUuid"));
            }
        }
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement element : store.list("products")) {
            JsonObject product = element.getAsJsonObject();
            if ("1".equals(Op.str(product, "state")) && !inCart.contains(Op.str(product, "uuid"))) {
                products.add(product);
            }
        }
        products.sort(Comparator.comparingInt((JsonObject p) -> whole(Op.str(p, "sales"))).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject product : products.subList(0, Math.min(10, products.size()))) {
            JsonObject sku = product.getAsJsonArray("skus").get(0).getAsJsonObject();
            JsonObject shop = store.find("stores", "uuid", Op.str(product, "storeUuid"));
            JsonObject item = new JsonObject();
            item.addProperty("productUuid", Op.str(product, "uuid"));
            item.addProperty("skuNo", Op.str(sku, "skuNo"));
            item.addProperty("productName", Op.str(product, "name"));
            item.addProperty("skuSpecValue", specText(sku, ";"));
            item.addProperty("lowestPrice", Op.str(product, "price"));
            item.addProperty("imageUrl", Op.str(product, "pic"));
            item.addProperty("storeName", shop == null ? "" : Op.str(shop, "storeName"));
            item.addProperty("sales", Op.str(product, "sales"));
            data.add(item);
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("data", data);
        return reply;
    }

    // ---------------------------------------------------------------- confirmation

    /**
     * Confirms cart lines: productAndAttrIds "store_product_sku,…" (the chosen lines the cart
     * sends), platCouponId, silveryBeanCheck, goldenBeanEnable.
     */
    static JsonObject toOrderConfirm(Store store, Session session, JsonObject params) {
        Map<String, List<Item>> groups = new LinkedHashMap<>();
        for (String part : Op.str(params, "productAndAttrIds").split(",")) {
            String[] ids = part.trim().split("_");
            JsonObject line = null;
            for (JsonObject each : lines(store, session)) {
                if (ids.length >= 3 && ids[ids.length - 1].equals(Op.str(each, "skuNo"))) {
                    line = each;
                }
            }
            if (line == null) {
                return Reply.fail("1", "请选择需要结算的商品");
            }
            JsonObject product = productOf(store, line);
            Item item = new Item(product, CatalogOps.findSku(product, Op.str(line, "skuNo")), whole(Op.str(line, "num")));
            item.cartUuid = Op.str(line, "uuid");
            groups.computeIfAbsent(Op.str(product, "storeUuid"), k -> new ArrayList<>()).add(item);
        }
        JsonObject choices = choices(store, session);
        String plat = Op.str(params, "platCouponId").isEmpty() ? Op.str(choices, "platCoupon") : Op.str(params, "platCouponId");
        return quote(store, session, groups, choices.getAsJsonObject("storeCoupons"), plat,
                Op.str(params, "silveryBeanCheck"), Op.str(params, "goldenBeanEnable"));
    }

    /**
     * Buy now: productUuid (uuid, productNo or skuNo), skuNo, number, activityUuid (a running
     * flash sale prices the SKU), couponId (a held store coupon), platCouponId, recomSkuNo (a
     * combo's second SKU), silveryBeanCheck, goldenBeanEnable.
     */
    static JsonObject fastbuy(Store store, Session session, JsonObject params) {
        Map<String, List<Item>> groups = new LinkedHashMap<>();
        JsonObject refused = buyNowItems(store, params, groups, "");
        if (refused != null) {
            return refused;
        }
        JsonObject coupons = new JsonObject();
        coupons.addProperty(groups.keySet().iterator().next(), Op.str(params, "couponId"));
        return quote(store, session, groups, coupons, Op.str(params, "platCouponId"),
                Op.str(params, "silveryBeanCheck"), Op.str(params, "goldenBeanEnable"));
    }

    /**
     * Group buy: productUuid, skuNo, number, assembleUuid (the group-buy activity),
     * orderAssembleUuid (the group joined; none: the user opens one), couponId, silveryBeanCheck,
     * goldenBeanEnable. The reply also carries assembleUuid and orderAssembleUuid.
     */
    static JsonObject assembleBuy(Store store, Session session, JsonObject params) {
        JsonObject refused = groupRefusal(store, session, params);
        if (refused != null) {
            return refused;
        }
        Map<String, List<Item>> groups = new LinkedHashMap<>();
        refused = buyNowItems(store, params, groups, Op.str(params, "assembleUuid"));
        if (refused != null) {
            return refused;
        }
        JsonObject coupons = new JsonObject();
        coupons.addProperty(groups.keySet().iterator().next(), Op.str(params, "couponId"));
        JsonObject reply = quote(store, session, groups, coupons, "", Op.str(params, "silveryBeanCheck"), Op.str(params, "goldenBeanEnable"));
        reply.addProperty("assembleUuid", Op.str(params, "assembleUuid"));
        reply.addProperty("orderAssembleUuid", Op.str(params, "orderAssembleUuid"));
        return reply;
    }

    /** Chooses a held store coupon (couponId, "" for none) for the cart's store storeId. */
    static JsonObject useCoupon(Store store, Session session, JsonObject params) {
        String couponId = Op.str(params, "couponId");
        if (!couponId.isEmpty() && usableHeld(store, session, couponId, "2") == null) {
            return Reply.fail("1", "优惠券不可用");
        }
        choices(store, session).getAsJsonObject("storeCoupons").addProperty(Op.str(params, "storeId"), couponId);
        return Reply.ok("成功");
    }

    /** Chooses a held platform coupon (couponId, "" for none) for the cart's confirmation. */
    static JsonObject usePlatCoupon(Store store, Session session, JsonObject params) {
        String couponId = Op.str(params, "couponId");
        if (!couponId.isEmpty() && usableHeld(store, session, couponId, "1") == null) {
            return Reply.fail("1", "优惠券不可用");
        }
        choices(store, session).addProperty("platCoupon", couponId);
        return Reply.ok("成功");
    }

    /** Keeps the promotion (promotionId) chosen for the cart's store storeId. No store has promotions yet. */
    static JsonObject chooseStorePromotion(Store store, Session session, JsonObject params) {
        if (Op.str(params, "storeId").isEmpty() || Op.str(params, "promotionId").isEmpty()) {
            return Reply.fail("1", "请选择店铺活动");
        }
        choices(store, session).getAsJsonObject("storePromotions").addProperty(Op.str(params, "storeId"), Op.str(params, "promotionId"));
        return Reply.ok("成功");
    }

    /**
     * The user's virtual cards ("virtualCards", BenefitOps) usable at the store storeUuid: bound to
     * the user, of that store (by its name), with a balance, not ended (VirtualCardsRespone).
     */
    static JsonObject getValidVirtualCard(Store store, Session session, JsonObject params) {
        JsonObject shop = store.find("stores", "uuid", Op.str(params, "storeUuid"));
        JsonArray cards = new JsonArray();
        for (JsonObject card : store.findAll("virtualCards", "customerUuid", session.userUuid())) {
            if (shop != null && Op.str(shop, "storeName").equals(Op.str(card, "storeName"))
                    && MoneyOps.number(Op.str(card, "balance")).signum() > 0
                    && Op.str(card, "endTime").compareTo(new SimpleDateFormat(DATE).format(new Date())) >= 0) {
                JsonObject model = new JsonObject();
                model.addProperty("uuid", Op.str(card, "cardNo"));
                model.addProperty("cardTypeName", Op.str(card, "cardTypeName"));
                model.addProperty("balance", Op.str(card, "balance"));
                model.addProperty("storeUuid", Op.str(shop, "uuid"));
                cards.add(model);
            }
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("virtualCards", cards);
        return reply;
    }

    /** Checks an invoice's category ("个人" | "公司") and title (a company's: at least 4 characters, not only digits). */
    static JsonObject checkInvoice(Store store, Session session, JsonObject params) {
        String cate = Op.str(params, "invoiceCate");
        String title = Op.str(params, "invoiceTitle").trim();
        if (!"个人".equals(cate) && !"公司".equals(cate)) {
            return Reply.fail("1", "请选择发票抬头类型");
        }
        if (title.isEmpty()) {
            return Reply.fail("1", "请填写发票抬头");
        }
        if ("公司".equals(cate) && (title.length() < 4 || title.matches("\\d+"))) {
            return Reply.fail("1", "请填写正确的单位名称");
        }
        return Reply.ok("成功");
    }

    /** The warranty records of a machine serial (snCode) from "warrantyCards": data [{startTime}]. */
    static JsonObject getWarrantyCard(Store store, Session session, JsonObject params) {
        List<JsonObject> cards = store.findAll("warrantyCards", "snCode", Op.str(params, "snCode").trim());
        if (Op.str(params, "snCode").trim().isEmpty() || cards.isEmpty()) {
            return Reply.fail("1", "未查到该序列号的购机日期");
        }
        JsonArray data = new JsonArray();
        for (JsonObject card : cards) {
            JsonObject record = new JsonObject();
            record.addProperty("startTime", Op.str(card, "startTime"));
            data.add(record);
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("data", data);
        return reply;
    }

    // ---------------------------------------------------------------- submission

    /** Places the cart's orders: cartManagerList (stores with their lines' cart uuids), chooseAreaId (address). */
    static JsonObject saveOrder(Store store, Session session, JsonObject params) {
        JsonArray stores = JsonParser.parseString(Op.str(params, "cartManagerList")).getAsJsonArray();
        Map<String, List<Item>> groups = new LinkedHashMap<>();
        JsonObject coupons = new JsonObject();
        Map<String, JsonObject> sent = new LinkedHashMap<>();
        for (JsonElement element : stores) {
            JsonObject group = element.getAsJsonObject();
            for (JsonElement detail : group.getAsJsonArray("cartManagerDetailList")) {
                JsonObject line = store.find("carts", "uuid", Op.str(detail.getAsJsonObject(), "uuid"));
                if (line == null || !session.userUuid().equals(Op.str(line, "customerUuid"))) {
                    return Reply.fail("1", "购物车商品已变化，请重新结算");
                }
                JsonObject product = productOf(store, line);
                Item item = new Item(product, CatalogOps.findSku(product, Op.str(line, "skuNo")), whole(Op.str(line, "num")));
                item.cartUuid = Op.str(line, "uuid");
                String storeUuid = Op.str(product, "storeUuid");
                groups.computeIfAbsent(storeUuid, k -> new ArrayList<>()).add(item);
                coupons.addProperty(storeUuid, Op.str(group, "nowCouponDetailUuid"));
                sent.put(storeUuid, group);
            }
        }
        if (groups.isEmpty()) {
            return Reply.fail("1", "请选择需要结算的商品");
        }
        return place(store, session, params, groups, coupons, Op.str(choices(store, session), "platCoupon"), sent, null);
    }

    /** Places a buy-now order: productUuid, skuNo, number, activityUuid, cartManagerList (coupon, note, invoice), nowPlatCouponId. */
    static JsonObject saveOrderForFastBuy(Store store, Session session, JsonObject params) {
        Map<String, List<Item>> groups = new LinkedHashMap<>();
        JsonObject refused = buyNowItems(store, params, groups, "");
        if (refused != null) {
            return refused;
        }
        return placeBuyNow(store, session, params, groups, Op.str(params, "nowPlatCouponId"), null);
    }

    /** Places a group-buy order: as saveOrderForFastBuy, with assembleUuid and orderAssembleUuid (joined; none: a new group). */
    static JsonObject saveOrderForAssemble(Store store, Session session, JsonObject params) {
        JsonObject refused = groupRefusal(store, session, params);
        if (refused != null) {
            return refused;
        }
        Map<String, List<Item>> groups = new LinkedHashMap<>();
        refused = buyNowItems(store, params, groups, Op.str(params, "assembleUuid"));
        if (refused != null) {
            return refused;
        }
        return placeBuyNow(store, session, params, groups, "", Op.str(params, "assembleUuid"));
    }

    /** Records the add-buy beans component (componentCode) for the user's order orderId, once per order. */
    static JsonObject addBuyPoints(Store store, Session session, JsonObject params) {
        JsonObject order = OrderOps.findOrder(store, session, Op.str(params, "orderId"));
        if (order == null || Op.str(params, "componentCode").isEmpty()) {
            return Reply.fail("1", "订单不存在");
        }
        if (store.find("buyPoints", "orderId", Op.str(order, "orderId")) != null) {
            return Reply.fail("1", "该订单已参与加购返豆");
        }
        JsonObject record = new JsonObject();
        record.addProperty("uuid", store.newId("bp"));
        record.addProperty("customerUuid", session.userUuid());
        record.addProperty("orderId", Op.str(order, "orderId"));
        record.addProperty("componentCode", Op.str(params, "componentCode"));
        record.addProperty("createTime", Op.now());
        store.list("buyPoints").add(record);
        return Reply.ok("成功");
    }

    // ---------------------------------------------------------------- cashier

    /** The state of the group (orderAssembleUuid) an order joins: "1" open, "2" formed, "3" no longer joinable. */
    static JsonObject getOrderAseembleState(Store store, Session session, JsonObject params) {
        JsonObject group = store.find("assembleGroups", "uuid", Op.str(params, "orderAssembleUuid"));
        if (group == null) {
            return Reply.fail("1", "拼团不存在");
        }
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("state", joinable(group) ? "1" : "2".equals(Op.str(group, "state")) ? "2" : "3");
        return reply;
    }

    /**
     * Payment parameters of the user's unpaid orders of payMainNo for payType ("2" Alipay, "3"
     * WeChat, "4" UnionPay); "8" pays an order with nothing left to pay.
     */
    static JsonObject dahuaAppPay(Store store, Session session, JsonObject params) {
        List<JsonObject> orders = unpaid(store, session, Op.str(params, "payMainNo"));
        if (orders.isEmpty()) {
            return Reply.fail("1", "订单不存在或已支付");
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            total = total.add(MoneyOps.number(Op.str(order, "payMoney")));
        }
        String payType = Op.str(params, "payType");
        String payMainNo = Op.str(params, "payMainNo");
        JsonObject request = new JsonObject();
        switch (payType) {
            case "8":
                if (total.signum() != 0) {
                    return Reply.fail("1", "订单金额不为0，请选择支付方式");
                }
                for (JsonObject order : orders) {
                    paid(store, order);
                }
                return Reply.ok("支付成功");
            case "2":
                // The Alipay parameter is an unsigned query string of payMainNo and the amount.
                // Alipay accepts only payment requests the merchant has signed with its key, so no
                // Alipay client takes this one as a payment.
                request.addProperty("qrCode", "payMainNo=" + payMainNo + "&amount=" + Op.money(total));
                break;
            case "3":
                // Every value here is made up. The appid is fixed, partnerid is the store uuid and
                // prepayid is built from payMainNo. The sign is String.hashCode in hex. WeChat
                // Pay's app payment instead needs the merchant's app id and merchant id, a prepay
                // id from its unified order, and a signature made with the merchant key. The
                // WeChat SDK rejects these values.
                request.addProperty("appid", "wx-app");
                request.addProperty("partnerid", Op.str(orders.get(0), "storeUuid"));
                request.addProperty("prepayid", "prepay-" + payMainNo);
                request.addProperty("noncestr", store.newId("n"));
                request.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                request.addProperty("sign", Integer.toHexString((payMainNo + Op.money(total)).hashCode()));
                break;
            case "4":
                // This tn is just the digits of payMainNo. UnionPay's app payment takes a tn that
                // UnionPay's own server issued for the order, so this one cannot start a real
                // payment.
                request.addProperty("tn", payMainNo.replaceAll("\\D", ""));
                break;
            default:
                return Reply.fail("1", "请选择支付方式");
        }
        JsonObject payString = new JsonObject();
        payString.add("appPayRequest", request);
        JsonObject reply = Reply.ok("成功");
        reply.add("payStringStr", payString);
        return reply;
    }

    /** Which WeChat route pays: data "1" or "3" the mini program, else the unified plugin (platConfig miniPayFlag, default "0"). */
    static JsonObject miniPayFlag(Store store, Session session, JsonObject params) {
        String flag = Op.str(store.object("platConfig"), "miniPayFlag");
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("data", flag.isEmpty() ? "0" : flag);
        return reply;
    }

    /** The pay state of payMainNo: payMainDTO {payMainNo, payState "2" paid | "1" unpaid}. */
    static JsonObject getOrderPayMain(Store store, Session session, JsonObject params) {
        String payMainNo = Op.str(params, "payMainNo");
        boolean any = false;
        boolean paid = true;
        for (JsonObject order : store.findAll("orders", "payMainNo", payMainNo)) {
            if (session.userUuid().equals(Op.str(order, "customerUuid"))) {
                any = true;
                paid &= !Op.str(order, "payTime").isEmpty();
            }
        }
        if (payMainNo.isEmpty() || !any) {
            return Reply.fail("1", "支付单不存在");
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("payMainNo", payMainNo);
        dto.addProperty("payState", paid ? "2" : "1");
        JsonObject reply = Reply.ok("成功");
        reply.add("payMainDTO", dto);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    /** A product's SKU, bought num times at price. */
    private static final class Item {
        final JsonObject product;
        final JsonObject sku;
        final int num;
        BigDecimal price;
        String cartUuid = "";

        Item(JsonObject product, JsonObject sku, int num) {
            this.product = product;
            this.sku = sku;
            this.num = num;
            this.price = sku == null ? BigDecimal.ZERO : MoneyOps.number(Op.str(sku, "price"));
        }
    }

    private static List<JsonObject> lines(Store store, Session session) {
        return store.findAll("carts", "customerUuid", session.userUuid());
    }

    private static JsonObject productOf(Store store, JsonObject line) {
        return store.find("products", "uuid", Op.str(line, "productUuid"));
    }

    private static int whole(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String specText(JsonObject sku, String separator) {
        List<String> values = new ArrayList<>();
        for (JsonElement spec : sku.getAsJsonArray("specs")) {
            values.add(Op.str(spec.getAsJsonObject(), "value"));
        }
        return String.join(separator, values);
    }

    private static JsonObject setOnStore(Store store, Session session, JsonObject params, String field, String value) {
        int changed = 0;
        for (JsonObject line : lines(store, session)) {
            JsonObject product = productOf(store, line);
            if (Op.str(params, "storeUuid").equals(Op.str(line, "storeUuid")) && product != null
                    && (Op.str(params, "productType").isEmpty() || Op.str(params, "productType").equals(Op.str(product, "productType")))) {
                line.addProperty(field, value);
                changed++;
            }
        }
        return changed == 0 ? Reply.fail("1", "购物车中没有该店铺的商品") : Reply.ok("修改成功");
    }

    /** The cart reply shape of getCart / changeCartNums on top of reply. */
    private static JsonObject cartReply(Store store, Session session, JsonObject reply) {
        JsonObject carts = new JsonObject();
        for (JsonObject line : lines(store, session)) {
            JsonObject product = productOf(store, line);
            JsonObject sku = product == null ? null : CatalogOps.findSku(product, Op.str(line, "skuNo"));
            if (sku == null) {
                continue;
            }
            String key = Op.str(line, "storeUuid") + "_" + Op.str(product, "productType");
            if (!carts.has("cart_" + key)) {
                carts.add("cartStore_" + key, cartStore(store, session, line, product));
                carts.add("cart_" + key, new JsonArray());
            }
            JsonObject storeModel = carts.getAsJsonObject("cartStore_" + key);
            boolean chosen = "1".equals(Op.str(line, "choose"));
            storeModel.addProperty("checked", storeModel.get("checked").getAsBoolean() && chosen);
            int num = whole(Op.str(line, "num"));
            BigDecimal price = MoneyOps.number(Op.str(sku, "price"));
            JsonObject item = new JsonObject();
            item.addProperty("productId", Op.str(product, "uuid"));
            item.addProperty("attrIds", Op.str(sku, "skuNo"));
            item.addProperty("productName", Op.str(product, "name"));
            item.addProperty("productImg", Op.str(product, "pic"));
            item.addProperty("productImgUrl", Op.str(product, "pic"));
            item.addProperty("basePrice", Op.money(price));
            item.addProperty("finalPrice", Op.money(price));
            item.addProperty("marketPrice", Op.str(product, "marketPrice"));
            item.addProperty("totalPrice", Op.money(price.multiply(BigDecimal.valueOf(num))));
            item.addProperty("buyNum", String.valueOf(num));
            item.addProperty("checked", chosen);
            item.addProperty("productType", Op.str(product, "productType"));
            item.addProperty("stock", Op.str(sku, "stock"));
            item.addProperty("initCount", "1");
            item.addProperty("baseCount", "1");
            item.addProperty("isPlus", Op.str(product, "isPlus"));
            item.addProperty("plusPrice", Op.str(product, "plusPrice"));
            item.addProperty("existedInDB", "0");
            JsonArray attrValues = new JsonArray();
            for (JsonElement spec : sku.getAsJsonArray("specs")) {
                JsonObject value = new JsonObject();
                value.addProperty("name", Op.str(spec.getAsJsonObject(), "name"));
                value.addProperty("value", Op.str(spec.getAsJsonObject(), "value"));
                attrValues.add(value);
            }
            item.add("attrValues", attrValues);
            item.add("giftProductModelList", new JsonArray());
            carts.getAsJsonArray("cart_" + key).add(item);
        }
        reply.add("carts", carts);
        reply.add("cartInfo", cartInfo(store, session));
        reply.addProperty("cartCount", lines(store, session).size());
        return reply;
    }

    private static JsonObject cartStore(Store store, Session session, JsonObject line, JsonObject product) {
        JsonObject shop = store.find("stores", "uuid", Op.str(line, "storeUuid"));
        JsonObject model = new JsonObject();
        model.addProperty("storeUuid", Op.str(line, "storeUuid"));
        model.addProperty("storeName", shop == null ? "" : Op.str(shop, "storeName"));
        model.addProperty("productType", Op.str(product, "productType"));
        model.addProperty("checked", true);
        model.addProperty("existedInDB", false);
        model.addProperty("serviceArea", Op.str(line, "area"));
        model.addProperty("serviceDate", Op.str(line, "serviceDate"));
        model.addProperty("serviceTime", Op.str(line, "serviceTime"));
        // The store coupons one may still claim (the cart's "领券").
        JsonArray coupons = new JsonArray();
        for (JsonObject template : store.findAll("couponTypes", "storeUuid", Op.str(line, "storeUuid"))) {
            if ("2".equals(Op.str(template, "couponCategory")) && "0".equals(Op.str(template, "delFlag"))
                    && Op.str(template, "endTime").compareTo(Op.now()) >= 0) {
                JsonObject copy = template.deepCopy();
                copy.addProperty("money", Op.str(template, "denomination"));
                copy.addProperty("minConsumeMoney", Op.str(template, "couCondition"));
                copy.addProperty("beginTime", Op.str(template, "startTime"));
                copy.addProperty("isGet", MoneyOps.holdsUsable(store, session.userUuid(), Op.str(template, "uuid")) ? "1" : "0");
                coupons.add(copy);
            }
        }
        model.add("couponList", coupons);
        model.addProperty("couponCount", String.valueOf(coupons.size()));
        model.add("promotions", new JsonArray());
        return model;
    }

    private static JsonObject cartInfo(Store store, Session session) {
        int totalNum = 0;
        BigDecimal chosenTotal = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        boolean all = true;
        for (JsonObject line : lines(store, session)) {
            JsonObject product = productOf(store, line);
            JsonObject sku = product == null ? null : CatalogOps.findSku(product, Op.str(line, "skuNo"));
            if (sku == null) {
                continue;
            }
            int num = whole(Op.str(line, "num"));
            BigDecimal amount = MoneyOps.number(Op.str(sku, "price")).multiply(BigDecimal.valueOf(num));
            totalNum += num;
            total = total.add(amount);
            if ("1".equals(Op.str(line, "choose"))) {
                chosenTotal = chosenTotal.add(amount);
            } else {
                all = false;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("totalNum", String.valueOf(totalNum));
        info.addProperty("totalMount", Op.money(chosenTotal));
        info.addProperty("totalPlus", Op.money(chosenTotal));
        info.addProperty("totalCount", Op.money(total));
        info.addProperty("isPay", "1".equals(Op.str(session.user, "isPay")) ? "1" : "0");
        info.addProperty("checked", all);
        return info;
    }

    /** The user's confirmation choices ("cartChoices"): storeCoupons {store: held coupon}, platCoupon, storePromotions. */
    private static JsonObject choices(Store store, Session session) {
        JsonObject record = store.find("cartChoices", "customerUuid", session.userUuid());
        if (record == null) {
            record = new JsonObject();
            record.addProperty("customerUuid", session.userUuid());
            record.add("storeCoupons", new JsonObject());
            record.addProperty("platCoupon", "");
            record.add("storePromotions", new JsonObject());
            store.list("cartChoices").add(record);
        }
        return record;
    }

    /** The user's held, usable coupon (uuid) of the category ("1" platform | "2" store) as heldCouponView, or null. */
    private static JsonObject usableHeld(Store store, Session session, String uuid, String category) {
        JsonObject held = store.find("coupons", "uuid", uuid);
        if (held == null || !session.userUuid().equals(Op.str(held, "customerUuid"))) {
            return null;
        }
        JsonObject view = MoneyOps.heldCouponView(store, held);
        return "1".equals(Op.str(view, "state")) && category.equals(Op.str(view, "couponCategory")) ? view : null;
    }

    /** The user's usable coupons of the category that cover one of the items and whose threshold the amount reaches. */
    private static List<JsonObject> usableFor(Store store, Session session, String category, List<Item> items, BigDecimal amount) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject held : store.findAll("coupons", "customerUuid", session.userUuid())) {
            JsonObject view = usableHeld(store, session, Op.str(held, "uuid"), category);
            JsonObject template = view == null ? null : store.find("couponTypes", "uuid", Op.str(held, "couponTypeUuid"));
            if (template == null || amount.compareTo(MoneyOps.number(Op.str(view, "couCondition"))) < 0) {
                continue;
            }
            for (Item item : items) {
                if (CatalogOps.couponCovers(store, template, item.product)) {
                    found.add(view);
                    break;
                }
            }
        }
        return found;
    }

    private static JsonObject find(List<JsonObject> coupons, String uuid) {
        for (JsonObject coupon : coupons) {
            if (!uuid.isEmpty() && uuid.equals(Op.str(coupon, "uuid"))) {
                return coupon;
            }
        }
        return null;
    }

    /**
     * The confirmation (CommitOrderModelResponse) of the items grouped per store: store coupons
     * (storeCoupons {store: held uuid}), the platform coupon platCoupon, silver ("1") and gold
     * ("1") beans taken in that order from the stores' amounts.
     */
    private static JsonObject quote(Store store, Session session, Map<String, List<Item>> groups, JsonObject storeCoupons,
                                    String platCoupon, String silver, String gold) {
        JsonObject reply = Reply.ok("成功");
        JsonArray list = new JsonArray();
        List<Item> all = new ArrayList<>();
        BigDecimal productTotal = BigDecimal.ZERO;
        BigDecimal preferential = BigDecimal.ZERO;
        int buyNum = 0;
        List<BigDecimal> pays = new ArrayList<>();
        for (Map.Entry<String, List<Item>> entry : groups.entrySet()) {
            JsonObject shop = store.find("stores", "uuid", entry.getKey());
            BigDecimal total = BigDecimal.ZERO;
            JsonArray details = new JsonArray();
            for (Item item : entry.getValue()) {
                BigDecimal amount = item.price.multiply(BigDecimal.valueOf(item.num));
                total = total.add(amount);
                buyNum += item.num;
                JsonObject detail = new JsonObject();
                detail.addProperty("uuid", item.cartUuid);
                detail.addProperty("productUuid", Op.str(item.product, "uuid"));
                detail.addProperty("productName", Op.str(item.product, "name"));
                detail.addProperty("productImg", Op.str(item.product, "pic"));
                detail.addProperty("skuNo", Op.str(item.sku, "skuNo"));
                detail.addProperty("buyNum", item.num);
                detail.addProperty("nowPrice", Op.money(item.price));
                detail.addProperty("basePrice", Op.money(item.price));
                detail.addProperty("marketPrice", Op.str(item.product, "marketPrice"));
                detail.addProperty("totalPrice", Op.money(amount));
                detail.addProperty("payMoney", Op.money(amount));
                detail.addProperty("isPlus", Op.str(item.product, "isPlus"));
                detail.addProperty("type", "0");
                detail.addProperty("checked", "1");
                // The screen reads its first attribute as the extended-warranty price range
                // ("1000-3000元"); ordinary SKUs show their specs in attrAndValue.
                detail.add("attrValues", new JsonArray());
                detail.addProperty("attrAndValue", specText(item.sku, " "));
                details.add(detail);
                all.add(item);
            }
            List<JsonObject> available = usableFor(store, session, "2", entry.getValue(), total);
            JsonObject chosen = find(available, Op.str(storeCoupons, entry.getKey()));
            BigDecimal couponMoney = chosen == null ? BigDecimal.ZERO : MoneyOps.number(Op.str(chosen, "money")).min(total);
            JsonObject group = new JsonObject();
            group.addProperty("uuid", "cm-" + entry.getKey());
            group.addProperty("storeUuid", entry.getKey());
            group.addProperty("storeName", shop == null ? "" : Op.str(shop, "storeName"));
            group.addProperty("storeLogo", shop == null ? "" : Op.str(shop, "logo"));
            group.addProperty("productType", Op.str(entry.getValue().get(0).product, "productType"));
            group.addProperty("suitType", "");
            group.addProperty("totalMoney", Op.money(total));
            group.addProperty("productTotalMoney", Op.money(total));
            group.addProperty("storeTotalMoney", Op.money(total));
            group.addProperty("affix", "0.00");
            group.addProperty("couponReduceMoney", Op.money(couponMoney));
            group.addProperty("promotionOfferMoney", "0.00");
            group.addProperty("nowCouponDetailUuid", chosen == null ? "" : Op.str(chosen, "uuid"));
            group.addProperty("nowCouponId", chosen == null ? "" : Op.str(chosen, "couponTypeUuid"));
            JsonArray availableList = new JsonArray();
            available.forEach(availableList::add);
            group.add("availableCouponsList", availableList);
            group.add("promotions", new JsonArray());
            group.add("invoiceType", strings("电子普通发票", "增值税专票"));
            group.add("invoiceCate", strings("个人", "公司"));
            group.add("invoiceContent", strings("商品明细", "商品类别"));
            group.add("cartManagerDetailList", details);
            list.add(group);
            productTotal = productTotal.add(total);
            preferential = preferential.add(couponMoney);
            pays.add(total.subtract(couponMoney));
        }
        // The platform coupon, then the beans, come off the stores' amounts in order.
        List<JsonObject> platList = usableFor(store, session, "1", all, productTotal.subtract(preferential));
        JsonObject plat = find(platList, platCoupon);
        BigDecimal platMoney = take(pays, plat == null ? BigDecimal.ZERO : MoneyOps.number(Op.str(plat, "money")), list, "platCouponMoney");
        BigDecimal silverBeans = MoneyOps.number(Op.str(BenefitOps.points(store, session.userUuid()), "usbIntegral"));
        BigDecimal silverMoney = silverBeans.divide(SILVER_PER_YUAN, 2, RoundingMode.DOWN).min(sum(pays));
        silverMoney = "1".equals(silver) ? take(pays, silverMoney, list, "silveryBeanPay") : BigDecimal.ZERO;
        BigDecimal goldBeans = MoneyOps.number(Op.str(session.user, "goldBean"));
        BigDecimal goldMoney = "1".equals(gold) ? take(pays, goldBeans, list, "goldenBeanPay") : BigDecimal.ZERO;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getAsJsonObject().addProperty("payMoney", Op.money(pays.get(i)));
        }
        reply.add("cartManagerList", list);
        JsonArray platArray = new JsonArray();
        platList.forEach(platArray::add);
        reply.add("couponDetailsPlatList", platArray);
        reply.addProperty("selectedPlatCouponDetailUuid", plat == null ? "" : Op.str(plat, "uuid"));
        reply.addProperty("selectedPlatCouponMoney", Op.money(platMoney));
        reply.addProperty("couponOfferMoney", Op.money(platMoney));
        reply.addProperty("preferential", Op.money(preferential));
        reply.addProperty("productTotalMoney", Op.money(productTotal));
        reply.addProperty("orderTotalMoney", Op.money(sum(pays)));
        reply.addProperty("totalAffix", "0.00");
        reply.addProperty("totalBuyNum", String.valueOf(buyNum));
        JsonObject silverModel = new JsonObject();
        silverModel.addProperty("silveryBeanAccess", Op.money(silverBeans));
        silverModel.addProperty("silveryBeanPayAccess", Op.money(silverBeans.divide(SILVER_PER_YUAN, 2, RoundingMode.DOWN)));
        reply.add("appSilveryBeanModel", silverModel);
        reply.addProperty("silveryBeanDeduct", Op.money(silverMoney));
        reply.addProperty("goldenBeanEnable", goldBeans.signum() > 0 ? "1" : "0");
        reply.addProperty("goldenBeanDeduct", Op.money(goldMoney));
        reply.addProperty("goldenBeanAllowance", "0");
        reply.addProperty("work2Flag", "0");
        reply.addProperty("selfSupport", "0");
        reply.addProperty("extendedType", "1");
        // The extended-warranty form picks the machine's type and brand from these.
        reply.add("machineTypeList", store.list("machineTypes").deepCopy());
        JsonArray brandList = new JsonArray();
        for (JsonElement element : store.list("brands")) {
            JsonObject brand = element.getAsJsonObject(), item = new JsonObject();
            item.addProperty("brandCode", Op.str(brand, "uuid"));
            item.addProperty("brandName", Op.str(brand, "brandName"));
            item.addProperty("isSelfSupport", "0");
            brandList.add(item);
        }
        reply.add("brandList", brandList);
        JsonObject address = MineOps.defaultAddress(store, session.userUuid());
        if (address != null) {
            reply.add("choosedAddress", address.deepCopy());
            reply.addProperty("customerAddressUuid", Op.str(address, "uuid"));
        }
        for (JsonObject invoice : store.findAll("invoiceQualifications", "customerUuid", session.userUuid())) {
            if ("0".equals(Op.str(invoice, "dkType"))) {
                reply.add("invoice", invoice.deepCopy());
            }
        }
        return reply;
    }

    /** Takes up to amount off the pays in order; records each group's share under field; answers what was taken. */
    private static BigDecimal take(List<BigDecimal> pays, BigDecimal amount, JsonArray groups, String field) {
        BigDecimal left = amount;
        for (int i = 0; i < pays.size(); i++) {
            BigDecimal share = left.min(pays.get(i));
            pays.set(i, pays.get(i).subtract(share));
            left = left.subtract(share);
            groups.get(i).getAsJsonObject().addProperty(field, Op.money(share));
        }
        return amount.subtract(left);
    }

    private static BigDecimal sum(List<BigDecimal> values) {
        return values.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static JsonArray strings(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    /**
     * The buy-now items of params (productUuid, skuNo, number, recomSkuNo) into groups; an
     * activity (activityUuid, or the group buy's) that is running prices its SKU. Answers a refusal or null.
     */
    private static JsonObject buyNowItems(Store store, JsonObject params, Map<String, List<Item>> groups, String groupBuy) {
        // The submissions name only the SKU.
        String id = Op.str(params, "productUuid").isEmpty() ? Op.str(params, "skuNo") : Op.str(params, "productUuid");
        JsonObject product = CatalogOps.findProduct(store, id);
        JsonObject sku = product == null ? null : CatalogOps.findSku(product, Op.str(params, "skuNo"));
        if (sku == null && product != null && Op.str(params, "skuNo").isEmpty() && product.getAsJsonArray("skus").size() == 1) {
            sku = product.getAsJsonArray("skus").get(0).getAsJsonObject();
        }
        if (sku == null || !"1".equals(Op.str(product, "state"))) {
            return Reply.fail("1", "商品不存在或已下架");
        }
        int num = whole(Op.str(params, "number").isEmpty() ? "1" : Op.str(params, "number"));
        if (num <= 0) {
            return Reply.fail("1", "购买数量不正确");
        }
        if (num > whole(Op.str(sku, "stock"))) {
            return Reply.fail("1", "库存不足");
        }
        Item item = new Item(product, sku, num);
        String activityUuid = groupBuy.isEmpty() ? Op.str(params, "activityUuid") : groupBuy;
        JsonObject entry = activityEntry(store, activityUuid, Op.str(sku, "skuNo"));
        if (entry != null) {
            if (num > whole(Op.str(entry, "stock"))) {
                return Reply.fail("1", "活动商品库存不足");
            }
            item.price = MoneyOps.number(Op.str(entry, "activityPrice"));
        } else if (!groupBuy.isEmpty()) {
            return Reply.fail("1", "拼团活动未开始或已结束");
        }
        groups.computeIfAbsent(Op.str(product, "storeUuid"), k -> new ArrayList<>()).add(item);
        JsonObject recom = Op.str(params, "recomSkuNo").isEmpty() ? null : CatalogOps.findProduct(store, Op.str(params, "recomSkuNo"));
        JsonObject recomSku = recom == null ? null : CatalogOps.findSku(recom, Op.str(params, "recomSkuNo"));
        if (recomSku != null && "1".equals(Op.str(recom, "state")) && whole(Op.str(recomSku, "stock")) >= num) {
            groups.computeIfAbsent(Op.str(recom, "storeUuid"), k -> new ArrayList<>()).add(new Item(recom, recomSku, num));
        }
        return null;
    }

    /** The running activity's entry of the SKU, or null. */
    private static JsonObject activityEntry(Store store, String activityUuid, String skuNo) {
        JsonObject activity = activityUuid.isEmpty() ? null : store.find("activities", "activityUuid", activityUuid);
        String now = Op.now();
        if (activity == null || Op.str(activity, "beginTime").compareTo(now) > 0 || Op.str(activity, "endTime").compareTo(now) < 0) {
            return null;
        }
        for (JsonElement element : activity.getAsJsonArray("products")) {
            if (skuNo.equals(Op.str(element.getAsJsonObject(), "skuNo"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean joinable(JsonObject group) {
        return "1".equals(Op.str(group, "state")) && Op.str(group, "endTime").compareTo(Op.now()) >= 0
                && group.getAsJsonArray("members").size() < ProductOps.personNum(group);
    }

    /** Why the user may not join the group orderAssembleUuid (when one is named; without one the user opens a group); null when they may. */
    private static JsonObject groupRefusal(Store store, Session session, JsonObject params) {
        if (Op.str(params, "orderAssembleUuid").isEmpty()) {
            return null;
        }
        JsonObject group = store.find("assembleGroups", "uuid", Op.str(params, "orderAssembleUuid"));
        if (group == null || !joinable(group)) {
            return Reply.fail("1", "该团已满员或已结束");
        }
        for (JsonElement member : group.getAsJsonArray("members")) {
            if (session.userUuid().equals(member.getAsString())) {
                return Reply.fail("1", "您已参与该拼团");
            }
        }
        return null;
    }

    private static JsonObject placeBuyNow(Store store, Session session, JsonObject params, Map<String, List<Item>> groups,
                                          String platCoupon, String groupBuy) {
        JsonObject coupons = new JsonObject();
        Map<String, JsonObject> sent = new LinkedHashMap<>();
        JsonArray stores = Op.str(params, "cartManagerList").isEmpty() ? new JsonArray()
                : JsonParser.parseString(Op.str(params, "cartManagerList")).getAsJsonArray();
        String first = groups.keySet().iterator().next();
        for (JsonElement element : stores) {
            JsonObject group = element.getAsJsonObject();
            String storeUuid = Op.str(group, "storeUuid").split("_")[0];
            sent.put(groups.containsKey(storeUuid) ? storeUuid : first, group);
            coupons.addProperty(groups.containsKey(storeUuid) ? storeUuid : first, Op.str(group, "nowCouponDetailUuid"));
        }
        return place(store, session, params, groups, coupons, platCoupon, sent, groupBuy);
    }

    /**
     * Places one order per store group at the quoted amounts, with one payMainNo; answers
     * OrderSuccessResponse: payMainNo ("" when nothing is left to pay: paid at once), overageMoney,
     * orderNo and orderGroupUuid of the first order.
     */
    private static JsonObject place(Store store, Session session, JsonObject params, Map<String, List<Item>> groups,
                                    JsonObject coupons, String platCoupon, Map<String, JsonObject> sent, String groupBuy) {
        JsonObject address = store.find("addresses", "uuid", Op.str(params, "chooseAreaId"));
        if (address == null || !session.userUuid().equals(Op.str(address, "customerUuid"))) {
            return Reply.fail("1", "请选择收货地址");
        }
        for (List<Item> items : groups.values()) {
            for (Item item : items) {
                if (!"1".equals(Op.str(item.product, "state"))) {
                    return Reply.fail("1", Op.str(item.product, "name") + "已下架");
                }
                if (item.num <= 0 || item.num > whole(Op.str(item.sku, "stock"))) {
                    return Reply.fail("1", Op.str(item.product, "name") + "库存不足");
                }
            }
        }
        JsonObject quote = quote(store, session, groups, coupons, platCoupon,
                Op.str(params, "silveryBeanCheck"), Op.str(params, "goldenBeanEnable"));
        JsonArray quoted = quote.getAsJsonArray("cartManagerList");
        List<JsonObject> orders = new ArrayList<>();
        int index = 0;
        for (Map.Entry<String, List<Item>> entry : groups.entrySet()) {
            JsonObject group = quoted.get(index++).getAsJsonObject();
            JsonObject sentGroup = sent.getOrDefault(entry.getKey(), new JsonObject());
            List<JsonObject> lines = new ArrayList<>();
            for (Item item : entry.getValue()) {
                JsonObject line = new JsonObject();
                line.addProperty("productUuid", Op.str(item.product, "uuid"));
                line.addProperty("skuNo", Op.str(item.sku, "skuNo"));
                line.addProperty("buyNum", item.num);
                lines.add(line);
            }
            JsonObject order = OrderOps.createOrder(store, session, entry.getKey(), lines, address, "1", "0", Op.str(sentGroup, "storeNote"));
            JsonArray orderLines = order.getAsJsonArray("detailList");
            for (int i = 0; i < entry.getValue().size(); i++) {
                Item item = entry.getValue().get(i);
                JsonObject line = orderLines.get(i).getAsJsonObject();
                line.addProperty("payPrice", Op.money(item.price));
                line.addProperty("payMoney", Op.money(item.price.multiply(BigDecimal.valueOf(item.num))));
                item.sku.addProperty("stock", whole(Op.str(item.sku, "stock")) - item.num);
                if (!item.cartUuid.isEmpty()) {
                    store.list("carts").remove(store.find("carts", "uuid", item.cartUuid));
                }
            }
            order.addProperty("totalPrice", Op.str(group, "totalMoney"));
            order.addProperty("payMoney", Op.str(group, "payMoney"));
            order.addProperty("goldenBeanPay", Op.str(group, "goldenBeanPay"));
            order.addProperty("silveryBeanPay", Op.str(group, "silveryBeanPay"));
            for (String key : new String[]{"invoiceTypec", "invoiceCatec", "invoiceTitlec", "invoiceContentc", "identifyCode", "invoiceEmailc"}) {
                order.addProperty(key, Op.str(sentGroup, key));
            }
            useCoupon(store, Op.str(group, "nowCouponDetailUuid"), order);
            if (!orders.isEmpty()) {
                order.addProperty("payMainNo", Op.str(orders.get(0), "payMainNo"));
            }
            if (groupBuy != null) {
                boolean join = !Op.str(params, "orderAssembleUuid").isEmpty();
                JsonObject activity = store.find("activities", "activityUuid", groupBuy);
                order.addProperty("orderAssUuid", join ? Op.str(params, "orderAssembleUuid") : store.newId("asm"));
                order.addProperty("assembleCusType", join ? "2" : "1");
                order.addProperty("activityUuid", groupBuy);
                order.addProperty("assembleEndTime", Op.str(activity, "endTime"));
            }
            orders.add(order);
        }
        useCoupon(store, Op.str(quote, "selectedPlatCouponDetailUuid"), orders.get(0));
        BigDecimal gold = MoneyOps.number(Op.str(quote, "goldenBeanDeduct"));
        if (gold.signum() > 0) {
            session.user.addProperty("goldBean", Op.money(MoneyOps.number(Op.str(session.user, "goldBean")).subtract(gold)));
            MoneyOps.addGoldBeanRecord(store, session.userUuid(), 2, "抵扣订单", 2, gold);
        }
        BigDecimal silver = MoneyOps.number(Op.str(quote, "silveryBeanDeduct")).multiply(SILVER_PER_YUAN);
        if (silver.signum() > 0) {
            JsonObject points = BenefitOps.points(store, session.userUuid());
            points.addProperty("usbIntegral", MoneyOps.number(Op.str(points, "usbIntegral")).subtract(silver).setScale(0, RoundingMode.DOWN).toPlainString());
            JsonObject record = new JsonObject();
            record.addProperty("uuid", store.newId("pt"));
            record.addProperty("customerUuid", session.userUuid());
            record.addProperty("typeName", "下单抵扣");
            record.addProperty("integralSource", "order");
            record.addProperty("intergralType", "2");
            record.addProperty("integralCount", silver.setScale(0, RoundingMode.DOWN).toPlainString());
            record.addProperty("opeTime", Op.now());
            store.list("pointRecords").add(record);
        }
        choices(store, session).add("storeCoupons", new JsonObject());
        choices(store, session).addProperty("platCoupon", "");
        BigDecimal total = MoneyOps.number(Op.str(quote, "orderTotalMoney"));
        JsonObject reply = Reply.ok("下单成功");
        reply.addProperty("orderNo", Op.str(orders.get(0), "orderId"));
        reply.addProperty("orderGroupUuid", Op.str(orders.get(0), "uuid"));
        reply.addProperty("overageMoney", Op.money(total));
        reply.addProperty("customerType", Op.str(session.user, "customerType"));
        if (total.signum() == 0) {
            for (JsonObject order : orders) {
                paid(store, order);
            }
            reply.addProperty("payMainNo", "");
        } else {
            reply.addProperty("payMainNo", Op.str(orders.get(0), "payMainNo"));
        }
        return reply;
    }

    /** Marks the held coupon (uuid, may be "") used by the order. */
    private static void useCoupon(Store store, String uuid, JsonObject order) {
        JsonObject held = uuid.isEmpty() ? null : store.find("coupons", "uuid", uuid);
        if (held != null) {
            held.addProperty("state", "2");
            held.addProperty("useTime", Op.now());
            held.addProperty("useOrderMainUuid", Op.str(order, "uuid"));
        }
    }

    /** The user's unpaid orders of payMainNo. */
    private static List<JsonObject> unpaid(Store store, Session session, String payMainNo) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.findAll("orders", "payMainNo", payMainNo)) {
            if (session.userUuid().equals(Op.str(order, "customerUuid")) && "1".equals(Op.str(order, "state")) && !payMainNo.isEmpty()) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** Marks an order paid: 待发货, or for a group buy 待分享 until its group is full (its user joins or opens the group). */
    private static void paid(Store store, JsonObject order) {
        order.addProperty("payTime", Op.now());
        String groupUuid = Op.str(order, "orderAssUuid");
        if (groupUuid.isEmpty()) {
            OrderOps.setState(order, "4");
            return;
        }
        JsonObject group = store.find("assembleGroups", "uuid", groupUuid);
        if (group == null) {
            JsonObject line = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
            group = new JsonObject();
            group.addProperty("uuid", groupUuid);
            group.addProperty("activityUuid", Op.str(order, "activityUuid"));
            group.addProperty("productUuid", Op.str(line, "productUuid"));
            group.addProperty("skuNo", Op.str(line, "skuNo"));
            JsonObject entry = activityEntry(store, Op.str(order, "activityUuid"), Op.str(line, "skuNo"));
            group.addProperty("personNum", entry == null ? 2 : ProductOps.personNum(entry));
            group.add("members", new JsonArray());
            group.addProperty("beginTime", Op.now());
            group.addProperty("endTime", Op.str(order, "assembleEndTime"));
            group.addProperty("state", "1");
            store.list("assembleGroups").add(group);
        }
        group.getAsJsonArray("members").add(Op.str(order, "customerUuid"));
        boolean full = group.getAsJsonArray("members").size() >= ProductOps.personNum(group);
        if (full) {
            group.addProperty("state", "2");
        }
        for (JsonObject each : store.findAll("orders", "orderAssUuid", groupUuid)) {
            if (!Op.str(each, "payTime").isEmpty()) {
                OrderOps.setState(each, full ? "4" : "15");
            }
        }
    }
}
