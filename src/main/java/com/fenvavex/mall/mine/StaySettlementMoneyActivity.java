/*
 * Lists promotion orders of the kind given by the "type" extra, with the title chosen from it: 20
 * 待结算, 21 可提现, 22 审核中, 23 审核完成. Each request sends PageUtil's current page and page size. A
 * refresh replaces the adapter's rows and load more appends them. The returned row count, compared
 * with the page size, decides whether loading more stays open. StatusLayout switches between
 * loading, content, empty and error views as replies arrive.
 */
package com.fenvavex.mall.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.mine.PopularizeOrderListModel;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mine.adapter.ExtentOrderAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StaySettlementMoneyActivity extends BaseMvpActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.fragment_my_order_list_statuslayout)
    StatusLayout mStatusLayout;
    @BindView(R.id.fragment_my_order_list_ptr)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_my_order_list_rv)
    RecyclerView mRecyclerView;
    //page
    private PageUtil mPageUtil;
    //adapter
    private ExtentOrderAdapter mAdapter;
    private List<PopularizeOrderListModel.OrderMainListBean> mDatas = new ArrayList<>();
    /**
     * Starts at 1 and becomes PageUtil's page size after the first non-empty reply. setData
     * compares each reply's row count against it.
     */
    private int PAGE_SIZE = 1;
    private String mType;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_stay_settlement_money;
    }

    @Override
    public void initListener() {
        // PageUtil wraps the refresh layout; getListData reads its current page and page size for
        // every request.
        mPageUtil = new PageUtil(smartRefreshLayout);
        // Retry shows the loading view and requests again as a refresh, without resetting the
        // page.
        mStatusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStatusLayout.showLoading();
                getListData(true);
            }
        });


        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets PageUtil's page before requesting, so the reply replaces the list instead
                // of extending it.
                mPageUtil.resetNowPage();
                getListData(true);
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData(true);
            }
        });
        //下拉刷新 & 上拉加载
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageUtil.resetNowPage();
                getListData(true);
            }
        });
    }

    @Override
    public void initData() {
        // mType is sent with every request; types other than 20 to 23 keep the layout's own title.
        mType = getIntent().getStringExtra("type");
        if ("20".equals(mType)) {
            titlebar.setTitle("待结算");
        } else if ("21".equals(mType)) {
            titlebar.setTitle("可提现");
        } else if ("22".equals(mType)) {
            titlebar.setTitle("审核中");
        } else if ("23".equals(mType)) {
            titlebar.setTitle("审核完成");
        }

        titlebar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        getListData(true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter starts on the empty mDatas list; replies reach it through setNewData or
        // addData in setData.
        mAdapter = new ExtentOrderAdapter(mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData(boolean refresh) {
        API.popularizeOrderList(mPageUtil.getNowPage(), mPageUtil.getPageShow(), mType, "", new CommonCallback<PopularizeOrderListModel>() {
            @Override
            public void onSuccess(PopularizeOrderListModel model) {
                // A null model or empty order list shows the empty state on a refresh and ends
                // load more otherwise. Paging and the adapter's rows are left untouched.
                if (model == null || !StringUtils.isNotEmptyCollection(model.getOrderMainList())) {
                    if (refresh) {
                        mStatusLayout.showEmpty();
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                    return;
                }
                mDatas = null;
                mDatas = model.getOrderMainList();
                // The requested page size is kept here. The total page count goes to PageUtil.
                PAGE_SIZE = mPageUtil.getPageShow();
                // PageUtil keeps the total page count from the reply alongside its current page.
                mPageUtil.setTotalPage(model.getTotalPage());
                mStatusLayout.showContent();
                setData(refresh, mDatas);
            }

            @Override
            public void onFailure(String code, String msg) {
                // The error view and the toast both show the server message followed by the code
                // in parentheses.
                mStatusLayout.setErrorText(msg + "(" + code + ")");
                mStatusLayout.showError();
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
            }
        });
    }


    /**
     * For example, with a page size of 10, a refresh returning 7 rows calls loadMoreEnd(true), and
     * per the note below no "no more data" footer is shown for that short first page. Ten rows
     * call loadMoreComplete so the next page can load. On load more, an empty or null list adds
     * nothing.
     */
    private void setData(boolean isRefresh, List<PopularizeOrderListModel.OrderMainListBean> data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }

    }
}
