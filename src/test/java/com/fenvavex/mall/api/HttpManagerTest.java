package com.fenvavex.mall.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.mall.base.API;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import mallserver.MallServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Requests through API and HttpManager to the mall server stand-in and back.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    /**
     * Static so that the class-level start and stop share it, and so tests can replace an
     * operation's handling or read its store.
     */
    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MallServer();
        System.setProperty(HttpManager.SERVER_PROPERTY, server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(HttpManager.SERVER_PROPERTY);
    }

    /** Idles the main looper until done (the reply comes from another thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each pass, so a condition already true returns at once
        // without idling. Otherwise the looper is idled and the thread sleeps 10 ms so the
        // replying thread can post, until the 10 000 ms deadline fails the test.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no reply within 10 s");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** Collects what a CommonCallback is given. */
    public static class Result<T> extends CommonCallback<T> {
        public T success;
        public String code;
        public String message;

        @Override
        public void onSuccess(T t) {
            success = t;
        }

        @Override
        public void onFailure(String errorNo, String strMsg) {
            code = errorNo;
            message = strMsg;
        }

        /**
         * Done once either callback has run. An onSuccess with null, or an onFailure with a null
         * code, leaves it false, and await then runs until its deadline.
         */
        public boolean done() {
            return success != null || code != null;
        }
    }

    @Test
    public void addressReplacesOnlyTheHost() {
        String server = System.getProperty(HttpManager.SERVER_PROPERTY);
        try {
            // With the property set, the scheme, host and port of the app's URL are swapped and
            // the path /app/api/app/upload is kept. With the property cleared, the URL comes back
            // unchanged. The finally restores the address set in startServer, which is never null
            // here.
            System.setProperty(HttpManager.SERVER_PROPERTY, "http://localhost:8123");
            assertEquals("http://localhost:8123/app/api/app/upload",
                    HttpManager.address("https://m.shop.example/app/api/app/upload"));
            System.clearProperty(HttpManager.SERVER_PROPERTY);
            assertEquals("https://m.shop.example/app/api/app/upload",
                    HttpManager.address("https://m.shop.example/app/api/app/upload"));
        } finally {
            System.setProperty(HttpManager.SERVER_PROPERTY, server);
        }
    }

    @Test
    public void unknownOperationAndLoginOnlyOperationFail() throws Exception {
        // The empty braces make an anonymous subclass, so the type argument MKBaseResponse is
        // recorded in that class's generic superclass rather than erased.
        Result<MKBaseResponse> unknown = new Result<MKBaseResponse>() {
        };
        HttpManager.post("noSuchOperation", null, unknown);
        Result<MKBaseResponse> noSession = new Result<MKBaseResponse>() {
        };
        API.bindJiGuang("reg-1", noSession);
        await(() -> unknown.done() && noSession.done());

        assertEquals("1", unknown.code);
        assertEquals("51", noSession.code);
    }

    @Test
    public void postSendsValuesAsStringsAndPostNotIntAsTheyAre() throws Exception {
        AtomicReference<JsonObject> post = new AtomicReference<>();
        AtomicReference<JsonObject> postNotInt = new AtomicReference<>();
        server.op("getMessagePush", (store, session, params) -> {
            post.set(params);
            return mallserver.Reply.ok("ok");
        });
        server.op("returnExamine", (store, session, params) -> {
            postNotInt.set(params);
            return mallserver.Reply.ok("ok");
        });
        Result<MKBaseResponse> first = new Result<MKBaseResponse>() {
        };
        API.getMessagePush(2, 10, first);
        Result<MKBaseResponse> second = new Result<MKBaseResponse>() {
        };
        API.returnExamine("detail-1", 3, "1", second);
        await(() -> first.done() && second.done());

        // post turns the int page 2 into the JSON string "2", while postNotInt keeps the count 3
        // as a JSON number.
        assertTrue(post.get().get("nowPage").getAsJsonPrimitive().isString());
        assertEquals("2", post.get().get("nowPage").getAsString());
        assertTrue(postNotInt.get().get("afterServiceNum").getAsJsonPrimitive().isNumber());
        assertEquals(3, postNotInt.get().get("afterServiceNum").getAsInt());
        // Both carry the common parameters.
        assertEquals("android", post.get().get("requestFrom").getAsString());
        assertEquals("android", postNotInt.get().get("requestFrom").getAsString());
    }

    @Test
    public void uploadAnswersTheFilesInOrder() throws Exception {
        // Two temporary files with different suffixes and contents, so the order and the content
        // of the reply can be told apart.
        File first = File.createTempFile("licence", ".jpg");
        File second = File.createTempFile("receipt", ".png");
        Files.write(first.toPath(), "first".getBytes(StandardCharsets.UTF_8));
        Files.write(second.toPath(), "second".getBytes(StandardCharsets.UTF_8));
        List<String> results = new ArrayList<>();
        API.upload(Arrays.asList(first, second), new FileResponseResult() {
            @Override
            public void onSuccess(String result) {
                results.add(result);
            }

            @Override
            public void onFailure(String message) {
                results.add("failed: " + message);
            }
        });
        // Success and failure both add to the list, so any answer ends the wait; a failure then
        // shows as a JSON parse error below.
        await(() -> !results.isEmpty());

        // The reply lists one entry per file in the order given, the .jpg first and the .png
        // second. The bytes stored at the second entry's imgPath must be the second file's text.
        JSONArray pics = new JSONObject(results.get(0)).getJSONArray("pics");
        assertEquals(2, pics.length());
        assertTrue(pics.getJSONObject(0).getString("imgName").endsWith(".jpg"));
        assertTrue(pics.getJSONObject(1).getString("imgName").endsWith(".png"));
        assertEquals("second", new String(server.store().upload(pics.getJSONObject(1).getString("imgPath")), StandardCharsets.UTF_8));
    }

    @Test
    public void unreachableServerIsANetworkException() throws Exception {
        MallServer stopped = new MallServer();
        String address = stopped.start();
        stopped.stop();
        String running = System.getProperty(HttpManager.SERVER_PROPERTY);
        System.setProperty(HttpManager.SERVER_PROPERTY, address);
        try {
            Result<MKBaseResponse> result = new Result<MKBaseResponse>() {
            };
            API.getPlatConfig(result);
            await(result::done);
            assertNull(result.success);
            // A connection failure reaches onFailure with code -2 and the timeout message, and
            // never reaches onSuccess.
            assertEquals("-2", result.code);
            assertEquals("请求服务器超时请重试", result.message);
        } finally {
            System.setProperty(HttpManager.SERVER_PROPERTY, running);
        }
    }
}
