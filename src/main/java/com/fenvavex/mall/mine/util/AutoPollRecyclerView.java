/*
 * A RecyclerView subclass that adds no behaviour of its own; its two constructors cover creation
 * in code and inflation from XML.
 */
package com.fenvavex.mall.mine.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the personal centre's order row (id auto_poll_recyclerview), set up by
 * whoever binds it.
 */
public class AutoPollRecyclerView extends RecyclerView {

    public AutoPollRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * This attrs constructor is the one layout inflation calls, so the XML tag depends on it.
     */
    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
