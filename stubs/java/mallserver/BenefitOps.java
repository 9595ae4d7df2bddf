package mallserver;

import static mallserver.Op.money;
import static mallserver.Op.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the mall's own server (not available here): the operations of points, silver beans,
 * wallet, virtual cards, promoters, PLUS membership.
 * Seed data: "points", "pointRecords", "wallets", "walletRecords", "walletConfig", "virtualCards",
 * "extendApplications", "extendCustomers", "distributionBills", "distributionBillDetails",
 * "plusProducts". The app shows the points balance also as its silver beans (小哥银豆): both giving
 * screens send updateGivingAndReceive, which moves points.
 */
public final class BenefitOps {

    private static final SecureRandom RANDOM = new SecureRandom();

    private BenefitOps() {
    }

    public static void register(MallServer server) {
        server.userOp("getMyIntegral", BenefitOps::getMyIntegral);
        server.userOp("getVipclubIntegralDetail", BenefitOps::getVipclubIntegralDetail);
        server.userOp("updateGivingAndReceive", BenefitOps::updateGivingAndReceive);
        server.userOp("getMobileCodeAtGiving", BenefitOps::getMobileCodeAtGiving);
        server.userOp("getWalletByCustomerUuid", BenefitOps::getWalletByCustomerUuid);
        server.userOp("getWalletListByCustomerUuid", BenefitOps::getWalletListByCustomerUuid);
        server.userOp("getWalletDetailByCustomerUuid", BenefitOps::getWalletDetailByCustomerUuid);
        server.userOp("walletApplyWithdrawal", BenefitOps::walletApplyWithdrawal);
        server.userOp("walletTransform", BenefitOps::walletTransform);
        server.userOp("getVirtualCardList", BenefitOps::getVirtualCardList);
        server.userOp("bindCard", BenefitOps::bindCard);
        server.userOp("extendCustomer", BenefitOps::extendCustomer);
        server.userOp("saveExtend", BenefitOps::saveExtend);
        server.op("applyResultCode", BenefitOps::applyResultCode);
        server.op("applyResult", BenefitOps::applyResult);
        server.userOp("getDistributionList", BenefitOps::getDistributionList);
        server.userOp("distributionDetail", BenefitOps::distributionDetail);
        server.userOp("popularizeCustomerList", BenefitOps::popularizeCustomerList);
        server.op("getPayMemberProductList", BenefitOps::getPayMemberProductList);
        server.op("getPayMemberProductDetail", BenefitOps::getPayMemberProductDetail);
        server.userOp("saveOrderForPLUS", BenefitOps::saveOrderForPLUS);
    }

    // ---------------------------------------------------------------- points

    /** The user's points record ("points"); a zero one is added when the user has none. */
    public static JsonObject points(Store store, String customerUuid) {
        JsonObject points = store.find("points", "customerUuid", customerUuid);
        if (points == null) {
            points = new JsonObject();
            points.addProperty("customerUuid", customerUuid);
            points.addProperty("usbIntegral", "0");
            points.addProperty("canGiving", "0");
            store.list("points").add(points);
        }
        return points;
    }

    /** The user's usable and giftable points: data in IntegralModel's shape. */
    static JsonObject getMyIntegral(Store store, Session session, JsonObject params) {
        JsonObject points = points(store, session.userUuid());
        JsonObject data = new JsonObject();
        data.addProperty("usbIntegral", Op.str(points, "usbIntegral"));
        data.addProperty("canGiving", Op.str(points, "canGiving"));
        JsonObject reply = Reply.ok("成功");
        reply.add("data", data);
        return reply;
    }

    /**
     * The user's points records, newest first, filtered by integralType ("1" income, "2" spending),
     * integralSource and the days beginTime / endTime ("yyyy-MM-dd", each optional), one page:
     * vipclubIntegralList {totalPage, results}.
     */
    static JsonObject getVipclubIntegralDetail(Store store, Session session, JsonObject params) {
        String type = Op.str(params, "integralType");
        String source = Op.str(params, "integralSource");
        String begin = Op.str(params, "beginTime");
        String end = Op.str(params, "endTime");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : store.findAll("pointRecords", "customerUuid", session.userUuid())) {
            String day = Op.str(record, "opeTime").length() >= 10 ? Op.str(record, "opeTime").substring(0, 10) : "";
            if ((type.isEmpty() || type.equals(Op.str(record, "intergralType")))
                    && (source.isEmpty() || source.equals(Op.str(record, "integralSource")))
                    && (begin.isEmpty() || day.compareTo(begin) >= 0)
                    && (end.isEmpty() || day.compareTo(end) <= 0)) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> Op.str(r, "opeTime")).reversed());
        JsonObject list = new JsonObject();
        list.addProperty("totalPage", totalPage(found.size(), params));
        list.add("results", page(found, params));
        JsonObject reply = Reply.ok("成功");
        reply.add("vipclubIntegralList", list);
        return reply;
    }

    /**
     * Gives points (shown as silver beans too) from the logged-in user (givingCustomerUuid) to the
     * user with the mobile number: integralCount must be a positive number not above the giver's
     * giftable points. Both users get a record.
     */
    static JsonObject updateGivingAndReceive(Store store, Session session, JsonObject params) {
        if (!session.userUuid().equals(Op.str(params, "givingCustomerUuid"))) {
            return Reply.fail("1", "赠送人不是当前用户");
        }
        BigDecimal count = amount(Op.str(params, "integralCount"));
        if (count == null) {
            return Reply.fail("1", "请输入正确的赠送数量");
        }
        JsonObject receiver = store.find("users", "mobile", Op.str(params, "mobile"));
        if (receiver == null) {
            return Reply.fail("1", "接收用户不存在");
        }
        if (receiver == session.user) {
            return Reply.fail("1", "不能赠送给自己");
        }
        JsonObject giver = points(store, session.userUuid());
        // Beans spent at checkout (CartOps) lower usbIntegral only: never give more than is left.
        BigDecimal canGiving = new BigDecimal(Op.str(giver, "canGiving")).min(new BigDecimal(Op.str(giver, "usbIntegral")));
        if (count.compareTo(canGiving) > 0) {
            return Reply.fail("1", "当前可赠送数量是" + plain(canGiving));
        }
        giver.addProperty("canGiving", plain(canGiving.subtract(count)));
        giver.addProperty("usbIntegral", plain(new BigDecimal(Op.str(giver, "usbIntegral")).subtract(count)));
        JsonObject taker = points(store, Op.str(receiver, "uuid"));
        taker.addProperty("usbIntegral", plain(new BigDecimal(Op.str(taker, "usbIntegral")).add(count)));
        addPointRecord(store, session.userUuid(), "转赠", "giving", "2", count);
        addPointRecord(store, Op.str(receiver, "uuid"), "接受转赠", "receive", "1", count);
        return Reply.ok("转赠成功");
    }

    private static void addPointRecord(Store store, String customerUuid, String typeName, String source, String type,
                                       BigDecimal count) {
        JsonObject record = new JsonObject();
        record.addProperty("uuid", store.newId("pt"));
        record.addProperty("customerUuid", customerUuid);
        record.addProperty("typeName", typeName);
        record.addProperty("integralSource", source);
        record.addProperty("intergralType", type);
        record.addProperty("integralCount", plain(count));
        record.addProperty("opeTime", now());
        store.list("pointRecords").add(record);
    }

    /**
     * Sends a code to the mobile of the user who is to receive a gift: kept as the code last issued
     * for that mobile in "smsCodes" (AccountOps' {mobile: code}, which validateCode checks; the text
     * message itself goes nowhere).
     */
    static JsonObject getMobileCodeAtGiving(Store store, Session session, JsonObject params) {
        String mobile = Op.str(params, "mobile");
        if (store.find("users", "mobile", mobile) == null) {
            return Reply.fail("1", "该手机号未注册");
        }
        store.object("smsCodes").addProperty(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        return Reply.ok("验证码已发送");
    }

    // ---------------------------------------------------------------- wallet

    /** The user's wallet ("wallets"); a zero one is added when the user has none. */
    public static JsonObject wallet(Store store, String customerUuid) {
        JsonObject wallet = store.find("wallets", "customerUuid", customerUuid);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("customerUuid", customerUuid);
            wallet.addProperty("balance", "0.00");
            wallet.addProperty("freeze", "0.00");
            store.list("wallets").add(wallet);
        }
        return wallet;
    }

    /** The wallet: total (usable + being withdrawn), freeze, balance and the two instructions. */
    static JsonObject getWalletByCustomerUuid(Store store, Session session, JsonObject params) {
        JsonObject wallet = wallet(store, session.userUuid());
        BigDecimal balance = new BigDecimal(Op.str(wallet, "balance"));
        BigDecimal freeze = new BigDecimal(Op.str(wallet, "freeze"));
        JsonObject config = store.object("walletConfig");
        JsonObject data = new JsonObject();
        data.addProperty("totalMoeny", money(balance.add(freeze)));
        data.addProperty("freeze", money(freeze));
        data.addProperty("balance", money(balance));
        data.addProperty("transformInstruction", Op.str(config, "transformInstruction"));
        data.addProperty("withdrawInstruction", Op.str(config, "withdrawInstruction"));
        JsonObject reply = Reply.ok("成功");
        reply.add("data", data);
        return reply;
    }

    /**
     * The user's wallet records of one month (year, month; without them sortType "1"/"2"/"3" gives
     * the last 3 / 15 / 30 days), of businessType and state ("00" or empty = all), newest first,
     * one page, with the month's totals in and out: data {totalInMoney, totalOutMoney,
     * xgdWalletList}, totalPage.
     */
    static JsonObject getWalletListByCustomerUuid(Store store, Session session, JsonObject params) {
        String businessType = Op.str(params, "businessType");
        String state = Op.str(params, "state");
        String year = Op.str(params, "year");
        String month = Op.str(params, "month");
        String from = "";
        if (year.isEmpty() || month.isEmpty()) {
            int days = "1".equals(Op.str(params, "sortType")) ? 3 : "2".equals(Op.str(params, "sortType")) ? 15 : 30;
            from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
        }
        String monthPrefix = year.isEmpty() || month.isEmpty() ? "" : String.format("%s-%02d", year, Integer.parseInt(month));
        List<JsonObject> found = new ArrayList<>();
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        for (JsonObject record : store.findAll("walletRecords", "customerUuid", session.userUuid())) {
            String time = Op.str(record, "createOpeTime");
            if ((businessType.isEmpty() || "00".equals(businessType) || businessType.equals(Op.str(record, "businessType")))
                    && (state.isEmpty() || "00".equals(state) || state.equals(Op.str(record, "state")))
                    && time.startsWith(monthPrefix) && time.compareTo(from) >= 0) {
                found.add(record);
                if ("1".equals(Op.str(record, "inOrOut"))) {
                    in = in.add(new BigDecimal(Op.str(record, "opeAmount")));
                } else {
                    out = out.add(new BigDecimal(Op.str(record, "opeAmount")));
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> Op.str(r, "createOpeTime")).reversed());
        JsonObject data = new JsonObject();
        data.addProperty("totalInMoney", money(in));
        data.addProperty("totalOutMoney", money(out));
        data.add("xgdWalletList", page(found, params));
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("totalPage", totalPage(found.size(), params));
        reply.add("data", data);
        return reply;
    }

    /** One of the user's wallet records by its uuid: data.appModel (AppModelBean). */
    static JsonObject getWalletDetailByCustomerUuid(Store store, Session session, JsonObject params) {
        JsonObject record = store.find("walletRecords", "uuid", Op.str(params, "uuid"));
        if (record == null || !session.userUuid().equals(Op.str(record, "customerUuid"))) {
            return Reply.fail("1", "记录不存在");
        }
        JsonObject data = new JsonObject();
        data.add("appModel", record.deepCopy());
        JsonObject reply = Reply.ok("成功");
        reply.add("data", data);
        return reply;
    }

    /**
     * Applies to withdraw an amount of the usable balance: it moves to freeze (being withdrawn)
     * and a withdrawal record waits for review (state 1).
     */
    static JsonObject walletApplyWithdrawal(Store store, Session session, JsonObject params) {
        JsonObject refused = checkWalletAmount(store, session, params, "提现");
        if (refused != null) {
            return refused;
        }
        BigDecimal amount = amount(Op.str(params, "amount"));
        JsonObject wallet = wallet(store, session.userUuid());
        BigDecimal balance = new BigDecimal(Op.str(wallet, "balance")).subtract(amount);
        wallet.addProperty("balance", money(balance));
        wallet.addProperty("freeze", money(new BigDecimal(Op.str(wallet, "freeze")).add(amount)));
        addWalletRecord(store, session.userUuid(), 3, "提现", amount, balance, 1, "");
        return Reply.ok("提现申请已提交");
    }

    /**
     * Turns an amount of the usable balance into gold beans (one bean a yuan), added to the user's
     * gold-bean balance ("goldBean" on the user's record, as customerCenter reads it).
     */
    static JsonObject walletTransform(Store store, Session session, JsonObject params) {
        JsonObject refused = checkWalletAmount(store, session, params, "转金豆");
        if (refused != null) {
            return refused;
        }
        BigDecimal amount = amount(Op.str(params, "amount"));
        JsonObject wallet = wallet(store, session.userUuid());
        BigDecimal balance = new BigDecimal(Op.str(wallet, "balance")).subtract(amount);
        wallet.addProperty("balance", money(balance));
        addWalletRecord(store, session.userUuid(), 5, "转小哥金豆", amount, balance, 6, now());
        BigDecimal beans = amount(Op.str(session.user, "goldBean"));
        session.user.addProperty("goldBean", money(beans == null ? amount : beans.add(amount)));
        MoneyOps.addGoldBeanRecord(store, session.userUuid(), 1, "转豆单", 1, amount);
        return Reply.ok("转金豆成功");
    }

    /** Null when the amount may leave the wallet, else the refusal. */
    private static JsonObject checkWalletAmount(Store store, Session session, JsonObject params, String what) {
        if ("2".equals(Op.str(session.user, "frozenState"))) {
            return Reply.fail("1", "账户冻结，不允许" + what);
        }
        BigDecimal amount = amount(Op.str(params, "amount"));
        if (amount == null) {
            return Reply.fail("1", "请输入正确的金额");
        }
        if (amount.compareTo(new BigDecimal(Op.str(wallet(store, session.userUuid()), "balance"))) > 0) {
            return Reply.fail("1", "超出可用余额");
        }
        return null;
    }

    private static void addWalletRecord(Store store, String customerUuid, int businessType, String businessName,
                                        BigDecimal amount, BigDecimal balanceAfter, int state, String successTime) {
        JsonObject record = new JsonObject();
        record.addProperty("uuid", store.newId("wr"));
        record.addProperty("customerUuid", customerUuid);
        record.addProperty("billNo", "B" + System.currentTimeMillis() % 100000000L);
        record.addProperty("businessType", businessType);
        record.addProperty("businessName", businessName);
        record.addProperty("inOrOut", 2);
        record.addProperty("opeAmount", money(amount));
        record.addProperty("balance", money(balanceAfter));
        record.addProperty("state", state);
        record.addProperty("createOpeTime", now());
        record.addProperty("auditTime", "");
        record.addProperty("successTime", successTime);
        store.list("walletRecords").add(record);
    }

    // ---------------------------------------------------------------- virtual cards

    /** "1" (usable) while the card has balance and its end day has not passed, else "2". */
    private static String cardState(JsonObject card) {
        boolean hasBalance = new BigDecimal(Op.str(card, "balance")).signum() > 0;
        boolean inTime = Op.str(card, "endTime").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0;
        return hasBalance && inTime ? "1" : "2";
    }

    /** The user's bound cards of the state ("1" usable, "2" not), whose number holds cardNo; one page. */
    static JsonObject getVirtualCardList(Store store, Session session, JsonObject params) {
        String state = Op.str(params, "state");
        String cardNo = Op.str(params, "cardNo");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject card : store.findAll("virtualCards", "customerUuid", session.userUuid())) {
            if ((state.isEmpty() || state.equals(cardState(card))) && Op.str(card, "cardNo").contains(cardNo)) {
                JsonObject shown = card.deepCopy();
                shown.remove("cardPwd");
                found.add(shown);
            }
        }
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("totalPage", totalPage(found.size(), params));
        reply.add("virtualCards", page(found, params));
        return reply;
    }

    /** Binds the card to the user when the number and password match and nobody holds it yet. */
    static JsonObject bindCard(Store store, Session session, JsonObject params) {
        JsonObject card = store.find("virtualCards", "cardNo", Op.str(params, "cardNo"));
        if (card == null || !Op.str(card, "cardPwd").equals(Op.str(params, "cardPwd"))) {
            return Reply.fail("1", "卡号或卡密错误");
        }
        if (!Op.str(card, "customerUuid").isEmpty()) {
            return Reply.fail("1", "该卡已被绑定");
        }
        card.addProperty("customerUuid", session.userUuid());
        return Reply.ok("绑定成功");
    }

    // ---------------------------------------------------------------- promoters

    /** The user's latest promoter application, or null. */
    private static JsonObject latestApplication(Store store, String customerUuid) {
        JsonObject latest = null;
        for (JsonObject application : store.findAll("extendApplications", "customerUuid", customerUuid)) {
            if (latest == null || Op.str(application, "createTime").compareTo(Op.str(latest, "createTime")) >= 0) {
                latest = application;
            }
        }
        return latest;
    }

    /** The state of the user's promoter application: "0" none, "1" in review, "2" rejected, "3" passed. */
    static JsonObject extendCustomer(Store store, Session session, JsonObject params) {
        JsonObject application = latestApplication(store, session.userUuid());
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("state", application == null ? "0" : Op.str(application, "state"));
        return reply;
    }

    /**
     * Applies to become a promoter: refused for a promoter, an application in review, an empty name
     * or certificate number and an unknown promoter code; otherwise the application waits for
     * review (state "1").
     */
    static JsonObject saveExtend(Store store, Session session, JsonObject params) {
        JsonObject application = latestApplication(store, session.userUuid());
        if ("1".equals(Op.str(session.user, "isExtendPerson"))
                || application != null && "3".equals(Op.str(application, "state"))) {
            return Reply.fail("1", "您已成为推广员了");
        }
        if (application != null && "1".equals(Op.str(application, "state"))) {
            return Reply.fail("1", "您已申请，审核中");
        }
        if (Op.str(params, "name").isEmpty() || Op.str(params, "certCode").isEmpty()) {
            return Reply.fail("1", "请填写姓名和证件号");
        }
        String generalizeCode = Op.str(params, "generalizeCode");
        if (!generalizeCode.isEmpty() && store.find("extendCustomers", "generalizeCode", generalizeCode) == null) {
            return Reply.fail("1", "推广码不存在");
        }
        JsonObject record = new JsonObject();
        record.addProperty("uuid", store.newId("ext"));
        record.addProperty("customerUuid", session.userUuid());
        record.addProperty("name", Op.str(params, "name"));
        record.addProperty("certType", Op.str(params, "certType"));
        record.addProperty("certCode", Op.str(params, "certCode"));
        record.addProperty("generalizeCode", generalizeCode);
        record.addProperty("state", "1");
        record.addProperty("stateName", "审核中");
        record.addProperty("createTime", now());
        store.list("extendApplications").add(record);
        return Reply.ok("申请成功");
    }

    /**
     * A new picture code for the application query: four digits drawn as a PNG (Base64 in code),
     * kept under a new sessionCodeId in "captchas".
     */
    static JsonObject applyResultCode(Store store, Session session, JsonObject params) {
        String text = String.format("%04d", RANDOM.nextInt(10000));
        JsonObject captcha = new JsonObject();
        captcha.addProperty("sessionCodeId", store.newId("captcha"));
        captcha.addProperty("code", text);
        store.list("captchas").add(captcha);
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("sessionCodeId", Op.str(captcha, "sessionCodeId"));
        reply.addProperty("code", Base64.getEncoder().encodeToString(digitsPng(text)));
        return reply;
    }

    /**
     * The result of the promoter application of the user with the mobile sent as customerName,
     * once the picture code of sessionCodeId matches code (each picture code is good for one
     * query): state "-1" in review, "0" rejected, "1" passed, with stateName.
     */
    static JsonObject applyResult(Store store, Session session, JsonObject params) {
        JsonObject captcha = store.find("captchas", "sessionCodeId", Op.str(params, "sessionCodeId"));
        if (captcha == null || !Op.str(captcha, "code").equals(Op.str(params, "code"))) {
            return Reply.fail("1", "验证码错误");
        }
        store.list("captchas").remove(captcha);
        JsonObject user = store.find("users", "mobile", Op.str(params, "customerName"));
        JsonObject application = user == null ? null : latestApplication(store, Op.str(user, "uuid"));
        if (application == null) {
            return Reply.fail("1", "未查询到申请记录");
        }
        String state = Op.str(application, "state");
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("state", "3".equals(state) ? "1" : "2".equals(state) ? "0" : "-1");
        reply.addProperty("stateName", Op.str(application, "stateName"));
        return reply;
    }

    /** The user's distribution bills, newest first, one page: distributionBillList, totalPage. */
    static JsonObject getDistributionList(Store store, Session session, JsonObject params) {
        List<JsonObject> bills = store.findAll("distributionBills", "customerUuid", session.userUuid());
        bills.sort(Comparator.comparing((JsonObject r) -> Op.str(r, "createOpeTime")).reversed());
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("totalPage", totalPage(bills.size(), params));
        reply.add("distributionBillList", page(bills, params));
        return reply;
    }

    /** The order lines of one of the user's bills (billUuid), one page: distributionBillDetailList. */
    static JsonObject distributionDetail(Store store, Session session, JsonObject params) {
        JsonObject bill = store.find("distributionBills", "uuid", Op.str(params, "billUuid"));
        if (bill == null || !session.userUuid().equals(Op.str(bill, "customerUuid"))) {
            return Reply.fail("1", "账单不存在");
        }
        List<JsonObject> lines = store.findAll("distributionBillDetails", "billUuid", Op.str(bill, "uuid"));
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("totalPage", totalPage(lines.size(), params));
        reply.add("distributionBillDetailList", page(lines, params));
        return reply;
    }

    /**
     * The user (with the promoter code), the user who referred them and, one page, the customers
     * they referred ("extendCustomers" parentCustomerUuid), in CustomerModel's shape.
     */
    static JsonObject popularizeCustomerList(Store store, Session session, JsonObject params) {
        JsonObject me = store.find("extendCustomers", "customerUuid", session.userUuid());
        List<JsonObject> referred = new ArrayList<>();
        for (JsonObject link : store.findAll("extendCustomers", "parentCustomerUuid", session.userUuid())) {
            JsonObject user = store.find("users", "uuid", Op.str(link, "customerUuid"));
            if (user != null) {
                referred.add(customerModel(user, link));
            }
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("customer", customerModel(session.user, me));
        JsonObject parent = me == null ? null : store.find("users", "uuid", Op.str(me, "parentCustomerUuid"));
        if (parent != null) {
            reply.add("parentCustomer", customerModel(parent, store.find("extendCustomers", "customerUuid", Op.str(parent, "uuid"))));
        }
        reply.addProperty("totalPage", totalPage(referred.size(), params));
        reply.add("customerList", page(referred, params));
        return reply;
    }

    private static JsonObject customerModel(JsonObject user, JsonObject link) {
        JsonObject model = new JsonObject();
        model.addProperty("uuid", Op.str(user, "uuid"));
        model.addProperty("customerName", Op.str(user, "customerName"));
        model.addProperty("nickName", Op.str(user, "nickName"));
        model.addProperty("mobile", Op.str(user, "mobile"));
        model.addProperty("imagePath", Op.str(user, "headImg"));
        model.addProperty("generalizeCode", link == null ? "" : Op.str(link, "generalizeCode"));
        return model;
    }

    // ---------------------------------------------------------------- PLUS membership

    /** The PLUS products on sale, one page: data, totalPage. */
    static JsonObject getPayMemberProductList(Store store, Session session, JsonObject params) {
        List<JsonObject> onSale = store.findAll("plusProducts", "state", "1");
        JsonObject reply = Reply.ok("成功");
        reply.addProperty("totalPage", totalPage(onSale.size(), params));
        reply.add("data", page(onSale, params));
        return reply;
    }

    /** One PLUS product by skuNo: data, and isBuy "2" (may be bought) while it is on sale, else "1". */
    static JsonObject getPayMemberProductDetail(Store store, Session session, JsonObject params) {
        JsonObject product = store.find("plusProducts", "skuNo", Op.str(params, "skuNo"));
        if (product == null) {
            return Reply.fail("1", "商品不存在");
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("data", product.deepCopy());
        reply.addProperty("isBuy", "1".equals(Op.str(product, "state")) ? "2" : "1");
        return reply;
    }

    /**
     * Places an unpaid order for one PLUS product (skuNo, productUuid) at its sale price (buyPrice
     * must still be that price): an "orders" record; the reply is what the cashier needs
     * (OrderSuccessResponse: payMainNo, overageMoney, orderGroupUuid, orderNo).
     */
    static JsonObject saveOrderForPLUS(Store store, Session session, JsonObject params) {
        JsonObject product = store.find("plusProducts", "skuNo", Op.str(params, "skuNo"));
        if (product == null || !Op.str(product, "productUuid").equals(Op.str(params, "productUuid"))) {
            return Reply.fail("1", "商品不存在");
        }
        if (!"1".equals(Op.str(product, "state"))) {
            return Reply.fail("1", "商品已下架");
        }
        BigDecimal price = new BigDecimal(Op.str(product, "salePrice"));
        BigDecimal sent = Op.str(params, "buyPrice").matches("\\d+(\\.\\d+)?") ? new BigDecimal(Op.str(params, "buyPrice")) : null;
        if (sent == null || sent.compareTo(price) != 0) {
            return Reply.fail("1", "商品价格已变动，请重新下单");
        }
        JsonObject order = plusOrder(store, session, product, price);
        JsonObject reply = Reply.ok("下单成功");
        reply.addProperty("payMainNo", Op.str(order, "payMainNo"));
        reply.addProperty("overageMoney", money(price));
        reply.addProperty("orderGroupUuid", Op.str(order, "uuid"));
        reply.addProperty("orderNo", Op.str(order, "orderId"));
        reply.addProperty("customerType", Op.str(session.user, "customerType"));
        return reply;
    }

    /**
     * Adds the unpaid PLUS order to "orders" in OrderOps' shape (orderType "1", one line, no
     * address, payMainNo "PM" + orderId) and returns it.
     */
    private static JsonObject plusOrder(Store store, Session session, JsonObject product, BigDecimal price) {
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", store.list("orders").size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("uuid", store.newId("ord"));
        order.addProperty("orderId", orderId);
        order.addProperty("customerUuid", session.userUuid());
        order.addProperty("customerName", Op.str(session.user, "customerName"));
        order.addProperty("orderType", "1");
        order.addProperty("orderTypeName", "PLUS会员");
        order.addProperty("storeUuid", "");
        order.addProperty("storeName", "PLUS会员");
        OrderOps.setState(order, "1");
        JsonObject line = new JsonObject();
        line.addProperty("uuid", store.newId("od"));
        line.addProperty("orderMainUuid", Op.str(order, "uuid"));
        line.addProperty("productUuid", Op.str(product, "productUuid"));
        line.addProperty("skuNo", Op.str(product, "skuNo"));
        line.addProperty("productName", Op.str(product, "productName"));
        line.addProperty("productMainImageUrl", Op.str(product, "imgKey"));
        line.addProperty("specValue", "");
        line.addProperty("basePrice", money(price));
        line.addProperty("marketPrice", Op.str(product, "marketPrice"));
        line.addProperty("payPrice", money(price));
        line.addProperty("payMoney", money(price));
        line.addProperty("buyNum", 1);
        line.addProperty("returnNum", 0);
        JsonArray lines = new JsonArray();
        lines.add(line);
        order.add("detailList", lines);
        order.addProperty("totalPrice", money(price));
        order.addProperty("affixation", "0.00");
        order.addProperty("payMoney", money(price));
        order.addProperty("goldenBeanPay", "0");
        order.addProperty("silveryBeanPay", "0");
        order.addProperty("note", "");
        order.addProperty("payMainNo", "PM" + orderId);
        order.addProperty("orderTime", now());
        for (String time : new String[]{"payTime", "sendTime", "receiveTime", "closeTime"}) {
            order.addProperty(time, "");
        }
        order.addProperty("commentState", "0");
        order.addProperty("appraiseState", "0");
        order.addProperty("delayDays", "0");
        order.addProperty("delFlag", "0");
        store.list("orders").add(order);
        return order;
    }

    // ---------------------------------------------------------------- helpers

    /** A positive amount, or null when the text is empty, not a number or not above zero. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }


    private static String plain(BigDecimal amount) {
        return amount.signum() == 0 ? "0" : amount.stripTrailingZeros().toPlainString();
    }


    private static int pageShow(JsonObject params) {
        String pageShow = Op.str(params, "pageShow");
        return pageShow.isEmpty() ? 20 : Math.max(1, Integer.parseInt(pageShow));
    }

    private static int totalPage(int count, JsonObject params) {
        return Math.max(1, (count + pageShow(params) - 1) / pageShow(params));
    }

    /** Page nowPage (from 1) of pageShow records, as copies. */
    private static JsonArray page(List<JsonObject> records, JsonObject params) {
        String nowPage = Op.str(params, "nowPage");
        int from = ((nowPage.isEmpty() ? 1 : Math.max(1, Integer.parseInt(nowPage))) - 1) * pageShow(params);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(records.size(), from + pageShow(params)); i++) {
            page.add(records.get(i).deepCopy());
        }
        return page;
    }

    /** A PNG of the digits, drawn as seven-segment figures (no fonts needed). */
    private static byte[] digitsPng(String digits) {
        // Segments a..g of each digit 0-9.
        String[] segments = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};
        BufferedImage image = new BufferedImage(24 * digits.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF5F5F5));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x333333));
        for (int i = 0; i < digits.length(); i++) {
            int x = 6 + 24 * i;
            for (char s : segments[digits.charAt(i) - '0'].toCharArray()) {
                switch (s) {
                    case 'a': g.fillRect(x, 6, 14, 3); break;
                    case 'b': g.fillRect(x + 12, 6, 3, 14); break;
                    case 'c': g.fillRect(x + 12, 19, 3, 14); break;
                    case 'd': g.fillRect(x, 31, 14, 3); break;
                    case 'e': g.fillRect(x, 19, 3, 14); break;
                    case 'f': g.fillRect(x, 6, 3, 14); break;
                    default: g.fillRect(x, 18, 14, 3); break;
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }
}
