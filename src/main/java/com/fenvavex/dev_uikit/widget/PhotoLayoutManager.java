/*
 * Turns on auto-measure, so the RecyclerView wraps the full height of its rows. Refusing vertical
 * scroll means the RecyclerView never takes a vertical drag, which then goes to the enclosing
 * list.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid of photos inside a list row: spanCount columns, as tall as all its rows, and never
 * scrolling itself, so a drag over the photos scrolls the list around them.
 */
public class PhotoLayoutManager extends GridLayoutManager {

    public PhotoLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
