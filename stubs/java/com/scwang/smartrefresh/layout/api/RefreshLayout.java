package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api): the operations of
 * a pull-to-refresh / load-more layout that this app uses.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean isEnableLoadMore();

    /** Whether the content moves down with the header while pulled (true by default). */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    /** Colour resources: [0] background, [1] text and icons of the header and footer. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    /** With no more data, load-more is not triggered and the footer says so. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    /** Starts refreshing as if pulled; false when refresh is off or something already runs. */
    boolean autoRefresh();

    boolean isRefreshing();

    boolean isLoading();
}
