package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api): a pull-up
 * (load-more) footer. A child of SmartRefreshLayout that implements it is shown below the content.
 */
public interface RefreshFooter extends RefreshInternal {

    /** Shows or leaves the "no more data" look; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
