/*
 * Builds the request for each server operation and keeps the shared network objects. post or
 * postNotInt merges the parameters into a copy of the common ones, and send wraps that map into
 * the jsonParam text. send then hands it to the cached Retrofit service, which runs the call on
 * the io scheduler and returns the result to the main thread. uploadFilesFullPath uses the same
 * OkHttp client directly and skips Retrofit. All state is static: mContext must be set before the
 * first request, because the client, the interceptor and every subscriber take it from there.
 */
package com.fenvavex.mall.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvavex.dev_business.model.base.JSONModel;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_net.callback.HttpCallback;
import com.fenvavex.dev_net.subscriber.CommonResultSubscriber;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.base.UrlConfig;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Sends the server operations. Every operation is one form POST to the appCall address with the
 * field jsonParam = {"opetype": "&lt;operation&gt;", "map": "&lt;JSON string of the parameters&gt;"};
 * the map holds UserDataCenter's common parameters (user, token, sessionId, version) and the
 * operation's own, which win where the names meet (checkVersion's "version"), as in API.getCart.
 * The reply comes back on the main thread through CommonResultSubscriber to the callback.
 */
public class HttpManager {

    /**
     * The application context, set by BaseApplication. Callbacks use it for toasts and storage.
     */
    public static Context mContext;

    /**
     * The Java system property that points every server address at another server, e.g.
     * "http://localhost:41234". Unset, the code's own addresses are used.
     */
    public static final String SERVER_PROPERTY = "mall.server";

    /**
     * Built once by client() and shared by the Retrofit service and the uploads, so both go
     * through LoginInterceptor.
     */
    private static OkHttpClient sClient;
    /**
     * Cached by service() and rebuilt only when the resolved base address changes.
     */
    private static MallService sService;
    /** The base address sService was built for; a changed setting builds a new one. */
    private static String sBaseUrl;

    /**
     * The one endpoint: "." resolves to the base address itself, so every operation posts to the
     * same address and only the jsonParam text differs.
     */
    interface MallService {
        @FormUrlEncoded
        @POST(".")
        Observable<ResponseBody> appCall(@Field("jsonParam") String jsonParam);
    }

    /**
     * codeUrl as written in the code when the mall.server property is unset; otherwise codeUrl with
     * its scheme://host[:port] replaced by the property's, the path kept.
     * For example "https://mall.example/app/api/app/upload" with mall.server
     * "http://localhost:41234" gives "http://localhost:41234/app/api/app/upload".
     */
    public static String address(String codeUrl) {
        // Read on every call rather than once, so setting the property at run time redirects later
        // requests and, through service(), rebuilds the Retrofit service.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return codeUrl;
        }
        int hostStart = codeUrl.indexOf("://") + 3;
        int pathStart = codeUrl.indexOf('/', hostStart);
        String path = pathStart < 0 ? "" : codeUrl.substring(pathStart);
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + path;
    }

    /**
     * Sends the operation with every parameter value as a string (an int 2 goes as "2").
     *
     * @param params may be null for an operation without parameters of its own
     */
    public static void post(String opetype, Map<String, Object> params, HttpCallback callback) {
        // A new map is filled first with the common parameters, so the operation's own, put after
        // them, replace any of the same name.
        Map<String, Object> map = new HashMap<>(UserDataCenter.getCommonParams(mContext));
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                // A null value stays null instead of becoming the text "null".
                map.put(entry.getKey(), value == null ? null : String.valueOf(value));
            }
        }
        send(opetype, map, callback);
    }

    /**
     * Same as post, but the parameter values go as they are: numbers stay JSON numbers.
     */
    public static void postNotInt(String opetype, Map<String, Object> params, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>(UserDataCenter.getCommonParams(mContext));
        if (params != null) {
            // Unlike post, the values keep their types, so an Integer 2 is written as the JSON
            // number 2.
            map.putAll(params);
        }
        send(opetype, map, callback);
    }

    private static void send(String opetype, Map<String, Object> params, HttpCallback callback) {
        Map<String, Object> nativeParams = new HashMap<>();
        nativeParams.put("opetype", opetype);
        // The parameter map is turned into a JSON string and stored as the string value of "map",
        // so it is encoded twice: once inside and once with the outer object.
        nativeParams.put("map", JSONModel.mapToJsonStr(params));
        service().appCall(JSONModel.mapToJsonStr(nativeParams))
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(new CommonResultSubscriber<>(mContext, callback));
    }

    /**
     * Posts the files as one multipart request (each in a part named "file") to the given full
     * address. The result is called on OkHttp's thread with the reply body, or with the reason of
     * the failure.
     */
    public static void uploadFilesFullPath(String url, List<File> files, FileResponseResult responseResult) {
        // Every file goes in its own part under the same name "file", in list order; an empty list
        // still sends a body with no parts.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            body.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // enqueue returns at once; both methods below run on OkHttp's thread, so responseResult
        // must post to the main thread itself before touching views.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                responseResult.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body on both branches, after string() has read it
                // on success.
                try (ResponseBody responseBody = response.body()) {
                    if (response.isSuccessful()) {
                        responseResult.onSuccess(responseBody.string());
                    } else {
                        // Any status outside 200–299 is reported as text, e.g. "HTTP 500", and the
                        // body is not read.
                        responseResult.onFailure("HTTP " + response.code());
                    }
                }
            }
        });
    }

    /**
     * synchronized so two first requests on different threads build only one client; the
     * interceptor gets mContext as it is at that moment.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new LoginInterceptor(mContext));
            sClient = builder.build();
        }
        return sClient;
    }

    private static synchronized MallService service() {
        String baseUrl = address(UrlConfig.BASE_URL);
        if (sService == null || !baseUrl.equals(sBaseUrl)) {
            // Retrofit rejects a base address whose path does not end in '/', so the resolved
            // address must keep UrlConfig.BASE_URL's trailing slash.
            sService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(MallService.class);
            sBaseUrl = baseUrl;
        }
        return sService;
    }
}
