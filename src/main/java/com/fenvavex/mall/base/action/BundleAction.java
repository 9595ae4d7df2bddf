/*
 * Typed reads from an optional Bundle that the implementer supplies through getBundle. Every
 * getter calls getBundle first; when it is null it returns the caller's default (0 or false for
 * the one-argument numeric and boolean forms) or null for object types. Otherwise it hands off to
 * the matching Bundle getter, which also returns the default when the key is missing.
 */
package com.fenvavex.mall.base.action;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述: Bundle 意图携带的数据
 */
public interface BundleAction {

    default int getInt(String key) {
        return getInt(key, 0);
    }

    default int getInt(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getInt(key, defaultValue);
    }

    default long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * The default is an int that is widened to long, so getLong(key) passes 0 and yields 0L when
     * the bundle is absent or holds no long under the key.
     */
    default long getLong(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getLong(key, defaultValue);
    }

    default float getFloat(String key) {
        return  getFloat(key, 0);
    }

    default float  getFloat(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getFloat(key, defaultValue);
    }

    default double getDouble(String key) {
        return  getDouble(key, 0);
    }

    default double  getDouble(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getDouble(key, defaultValue);
    }

    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getBoolean(key, defaultValue);
    }

    @Nullable
    default String getString(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getString(key);
    }

    /**
     * P is inferred from the caller's assignment, and the Bundle returns whatever Parcelable is
     * stored under the key.
     */
    @Nullable
    default <P extends Parcelable> P getParcelable(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getParcelable(key);
    }

    @Nullable
    default <S extends Serializable> S getSerializable(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        // The cast to S is unchecked because of erasure, so a stored value of another Serializable
        // type only fails with a ClassCastException where the caller assigns the result.
        return (S) bundle.getSerializable(key);
    }

    @Nullable
    default ArrayList<String> getStringArrayList(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getStringArrayList(key);
    }

    @Nullable
    default ArrayList<Integer> getIntegerArrayList(String key) {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getIntegerArrayList(key);
    }

    /**
     * May return null, which every default getter treats as having no data and answers with its
     * default.
     */
    @Nullable
    Bundle getBundle();
}
