package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api): a pull-down
 * header. A child of SmartRefreshLayout that implements it is shown above the content.
 */
public interface RefreshHeader extends RefreshInternal {
}
