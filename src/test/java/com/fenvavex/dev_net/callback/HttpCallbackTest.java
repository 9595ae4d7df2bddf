/*
 * Checks getGenericityType on HttpCallback. It must resolve the callback's type argument through
 * chains of subclasses, including when a subclass renames, moves or fixes the type variable, and
 * it must return full parameterised types. A raw subclass has no argument to resolve and gives
 * Object.
 */
package com.fenvavex.dev_net.callback;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class HttpCallbackTest {

    /** Fills the hooks, as CommonCallback does, and passes its own type variable on. */
    abstract static class Base<T> extends HttpCallback<T> {
        @Override public void onResolve(T t) { }
        @Override public void onFailed(String errorNo, String strMsg) { }
        @Override public void onInvalid(String errorMsg) { }
        @Override public void showNetworkException(String errorNo, String strMsg) { }
        @Override public void showDataException(String errorNo, String strMsg) { }
        @Override public void showServerException(String errorNo, String strMsg) { }
        @Override public void showUnknownException(String errorNo, String strMsg) { }
    }

    /** Passes a second type variable in another position, and then T. */
    abstract static class Pair<K, V> extends Base<V> { }

    static class Reply { }

    static class ReplyCallback extends Base<Reply> { }

    @Test
    public void typeArgumentIsFollowedThroughTheSubclasses() {
        assertEquals(Reply.class, new Base<Reply>() { }.getGenericityType());
        assertEquals(Reply.class, new Pair<String, Reply>() { }.getGenericityType());
        // an anonymous subclass of a class that fixed T
        assertEquals(Reply.class, new ReplyCallback() { }.getGenericityType());
        // The whole nested type must come back, equal to Gson's TypeToken for the same type.
        assertEquals(new TypeToken<List<Map<String, Reply>>>() { }.getType(),
                new Base<List<Map<String, Reply>>>() { }.getGenericityType());
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void rawSubclassGivesObject() {
        assertEquals(Object.class, new Base() { }.getGenericityType());
    }
}
