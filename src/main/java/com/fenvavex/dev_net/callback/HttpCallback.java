/*
 * Defines the callback that a request's caller subclasses to receive one server reply. onResolve
 * gets the body read into T, and the other abstract methods get an error code and message
 * according to how the request failed. getGenericityType lets the request code learn T at run
 * time. It walks this object's superclass chain and resolves type variables that generic classes
 * pass down to one another.
 */
package com.fenvavex.dev_net.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Callback of one server request. T is the type the reply body is read into; getGenericityType
 * finds it from the type argument the concrete subclass gives.
 */
public abstract class HttpCallback<T> {

    /**
     * The type T stands for in this object's class, followed through every superclass between
     * it and HttpCallback: for {@code new CommonCallback<UserResponse>() {}} it is UserResponse,
     * for {@code new CommonCallback<List<Foo>>() {}} it is List&lt;Foo&gt;. Object.class when a
     * raw class leaves T open.
     */
    public Type getGenericityType() {
        // Maps each class's type parameter to what its subclass passed for it. The map is filled
        // from the bottom up, so a variable met higher up can be looked up in entries already
        // made.
        Map<TypeVariable<?>, Type> arguments = new HashMap<>();
        Class<?> current = getClass();
        // Walks upward from the runtime class. Every instance's class descends from the abstract
        // HttpCallback, so the walk ends there.
        while (current != HttpCallback.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                // Moves up to the generic class itself; its own type parameters are the keys this
                // step fills.
                current = (Class<?>) parameterized.getRawType();
                TypeVariable<?>[] variables = current.getTypeParameters();
                Type[] actual = parameterized.getActualTypeArguments();
                // Trace for class B extends A<String>, where A<X> extends HttpCallback<X>. The
                // first step maps A's X to String. The second step sees HttpCallback<X>, replaces
                // X from the map and maps HttpCallback's T to String.
                for (int i = 0; i < variables.length; i++) {
                    Type argument = actual[i];
                    // A subclass may pass its own type variable on: resolve it from below.
                    if (argument instanceof TypeVariable && arguments.containsKey(argument)) {
                        argument = arguments.get(argument);
                    }
                    arguments.put(variables[i], argument);
                }
            } else {
                // A superclass written without type arguments records nothing; the walk just moves
                // up to it.
                current = (Class<?>) superType;
            }
        }
        Type type = arguments.get(HttpCallback.class.getTypeParameters()[0]);
        // The value is null when no step supplied HttpCallback's parameter, as with a raw
        // superclass. It is still a TypeVariable when a generic subclass is instantiated without a
        // body, as in new A<String>(). There only X is visible, because the argument is erased.
        return type == null || type instanceof TypeVariable ? Object.class : type;
    }

    /**
     * The reply, read into T; when T is Object or String, the raw response body.
     */
    public abstract void onResolve(T t);

    /**
     * The server answered with an error code, or the reply could not be handled.
     */
    public abstract void onFailed(String errorNo, String strMsg);

    /**
     * The user's session is no longer valid.
     */
    public abstract void onInvalid(String errorMsg);

    /** No connection, or the request timed out. */
    public abstract void showNetworkException(String errorNo, String strMsg);

    /** The reply could not be parsed. */
    public abstract void showDataException(String errorNo, String strMsg);

    /** The server answered with an HTTP error. */
    public abstract void showServerException(String errorNo, String strMsg);

    /** Any other failure. */
    public abstract void showUnknownException(String errorNo, String strMsg);
}
