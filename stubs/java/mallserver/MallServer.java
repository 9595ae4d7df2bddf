/*
 * Runs an HTTP server on the loopback address that dispatches POSTed form calls to operations
 * registered by name and keeps multipart uploads in the shared Store. The constructor has each
 * area class register its handlers through op or userOp, and start then binds the port (0 picks a
 * free one) and returns the base address. serve routes by method and path suffix to appCall or
 * upload, and turns any RuntimeException into a JSON reply with status 500. appCall accepts map
 * either as a JSON object or as a JSON string. Handlers and uploads run while holding the store's
 * lock, so calls on the same store never overlap.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the mall's own server (not available here), on the loopback address.
 * <ul>
 * <li>POST …/appCall/ with the form field jsonParam = {"opetype": "&lt;operation&gt;", "map":
 * "&lt;JSON string of the parameters&gt;"}: runs the operation registered under that name and
 * answers its JSON reply. An unknown operation answers return_code "1"; a userOp without a valid
 * sessionId in the map answers "51".</li>
 * <li>POST …/upload, multipart: keeps each file and answers {"pics": [{"imgName", "imgPath"}, …]}
 * in the order of the files.</li>
 * </ul>
 * The operations of each area are registered by one class (AccountOps, …), each with one line in
 * the constructor.
 */
public class MallServer {

    private final Store store;
    private final Map<String, Op> ops = new HashMap<>();
    private final Set<String> userOps = new HashSet<>();
    private HttpServer server;

    /** A server with a fresh copy of the seed data. */
    public MallServer() {
        this(Store.fromSeed());
    }

    public MallServer(Store store) {
        this.store = store;
        AccountOps.register(this);
        HomeOps.register(this);
        CatalogOps.register(this);
        ProductOps.register(this);
        CartOps.register(this);
        OrderOps.register(this);
        AfterSaleOps.register(this);
        MineOps.register(this);
        MoneyOps.register(this);
        BenefitOps.register(this);
    }

    /** Registers an operation that anyone may call. */
    public void op(String name, Op op) {
        ops.put(name, op);
        userOps.remove(name);
    }

    /** Registers an operation that needs a logged-in user (a valid sessionId). */
    public void userOp(String name, Op op) {
        ops.put(name, op);
        userOps.add(name);
    }

    public Store store() {
        return store;
    }

    /** Starts on a free loopback port; returns the base address, e.g. "http://127.0.0.1:41234". */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        InetSocketAddress bound = server.getAddress();
        return "http://" + bound.getAddress().getHostAddress() + ":" + bound.getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, Reply.fail("405", "POST only"));
            } else if (path.endsWith("appCall/") || path.endsWith("appCall")) {
                answer(exchange, 200, appCall(readBody(exchange)));
            } else if (path.endsWith("/upload")) {
                answer(exchange, 200, upload(exchange.getRequestHeaders().getFirst("Content-Type"), readBody(exchange)));
            } else {
                answer(exchange, 404, Reply.fail("404", "no such address: " + path));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(exchange, 500, Reply.fail("500", String.valueOf(e)));
        }
    }

    private JsonObject appCall(byte[] body) {
        String jsonParam = formField(new String(body, StandardCharsets.UTF_8), "jsonParam");
        if (jsonParam == null) {
            return Reply.fail("1", "jsonParam is missing");
        }
        JsonObject call = JsonParser.parseString(jsonParam).getAsJsonObject();
        String opetype = Op.str(call, "opetype");
        JsonElement map = call.get("map");
        JsonObject params = map == null || map.isJsonNull() ? new JsonObject()
                : map.isJsonObject() ? map.getAsJsonObject()
                : JsonParser.parseString(map.getAsString()).getAsJsonObject();
        Op op = ops.get(opetype);
        if (op == null) {
            return Reply.fail("1", "unknown operation: " + opetype);
        }
        synchronized (store) {
            Session session = store.session(Op.str(params, "sessionId"));
            if (session == null && userOps.contains(opetype)) {
                return Reply.fail("51", "登录已失效，请重新登录");
            }
            return op.handle(store, session, params);
        }
    }

    /** The URL-decoded value of one field of an application/x-www-form-urlencoded body. */
    private static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Keeps the files of a multipart/form-data body; each becomes "upload/&lt;new id&gt;&lt;extension&gt;". */
    private JsonObject upload(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return Reply.fail("1", "not a multipart upload");
        }
        String boundary = "--" + contentType.substring(b + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 maps every byte to one char and back, so the file bytes survive the split.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        JsonArray pics = new JsonArray();
        synchronized (store) {
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                int nameAt = headerEnd < 0 ? -1 : part.substring(0, headerEnd).indexOf("filename=\"");
                if (nameAt < 0) {
                    continue;
                }
                String fileName = part.substring(nameAt + 10, part.indexOf('"', nameAt + 10));
                String content = part.substring(headerEnd + 4, part.length() - 2); // less the CRLF before the boundary
                int dot = fileName.lastIndexOf('.');
                String imgName = store.newId("img") + (dot < 0 ? "" : fileName.substring(dot));
                String imgPath = "upload/" + imgName;
                store.putUpload(imgPath, content.getBytes(StandardCharsets.ISO_8859_1));
                JsonObject pic = new JsonObject();
                pic.addProperty("imgName", imgName);
                pic.addProperty("imgPath", imgPath);
                pics.add(pic);
            }
        }
        if (pics.size() == 0) {
            return Reply.fail("1", "no file in the upload");
        }
        JsonObject reply = Reply.ok("上传成功");
        reply.add("pics", pics);
        return reply;
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private static void answer(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server for manual use: {@code java mallserver.MallServer [port]} (default: a free port). */
    public static void main(String[] args) throws IOException {
        String address = new MallServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("mall server stand-in at " + address + " (set -Dmall.server=" + address + ")");
    }
}
