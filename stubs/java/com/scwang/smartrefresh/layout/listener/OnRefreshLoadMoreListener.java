package com.scwang.smartrefresh.layout.listener;

/** Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.listener): both listeners in one. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
