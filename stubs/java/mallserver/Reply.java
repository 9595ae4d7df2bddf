package mallserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for the mall's own server (not available here): the envelope of its replies.
 * return_code "0" is success, "51" an unknown or expired session; any other code is a failure the
 * app shows with the message.
 */
public final class Reply {

    private Reply() {
    }

    public static JsonObject ok(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("return_code", "0");
        reply.addProperty("message", message);
        return reply;
    }

    public static JsonObject fail(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("return_code", code);
        reply.addProperty("message", message);
        return reply;
    }
}
