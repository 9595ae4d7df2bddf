/*
 * A grid layout manager that keeps GridLayoutManager's vertical span layout but turns off its own
 * vertical scrolling. Only the scrolling parent then scrolls the content.
 */
package com.fenvavex.mall.utils.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A vertical grid of spanCount columns that does not scroll by itself, for lists laid out in full
 * inside a scrolling parent (the cart's "精选商品" under its NestedScrollView).
 */
public class ColumnGridLayoutManager extends GridLayoutManager {

    public ColumnGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // With no vertical scrolling, scroll gestures go to the parent.
        return false;
    }
}
