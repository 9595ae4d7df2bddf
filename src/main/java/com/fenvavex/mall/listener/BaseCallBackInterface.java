/*
 * A single-method callback that hands over a result value and has no failure path.
 */
package com.fenvavex.mall.listener;

/**
 * Answer of a prompt or an action that succeeds with a value of type T.
 */
public interface BaseCallBackInterface<T> {

    void onSuccess(T t);
}
