/*
 * Shows the paged detail lines of one distribution bill, identified by the "billUuid" extra.
 * startActionActivit is the entry point that supplies it. Without a non-empty billUuid the screen
 * finishes at once, and no listener, adapter or PageUtil is set up. Otherwise getListData requests
 * the bill's page reported by PageUtil and, on a non-empty result, keeps it in respones and sets
 * the total page count. PageUtil's listener then replaces the list (pull) or appends to it (load
 * more) from respones.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.DistributionDetailResponse;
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
import com.fenvavex.mall.mine.adapter.DistributionDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DistributionDetailActivity extends BaseActivity {

    private Activity mActivity;
    private TitleBar titleBar;
    private StatusLayout mStatusLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView orderRecyclerView;
    private DistributionDetailAdapter mAdapter;
    private List<DistributionDetailResponse.DistributionBillDetailListBean> dataList = new ArrayList<>();
    private PageUtil mPageUtil;
    /**
     * The last non-empty response, read by the PageUtil listener callbacks; empty or failed
     * requests never overwrite it.
     */
    private DistributionDetailResponse respones;
    /**
     * Sent with every page request, so all pages belong to the same bill.
     */
    private String billUuid;

    /**
     * Writes the id under the "billUuid" key that initData reads back.
     */
    public static void startActionActivit(Context context, String billUuid) {
        Intent intent = new Intent(context, DistributionDetailActivity.class);
        intent.putExtra("billUuid", billUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_detail);
        mActivity = this;
        initView();
        initData();
        initListener();
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });

        mStatusLayout = findViewById(R.id.distribution_detail_statuslayout);
        smartRefreshLayout = findViewById(R.id.distribution_detail_ptr);
        orderRecyclerView = findViewById(R.id.distribution_detail_rv);
    }

    private void initData() {
        if (getIntent() != null) {
            billUuid = getIntent().getStringExtra("billUuid");
        }
        // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty one both
        // finish the screen.
        if (!TextUtils.isEmpty(billUuid)) {
            mStatusLayout.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mStatusLayout.showLoading();
                    getListData();
                }
            });

            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // Reset before the request so that a pull reloads from the first page.
                    mPageUtil.resetNowPage();
                    getListData();
                }
            });
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    // Load-more requests the page PageUtil currently reports, without resetting
                    // it.
                    getListData();
                }
            });

            orderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new DistributionDetailAdapter(mActivity, dataList);
            orderRecyclerView.setAdapter(mAdapter);

            // Created only on the valid-id path. getListData reads it, so getListData is only
            // reached from this branch.
            mPageUtil = new PageUtil(smartRefreshLayout);
            mPageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
                @Override
                public void onPagePullDataFinish() {
                    dataList.clear();
                    // After this line the field refers to the response's list, and later load-more
                    // pages are appended to it.
                    dataList = respones.getDistributionBillDetailList();
                    mAdapter.setmData(dataList);
                }

                @Override
                public void onPageLoadMoreDataFinish() {
                    dataList.addAll(respones.getDistributionBillDetailList());
                    mAdapter.setmData(dataList);
                }
            });

            getListData();
        } else {
            // Finishes before any request is made, so mPageUtil and the adapter stay null on this
            // path.
            finish();
        }
    }

    public void getListData() {
        API.distributionDetail(billUuid, mPageUtil.getNowPage(), mPageUtil.getPageShow(), new CommonCallback<DistributionDetailResponse>() {
            @Override
            public void onSuccess(DistributionDetailResponse response) {
                // A null response or an empty list shows the empty state for any page, load-more
                // included, and leaves the total page count unchanged.
                if (response != null && StringUtils.isNotEmptyCollection(response.getDistributionBillDetailList())) {
                    mStatusLayout.showContent();
                    respones = response;
                    mPageUtil.setTotalPage(response.getTotalPage());
                } else {
                    mStatusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // The error text is set before showError so the error view displays
                // "message(code)"; the same text is toasted.
                mStatusLayout.setErrorText(message+"("+code+")");
                mStatusLayout.showError();
                ToastUtil.showShort(mActivity, message+"("+code+")");
            }
        });
    }

    private void initListener() {

    }
}
