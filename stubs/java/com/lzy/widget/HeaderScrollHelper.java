package com.lzy.widget;

import android.view.View;

/**
 * Stand-in for HeaderViewPager (com.lzy.widget): what a page of a {@link HeaderViewPager}
 * offers it.
 */
public class HeaderScrollHelper {

    /** A page (usually a fragment) whose scrolling view takes over once the header is gone. */
    public interface ScrollableContainer {

        View getScrollableView();
    }
}
