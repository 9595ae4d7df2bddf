/*
 * Vertical list layout whose RecyclerView, when wrap_content, sizes itself by laying out its
 * items.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager that lets a wrap_content RecyclerView measure itself from its
 * items, so a list nested in a row or a scroll view is as tall as its content.
 */
public class AutoMeasureLayoutManager extends LinearLayoutManager {

    public AutoMeasureLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // True asks RecyclerView to run layout while measuring and take its size from the laid-out
        // children.
        return true;
    }
}
