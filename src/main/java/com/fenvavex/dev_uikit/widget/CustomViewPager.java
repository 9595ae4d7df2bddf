/*
 * Gates the pager's touch handling behind one flag. While the flag is off, touches are neither
 * intercepted nor handled, so no drag starts.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off with setScroll(false). Pages still change through
 * setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Read on every touch event, so a change takes effect from the next event.
     */
    private boolean isScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param scroll false stops swiping between pages; true (the default) allows it
     */
    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while swiping is off the pager's own gesture tracking never
        // sees the event and the children get every touch.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
