/*
 * Adds click wiring by view id to the implementer, who supplies findViewById; Activity's own
 * method satisfies it. The varargs setOnClickListener uses the implementer as listener, so clicks
 * reach its onClick.
 */
package com.fenvavex.mall.base.action;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * 描述: 点击事件处理
 */
public interface ClickAction extends View.OnClickListener {

    /**
     * The view with this id in the implementer's layout, or null.
     */
    <V extends View> V findViewById(@IdRes int id);

    /**
     * Makes this object the click listener of the views with the given ids, e.g.
     * setOnClickListener(R.id.close, R.id.ok).
     */
    default void setOnClickListener(@IdRes int... ids) {
        // Passes this as the listener, so every click goes to the implementer's onClick.
        setOnClickListener(this, ids);
    }

    /**
     * Gives the views with the given ids this click listener. An id not in the layout throws
     * NullPointerException.
     */
    default void setOnClickListener(View.OnClickListener listener, @IdRes int... ids) {
        for (int id : ids) {
            // The ids are wired in the order given; an id that is missing throws before the ids
            // after it are wired.
            findViewById(id).setOnClickListener(listener);
        }
    }
}
