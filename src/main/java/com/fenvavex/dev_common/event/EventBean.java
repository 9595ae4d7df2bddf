/*
 * Pairs a tag string with an optional value of type T in public fields, also readable through the
 * getters.
 */
package com.fenvavex.dev_common.event;

/**
 * EventBus payload: tag says what happened, data carries an optional value with it.
 */
public class EventBean<T> {
    public String tag;
    public T data;

    /**
     * Leaves data null; a receiver must allow for that.
     */
    public EventBean(String tag) {
        this.tag = tag;
    }

    public EventBean(String tag, T data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public T getData() {
        return data;
    }
}
