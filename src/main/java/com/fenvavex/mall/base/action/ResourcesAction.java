/*
 * Resource lookups routed through the Context returned by getContext, so each helper needs that
 * context to be available when it is called.
 */
package com.fenvavex.mall.base.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * 描述: Resources 资源获取
 */
public interface ResourcesAction {

    Context getContext();

    default Resources getResources_() {
        return getContext().getResources();
    }

    default String getString_(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * Format arguments are applied by Resources.getString, so a string like "%1$d items" with 3
     * gives "3 items".
     */
    default String getString_(@StringRes int id, Object... formatArgs) {
        return getResources_().getString(id, formatArgs);
    }

    /**
     * ContextCompat chooses the theme-aware drawable and colour lookups on newer platform levels
     * and the older calls otherwise.
     */
    default Drawable getDrawable_(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    default @ColorInt
    int getColor_(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    default @Nullable
    <S> S getSystemService_(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
