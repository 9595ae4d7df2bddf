package mallserver;

import static mallserver.Op.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Stand-in for the mall's own server (not available here): the account operations — log-in (by
 * password, SMS code or WeChat identity), SMS codes, registration of customers and partners,
 * password reset, the platform configuration, push registration and the app version check.
 * Seed data: "users" (with plain passwords), "platConfig", "appVersions", "banks". Kept by the
 * operations: "smsCodes" (the code last issued per mobile number; no SMS is sent),
 * "smsCodeSessions" (the id of a code issued for a WeChat binding) and "partnerApplications".
 */
public final class AccountOps {

    private AccountOps() {
    }

    public static void register(MallServer server) {
        server.op("customerToLogin", AccountOps::customerToLogin);
        server.op("customerToLoginNew", AccountOps::customerToLoginNew);
        server.op("getPlatConfig", AccountOps::getPlatConfig);
        server.userOp("bindJiGuang", AccountOps::bindJiGuang);
        server.op("checkVersion", AccountOps::checkVersion);
        server.op("getMobileCodeNew", AccountOps::getMobileCodeNew);
        server.op("validateCode", AccountOps::validateCode);
        server.op("validateCodeToLogin", AccountOps::validateCodeToLogin);
        server.op("checkMobileExist", AccountOps::checkMobileExist);
        server.op("customerRegisterNew", AccountOps::customerRegisterNew);
        server.op("resetCustomerPwdNew", AccountOps::resetCustomerPwdNew);
        server.op("wechatLogin", AccountOps::wechatLogin);
        server.op("bindMobileAndWeixin", AccountOps::bindMobileAndWeixin);
        server.op("getBankList", AccountOps::getBankList);
        server.op("externalServiceRegister", AccountOps::externalServiceRegister);
        server.op("getMobileCode", AccountOps::getMobileCode);
        server.op("getMobileCodeForFindPwd", AccountOps::getMobileCodeForFindPwd);
        server.op("customerRegister", AccountOps::customerRegister);
        server.op("bindCustomer", AccountOps::bindCustomer);
        server.op("sendOauthCode", AccountOps::sendOauthCode);
        server.op("createAndBindCustomer", AccountOps::createAndBindCustomer);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Log-in by mobile number, of the given customer type when one is sent. */
    static JsonObject customerToLogin(Store store, Session session, JsonObject params) {
        String mobile = Op.str(params, "mobile");
        String customerType = Op.str(params, "customerType");
        for (JsonElement element : store.list("users")) {
            JsonObject user = element.getAsJsonObject();
            if (mobile.equals(Op.str(user, "mobile"))
                    && (customerType.isEmpty() || customerType.equals(Op.str(user, "customerType")))) {
                return logIn(store, user, Op.str(params, "password"));
            }
        }
        return Reply.fail("1", "账号或密码错误");
    }

    /** Log-in by mobile number or account name. */
    static JsonObject customerToLoginNew(Store store, Session session, JsonObject params) {
        String loginName = Op.str(params, "loginName");
        JsonObject user = store.find("users", "mobile", loginName);
        if (user == null) {
            user = store.find("users", "customerName", loginName);
        }
        if (user == null) {
            return Reply.fail("1", "账号或密码错误");
        }
        return logIn(store, user, Op.str(params, "password"));
    }

    /** Checks the password as the app sends it (see passwordForm) and opens a session. */
    private static JsonObject logIn(Store store, JsonObject user, String sentPassword) {
        String password = sentForm(user);
        if (password.isEmpty() || !password.equals(sentPassword)) {
            return Reply.fail("1", "账号或密码错误");
        }
        return openSession(store, user, "登录成功");
    }

    /**
     * Opens a session for the user. The reply is what UserResponse reads: token, sessionId,
     * cartCount and the customer, whose password is in the form the app sends (the app keeps it to
     * log in again; "" for an account without a password).
     */
    private static JsonObject openSession(Store store, JsonObject user, String message) {
        user.addProperty("lastLoginTime", now());
        Session session = store.login(user);
        JsonObject customer = user.deepCopy();
        customer.addProperty("password", sentForm(user));
        customer.remove("passwordMd5");
        JsonObject reply = Reply.ok(message);
        reply.addProperty("token", session.token);
        reply.addProperty("sessionId", session.sessionId);
        // The user's cart lines: records of "carts" owned by the user.
        reply.addProperty("cartCount", store.findAll("carts", "customerUuid", session.userUuid()).size());
        reply.add("customer", customer);
        return reply;
    }

    /**
     * The form in which the app sends a password: the lowercase hex of the MD5 digest of its UTF-8
     * bytes ("123456" gives "e10adc3949ba59abbe56e057f20f883e").
     */
    static String passwordForm(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user's password in the form the app sends: of the plain "password", else the
     * "passwordMd5" of an account whose password came only in that form; "" for none.
     */
    private static String sentForm(JsonObject user) {
        String password = Op.str(user, "password");
        return password.isEmpty() ? Op.str(user, "passwordMd5") : passwordForm(password);
    }

    /** The platform configuration (agreements' HTML, header colours): PlatConfigModel. */
    static JsonObject getPlatConfig(Store store, Session session, JsonObject params) {
        JsonObject reply = Reply.ok("成功");
        reply.add("platConfig", store.object("platConfig").deepCopy());
        return reply;
    }

    /** Records the device's push registration id for the logged-in user. */
    static JsonObject bindJiGuang(Store store, Session session, JsonObject params) {
        String registrationId = Op.str(params, "registrationId");
        if (registrationId.isEmpty()) {
            return Reply.fail("1", "registrationId is missing");
        }
        session.user.addProperty("registrationId", registrationId);
        return Reply.ok("绑定成功");
    }

    /**
     * The newest app version of the platform ("type", e.g. "android") when it is newer than the
     * sent "version": appVersionInfo in UpdateVersionModel's shape. No appVersionInfo when the app
     * is up to date.
     */
    static JsonObject checkVersion(Store store, Session session, JsonObject params) {
        JsonObject newest = null;
        for (JsonObject version : store.findAll("appVersions", "type", Op.str(params, "type"))) {
            if (newest == null || compareVersions(Op.str(version, "versionNo"), Op.str(newest, "versionNo")) > 0) {
                newest = version;
            }
        }
        if (newest == null || compareVersions(Op.str(newest, "versionNo"), Op.str(params, "version")) <= 0) {
            return Reply.ok("已是最新版本");
        }
        JsonObject reply = Reply.ok("有新版本");
        reply.add("appVersionInfo", newest.deepCopy());
        return reply;
    }

    /** Compares dotted version numbers part by part as numbers: "2.6.10" is newer than "2.6.9". */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int na = i < pa.length && !pa[i].isEmpty() ? Integer.parseInt(pa[i]) : 0;
            int nb = i < pb.length && !pb[i].isEmpty() ? Integer.parseInt(pb[i]) : 0;
            if (na != nb) {
                return Integer.compare(na, nb);
            }
        }
        return 0;
    }


    /** Whether the code is the one last issued for the mobile number. */
    private static boolean codeMatches(Store store, String mobile, String code) {
        return !code.isEmpty() && code.equals(Op.str(store.object("smsCodes"), mobile));
    }

    /**
     * Issues a new six-digit code for the mobile number (any purpose "type"), replacing the one
     * issued before. No SMS is sent: the code is kept under "smsCodes" by number.
     */
    static JsonObject getMobileCodeNew(Store store, Session session, JsonObject params) {
        String mobile = Op.str(params, "mobile");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            return Reply.fail("1", "手机号格式不正确");
        }
        store.object("smsCodes").addProperty(mobile, String.format("%06d", RANDOM.nextInt(1_000_000)));
        return Reply.ok("验证码已发送");
    }

    /** Checks a code without using it up (registration checks it again when it saves the account). */
    static JsonObject validateCode(Store store, Session session, JsonObject params) {
        if (!codeMatches(store, Op.str(params, "mobile"), Op.str(params, "captcha"))) {
            return Reply.fail("1", "验证码错误");
        }
        return Reply.ok("验证成功");
    }

    /** Log-in of the account of the mobile number with the code issued for it. */
    static JsonObject validateCodeToLogin(Store store, Session session, JsonObject params) {
        String mobile = Op.str(params, "mobile");
        if (!codeMatches(store, mobile, Op.str(params, "captcha"))) {
            return Reply.fail("1", "验证码错误");
        }
        JsonObject user = store.find("users", "mobile", mobile);
        if (user == null) {
            return Reply.fail("1", "该手机号未注册");
        }
        store.object("smsCodes").remove(mobile);
        return openSession(store, user, "登录成功");
    }

    /** return_code "0" when no account has the mobile number; "1" when one has. */
    static JsonObject checkMobileExist(Store store, Session session, JsonObject params) {
        if (store.find("users", "mobile", Op.str(params, "mobile")) != null) {
            return Reply.fail("1", "该手机号已注册");
        }
        return Reply.ok("该手机号可以注册");
    }

    /** A new customer account (type "0") for the mobile number, logged in at once. */
    static JsonObject customerRegisterNew(Store store, Session session, JsonObject params) {
        String mobile = Op.str(params, "mobile");
        String password = Op.str(params, "password");
        JsonObject refused = registrationRefused(store, mobile, password, Op.str(params, "captcha"));
        if (refused != null) {
            return refused;
        }
        JsonObject user = newCustomer(store, mobile);
        user.addProperty("password", password);
        store.object("smsCodes").remove(mobile);
        return openSession(store, user, "注册成功");
    }

    /** Why a registration of the mobile number is refused (wrong code, taken, no password), or null. */
    private static JsonObject registrationRefused(Store store, String mobile, String password, String captcha) {
        if (!codeMatches(store, mobile, captcha)) {
            return Reply.fail("1", "验证码错误");
        }
        if (store.find("users", "mobile", mobile) != null) {
            return Reply.fail("1", "该手机号已注册");
        }
        if (password.isEmpty()) {
            return Reply.fail("1", "请设置密码");
        }
        return null;
    }

    /** A new customer record of type "0" for the mobile number, added to "users". */
    private static JsonObject newCustomer(Store store, String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("uuid", store.newId("cu"));
        user.addProperty("customerId", String.valueOf(1001 + store.list("users").size()));
        user.addProperty("customerName", mobile);
        user.addProperty("nickName", "");
        user.addProperty("mobile", mobile);
        user.addProperty("password", "");
        user.addProperty("customerType", "0");
        user.addProperty("headImg", "");
        user.addProperty("activeState", "1");
        user.addProperty("frozenState", "0");
        user.addProperty("isExtendPerson", "0");
        user.addProperty("pwdStrength", "1");
        user.addProperty("createTime", now());
        store.list("users").add(user);
        return user;
    }

    /**
     * Sets a new password for the account of the mobile number (of the customerType, when one is
     * sent; the app sends "3" for an enterprise account, stored as "1") with the code issued for
     * it, and logs it in.
     */
    static JsonObject resetCustomerPwdNew(Store store, Session session, JsonObject params) {
        String mobile = Op.str(params, "mobile");
        String customerType = "3".equals(Op.str(params, "customerType")) ? "1" : Op.str(params, "customerType");
        String password = Op.str(params, "password");
        if (!codeMatches(store, mobile, Op.str(params, "captcha"))) {
            return Reply.fail("1", "验证码错误");
        }
        JsonObject user = null;
        for (JsonObject candidate : store.findAll("users", "mobile", mobile)) {
            if (customerType.isEmpty() || customerType.equals(Op.str(candidate, "customerType"))) {
                user = candidate;
            }
        }
        if (user == null) {
            return Reply.fail("1", "该手机号未注册");
        }
        if (password.isEmpty()) {
            return Reply.fail("1", "请设置密码");
        }
        user.addProperty("password", password);
        user.addProperty("pwdStrength", Op.str(params, "pwdStrength"));
        store.object("smsCodes").remove(mobile);
        return openSession(store, user, "密码重置成功");
    }

    /**
     * Log-in of the account bound to the WeChat identity (unionId, or openId). return_code "5"
     * when none is bound: the app then binds a mobile number.
     */
    static JsonObject wechatLogin(Store store, Session session, JsonObject params) {
        JsonObject user = wechatUser(store, Op.str(params, "openId"), Op.str(params, "unionId"));
        if (user == null) {
            return Reply.fail("5", "请绑定手机号");
        }
        return openSession(store, user, "登录成功");
    }

    private static JsonObject wechatUser(Store store, String openId, String unionId) {
        JsonObject user = unionId.isEmpty() ? null : store.find("users", "unionId", unionId);
        if (user == null && !openId.isEmpty()) {
            user = store.find("users", "openId", openId);
        }
        return user;
    }

    /**
     * Binds the WeChat identity to the account of the mobile number (a new customer account when
     * the number has none), with the code issued for the number, and logs it in.
     */
    static JsonObject bindMobileAndWeixin(Store store, Session session, JsonObject params) {
        String mobile = Op.str(params, "mobile");
        String openId = Op.str(params, "openId");
        String unionId = Op.str(params, "unionId");
        if (openId.isEmpty() && unionId.isEmpty()) {
            return Reply.fail("1", "微信授权信息缺失");
        }
        if (!codeMatches(store, mobile, Op.str(params, "captcha"))) {
            return Reply.fail("1", "验证码错误");
        }
        JsonObject bound = wechatUser(store, openId, unionId);
        JsonObject user = store.find("users", "mobile", mobile);
        if (bound != null && bound != user) {
            return Reply.fail("1", "该微信已绑定其他手机号");
        }
        if (user == null) {
            user = newCustomer(store, mobile);
        }
        user.addProperty("openId", openId);
        user.addProperty("unionId", unionId);
        store.object("smsCodes").remove(mobile);
        return openSession(store, user, "绑定成功");
    }

    /**
     * The bank branches of the city ("cityId") whose name contains "key": GetBankListModel's data
     * of {bankBranchName, code}.
     */
    static JsonObject getBankList(Store store, Session session, JsonObject params) {
        String key = Op.str(params, "key");
        JsonArray data = new JsonArray();
        for (JsonObject bank : store.findAll("banks", "cityId", Op.str(params, "cityId"))) {
            if (Op.str(bank, "bankBranchName").contains(key)) {
                JsonObject dto = new JsonObject();
                dto.addProperty("bankBranchName", Op.str(bank, "bankBranchName"));
                dto.addProperty("code", Op.str(bank, "code"));
                data.add(dto);
            }
        }
        JsonObject reply = Reply.ok("成功");
        reply.add("data", data);
        return reply;
    }

    /**
     * A partner's application (serviceType "1" an enterprise, "0" an individual), with the code
     * issued for the mobile number, kept in "partnerApplications" as pending (state "0"). An
     * enterprise also gives its company, tax code, an uploaded licence and a bank branch of
     * "banks" with the account.
     */
    static JsonObject externalServiceRegister(Store store, Session session, JsonObject params) {
        String mobile = Op.str(params, "mobile");
        String serviceType = Op.str(params, "serviceType");
        if (!codeMatches(store, mobile, Op.str(params, "authCode"))) {
            return Reply.fail("1", "验证码错误");
        }
        if (Op.str(params, "registerProvice").isEmpty()) {
            return Reply.fail("1", "请选择注册所在地");
        }
        if (Op.str(params, "password").isEmpty() || !Op.str(params, "password").equals(Op.str(params, "repetPassword"))) {
            return Reply.fail("1", "密码与确认密码不一致");
        }
        if ("1".equals(serviceType)) {
            for (String field : new String[]{"companyName", "taxCode", "accountName", "bankNo"}) {
                if (Op.str(params, field).isEmpty()) {
                    return Reply.fail("1", "请填写完整的企业信息");
                }
            }
            if (store.upload(Op.str(params, "businessLicense")) == null) {
                return Reply.fail("1", "请上传营业执照");
            }
            if (store.find("banks", "code", Op.str(params, "interBankCardNo")) == null) {
                return Reply.fail("1", "请选择支行");
            }
        } else if (!"0".equals(serviceType)) {
            return Reply.fail("1", "serviceType is unknown");
        }
        for (JsonObject application : store.findAll("partnerApplications", "mobile", mobile)) {
            if ("0".equals(Op.str(application, "state"))) {
                return Reply.fail("1", "该手机号已有待审核的申请");
            }
        }
        JsonObject application = new JsonObject();
        application.addProperty("uuid", store.newId("partner"));
        for (String field : new String[]{"serviceType", "mobile", "registerProvice", "registerCity", "registerRegion",
                "password", "companyName", "taxCode", "businessLicense", "bankName", "interBankCardNo", "accountName",
                "bankNo"}) {
            application.addProperty(field, Op.str(params, field));
        }
        application.addProperty("state", "0");
        application.addProperty("createTime", now());
        store.list("partnerApplications").add(application);
        store.object("smsCodes").remove(mobile);
        return Reply.ok("申请提交成功");
    }

    /** A registration code for a mobile number that has no account yet. */
    static JsonObject getMobileCode(Store store, Session session, JsonObject params) {
        if (store.find("users", "mobile", Op.str(params, "mobile")) != null) {
            return Reply.fail("1", "该手机号已注册");
        }
        return getMobileCodeNew(store, session, params);
    }

    /** A password-reset code for a mobile number that has an account. */
    static JsonObject getMobileCodeForFindPwd(Store store, Session session, JsonObject params) {
        if (store.find("users", "mobile", Op.str(params, "mobile")) == null) {
            return Reply.fail("1", "该手机号未注册");
        }
        return getMobileCodeNew(store, session, params);
    }

    /** The older registration: a customer account named userName, with its plain password; no log-in. */
    static JsonObject customerRegister(Store store, Session session, JsonObject params) {
        String mobile = Op.str(params, "mobile");
        String password = Op.str(params, "password");
        JsonObject refused = registrationRefused(store, mobile, password, Op.str(params, "captcha"));
        if (refused != null) {
            return refused;
        }
        JsonObject user = newCustomer(store, mobile);
        user.addProperty("customerName", Op.str(params, "userName"));
        user.addProperty("password", password);
        user.addProperty("pwdStrength", Op.str(params, "pwdStrength"));
        store.object("smsCodes").remove(mobile);
        return Reply.ok("注册成功");
    }

    /**
     * Binds the WeChat identity (oauthUid the openId, unionid) to the account of username (mobile
     * number or account name) and password, and logs it in.
     */
    static JsonObject bindCustomer(Store store, Session session, JsonObject params) {
        String username = Op.str(params, "username");
        String openId = Op.str(params, "oauthUid");
        String unionId = Op.str(params, "unionid");
        JsonObject user = store.find("users", "mobile", username);
        if (user == null) {
            user = store.find("users", "customerName", username);
        }
        if (user == null || sentForm(user).isEmpty() || !sentForm(user).equals(Op.str(params, "password"))) {
            return Reply.fail("1", "账号或密码错误");
        }
        JsonObject refusal = wechatRefusal(store, user, openId, unionId);
        if (refusal != null) {
            return refusal;
        }
        user.addProperty("openId", openId);
        user.addProperty("unionId", unionId);
        return openSession(store, user, "绑定成功");
    }

    /** Why the WeChat identity can't be bound to the user (null for a new one): none, or another's. */
    private static JsonObject wechatRefusal(Store store, JsonObject user, String openId, String unionId) {
        if (openId.isEmpty() && unionId.isEmpty()) {
            return Reply.fail("1", "微信授权信息缺失");
        }
        JsonObject bound = wechatUser(store, openId, unionId);
        return bound != null && bound != user ? Reply.fail("1", "该微信已绑定其他账号") : null;
    }

    /** A code for a new account bound to WeChat; sessionId names it for createAndBindCustomer. */
    static JsonObject sendOauthCode(Store store, Session session, JsonObject params) {
        JsonObject reply = getMobileCodeNew(store, session, params);
        if ("0".equals(Op.str(reply, "return_code"))) {
            String id = store.newId("captcha");
            store.object("smsCodeSessions").addProperty(Op.str(params, "mobile"), id);
            reply.addProperty("sessionId", id);
        }
        return reply;
    }

    /**
     * A new customer account for registerName (a mobile number without one), with the code and
     * its captchaSessionId from sendOauthCode and the password in the form the app sends; the
     * WeChat identity is bound to it and it is logged in.
     */
    static JsonObject createAndBindCustomer(Store store, Session session, JsonObject params) {
        String mobile = Op.str(params, "registerName");
        String password = Op.str(params, "registerPwd");
        String openId = Op.str(params, "oauthUid");
        String unionId = Op.str(params, "unionid");
        if (!Op.str(params, "captchaSessionId").equals(Op.str(store.object("smsCodeSessions"), mobile))) {
            return Reply.fail("1", "验证码错误");
        }
        JsonObject refusal = registrationRefused(store, mobile, password, Op.str(params, "verifyCode"));
        if (refusal == null) {
            refusal = wechatRefusal(store, null, openId, unionId);
        }
        if (refusal != null) {
            return refusal;
        }
        JsonObject user = newCustomer(store, mobile);
        user.addProperty("nickName", Op.str(params, "nickName"));
        user.addProperty("passwordMd5", password);
        user.addProperty("openId", openId);
        user.addProperty("unionId", unionId);
        store.object("smsCodes").remove(mobile);
        store.object("smsCodeSessions").remove(mobile);
        return openSession(store, user, "绑定成功");
    }
}
