/*
 * Implements the personal-centre operations: each handler takes the store, the caller's session
 * and the decoded params, and returns a Reply object built from the store's JSON lists. Handlers
 * change the records they find in place. Days are "yyyy-MM-dd" strings, so sign-ins sort and
 * compare as text. continuousDays counts back from the day, or from the day before when that day
 * is unsigned. sign adds the record, then grants a rule's points when the month's count equals
 * that rule's signCountX. Deletions check that every listed uuid belongs to the caller before
 * removing any, and page clamps nowPage and pageShow to at least 1: for example, 45 records with
 * pageShow 20 give totalPage (45+19)/20 = 3, and page 2 holds indices 20 to 39.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the mall's own server (not available here): the operations of the personal centre:
 * dashboard, addresses, profile, settings, sign-in, favourites, messages.
 * Seed data: "addresses", "productFavorites", "storeFavorites", "signIns", "signRules", "messages",
 * "rotationInfo" (shapes in SERVER_NOTES.md); profile fields of "users".
 */
public final class MineOps {

    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private MineOps() {
    }

    public static void register(MallServer server) {
        server.userOp("customerCenter", MineOps::customerCenter);
        server.op("getRotationInfo", MineOps::getRotationInfo);

        server.userOp("getCustomerAddress", MineOps::getCustomerAddress);
        server.userOp("addCustomerAddress", MineOps::addCustomerAddress);
        server.userOp("modifyCustomerAddress", MineOps::modifyCustomerAddress);
        server.userOp("deleteCustomerAddress", MineOps::deleteCustomerAddress);

        server.userOp("getCustomerInfo", MineOps::getCustomerInfo);
        server.userOp("updateCustomerInfo", MineOps::updateCustomerInfo);
        server.userOp("uploadHeadImage", MineOps::uploadHeadImage);
        server.userOp("customerCancel", MineOps::customerCancel);

        server.userOp("getSignDesc", MineOps::getSignDesc);
        server.userOp("getSignDetail", MineOps::getSignDetail);
        server.userOp("getFutureRewardTips", MineOps::getFutureRewardTips);
        server.userOp("sign", MineOps::sign);

        server.userOp("getProductFavorite", MineOps::getProductFavorite);
        server.userOp("addProductFavorite", MineOps::addProductFavorite);
        server.userOp("deleteProductFavorite", MineOps::deleteProductFavorite);
        server.userOp("getStoreFavorite", MineOps::getStoreFavorite);

        server.userOp("getMessagePush", MineOps::getMessagePush);
    }

    // ---------------------------------------------------------------- dashboard

    /**
     * The personal centre (CustomerCenterResponse): customerIndexInfo with the user's profile and
     * the counts of the other areas, customerExpand with today's sign-in state, the sign rules.
     */
    static JsonObject customerCenter(Store store, Session session, JsonObject params) {
        String today = today();
        String customerUuid = session.userUuid();
        List<String> signed = signedDays(store, customerUuid);
        JsonObject expand = new JsonObject();
        expand.addProperty("isSignNow", signed.contains(today) ? "1" : "0");
        expand.addProperty("signCount", String.valueOf(continuousDays(signed, today)));
        expand.addProperty("signTime", signed.isEmpty() ? "" : signed.get(signed.size() - 1));

        JsonArray signRule = new JsonArray();
        for (JsonElement element : store.list("signRules")) {
            JsonObject rule = element.getAsJsonObject();
            JsonObject var = new JsonObject();
            var.addProperty("integralCount", Op.str(rule, "integral"));
            JsonObject model = new JsonObject();
            model.addProperty("key", Op.str(rule, "signCountX"));
            model.add("var", var);
            signRule.add(model);
        }

        JsonObject info = counts(store, session.user);
        info.addProperty("uuid", customerUuid);
        info.addProperty("nickName", Op.str(session.user, "nickName"));
        info.addProperty("sex", Op.str(session.user, "sex"));
        info.addProperty("image", Op.str(session.user, "headImg"));
        info.addProperty("isExtendPerson", Op.str(session.user, "isExtendPerson"));

        JsonObject reply = Reply.ok("成功");
        reply.addProperty("signCount", expand.get("signCount").getAsString());
        reply.addProperty("signTotal", String.valueOf(signed.size()));
        reply.addProperty("goldenBeanAccount", info.get("goldBean").getAsString());
        reply.addProperty("silveryBeanAccount", info.get("silverBean").getAsString());
        reply.add("customerIndexInfo", info);
        reply.add("customerExpand", expand);
        reply.add("signRule", signRule);
        return reply;
    }

    /**
     * The counts the personal centre and the profile show: 我的订单's orders (orderType "1" of
     * OrderOps' "orders") by list state, 待评价 = completed and not reviewed; usable coupons
     * (MoneyOps' "coupons"); favourites; cart lines; gold beans from the user's record, silver
     * beans (points) and wallet from BenefitOps.
     */
    private static JsonObject counts(Store store, JsonObject user) {
        String customerUuid = Op.str(user, "uuid");
        int waitPay = 0;
        int waitShip = 0;
        int waitReceive = 0;
        int waitAppraise = 0;
        for (JsonObject order : store.findAll("orders", "customerUuid", customerUuid)) {
            if ("1".equals(Op.str(order, "delFlag")) || !"1".equals(Op.str(order, "orderType"))) {
                continue;
            }
            switch (Op.str(order, "state")) {
                case "1":
                    waitPay++;
                    break;
                case "4":
                    waitShip++;
                    break;
                case "6":
                    waitReceive++;
                    break;
                case "7":
                    waitAppraise += "1".equals(Op.str(order, "appraiseState")) ? 0 : 1;
                    break;
                default:
                    break;
            }
        }
        int coupons = 0;
        for (JsonObject held : store.findAll("coupons", "customerUuid", customerUuid)) {
            if ("1".equals(Op.str(MoneyOps.heldCouponView(store, held), "state"))) {
                coupons++;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("waitPayOrderCount", String.valueOf(waitPay));
        info.addProperty("waitShipOrderCount", String.valueOf(waitShip));
        info.addProperty("waitReceiveOrderCount", String.valueOf(waitReceive));
        info.addProperty("waitAppraiseOrderCount", String.valueOf(waitAppraise));
        info.addProperty("couponCount", String.valueOf(coupons));
        info.addProperty("productFavoriteCount", String.valueOf(store.findAll("productFavorites", "customerUuid", customerUuid).size()));
        info.addProperty("storeFavoriteCount", String.valueOf(store.findAll("storeFavorites", "customerUuid", customerUuid).size()));
        info.addProperty("cartCount", String.valueOf(store.findAll("carts", "customerUuid", customerUuid).size()));
        JsonObject wallet = BenefitOps.wallet(store, customerUuid);
        info.addProperty("goldBean", orZero(Op.str(user, "goldBean")));
        info.addProperty("silverBean", Op.str(BenefitOps.points(store, customerUuid), "usbIntegral"));
        info.addProperty("walletMoney", new BigDecimal(Op.str(wallet, "balance")).add(new BigDecimal(Op.str(wallet, "freeze"))).toPlainString());
        return info;
    }

    /** The notices of the personal centre's ticker, in sortNo order, joined with ";". */
    static JsonObject getRotationInfo(Store store, Session session, JsonObject params) {
        List<JsonObject> notices = records(store, "rotationInfo");
        notices.sort(Comparator.comparingInt(n -> Integer.parseInt(orZero(Op.str(n, "sortNo")))));
        StringBuilder data = new StringBuilder();
        for (JsonObject notice : notices) {
            data.append(data.length() == 0 ? "" : ";").append(Op.str(notice, "content"));
        }
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("data", data.toString());
        return reply;
    }

    // ---------------------------------------------------------------- addresses

    /** The user's addresses (ConsigneeResponse.customerAddress), in the order they were added. */
    static JsonObject getCustomerAddress(Store store, Session session, JsonObject params) {
        JsonArray list = new JsonArray();
        for (JsonObject address : store.findAll("addresses", "customerUuid", session.userUuid())) {
            list.add(address.deepCopy());
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("customerAddress", list);
        return reply;
    }

    /** Adds an address (the ConsigneeModel fields); the reply's customerAddress is its uuid. */
    static JsonObject addCustomerAddress(Store store, Session session, JsonObject params) {
        JsonObject address = new JsonObject();
        address.addProperty("uuid", store.newId("addr"));
        address.addProperty("customerUuid", session.userUuid());
        copyAddressFields(params, address);
        if (!"1".equals(Op.str(address, "isDefault"))) {
            address.addProperty("isDefault", "0");
        }
        String refused = checkAddress(address);
        if (refused != null) {
            return Reply.fail("1", refused);
        }
        if ("1".equals(Op.str(address, "isDefault"))) {
            clearDefault(store, session.userUuid());
        }
        store.list("addresses").add(address);
        JsonObject reply = Reply.ok("添加成功");
        reply.addProperty("customerAddress", Op.str(address, "uuid"));
        return reply;
    }

    /** Changes one of the user's addresses (by uuid) to the sent fields; isDefault "1" makes it the default. */
    static JsonObject modifyCustomerAddress(Store store, Session session, JsonObject params) {
        JsonObject address = ownAddress(store, session, Op.str(params, "uuid"));
        if (address == null) {
            return Reply.fail("1", "收货地址不存在");
        }
        JsonObject changed = address.deepCopy();
        copyAddressFields(params, changed);
        String refused = checkAddress(changed);
        if (refused != null) {
            return Reply.fail("1", refused);
        }
        if ("1".equals(Op.str(changed, "isDefault"))) {
            clearDefault(store, session.userUuid());
        }
        for (String key : changed.keySet()) {
            address.add(key, changed.get(key));
        }
        return Reply.ok("修改成功");
    }

    /** Deletes one of the user's addresses (customerAddress = its uuid). */
    static JsonObject deleteCustomerAddress(Store store, Session session, JsonObject params) {
        JsonObject address = ownAddress(store, session, Op.str(params, "customerAddress"));
        if (address == null) {
            return Reply.fail("1", "收货地址不存在");
        }
        store.list("addresses").remove(address);
        return Reply.ok("删除成功");
    }

    /** The user's default address, else the first one, else null. */
    public static JsonObject defaultAddress(Store store, String customerUuid) {
        List<JsonObject> addresses = store.findAll("addresses", "customerUuid", customerUuid);
        for (JsonObject address : addresses) {
            if ("1".equals(Op.str(address, "isDefault"))) {
                return address;
            }
        }
        return addresses.isEmpty() ? null : addresses.get(0);
    }

    private static final String[] ADDRESS_FIELDS = {"consignee", "mobile", "province", "provinceName", "city",
            "cityName", "region", "regionName", "street", "streetName", "area", "address", "isDefault"};

    private static void copyAddressFields(JsonObject from, JsonObject to) {
        for (String field : ADDRESS_FIELDS) {
            if (from.has(field) && !from.get(field).isJsonNull()) {
                to.addProperty(field, Op.str(from, field));
            }
        }
    }

    /** Why the address can't be kept, or null. */
    private static String checkAddress(JsonObject address) {
        if (Op.str(address, "consignee").trim().isEmpty()) {
            return "请输入收货人";
        }
        if (!Op.str(address, "mobile").matches("1[3-9]\\d{9}")) {
            return "请输入正确的联系方式";
        }
        if (Op.str(address, "province").isEmpty() || Op.str(address, "city").isEmpty() || Op.str(address, "region").isEmpty()) {
            return "请选择所在地区";
        }
        if (Op.str(address, "address").trim().isEmpty()) {
            return "请输入详细地址";
        }
        return null;
    }

    private static JsonObject ownAddress(Store store, Session session, String uuid) {
        JsonObject address = store.find("addresses", "uuid", uuid);
        return address != null && session.userUuid().equals(Op.str(address, "customerUuid")) ? address : null;
    }

    private static void clearDefault(Store store, String customerUuid) {
        for (JsonObject address : store.findAll("addresses", "customerUuid", customerUuid)) {
            address.addProperty("isDefault", "0");
        }
    }

    // ---------------------------------------------------------------- profile and account

    /** The user's profile with the personal centre's counts (UserInfoResponse.customerInfo). */
    static JsonObject getCustomerInfo(Store store, Session session, JsonObject params) {
        JsonObject info = counts(store, session.user);
        info.addProperty("uuid", session.userUuid());
        info.addProperty("customerName", Op.str(session.user, "customerName"));
        info.addProperty("nickName", Op.str(session.user, "nickName"));
        info.addProperty("sex", Op.str(session.user, "sex"));
        info.addProperty("birthday", Op.str(session.user, "birthday"));
        info.addProperty("image", Op.str(session.user, "headImg"));
        JsonObject reply = Reply.ok("成功");
        reply.add("customerInfo", info);
        return reply;
    }

    /**
     * Changes the sent profile fields: nickName, gender ("1" 男, "2" 女, "3" 保密, kept as sex),
     * birthday ("yyyy-MM-dd", not after today). Nothing changes when one of them is refused.
     */
    static JsonObject updateCustomerInfo(Store store, Session session, JsonObject params) {
        String nickName = Op.str(params, "nickName").trim();
        String gender = Op.str(params, "gender");
        String birthday = Op.str(params, "birthday");
        if (nickName.isEmpty() && gender.isEmpty() && birthday.isEmpty()) {
            return Reply.fail("1", "没有要修改的资料");
        }
        if (!gender.isEmpty() && !gender.matches("[123]")) {
            return Reply.fail("1", "性别不正确");
        }
        if (!birthday.isEmpty() && (parse(birthday, DAY) == null || birthday.compareTo(today()) > 0)) {
            return Reply.fail("1", "出生日期不正确");
        }
        if (!nickName.isEmpty()) {
            session.user.addProperty("nickName", nickName);
        }
        if (!gender.isEmpty()) {
            session.user.addProperty("sex", gender);
        }
        if (!birthday.isEmpty()) {
            session.user.addProperty("birthday", birthday);
        }
        return Reply.ok("修改成功");
    }

    /** Makes an uploaded picture (image = its imgName from …/upload) the user's head image. */
    static JsonObject uploadHeadImage(Store store, Session session, JsonObject params) {
        String path = "upload/" + Op.str(params, "image");
        if (Op.str(params, "image").isEmpty() || store.upload(path) == null) {
            return Reply.fail("1", "头像图片不存在");
        }
        session.user.addProperty("headImg", path);
        return Reply.ok("头像更新成功");
    }

    /**
     * Closes the account of the sent mobile number, which must be the logged-in user's: removes
     * the user's record and its addresses, favourites and sign-ins.
     */
    static JsonObject customerCancel(Store store, Session session, JsonObject params) {
        if (!Op.str(session.user, "mobile").equals(Op.str(params, "mobile"))) {
            return Reply.fail("1", "只能注销当前登录的账号");
        }
        String customerUuid = session.userUuid();
        for (String key : new String[]{"addresses", "productFavorites", "storeFavorites", "signIns"}) {
            for (JsonObject record : store.findAll(key, "customerUuid", customerUuid)) {
                store.list(key).remove(record);
            }
        }
        store.list("users").remove(session.user);
        return Reply.ok("注销成功");
    }

    // ---------------------------------------------------------------- sign-in

    /**
     * The sign-in state on signDate ("yyyy-MM-dd"): its month's days with their status, whether
     * that day is signed, the run of consecutive days up to it, the rules (GetSignDescModel).
     */
    static JsonObject getSignDesc(Store store, Session session, JsonObject params) {
        String signDate = Op.str(params, "signDate");
        if (parse(signDate, DAY) == null) {
            return Reply.fail("1", "日期格式不正确");
        }
        List<String> signed = signedDays(store, session.userUuid());
        JsonObject reply = Reply.ok("成功");
        reply.add("signInfo", monthInfo(signed, signDate.substring(0, 7), signDate));
        reply.addProperty("isSign", signed.contains(signDate));
        reply.addProperty("continueSignDays", continuousDays(signed, signDate));
        reply.addProperty("signCountByMonth", String.valueOf(countInMonth(signed, signDate.substring(0, 7))));
        JsonArray rules = new JsonArray();
        for (JsonObject rule : records(store, "signRules")) {
            rules.add(rule.deepCopy());
        }
        reply.add("signRule", rules);
        return reply;
    }

    /** The days of one month (date "yyyy-MM") with their sign-in status. */
    static JsonObject getSignDetail(Store store, Session session, JsonObject params) {
        String month = Op.str(params, "date");
        if (parse(month, "yyyy-MM") == null) {
            return Reply.fail("1", "日期格式不正确");
        }
        List<String> signed = signedDays(store, session.userUuid());
        JsonObject reply = Reply.ok("成功");
        reply.add("signInfo", monthInfo(signed, month, null));
        reply.addProperty("signCountByMonth", String.valueOf(countInMonth(signed, month)));
        return reply;
    }

    /** What the next rule of this month gives and how many more days it needs (SignModel.futureRewardTips). */
    static JsonObject getFutureRewardTips(Store store, Session session, JsonObject params) {
        int count = countInMonth(signedDays(store, session.userUuid()), today().substring(0, 7));
        JsonObject next = nextRule(store, count);
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("futureRewardTips", next == null ? "本月签到奖励已全部领取"
                : String.format("再签到%s天可获得%s", Integer.parseInt(Op.str(next, "signCountX")) - count, Op.str(next, "rewardDesc")));
        return reply;
    }

    /**
     * Signs the user in for signDate, which must be today and not signed yet. When the month's
     * count reaches a rule, the reply's cumulativeSignReward is that rule (SignModel) and its
     * points are given.
     */
    static JsonObject sign(Store store, Session session, JsonObject params) {
        String signDate = Op.str(params, "signDate");
        if (!today().equals(signDate)) {
            return Reply.fail("1", "只能签到当天");
        }
        List<String> signed = signedDays(store, session.userUuid());
        if (signed.contains(signDate)) {
            return Reply.fail("1", "今天已经签到过了");
        }
        JsonObject record = new JsonObject();
        record.addProperty("uuid", store.newId("sign"));
        record.addProperty("customerUuid", session.userUuid());
        record.addProperty("date", signDate);
        store.list("signIns").add(record);
        signed.add(signDate);

        int count = countInMonth(signed, signDate.substring(0, 7));
        JsonObject reply = Reply.ok("签到成功");
        for (JsonObject rule : records(store, "signRules")) {
            if (Op.str(rule, "signCountX").equals(String.valueOf(count))) {
                reply.add("cumulativeSignReward", rule.deepCopy());
                if ("1".equals(Op.str(rule, "rewardType"))) {
                    givePoints(store, session.userUuid(), Op.str(rule, "integral"));
                }
            }
        }
        reply.addProperty("continueSignCountDay", continuousDays(signed, signDate));
        reply.addProperty("signCountByMonth", String.valueOf(count));
        return reply;
    }

    /** Adds a sign-in reward to the user's points (BenefitOps' "points") with its "pointRecords" entry. */
    private static void givePoints(Store store, String customerUuid, String integral) {
        JsonObject points = BenefitOps.points(store, customerUuid);
        points.addProperty("usbIntegral", String.valueOf(Integer.parseInt(orZero(Op.str(points, "usbIntegral"))) + Integer.parseInt(integral)));
        JsonObject record = new JsonObject();
        record.addProperty("uuid", store.newId("pt"));
        record.addProperty("customerUuid", customerUuid);
        record.addProperty("typeName", "签到奖励");
        record.addProperty("integralSource", "sign");
        record.addProperty("intergralType", "1");
        record.addProperty("integralCount", integral);
        record.addProperty("opeTime", format(new Date(), TIME));
        store.list("pointRecords").add(record);
    }

    /** The user's signed days, "yyyy-MM-dd", in order. */
    private static List<String> signedDays(Store store, String customerUuid) {
        List<String> days = new ArrayList<>();
        for (JsonObject record : store.findAll("signIns", "customerUuid", customerUuid)) {
            days.add(Op.str(record, "date"));
        }
        days.sort(null);
        return days;
    }

    /** Consecutive signed days ending on day, or on the day before when day itself is not signed. */
    private static int continuousDays(List<String> signed, String day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(day, DAY));
        if (!signed.contains(day)) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        int run = 0;
        while (signed.contains(format(calendar.getTime(), DAY))) {
            run++;
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return run;
    }

    private static int countInMonth(List<String> signed, String month) {
        int count = 0;
        for (String day : signed) {
            if (day.startsWith(month + "-")) {
                count++;
            }
        }
        return count;
    }

    /** Each day of the month ("yyyy-MM"), up to lastDay when given, as {date, status}. */
    private static JsonArray monthInfo(List<String> signed, String month, String lastDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(month, "yyyy-MM"));
        JsonArray days = new JsonArray();
        while (format(calendar.getTime(), "yyyy-MM").equals(month)) {
            String day = format(calendar.getTime(), DAY);
            if (lastDay != null && day.compareTo(lastDay) > 0) {
                break;
            }
            JsonObject info = new JsonObject();
            info.addProperty("date", day);
            info.addProperty("status", signed.contains(day));
            days.add(info);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The rule with the fewest days above count, or null. */
    private static JsonObject nextRule(Store store, int count) {
        JsonObject next = null;
        for (JsonObject rule : records(store, "signRules")) {
            int days = Integer.parseInt(Op.str(rule, "signCountX"));
            if (days > count && (next == null || days < Integer.parseInt(Op.str(next, "signCountX")))) {
                next = rule;
            }
        }
        return next;
    }

    // ---------------------------------------------------------------- favourites

    /** The user's favourite products, newest first, paged (CollectProductResponse.products). */
    static JsonObject getProductFavorite(Store store, Session session, JsonObject params) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject favorite : newestFirst(store.findAll("productFavorites", "customerUuid", session.userUuid()))) {
            JsonObject product = store.find("products", "uuid", Op.str(favorite, "productUuid"));
            if (product == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("uuid", Op.str(favorite, "uuid"));
            item.addProperty("productUuid", Op.str(product, "uuid"));
            item.addProperty("name", Op.str(product, "name"));
            item.addProperty("imageUrl", Op.str(product, "pic"));
            item.addProperty("price", Op.str(product, "price"));
            items.add(item);
        }
        return page("products", items, params);
    }

    /**
     * Adds the products to the user's favourites (productUuid: comma-separated product uuids,
     * productNos or skuNos); one already there is kept. producFavoriteUuid is the last one's uuid.
     */
    static JsonObject addProductFavorite(Store store, Session session, JsonObject params) {
        List<JsonObject> products = new ArrayList<>();
        for (String id : Op.str(params, "productUuid").split(",")) {
            JsonObject product = CatalogOps.findProduct(store, id.trim());
            if (product == null) {
                return Reply.fail("1", "商品不存在");
            }
            products.add(product);
        }
        String favoriteUuid = "";
        for (JsonObject product : products) {
            JsonObject favorite = productFavoriteOf(store, session.userUuid(), Op.str(product, "uuid"));
            if (favorite == null) {
                favorite = new JsonObject();
                favorite.addProperty("uuid", store.newId("pf"));
                favorite.addProperty("customerUuid", session.userUuid());
                favorite.addProperty("productUuid", Op.str(product, "uuid"));
                favorite.addProperty("createTime", format(new Date(), TIME));
                store.list("productFavorites").add(favorite);
            }
            favoriteUuid = Op.str(favorite, "uuid");
        }
        JsonObject reply = Reply.ok("收藏成功");
        reply.addProperty("producFavoriteUuid", favoriteUuid);
        return reply;
    }

    /** Removes the user's favourites (productFavoriteUuid: comma-separated favourite uuids). */
    static JsonObject deleteProductFavorite(Store store, Session session, JsonObject params) {
        return deleteOwn(store, session, "productFavorites", Op.str(params, "productFavoriteUuid"));
    }

    /** The user's favourite of the product, or null. */
    public static JsonObject productFavoriteOf(Store store, String customerUuid, String productUuid) {
        for (JsonObject favorite : store.findAll("productFavorites", "customerUuid", customerUuid)) {
            if (productUuid.equals(Op.str(favorite, "productUuid"))) {
                return favorite;
            }
        }
        return null;
    }

    /** The user's followed stores, newest first, paged (CollectStoreResponse.Store). */
    static JsonObject getStoreFavorite(Store store, Session session, JsonObject params) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject favorite : newestFirst(store.findAll("storeFavorites", "customerUuid", session.userUuid()))) {
            JsonObject shop = store.find("stores", "uuid", Op.str(favorite, "storeUuid"));
            if (shop == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("uuid", Op.str(favorite, "uuid"));
            item.addProperty("storeUuid", Op.str(shop, "uuid"));
            item.addProperty("storeName", Op.str(shop, "storeName"));
            item.addProperty("storeLogo", Op.str(shop, "logo"));
            int onSale = 0;
            for (JsonObject product : store.findAll("products", "storeUuid", Op.str(shop, "uuid"))) {
                onSale += "1".equals(Op.str(product, "state")) ? 1 : 0;
            }
            item.addProperty("salesDesc", "在售商品" + onSale + "件");
            item.addProperty("collectCount", String.valueOf(store.findAll("storeFavorites", "storeUuid", Op.str(shop, "uuid")).size()));
            items.add(item);
        }
        return page("Store", items, params);
    }

    /** Removes the user's records of the entity whose uuids are listed (comma-separated); refuses when one is not the user's. */
    private static JsonObject deleteOwn(Store store, Session session, String key, String uuids) {
        List<JsonObject> found = new ArrayList<>();
        for (String uuid : uuids.split(",")) {
            JsonObject record = store.find(key, "uuid", uuid.trim());
            if (record == null || !session.userUuid().equals(Op.str(record, "customerUuid"))) {
                return Reply.fail("1", "收藏不存在");
            }
            found.add(record);
        }
        for (JsonObject record : found) {
            store.list(key).remove(record);
        }
        return Reply.ok("删除成功");
    }

    // ---------------------------------------------------------------- messages

    /** The notices for the user and for everyone, newest first, paged (GetMessagePushModel.list). */
    static JsonObject getMessagePush(Store store, Session session, JsonObject params) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject notice : records(store, "messages")) {
            String owner = Op.str(notice, "customerUuid");
            if (owner.isEmpty() || owner.equals(session.userUuid())) {
                notices.add(notice.deepCopy());
            }
        }
        notices.sort(Comparator.comparing((JsonObject n) -> Op.str(n, "createOpeTime")).reversed());
        JsonObject reply = page("list", notices, params);
        reply.addProperty("imagePrefix", "");
        reply.addProperty("nowPage", Op.str(params, "nowPage"));
        reply.addProperty("pageShow", Op.str(params, "pageShow"));
        return reply;
    }

    // ---------------------------------------------------------------- shared

    /** Page nowPage (from 1) of pageShow records under key, with totalPage. */
    private static JsonObject page(String key, List<JsonObject> records, JsonObject params) {
        int nowPage = Math.max(1, Integer.parseInt(orDefault(Op.str(params, "nowPage"), "1")));
        int pageShow = Math.max(1, Integer.parseInt(orDefault(Op.str(params, "pageShow"), "20")));
        JsonArray list = new JsonArray();
        for (int i = (nowPage - 1) * pageShow; i < Math.min(records.size(), nowPage * pageShow); i++) {
            list.add(records.get(i));
        }
        JsonObject reply = Reply.ok("成功");
        reply.add(key, list);
        reply.addProperty("totalPage", (records.size() + pageShow - 1) / pageShow);
        return reply;
    }

    private static List<JsonObject> records(Store store, String key) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : store.list(key)) {
            records.add(element.getAsJsonObject());
        }
        return records;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        records.sort(Comparator.comparing((JsonObject r) -> Op.str(r, "createTime")).reversed());
        return records;
    }

    private static String today() {
        return format(new Date(), DAY);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The date, or null when text is not one in the pattern. */
    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return text.length() == pattern.length() ? format.parse(text) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    private static String orZero(String value) {
        return orDefault(value, "0");
    }

    private static String orDefault(String value, String fallback) {
        return value.isEmpty() ? fallback : value;
    }
}
