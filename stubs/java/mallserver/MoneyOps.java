package mallserver;

import static mallserver.Op.money;
import static mallserver.Op.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the mall's own server (not available here): the operations of coupons, VAT
 * invoices, special-ticket orders, commission, gold beans, withdrawals.
 * Seed data: "couponTypes" (coupon templates), "coupons" (coupons users hold), "couponCenter",
 * "invoiceQualifications", "invoiceConfig", "invoiceAudits" (special tickets), "commissions",
 * "goldBeanRecords", "withdrawAccounts", "withdrawals" (shapes in SERVER_NOTES.md).
 */
public final class MoneyOps {

    /** The form of every date and time of these entities. */
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private MoneyOps() {
    }

    public static void register(MallServer server) {
        server.userOp("getMyCoupon", MoneyOps::getMyCoupon);
        server.op("getPlatCouponList", MoneyOps::getPlatCouponList);
        server.userOp("addPlatCoupon", MoneyOps::addPlatCoupon);

        server.userOp("getCustomerAddInvoice", MoneyOps::getCustomerAddInvoice);
        server.userOp("changeInvoice", MoneyOps::changeInvoice);
        server.userOp("deleteInvoice", MoneyOps::deleteInvoice);

        server.userOp("getAuditInvoiceAttachList", MoneyOps::getAuditInvoiceAttachList);
        server.userOp("invoiceSign", MoneyOps::invoiceSign);
        server.userOp("invoiceSignDownLoad", MoneyOps::invoiceSignDownLoad);

        server.userOp("myRevenue", MoneyOps::myRevenue);
        server.userOp("popularizeOrderList", MoneyOps::popularizeOrderList);
        server.userOp("getXgdListByCustomerUuid", MoneyOps::getXgdListByCustomerUuid);
        server.userOp("verifyAccount", MoneyOps::verifyAccount);
        server.userOp("updateCustomerAccount", MoneyOps::updateCustomerAccount);
        server.userOp("applyWithdrawal", MoneyOps::applyWithdrawal);
    }

    // ---------------------------------------------------------------- coupons

    /**
     * The user's coupons of one state (CouponseResponse): "1" usable, "2" used, "4" expired (an
     * unused one whose template has ended counts as expired); with "type", only that couponType.
     * Newest claimed first, paged by nowPage / pageShow.
     */
    static JsonObject getMyCoupon(Store store, Session session, JsonObject params) {
        String state = Op.str(params, "state");
        String type = Op.str(params, "type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject held : store.findAll("coupons", "customerUuid", session.userUuid())) {
            JsonObject view = heldCouponView(store, held);
            if (state.equals(Op.str(view, "state")) && (type.isEmpty() || type.equals(Op.str(view, "couponType")))) {
                found.add(view);
            }
        }
        found.sort(Comparator.comparing((JsonObject c) -> Op.str(c, "createTime")).reversed());
        return page(Reply.ok("成功"), "data", found, params);
    }

    /**
     * The coupon centre (CouponseResponse): the platform templates of one couponType that are not
     * deleted and have not ended, each with isGet "1" when the caller holds a usable one of it;
     * couponImage is the centre's banner.
     */
    static JsonObject getPlatCouponList(Store store, Session session, JsonObject params) {
        String couponType = Op.str(params, "couponType");
        String now = now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject template : store.findAll("couponTypes", "couponCategory", "1")) {
            if (!"0".equals(Op.str(template, "delFlag")) || Op.str(template, "endTime").compareTo(now) < 0
                    || !(couponType.isEmpty() || couponType.equals(Op.str(template, "couponType")))) {
                continue;
            }
            JsonObject view = template.deepCopy();
            view.addProperty("isGet", session != null && holdsUsable(store, session.userUuid(), Op.str(template, "uuid")) ? "1" : "0");
            found.add(view);
        }
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("couponImage", Op.str(store.object("couponCenter"), "couponImage"));
        return page(reply, "data", found, params);
    }

    /** Claims a platform coupon: couponTypeUuid is the template. */
    static JsonObject addPlatCoupon(Store store, Session session, JsonObject params) {
        JsonObject template = store.find("couponTypes", "uuid", Op.str(params, "couponTypeUuid"));
        if (template == null || !"1".equals(Op.str(template, "couponCategory"))) {
            return Reply.fail("1", "优惠券不存在");
        }
        return claimCoupon(store, session, template);
    }

    /**
     * Gives the user one coupon of the template (platform or store): refused when the template is
     * deleted or has ended, its stock is used up, or the user already holds limitNum of it.
     * Adds the held record and counts issuedNum / canIssuedNum. Returns the reply.
     */
    public static JsonObject claimCoupon(Store store, Session session, JsonObject template) {
        if (!"0".equals(Op.str(template, "delFlag"))) {
            return Reply.fail("1", "优惠券不存在");
        }
        if (Op.str(template, "endTime").compareTo(now()) < 0) {
            return Reply.fail("1", "优惠券已过期");
        }
        int stock = number(Op.str(template, "canIssuedNum")).intValue();
        if (stock <= 0) {
            return Reply.fail("1", "优惠券已领完");
        }
        String templateUuid = Op.str(template, "uuid");
        int held = 0;
        for (JsonObject coupon : store.findAll("coupons", "customerUuid", session.userUuid())) {
            if (templateUuid.equals(Op.str(coupon, "couponTypeUuid"))) {
                held++;
            }
        }
        String limit = Op.str(template, "limitNum");
        if (!limit.isEmpty() && held >= number(limit).intValue()) {
            return Reply.fail("1", "已达到领取上限");
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("uuid", store.newId("coupon"));
        coupon.addProperty("couponDetailNo", "CD" + System.currentTimeMillis() + store.list("coupons").size());
        coupon.addProperty("couponTypeUuid", templateUuid);
        coupon.addProperty("customerUuid", session.userUuid());
        coupon.addProperty("customerName", Op.str(session.user, "customerName"));
        coupon.addProperty("state", "1");
        coupon.addProperty("createTime", now());
        coupon.addProperty("useTime", "");
        coupon.addProperty("useOrderMainUuid", "");
        store.list("coupons").add(coupon);
        template.addProperty("canIssuedNum", String.valueOf(stock - 1));
        template.addProperty("issuedNum", String.valueOf(number(Op.str(template, "issuedNum")).intValue() + 1));
        return Reply.ok("领取成功");
    }

    /**
     * A held coupon joined with its template, in the shape of CouponsModel / CouponDetailsModel:
     * the template's fields, then the held record's (its uuid, state, times), plus money,
     * minConsumeMoney, beginTime and coupontTypeStr. state is "4" when an unused one has ended.
     */
    public static JsonObject heldCouponView(Store store, JsonObject held) {
        JsonObject template = store.find("couponTypes", "uuid", Op.str(held, "couponTypeUuid"));
        JsonObject view = template == null ? new JsonObject() : template.deepCopy();
        for (String key : held.keySet()) {
            view.add(key, held.get(key).deepCopy());
        }
        view.addProperty("money", Op.str(view, "denomination"));
        view.addProperty("minConsumeMoney", Op.str(view, "couCondition"));
        view.addProperty("beginTime", Op.str(view, "startTime"));
        view.addProperty("coupontTypeStr", Op.str(view, "couponTypePageName"));
        view.addProperty("couponTypePlatPageName", Op.str(view, "couponTypePageName"));
        if ("1".equals(Op.str(held, "state")) && template != null && Op.str(template, "endTime").compareTo(now()) < 0) {
            view.addProperty("state", "4");
        }
        return view;
    }

    /** Whether the user holds a usable (unused, not ended) coupon of the template. */
    static boolean holdsUsable(Store store, String customerUuid, String templateUuid) {
        for (JsonObject held : store.findAll("coupons", "customerUuid", customerUuid)) {
            if (templateUuid.equals(Op.str(held, "couponTypeUuid")) && "1".equals(Op.str(heldCouponView(store, held), "state"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- VAT invoice qualifications

    /**
     * The user's VAT invoice qualification of one dkType ("0" own, "1" on behalf of customers):
     * CustomerAddInvoiceResponse with invoice (none when there is none), the names of its
     * province, city and region (prov, cit, reg), the agreement and whether the user is an
     * external service provider.
     */
    static JsonObject getCustomerAddInvoice(Store store, Session session, JsonObject params) {
        JsonObject reply = Reply.ok("成功");
        JsonObject invoice = invoiceOf(store, session.userUuid(), Op.str(params, "dkType"));
        if (invoice != null) {
            JsonObject copy = invoice.deepCopy();
            reply.addProperty("prov", Op.str(copy, "provinceName"));
            reply.addProperty("cit", Op.str(copy, "cityName"));
            reply.addProperty("reg", Op.str(copy, "regionName"));
            copy.remove("provinceName");
            copy.remove("cityName");
            copy.remove("regionName");
            reply.add("invoice", copy);
        }
        reply.addProperty("invoiceAgreement", Op.str(store.object("invoiceConfig"), "invoiceAgreement"));
        reply.addProperty("isExternalService", "1".equals(Op.str(session.user, "isExternalService")));
        return reply;
    }

    /**
     * Adds (opeType "1") or edits (opeType "2", the record "Uuid") the user's qualification from
     * customerAddInvoiceDTO. The company, taxpayer id, registered address and phone, bank and
     * account are required; each dkType holds one qualification; dkType "1" is for service
     * providers (customerType "3") only. A saved qualification waits for audit (auditState "0").
     */
    static JsonObject changeInvoice(Store store, Session session, JsonObject params) {
        String dto = Op.str(params, "customerAddInvoiceDTO");
        if (dto.isEmpty()) {
            return Reply.fail("1", "发票信息不能为空");
        }
        JsonObject sent = JsonParser.parseString(dto).getAsJsonObject();
        String dkType = Op.str(sent, "dkType").isEmpty() ? "0" : Op.str(sent, "dkType");
        if ("1".equals(dkType) && !"3".equals(Op.str(session.user, "customerType"))) {
            return Reply.fail("1", "您还不是服务商，不可以添加代客增票");
        }
        String[][] required = {{"companyName", "公司名称"}, {"taxpayerIdCode", "纳税人识别号"},
                {"registerAddress", "注册地址"}, {"registerMobile", "注册电话"}, {"bank", "开户银行"},
                {"bankAccount", "银行账号"}};
        for (String[] field : required) {
            if (Op.str(sent, field[0]).trim().isEmpty()) {
                return Reply.fail("1", field[1] + "不能为空");
            }
        }
        JsonObject invoice;
        if ("2".equals(Op.str(params, "opeType"))) {
            invoice = store.find("invoiceQualifications", "uuid", Op.str(sent, "Uuid"));
            if (invoice == null || !session.userUuid().equals(Op.str(invoice, "customerUuid"))) {
                return Reply.fail("1", "发票资质不存在");
            }
        } else {
            if (invoiceOf(store, session.userUuid(), dkType) != null) {
                return Reply.fail("1", "已有增票资质，请编辑或删除后再添加");
            }
            invoice = new JsonObject();
            invoice.addProperty("uuid", store.newId("invoice"));
            invoice.addProperty("customerUuid", session.userUuid());
            invoice.addProperty("dkType", dkType);
            invoice.addProperty("isDefault", "1");
            store.list("invoiceQualifications").add(invoice);
        }
        String[] fields = {"companyName", "taxpayerIdCode", "registerAddress", "registerMobile", "bank",
                "bankAccount", "businessLicense", "taxRegistrationCertificate", "taxPaymentCertificate",
                "paymentOrder", "reciveman", "recivemanmobile", "mail", "address", "province", "city", "region"};
        for (String field : fields) {
            if (sent.has(field)) {
                // A changed region code takes the name of the new region.
                if (field.equals("province") || field.equals("city") || field.equals("region")) {
                    if (!Op.str(sent, field).equals(Op.str(invoice, field))) {
                        invoice.addProperty(field + "Name", regionName(store, Op.str(sent, field)));
                    }
                }
                invoice.addProperty(field, Op.str(sent, field));
            }
        }
        invoice.addProperty("auditState", "0");
        return Reply.ok("提交成功");
    }

    /** Deletes the user's qualification invoiceUuid. */
    static JsonObject deleteInvoice(Store store, Session session, JsonObject params) {
        JsonObject invoice = store.find("invoiceQualifications", "uuid", Op.str(params, "invoiceUuid"));
        if (invoice == null || !session.userUuid().equals(Op.str(invoice, "customerUuid"))) {
            return Reply.fail("1", "发票资质不存在");
        }
        store.list("invoiceQualifications").remove(invoice);
        return Reply.ok("删除成功");
    }

    private static JsonObject invoiceOf(Store store, String customerUuid, String dkType) {
        for (JsonObject invoice : store.findAll("invoiceQualifications", "customerUuid", customerUuid)) {
            if (dkType.equals(Op.str(invoice, "dkType"))) {
                return invoice;
            }
        }
        return null;
    }

    /** Names of the region codes of the app's own city list (assets/city.json), read once. */
    private static Map<String, String> regionNames;

    /** The name of a province, city or area code of assets/city.json; "" when it is not known. */
    private static synchronized String regionName(Store store, String code) {
        if (regionNames == null) {
            regionNames = new HashMap<>();
            Path file = Paths.get("src", "main", "assets", "city.json");
            if (Files.exists(file)) {
                try {
                    JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                    for (JsonElement p : root.getAsJsonArray("country")) {
                        JsonObject province = p.getAsJsonObject().getAsJsonObject("province");
                        regionNames.put(Op.str(province, "provinceCode"), Op.str(province, "provinceName"));
                        for (JsonElement c : province.getAsJsonArray("cities")) {
                            JsonObject city = c.getAsJsonObject();
                            regionNames.put(Op.str(city, "cityCode"), Op.str(city, "cityName"));
                            for (JsonElement a : city.getAsJsonArray("areas")) {
                                regionNames.put(Op.str(a.getAsJsonObject(), "areaCode"), Op.str(a.getAsJsonObject(), "areaName"));
                            }
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return regionNames.getOrDefault(code, "");
    }

    // ---------------------------------------------------------------- special tickets

    /**
     * The user's special-ticket orders (InvoiceAttachModel): orders of OrderOps' "orders" with
     * orderType "11" or with an "invoiceAudits" record, newest first, each with its application
     * (invoiceAudit: auditState 0 submitted / 1 passed / 2 rejected, signState "1" to sign / "2"
     * signing / "3" signed; an order without a record counts as submitted, not signed).
     */
    static JsonObject getAuditInvoiceAttachList(Store store, Session session, JsonObject params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.findAll("orders", "customerUuid", session.userUuid())) {
            JsonObject audit = store.find("invoiceAudits", "orderUuid", Op.str(order, "uuid"));
            if ("1".equals(Op.str(order, "delFlag")) || (audit == null && !"11".equals(Op.str(order, "orderType")))) {
                continue;
            }
            JsonObject invoiceAudit = new JsonObject();
            invoiceAudit.addProperty("auditState", audit == null ? 0 : number(Op.str(audit, "auditState")).intValue());
            invoiceAudit.addProperty("signState", audit == null ? "1" : Op.str(audit, "signState"));
            JsonObject orderMain = new JsonObject();
            orderMain.addProperty("orderId", Op.str(order, "orderId"));
            orderMain.addProperty("storeName", Op.str(order, "storeName"));
            orderMain.addProperty("orderStatusName", Op.str(order, "orderStatusName"));
            orderMain.addProperty("orderTime", Op.str(order, "orderTime"));
            JsonArray lines = new JsonArray();
            for (JsonElement l : order.getAsJsonArray("detailList")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("productName", Op.str(line, "productName"));
                item.addProperty("productMainImageKey", Op.str(line, "productMainImageUrl"));
                item.addProperty("specValue", Op.str(line, "specValue"));
                item.addProperty("basePrice", Op.str(line, "basePrice"));
                item.addProperty("marketPrice", Op.str(line, "marketPrice"));
                item.addProperty("buyNum", Op.str(line, "buyNum"));
                lines.add(item);
            }
            orderMain.add("orderDetailList", lines);
            JsonObject row = new JsonObject();
            row.addProperty("imagePrefix", "");
            row.addProperty("invoiceAttachUrl", Op.str(order, "invoiceAttachUrl"));
            row.add("invoiceAudit", invoiceAudit);
            row.add("orderMain", orderMain);
            found.add(row);
        }
        found.sort(Comparator.comparing((JsonObject r) -> Op.str(r.getAsJsonObject("orderMain"), "orderTime")).reversed());
        return page(Reply.ok("成功"), "orderList", found, params);
    }

    /**
     * Starts the contract signing of a special-ticket order (orderId: its number or uuid): only
     * once its application has passed the audit and while it is not signed yet; signState "2".
     */
    static JsonObject invoiceSign(Store store, Session session, JsonObject params) {
        JsonObject audit = auditOf(store, session, Op.str(params, "orderId"));
        if (audit == null) {
            return Reply.fail("1", "专票订单不存在");
        }
        if (!"1".equals(Op.str(audit, "auditState"))) {
            return Reply.fail("1", "专票审核通过后才可发起合同签署");
        }
        if (!"1".equals(Op.str(audit, "signState"))) {
            return Reply.fail("1", "合同已发起签署");
        }
        audit.addProperty("signState", "2");
        audit.addProperty("signTime", now());
        return Reply.ok("合同签署已发起");
    }

    /** The signed contract's address (url) of a special-ticket order whose contract is signed. */
    static JsonObject invoiceSignDownLoad(Store store, Session session, JsonObject params) {
        JsonObject audit = auditOf(store, session, Op.str(params, "orderId"));
        if (audit == null) {
            return Reply.fail("1", "专票订单不存在");
        }
        if (!"3".equals(Op.str(audit, "signState"))) {
            return Reply.fail("1", "合同尚未签署完成");
        }
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("url", Op.str(audit, "contractUrl"));
        return reply;
    }

    /**
     * The "invoiceAudits" record of the user's order; an orderType "11" order without one gets a
     * submitted, unsigned record. Null when the user has no such special-ticket order.
     */
    private static JsonObject auditOf(Store store, Session session, String orderId) {
        JsonObject order = OrderOps.findOrder(store, session, orderId);
        if (order == null) {
            return null;
        }
        JsonObject audit = store.find("invoiceAudits", "orderUuid", Op.str(order, "uuid"));
        if (audit == null && "11".equals(Op.str(order, "orderType"))) {
            audit = new JsonObject();
            audit.addProperty("uuid", store.newId("ia"));
            audit.addProperty("orderUuid", Op.str(order, "uuid"));
            audit.addProperty("customerUuid", session.userUuid());
            audit.addProperty("auditState", "0");
            audit.addProperty("signState", "1");
            audit.addProperty("contractUrl", "");
            audit.addProperty("createTime", now());
            store.list("invoiceAudits").add(audit);
        }
        return audit;
    }

    // ---------------------------------------------------------------- commission

    /** The commission states: 待结算, 可提现, 审核中 (withdrawal asked), 已结算. */
    static final String PENDING = "20";
    static final String WITHDRAWABLE = "21";
    static final String IN_REVIEW = "22";
    static final String SETTLED = "23";

    /**
     * The user's commission account (MyRevenueResponse.cashAccountDTO): the sums of the user's
     * "commissions" by state: anticipatedCash (20), cashMoney (21), cashingMoney (22),
     * cashedMoney (23).
     */
    static JsonObject myRevenue(Store store, Session session, JsonObject params) {
        String[] states = {PENDING, WITHDRAWABLE, IN_REVIEW, SETTLED};
        String[] keys = {"anticipatedCash", "cashMoney", "cashingMoney", "cashedMoney"};
        JsonObject account = new JsonObject();
        account.addProperty("customerUuid", session.userUuid());
        account.addProperty("customerType", Op.str(session.user, "customerType"));
        for (int i = 0; i < states.length; i++) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject commission : store.findAll("commissions", "customerUuid", session.userUuid())) {
                if (states[i].equals(Op.str(commission, "extendState"))) {
                    sum = sum.add(commissionMoney(store, commission));
                }
            }
            account.addProperty(keys[i], money(sum));
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("cashAccountDTO", account);
        return reply;
    }

    /**
     * The orders the user earns commission on (PopularizeOrderListModel orderMainList), newest
     * first. orderState: "10" all, "1" 待付款, "12" 待发货 (paid, not shipped), "4" 待收货, "5"
     * 交易成功, "11" 已退款 (units returned, or closed after payment), or a commission state "20" to
     * "23". popularizeUuid, when given, keeps the orders of that buyer (a referred customer).
     */
    static JsonObject popularizeOrderList(Store store, Session session, JsonObject params) {
        String state = Op.str(params, "orderState");
        String buyer = Op.str(params, "popularizeUuid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject commission : store.findAll("commissions", "customerUuid", session.userUuid())) {
            JsonObject order = store.find("orders", "uuid", Op.str(commission, "orderUuid"));
            if (order == null || "1".equals(Op.str(order, "delFlag"))
                    || !(buyer.isEmpty() || buyer.equals(Op.str(order, "customerUuid")))
                    || !inPromotionState(order, commission, state)) {
                continue;
            }
            found.add(promotionOrder(store, order, commission));
        }
        found.sort(Comparator.comparing((JsonObject o) -> Op.str(o, "createOpeTime")).reversed());
        return page(Reply.ok("成功"), "orderMainList", found, params);
    }

    private static boolean inPromotionState(JsonObject order, JsonObject commission, String state) {
        String orderState = Op.str(order, "state");
        switch (state) {
            case "":
            case "10":
                return true;
            case "1":
                return "1".equals(orderState);
            case "12":
                return "4".equals(orderState) || "5".equals(orderState);
            case "4":
                return "6".equals(orderState);
            case "5":
                return "7".equals(orderState);
            case "11":
                return refunded(order);
            default:
                return state.equals(Op.str(commission, "extendState"));
        }
    }

    /** Whether units of the order were returned, or it was closed after payment. */
    private static boolean refunded(JsonObject order) {
        if ("12".equals(Op.str(order, "state")) && !Op.str(order, "payTime").isEmpty()) {
            return true;
        }
        for (JsonElement line : order.getAsJsonArray("detailList")) {
            if (number(Op.str(line.getAsJsonObject(), "returnNum")).signum() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A commission's money: Σ over the order's lines of (payMoney + goldenBeanPay) × the product's
     * secRate %, less the tax part (÷ 1.06).
     */
    static BigDecimal commissionMoney(Store store, JsonObject commission) {
        JsonObject order = store.find("orders", "uuid", Op.str(commission, "orderUuid"));
        BigDecimal sum = BigDecimal.ZERO;
        if (order == null) {
            return sum;
        }
        for (JsonElement l : order.getAsJsonArray("detailList")) {
            JsonObject line = l.getAsJsonObject();
            sum = sum.add(lineBase(line).multiply(rate(store, line)).divide(BigDecimal.valueOf(100)));
        }
        return sum.divide(TAX, 2, RoundingMode.HALF_UP);
    }

    private static final BigDecimal TAX = new BigDecimal("1.06");

    private static BigDecimal lineBase(JsonObject line) {
        return number(Op.str(line, "payMoney")).add(number(Op.str(line, "goldenBeanPay")));
    }

    private static BigDecimal rate(Store store, JsonObject line) {
        JsonObject product = CatalogOps.findProduct(store, Op.str(line, "productUuid"));
        return number(product == null ? "" : Op.str(product, "secRate"));
    }

    /** An order as PopularizeOrderListModel.OrderMainListBean, with its commission. */
    private static JsonObject promotionOrder(Store store, JsonObject order, JsonObject commission) {
        BigDecimal gross = BigDecimal.ZERO;
        JsonArray lines = new JsonArray();
        for (JsonElement l : order.getAsJsonArray("detailList")) {
            JsonObject line = l.getAsJsonObject();
            BigDecimal rate = rate(store, line);
            gross = gross.add(lineBase(line).multiply(rate).divide(BigDecimal.valueOf(100)));
            JsonObject item = new JsonObject();
            item.addProperty("productMainImageUrl", Op.str(line, "productMainImageUrl"));
            item.addProperty("productName", Op.str(line, "productName"));
            item.addProperty("specValue", Op.str(line, "specValue"));
            item.addProperty("buyNum", number(Op.str(line, "buyNum")).intValue());
            item.addProperty("payPrice", number(Op.str(line, "payMoney")));
            item.addProperty("totalPrice", number(Op.str(line, "payMoney")));
            item.addProperty("extendSecRate", rate);
            item.addProperty("goldenBeanPay", money(number(Op.str(line, "goldenBeanPay"))));
            item.addProperty("silveryBeanPay", money(number(Op.str(line, "silveryBeanPay"))));
            lines.add(item);
        }
        BigDecimal net = commissionMoney(store, commission);
        JsonObject view = new JsonObject();
        view.addProperty("uuid", Op.str(order, "uuid"));
        view.addProperty("orderId", Op.str(order, "orderId"));
        view.addProperty("customerUuid", Op.str(order, "customerUuid"));
        view.addProperty("customerName", Op.str(order, "customerName"));
        view.addProperty("storeName", Op.str(order, "storeName"));
        view.addProperty("orderType", Op.str(order, "orderType"));
        view.addProperty("orderState", Op.str(order, "orderState"));
        view.addProperty("orderStatusName", Op.str(order, "orderStatusName"));
        view.addProperty("payPrice", money(number(Op.str(order, "payMoney"))));
        view.addProperty("goldenBeanPay", money(number(Op.str(order, "goldenBeanPay"))));
        view.addProperty("extendCustomerUuid", Op.str(commission, "customerUuid"));
        view.addProperty("extendState", Op.str(commission, "extendState"));
        view.addProperty("extendMoney", money(net));
        view.addProperty("goldenBeanAllowance", money(gross.subtract(net).max(BigDecimal.ZERO)));
        view.addProperty("createOpeTime", Op.str(order, "orderTime"));
        view.add("orderDetailList", lines);
        return view;
    }

    // ---------------------------------------------------------------- gold beans

    /**
     * The user's beans of xgdType ("1" gold: the user's "goldBean" and "goldBeanRecords"; "2"
     * silver: BenefitOps' points and "pointRecords") in PeasResponse.data: balances, income and
     * spending of the month (year, month) and its records, newest first, paged.
     */
    static JsonObject getXgdListByCustomerUuid(Store store, Session session, JsonObject params) {
        String xgdType = Op.str(params, "xgdType");
        String month = Op.str(params, "year") + "-" + (Op.str(params, "month").length() == 1 ? "0" : "") + Op.str(params, "month");
        JsonObject points = BenefitOps.points(store, session.userUuid());
        List<JsonObject> found = new ArrayList<>();
        if ("2".equals(xgdType)) {
            for (JsonObject record : store.findAll("pointRecords", "customerUuid", session.userUuid())) {
                JsonObject bean = new JsonObject();
                bean.addProperty("xgdType", 2);
                bean.addProperty("businessTypeName", Op.str(record, "typeName"));
                bean.addProperty("inOrOut", "1".equals(Op.str(record, "intergralType")) ? 1 : 2);
                bean.addProperty("opeNum", number(Op.str(record, "integralCount")));
                bean.addProperty("createOpeTime", Op.str(record, "opeTime"));
                found.add(bean);
            }
        } else {
            for (JsonObject record : store.findAll("goldBeanRecords", "customerUuid", session.userUuid())) {
                found.add(record.deepCopy());
            }
        }
        found.removeIf(r -> !Op.str(r, "createOpeTime").startsWith(month));
        found.sort(Comparator.comparing((JsonObject r) -> Op.str(r, "createOpeTime")).reversed());
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal spending = BigDecimal.ZERO;
        for (JsonObject r : found) {
            if ("1".equals(Op.str(r, "inOrOut"))) {
                income = income.add(number(Op.str(r, "opeNum")));
            } else {
                spending = spending.add(number(Op.str(r, "opeNum")));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("goldBeanBalance", money(number(Op.str(session.user, "goldBean"))));
        data.addProperty("silverBeanBalance", Op.str(points, "usbIntegral"));
        data.addProperty("canGivingNum", Op.str(points, "canGiving"));
        // Silver beans pay 1 yuan a hundred (CartOps).
        data.addProperty("deduction", money(number(Op.str(points, "usbIntegral")).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN)));
        data.addProperty("income", money(income));
        data.addProperty("spending", money(spending));
        JsonObject reply = page(Reply.ok("成功"), "xgdBeanList", found, params);
        data.add("xgdBeanList", reply.remove("xgdBeanList"));
        reply.add("data", data);
        return reply;
    }

    /**
     * Records a move of the user's gold beans ("goldBeanRecords"; the balance itself is the
     * user's "goldBean", which the caller changes): businessType 1 转豆单, 2 抵扣订单, 3 取消订单还原,
     * 4 订单退款还原; inOrOut 1 in, 2 out.
     */
    public static void addGoldBeanRecord(Store store, String customerUuid, int businessType, String businessTypeName,
                                         int inOrOut, BigDecimal num) {
        JsonObject record = new JsonObject();
        record.addProperty("uuid", store.newId("gb"));
        record.addProperty("customerUuid", customerUuid);
        record.addProperty("xgdType", 1);
        record.addProperty("xgdTypeName", "小哥金豆");
        record.addProperty("businessType", businessType);
        record.addProperty("businessTypeName", businessTypeName);
        record.addProperty("inOrOut", inOrOut);
        record.addProperty("opeNum", num);
        record.addProperty("state", 6);
        record.addProperty("stateName", "成功");
        record.addProperty("createOpeTime", now());
        store.list("goldBeanRecords").add(record);
    }

    // ---------------------------------------------------------------- withdrawals

    /**
     * Whether the user has bound a withdrawal account: weixinAccountBind and alipayAccountBind from
     * the user's "withdrawAccounts" record.
     */
    static JsonObject verifyAccount(Store store, Session session, JsonObject params) {
        JsonObject account = store.find("withdrawAccounts", "customerUuid", session.userUuid());
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("weixinAccountBind", account != null && !Op.str(account, "openId").isEmpty());
        reply.addProperty("alipayAccountBind", account != null && !Op.str(account, "aliPay").isEmpty());
        return reply;
    }

    /**
     * Binds a withdrawal account: type "0" WeChat (openId, unionid), "1" Alipay (aliPay, the
     * account, and aliPayName, the real name). The values of that type are required.
     */
    static JsonObject updateCustomerAccount(Store store, Session session, JsonObject params) {
        String type = Op.str(params, "type");
        String[] keys;
        if ("0".equals(type)) {
            if (Op.str(params, "openId").isEmpty()) {
                return Reply.fail("1", "微信授权信息不完整");
            }
            keys = new String[]{"openId", "unionid"};
        } else if ("1".equals(type)) {
            if (Op.str(params, "aliPay").trim().isEmpty() || Op.str(params, "aliPayName").trim().isEmpty()) {
                return Reply.fail("1", "支付宝账号和姓名不能为空");
            }
            keys = new String[]{"aliPay", "aliPayName"};
        } else {
            return Reply.fail("1", "账户类型不正确");
        }
        JsonObject account = store.find("withdrawAccounts", "customerUuid", session.userUuid());
        if (account == null) {
            account = new JsonObject();
            account.addProperty("customerUuid", session.userUuid());
            store.list("withdrawAccounts").add(account);
        }
        for (String key : keys) {
            account.addProperty(key.equals("unionid") ? "unionId" : key, Op.str(params, key).trim());
        }
        return Reply.ok("账号关联成功");
    }

    /**
     * Asks to withdraw all of the user's withdrawable commission (state "21"), to the account of
     * type ("0" WeChat, "1" Alipay, "" the account the platform settles with, for customers other
     * than type "0"): refused with nothing withdrawable or an unbound account. The commissions go
     * to review ("22") and a "withdrawals" record is kept.
     */
    static JsonObject applyWithdrawal(Store store, Session session, JsonObject params) {
        String type = Op.str(params, "type");
        JsonObject account = store.find("withdrawAccounts", "customerUuid", session.userUuid());
        if ("0".equals(type) && (account == null || Op.str(account, "openId").isEmpty())) {
            return Reply.fail("1", "请先关联微信账号");
        }
        if ("1".equals(type) && (account == null || Op.str(account, "aliPay").isEmpty())) {
            return Reply.fail("1", "请先关联支付宝账号");
        }
        if (type.isEmpty() && "0".equals(Op.str(session.user, "customerType"))) {
            return Reply.fail("1", "请选择提现方式");
        }
        List<JsonObject> withdrawable = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject commission : store.findAll("commissions", "customerUuid", session.userUuid())) {
            if (WITHDRAWABLE.equals(Op.str(commission, "extendState"))) {
                withdrawable.add(commission);
                sum = sum.add(commissionMoney(store, commission));
            }
        }
        if (sum.signum() <= 0) {
            return Reply.fail("1", "可提现金额为0");
        }
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("uuid", store.newId("wd"));
        withdrawal.addProperty("customerUuid", session.userUuid());
        withdrawal.addProperty("type", type);
        withdrawal.addProperty("money", money(sum));
        withdrawal.addProperty("state", "1");
        withdrawal.addProperty("createTime", now());
        store.list("withdrawals").add(withdrawal);
        for (JsonObject commission : withdrawable) {
            commission.addProperty("extendState", IN_REVIEW);
            commission.addProperty("withdrawalUuid", Op.str(withdrawal, "uuid"));
        }
        return Reply.ok("提现申请已提交");
    }

    // ---------------------------------------------------------------- helpers


    static BigDecimal number(String value) {
        return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }


    /**
     * Adds one page of the records (nowPage from 1, pageShow per page; all when pageShow is
     * missing) to the reply under the key, with totalPage.
     */
    static JsonObject page(JsonObject reply, String key, List<JsonObject> records, JsonObject params) {
        int pageShow = Op.str(params, "pageShow").isEmpty() ? Math.max(records.size(), 1) : Integer.parseInt(Op.str(params, "pageShow"));
        int nowPage = Op.str(params, "nowPage").isEmpty() ? 1 : Integer.parseInt(Op.str(params, "nowPage"));
        JsonArray items = new JsonArray();
        for (int i = (nowPage - 1) * pageShow; i < Math.min(records.size(), nowPage * pageShow); i++) {
            items.add(records.get(i));
        }
        reply.add(key, items);
        reply.addProperty("totalPage", (records.size() + pageShow - 1) / pageShow);
        return reply;
    }
}
