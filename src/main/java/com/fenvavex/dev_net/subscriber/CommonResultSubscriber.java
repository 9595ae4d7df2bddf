/*
 * Turns each Retrofit response body into a call on an HttpCallback. onNext reads the callback's
 * generic type and hands over the raw body when that type is String or Object; for any other type
 * it parses the body text with Gson into that type before calling onResolve. Errors from the
 * stream and parse errors both go through handleError, which sorts a Throwable into network, data,
 * server or unknown groups and calls the matching show method. A null callback makes every path do
 * nothing.
 */
package com.fenvavex.dev_net.subscriber;

import android.content.Context;

import com.fenvavex.dev_net.callback.HttpCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.socks.library.KLog;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class CommonResultSubscriber<T extends ResponseBody> extends Subscriber<T> {
    public Context mContext;
    private HttpCallback httpCallback;

    public CommonResultSubscriber(Context context, HttpCallback httpCallback) {
        this.mContext = context;
        this.httpCallback = httpCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // 处理异常，
        if (httpCallback != null) {
            // handleError is reached only when a callback is set, because every one of its
            // branches calls into the callback.
            handleError(e);
        }
    }

    @Override
    public void onNext(T responseBody) {
        // A body whose content length is exactly 0 ends here, so the callback gets neither
        // onResolve nor any failure call. OkHttp reports -1 when the length is unknown, so such
        // bodies still go on.
        if (responseBody.contentLength() == 0) return;
        if (httpCallback != null) {
            Type type = httpCallback.getGenericityType();
            boolean isString = false;
            // Only a plain Class is matched by its simple name. A parameterized type such as
            // List<Foo> is never a Class, so it always takes the Gson path.
            if (type instanceof Class) {
                String typeName = ((Class<?>) type).getSimpleName();
                switch (typeName) {
                    case "Object":
                    case "String":
                        isString = true;
                        break;
                }
            }
            if (isString) {
                try {
                    httpCallback.onResolve(responseBody);
                } catch (Exception e) {
                    httpCallback.onFailed("-1", e.getMessage());
                    e.printStackTrace();
                }
            } else {
                try {
                    // 响应体只能读取一次
                    Object result = new Gson().fromJson(responseBody.string(), type);
                    httpCallback.onResolve(result);
                    KLog.d("server return==========>"+responseBody.toString());
                    KLog.d("json server return==========>", result);
                } catch (Exception e) {
                    // Gson parse failures land here and are sorted by handleError; a
                    // JsonSyntaxException, for example, ends in showDataException.
                    handleError(e);
                    e.printStackTrace();
                }
            }
        }
    }

    // 错误处理
    public void handleError(Throwable e) {
        // Checks run top to bottom and the first match wins. Every branch passes "-2". An
        // HttpException with status 500 produces the message "Error inside the server(500)".
        if (e == null) {
            httpCallback.showUnknownException("-2", e.getMessage());
            return;
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
            //网络错误
            httpCallback.showNetworkException("-2", e.getMessage());

        } else if (e instanceof JsonSyntaxException || e instanceof NumberFormatException || e instanceof MalformedJsonException) {
            //数据解析出错
            httpCallback.showDataException("-2", "Data parsing error");

        } else if (e instanceof HttpException) {
            //服务器返回错误码
            httpCallback.showServerException("-2", "Error inside the server(" + ((HttpException) e).code() + ")");
            KLog.e("Error inside the server", e);
        } else if (e instanceof NullPointerException || e instanceof IllegalArgumentException) {
            //数据格式异常
            httpCallback.showDataException("-2", "NullPointerException error");
            KLog.e("Error while performing response!", e);
        } else {
            httpCallback.showUnknownException("-2", e.getMessage());
        }
    }
}
