package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the mall's own server (not available here): its data, in memory. It starts as a
 * copy of seed.json (one top-level key per entity: "users", "platConfig", "appVersions", …) and
 * the operations change it; nothing is written back.
 */
public class Store {

    private final JsonObject data;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    public Store(JsonObject data) {
        this.data = data;
    }

    /** A store holding a fresh copy of mallserver/seed.json from the class path. */
    public static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("mallserver/seed.json is not on the class path");
            }
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list of an entity, e.g. list("users"); an absent key gives a new, stored, empty list. */
    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** A single-object entry, e.g. object("platConfig"); an absent key gives a new, stored one. */
    public JsonObject object(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonObject());
        }
        return data.getAsJsonObject(key);
    }

    /** The first record of the list whose field has the value, or null. */
    public JsonObject find(String key, String field, String value) {
        for (JsonElement element : list(key)) {
            JsonObject record = element.getAsJsonObject();
            if (value.equals(Op.str(record, field))) {
                return record;
            }
        }
        return null;
    }

    /** Every record of the list whose field has the value. */
    public List<JsonObject> findAll(String key, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list(key)) {
            JsonObject record = element.getAsJsonObject();
            if (value.equals(Op.str(record, field))) {
                found.add(record);
            }
        }
        return found;
    }

    /** A new unique id, e.g. newId("order") gives "order-5f0c…". */
    public String newId(String prefix) {
        return prefix + "-" + UUID.randomUUID().toString().replace("-", "");
    }

    /** Opens a session for the user (a record of "users"). */
    public Session login(JsonObject user) {
        Session session = new Session(newId("token"), newId("session"), user);
        sessions.put(session.sessionId, session);
        return session;
    }

    /** The session with this id, or null when it is unknown or has ended. */
    public Session session(String sessionId) {
        return sessions.get(sessionId);
    }

    /** Ends every session, as when the server's sessions expire. */
    public void expireSessions() {
        sessions.clear();
    }

    public void putUpload(String path, byte[] bytes) {
        uploads.put(path, bytes);
    }

    /** The bytes of an uploaded file, or null. */
    public byte[] upload(String path) {
        return uploads.get(path);
    }
}
