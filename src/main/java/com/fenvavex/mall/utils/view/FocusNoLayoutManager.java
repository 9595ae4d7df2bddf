/*
 * A linear layout manager whose handling of child rectangle requests does nothing. A focus change
 * or typing in a row therefore never makes the RecyclerView scroll on its own.
 */
package com.fenvavex.mall.utils.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that does not scroll to bring a focused child (an input field in a row) into
 * view, so focusing or typing in a row leaves the list where the user put it.
 */
public class FocusNoLayoutManager extends LinearLayoutManager {

    public FocusNoLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect,
                                                 boolean immediate, boolean focusedChildVisible) {
        // false reports that nothing was scrolled, and the list keeps its current offset.
        return false;
    }
}
