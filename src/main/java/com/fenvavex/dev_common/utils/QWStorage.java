/*
 * Wraps one private SharedPreferences file with typed getters and setters, each opening the file
 * by name, so all callers share one key space; CartNumUtil's "cartNum" lives here too. Object
 * values take two keys, the JSON under key and the runtime class name under key + ".class",
 * written in one edit and read back together.
 */
package com.fenvavex.dev_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's preferences, kept in one SharedPreferences file. An object value is stored as Gson
 * JSON together with its class name, so getObjectValue gives back an instance of the class it was
 * stored as. Storing null removes the value.
 */
public class QWStorage {
    private static final String NAME = "qw_storage";
    /** Suffix of the key that holds the class name of an object value. */
    private static final String CLASS_SUFFIX = ".class";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setStringValue(Context context, String key, String value) {
        // apply saves in the background, but the new value is in memory at once, so an immediate
        // get sees it.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void setIntValue(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getIntValue(Context context, String key, int defValue) {
        // A key written with another type, such as by setStringValue, makes getInt throw
        // ClassCastException.
        return getPreferences(context).getInt(key, defValue);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void setObjectValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value == null) {
            editor.remove(key).remove(key + CLASS_SUFFIX);
        } else {
            // The runtime class is recorded, so a subclass instance comes back as that subclass.
            editor.putString(key, new Gson().toJson(value))
                    .putString(key + CLASS_SUFFIX, value.getClass().getName());
        }
        editor.apply();
    }

    /**
     * Null when nothing is stored under key. Collections come back with their elements as Gson's
     * generic maps, since only the collection's own class is recorded.
     */
    public static Object getObjectValue(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        String json = preferences.getString(key, null);
        String className = preferences.getString(key + CLASS_SUFFIX, null);
        if (json == null || className == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, Class.forName(className));
        } catch (ClassNotFoundException e) {
            // A stored class that has since been renamed or removed gives null rather than an
            // exception.
            return null;
        }
    }
}
