/*
 * Gives every model shared JSON helpers built on one static Gson.
 */
package com.fenvavex.dev_business.model.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.Map;

/**
 * Base of the server models, and the JSON helpers the request code uses. One Gson, created with
 * the class, writes null values too, so a key put with a null value is still sent.
 */
public class JSONModel implements Serializable {

    /**
     * Gson instances are thread-safe, so this one static instance serves every call. Because it is
     * static, Gson skips it when writing a model.
     */
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    /**
     * The map as JSON object text. Each value is written by its own type: texts, numbers,
     * booleans, arrays, lists and nested maps; null values are written as null.
     */
    public static String mapToJsonStr(Map<String, Object> map) {
        return gson.toJson(map);
    }

    /**
     * Reads the JSON text into a new clazz. Any parse error is printed and swallowed, giving null.
     */
    public static <T> T parseModel(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This model as JSON object text, every field by its JSON name.
     */
    public String toJsonString() {
        // Uses the runtime class, so a subclass writes its own fields plus the inherited ones.
        return gson.toJson(this);
    }
}
