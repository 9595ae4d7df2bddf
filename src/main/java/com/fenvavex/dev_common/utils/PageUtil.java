/*
 * Tracks paging state for a SmartRefreshLayout list and ends its refresh or load-more animation
 * once a page arrives. Callers build a request from getNowPage and getPageShow, then report the
 * page count through setTotalPage, which advances nowPage and tells the optional listener which
 * kind of load ended. Call resetNowPage before a pull-to-refresh so the next result is handled as
 * a first page.
 */
package com.fenvavex.dev_common.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PageUtil {
    private SmartRefreshLayout ptrClassicFrameLayout;
    public final static int defaultNowPage = 1;
    public final static int defaultPageShow = 20;
    /**
     * Page to request next; only setTotalPage and the reset and set methods change it.
     */
    private int nowPage = defaultNowPage;
    private int pageShow = defaultPageShow;
    public int getTotalPage() {
        return totalPage;
    }

    private int totalPage = 1;
    private PageUtilListener pageUtilListener;

    public PageUtil(SmartRefreshLayout ptrClassicFrameLayout, PageUtilListener pageUtilListener) {
        this.pageUtilListener = pageUtilListener;
        this.ptrClassicFrameLayout = ptrClassicFrameLayout;
    }

    public PageUtil(SmartRefreshLayout ptrClassicFrameLayout) {
        this.ptrClassicFrameLayout = ptrClassicFrameLayout;
    }

    public void resetNowPage() {
        nowPage=defaultNowPage;
    }
    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public int getPageShow() {
        return pageShow;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        // A nowPage of 1 means the first page just loaded, so this ends a refresh; any other value
        // ends a load-more. With totalPage 3, three calls move nowPage from 1 to 2 (refresh), then
        // from 2 to 3 (load more), then leave it at 3 and set no more data.
        if (nowPage == 1) {
            ptrClassicFrameLayout.finishRefresh();
            if(ptrClassicFrameLayout.isEnableLoadMore()){
                ptrClassicFrameLayout.finishLoadMore(true);
            }else {
                ptrClassicFrameLayout.setEnableLoadMore(false);
            }
            // More pages remain, so clear any earlier no-more-data flag and enable load-more so
            // pulling up fetches the next page.
            if (totalPage > nowPage) {
                nowPage += 1;
                ptrClassicFrameLayout.setNoMoreData(false);
                ptrClassicFrameLayout.setEnableLoadMore(true);
            } else {
                ptrClassicFrameLayout.setNoMoreData(true);
                ptrClassicFrameLayout.finishLoadMore(true);
            }
            if (pageUtilListener != null) {
                pageUtilListener.onPagePullDataFinish();
            }
        } else {
            if (totalPage > nowPage) {
                nowPage += 1;
                ptrClassicFrameLayout.finishLoadMore(true);
            } else {
                ptrClassicFrameLayout.setNoMoreData(true);
                ptrClassicFrameLayout.finishLoadMore(true);
            }
            if (pageUtilListener != null) {
                pageUtilListener.onPageLoadMoreDataFinish();
            }
        }
    }

    public void setPageUtilListener(PageUtilListener pageUtilListener) {
        this.pageUtilListener = pageUtilListener;
    }
    public interface PageUtilListener {
        public void onPagePullDataFinish();

        public void onPageLoadMoreDataFinish();
    }

}
