package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api): the handle a
 * {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} gives its header and footer in
 * {@link RefreshInternal#onInitialized}. The headers and footers of this app call nothing on it.
 */
public interface RefreshKernel {
}
