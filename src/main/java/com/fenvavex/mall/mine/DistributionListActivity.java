/*
 * Shows a paged list of distribution bills in a pull-to-refresh list and opens a bill's detail
 * page on tap. initData wires the refresh and load-more gestures and the status layout's retry
 * button to getListData, which requests the page held by PageUtil. The PageUtilListener callbacks
 * then either replace or extend dataList from the last stored response and hand it to the adapter.
 * initData must run before initListener because the click listener is set on the adapter that
 * initData creates.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.DistributionListResponse;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.mine.adapter.DistributionListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DistributionListActivity extends BaseActivity {

    private TitleBar titleBar;
    private StatusLayout mStatusLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView orderRecyclerView;

    private PageUtil mPageUtil;
    private Activity mActivity;
    private DistributionListAdapter mAdapter;
    private List<DistributionListResponse.DistributionBillListBean> dataList = new ArrayList<>();
    /**
     * Last non-empty response from getListData; the page-finish callbacks read their bill list
     * from here rather than from the network callback.
     */
    private DistributionListResponse respones;

    /**
     * Starts this screen with no extras; the list is always loaded from the first page that
     * PageUtil reports.
     */
    public static void startActionActivit(Context context) {
        Intent nextIntent = new Intent(context, DistributionListActivity.class);
        context.startActivity(nextIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_list);
        mActivity = this;
        initView();
        initData();
        initListener();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        mStatusLayout = (StatusLayout) findViewById(R.id.distribution_statuslayout);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.distribution_ptr);
        orderRecyclerView = (RecyclerView) findViewById(R.id.distribution_rv);
    }

    private void initData() {
        // Retry shows the loading state first so the error view is replaced while the same page is
        // requested again.
        mStatusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStatusLayout.showLoading();
                getListData();
            }
        });
        //初始化下拉刷新控件
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新 重置页码
                mPageUtil.resetNowPage();
                getListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData();
            }
        });

        orderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DistributionListAdapter(mActivity,dataList);
        orderRecyclerView.setAdapter(mAdapter);

        //初始化分页帮助类
        mPageUtil = new PageUtil(smartRefreshLayout);
        //刷新、加载更多完成后的数据回调
        mPageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // A pull result replaces the rows: dataList is pointed at the new page's list,
                // which is then handed to the adapter.
                dataList.clear();
                dataList = respones.getDistributionBillList();
                mAdapter.setmData(dataList);
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                // A load-more result appends the new page to the rows already shown.
                dataList.addAll(respones.getDistributionBillList());
                mAdapter.setmData(dataList);
            }
        });
        getListData();
    }

    private void initListener() {
        /*点击某一项所跳转的详情页面*/
        mAdapter.setDistributionListClick(new DistributionListAdapter.DistributionListClick() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes dataList, the same list last passed to the adapter, so the
                // tapped row's uuid is the one sent to the detail page.
                DistributionDetailActivity.startActionActivit(mActivity,dataList.get(position).getUuid());
            }
        });
    }

    public void getListData() {
        API.getDistributionList(mPageUtil.getNowPage(), mPageUtil.getPageShow(), new CommonCallback<DistributionListResponse>() {
            @Override
            public void onSuccess(DistributionListResponse response) {
                // A null response or an empty bill list shows the empty state and leaves respones
                // and the total page count unchanged.
                if (response != null && StringUtils.isNotEmptyCollection(response.getDistributionBillList())) {
                    mStatusLayout.showContent();
                    // Stored before setTotalPage so anything PageUtil triggers reads this page,
                    // not the previous one.
                    respones = response;
                    //返回总的页数
                    mPageUtil.setTotalPage(respones.getTotalPage());
                } else {
                    mStatusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // The same "message(code)" text goes both to the error view and to a short toast.
                mStatusLayout.setErrorText(errMsg + "(" + errCode + ")");
                mStatusLayout.showError();
                ToastUtil.showShort(mActivity, errMsg + "(" + errCode + ")");
            }
        });
    }
}
