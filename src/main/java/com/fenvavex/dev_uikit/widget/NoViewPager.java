/*
 * Ignores all touches, so the user cannot swipe between pages. It also routes the one-argument
 * setCurrentItem to the non-smooth variant, so a page change jumps straight to its target.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that never swipes: pages change only through setCurrentItem, and they switch at once
 * without the sliding animation.
 */
public class NoViewPager extends ViewPager {

    public NoViewPager(Context context) {
        super(context);
    }

    public NoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false in both touch methods passes events on to the children, so their taps
        // still work, while the pager itself never starts a drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
