package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for KLog (com.socks.library): logging through android.util.Log. A call with one
 * message logs under the tag "KLog"; a call with a tag logs the objects under that tag (one
 * object as itself, several as "Param[i] = ..." lines; a Throwable with its stack trace). Each
 * message starts with the caller's place, "[ (File.java:line)#method ] ". json() logs a JSON
 * object or array indented, or the text as it is if it is not JSON.
 */
public final class KLog {

    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    public static void v(Object msg) {
        Log.v(DEFAULT_TAG, message(msg));
    }

    public static void v(String tag, Object... objects) {
        Log.v(tag, message(objects));
    }

    public static void d(Object msg) {
        Log.d(DEFAULT_TAG, message(msg));
    }

    public static void d(String tag, Object... objects) {
        Log.d(tag, message(objects));
    }

    public static void i(Object msg) {
        Log.i(DEFAULT_TAG, message(msg));
    }

    public static void i(String tag, Object... objects) {
        Log.i(tag, message(objects));
    }

    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, message(msg));
    }

    public static void e(String tag, Object... objects) {
        Log.e(tag, message(objects));
    }

    public static void json(String jsonFormat) {
        Log.d(DEFAULT_TAG, caller() + indentJson(jsonFormat));
    }

    public static void json(String tag, String jsonFormat) {
        Log.d(tag, caller() + indentJson(jsonFormat));
    }

    private static String message(Object... objects) {
        StringBuilder sb = new StringBuilder(caller());
        if (objects == null) {
            sb.append("null");
        } else if (objects.length == 1) {
            sb.append(text(objects[0]));
        } else {
            for (int i = 0; i < objects.length; i++) {
                sb.append("\nParam[").append(i).append("] = ").append(text(objects[i]));
            }
        }
        return sb.toString();
    }

    private static String text(Object object) {
        if (object instanceof Throwable) {
            return Log.getStackTraceString((Throwable) object);
        }
        return String.valueOf(object);
    }

    private static String indentJson(String json) {
        if (json == null) {
            return "null";
        }
        String trimmed = json.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(4);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            return json;
        }
        return json;
    }

    /** The first stack frame outside this class. */
    private static String caller() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(KLog.class.getName())) {
                return "[ (" + element.getFileName() + ":" + element.getLineNumber() + ")#"
                        + element.getMethodName() + " ] ";
            }
        }
        return "";
    }
}
