package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.listener): load the next page. */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
