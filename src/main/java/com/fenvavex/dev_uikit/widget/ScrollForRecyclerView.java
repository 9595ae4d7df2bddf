/*
 * Sizes itself to all its items with an oversized AT_MOST height, so it has nothing left to
 * scroll. With nested scrolling off, a drag over it moves the page through the parent's own touch
 * handling.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for use inside a scrolling parent (RecyclerForScrollView, a ScrollView): it is as
 * tall as all its items and leaves scrolling and flinging to the parent.
 */
public class ScrollForRecyclerView extends RecyclerView {

    public ScrollForRecyclerView(Context context) {
        this(context, null);
    }

    public ScrollForRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting right by 2 keeps the size inside MeasureSpec's size bits, so the AT_MOST mode
        // survives and the layout manager measures every item.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
