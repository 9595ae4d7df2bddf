package mallserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the mall's own server (not available here): the account operations — log-in, the
 * platform configuration, push registration and the app version check.
 * Seed data: "users" (with plain passwords), "platConfig", "appVersions".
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
    }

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

    /**
     * Checks the password as the app sends it (see passwordForm) and opens a session. The reply is
     * what UserResponse reads: token, sessionId, cartCount and the customer, whose password is in
     * the sent form (the app keeps it to log in again).
     */
    private static JsonObject logIn(Store store, JsonObject user, String sentPassword) {
        if (!passwordForm(Op.str(user, "password")).equals(sentPassword)) {
            return Reply.fail("1", "账号或密码错误");
        }
        user.addProperty("lastLoginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Session session = store.login(user);
        JsonObject customer = user.deepCopy();
        customer.addProperty("password", sentPassword);
        JsonObject reply = Reply.ok("登录成功");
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
}
