/*
 * Shows a paged, pull-to-refresh list of the user's withdrawal applications. getListData asks the
 * server for the page PageUtil reports and, on a non-empty result, keeps the response in respones
 * and passes the total page count to PageUtil. PageUtil's listener then reads respones:
 * onPagePullDataFinish replaces the list and onPageLoadMoreDataFinish appends to it, and the
 * adapter is handed the result. mPageUtil must exist before the first request, which initData
 * ensures by creating it before calling getListData.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.ApplyWithdrawalListResponse;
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
import com.fenvavex.mall.mine.adapter.DepositListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DepositListActivity extends BaseActivity {

    /**
     * Kept as the Context for the layout manager, the adapter and toasts.
     */
    private Activity mActivity;
    private TitleBar titleBar;
    private StatusLayout mStatusLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView orderRecyclerView;
    private DepositListAdapter mAdapter;
    /**
     * The adapter gets this list at construction, and each listener callback hands the current
     * list back through setmData.
     */
    private List<ApplyWithdrawalListResponse.WithdrawApplyListBean> dataList = new ArrayList<>();
    private PageUtil mPageUtil;
    /**
     * Holds the last non-empty response only, because empty or failed requests leave it untouched.
     * The PageUtil listener reads the page rows from it.
     */
    private ApplyWithdrawalListResponse respones;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depositlist);
        mActivity = this;
        initView();
        initData();
        initListener();
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        mStatusLayout = findViewById(R.id.depositlist_statuslayout);
        smartRefreshLayout = findViewById(R.id.depositlist_ptr);
        orderRecyclerView = findViewById(R.id.depositlist_rv);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        mStatusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the loading state and then re-requests the current page, which stays
                // unchanged.
                mStatusLayout.showLoading();
                getListData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The page is reset before the request so that a pull always reloads from the
                // first page.
                mPageUtil.resetNowPage();
                getListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more requests whatever page PageUtil currently reports, without resetting
                // it.
                getListData();
            }
        });
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DepositListAdapter(mActivity, dataList);
        orderRecyclerView.setAdapter(mAdapter);
        // Built after the refresh listeners are set but before the first getListData call. The
        // listeners only read mPageUtil when a gesture fires.
        mPageUtil = new PageUtil(smartRefreshLayout);
        mPageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                dataList.clear();
                // After this line the field refers to the response's own list, so later load-more
                // pages are appended to that list.
                dataList = respones.getWithdrawApplyList();
                mAdapter.setmData(dataList);
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                dataList.addAll(respones.getWithdrawApplyList());
                mAdapter.setmData(dataList);
            }
        });

        getListData();
    }

    public void getListData() {
        API.applyWithdrawalList(mPageUtil.getNowPage(), mPageUtil.getPageShow(), new CommonCallback<ApplyWithdrawalListResponse>() {
            @Override
            public void onSuccess(ApplyWithdrawalListResponse response) {
                // A null response or an empty list shows the empty state on every request,
                // load-more pages included, and setTotalPage is not called.
                if (response != null && StringUtils.isNotEmptyCollection(response.getWithdrawApplyList())) {
                    mStatusLayout.showContent();
                    respones = response;
                    mPageUtil.setTotalPage(response.getTotalPage());
                } else {
                    mStatusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // The error text is set on the status layout before the error view is shown, so
                // that view displays it; the same text is also toasted.
                mStatusLayout.setErrorText(message+"("+code+")");
                mStatusLayout.showError();
                ToastUtil.showShort(mActivity, message+"("+code+")");
            }
        });
    }

    private void initListener() {

    }
}
