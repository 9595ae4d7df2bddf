package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the mall's own server (not available here): the operations of coupons, VAT
 * invoices, special-ticket orders, commission, gold beans, withdrawals.
 * Seed data: "couponTypes" (coupon templates), "coupons" (coupons users hold), "couponCenter",
 * "invoiceQualifications", "invoiceConfig" (shapes in SERVER_NOTES.md).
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

    /** The name of a region code from "regions" ({code, name}); "" when it is not known. */
    private static String regionName(Store store, String code) {
        JsonObject region = code.isEmpty() ? null : store.find("regions", "code", code);
        return region == null ? "" : Op.str(region, "name");
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    static BigDecimal number(String value) {
        return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    static String money(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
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
