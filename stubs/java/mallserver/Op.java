package mallserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the mall's own server (not available here): one operation of its appCall address,
 * answered from the in-memory Store.
 */
public interface Op {

    /**
     * @param session the caller's session; null for operations registered with MallServer.op
     *                (userOp operations are only called with a valid one)
     * @param params  the request's "map": the app's parameters plus its common parameters
     *                (customerUuid, token, sessionId, version, requestFrom)
     * @return the reply, built with Reply.ok / Reply.fail
     */
    JsonObject handle(Store store, Session session, JsonObject params);

    /** The parameter as a string; "" when it is missing or null. */
    static String str(JsonObject params, String key) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** An amount as the app shows it: two decimals. */
    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The time now, "yyyy-MM-dd HH:mm:ss" as the records keep it. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
