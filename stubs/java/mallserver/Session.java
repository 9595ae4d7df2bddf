package mallserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for the mall's own server (not available here): a logged-in user's session, made by a
 * log-in operation and found again by the sessionId the app sends with every request.
 */
public class Session {

    public final String token;
    public final String sessionId;
    /** The user's record in the store's "users" list (changes to it are kept). */
    public final JsonObject user;

    Session(String token, String sessionId, JsonObject user) {
        this.token = token;
        this.sessionId = sessionId;
        this.user = user;
    }

    /** The user's uuid, the key other records use for their owner (customerUuid). */
    public String userUuid() {
        return Op.str(user, "uuid");
    }
}
