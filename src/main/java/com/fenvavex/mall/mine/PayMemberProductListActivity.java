/*
 * Lists paid membership products page by page with pull-to-refresh, load-more and retry. Each
 * request asks for pageUtil's current page and page size, keeps the returned page in
 * productModelList and reports the total page count. The PageUtil listener then either replaces
 * the adapter's items or appends to them, and switches between the empty and content views.
 * Refresh and retry reset the page counter before asking; load-more asks without resetting.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.PayMemberProductModel;
import com.fenvavex.dev_business.model.mine.PayMemberProductResponse;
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
import com.fenvavex.mall.mine.adapter.PayMemberProductAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PayMemberProductListActivity extends BaseActivity {
    private TitleBar titleBar;
    private RecyclerView rvPayMember;
    private SmartRefreshLayout ptrPayMember;
    private PayMemberProductAdapter adapter;
    public StatusLayout statusLayout;
    private PageUtil pageUtil;
    /**
     * Holds only the most recently received page; the adapter's own list keeps the items gathered
     * across pages.
     */
    private List<PayMemberProductModel> productModelList = new ArrayList<>();

    public static void startActionActivit(Context context) {
        Intent intent = new Intent(context, PayMemberProductListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_member_product);
        initView();
        getPayMemberProductList();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        //--------操作能点击----------------
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        rvPayMember = (RecyclerView) findViewById(R.id.paymember_rv);
        ptrPayMember = (SmartRefreshLayout) findViewById(R.id.paymember_ptr);
        statusLayout = findViewById(R.id.paymember_statuslayout);
        // PageUtil wraps the refresh layout and supplies the page number and page size for every
        // request.
        pageUtil = new PageUtil(ptrPayMember);
        adapter = new PayMemberProductAdapter(this);
        rvPayMember.setLayoutManager(new LinearLayoutManager(this));
        rvPayMember.setAdapter(adapter);

        // The loading view stays until a failure, a null response or setViewState replaces it.
        statusLayout.showLoading();
        statusLayout.setRetryListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Retry starts over from the first page, so the listener's pull callback can
                // replace any stale items.
                pageUtil.resetNowPage();
                statusLayout.showLoading();
                getPayMemberProductList();
            }
        });
        ptrPayMember.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here, so the request uses whatever page pageUtil currently holds.
                getPayMemberProductList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageUtil.resetNowPage();
                getPayMemberProductList();
            }
        });

        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // A first load or pull replaces the adapter's items with the page just fetched.
                adapter.setModelList(productModelList);
                setViewState();
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                // Load-more appends the latest page to the adapter's list, e.g. 10 shown items
                // plus a page of 10 gives 20, then redraws the whole list.
                adapter.getModelList().addAll(productModelList);
                adapter.notifyDataSetChanged();
                setViewState();
            }
        });
    }

    private void setViewState() {
        // The choice rests on the adapter's gathered items, not the last page, so an empty later
        // page keeps earlier content visible.
        if (StringUtils.isEmpty(adapter.getModelList())) {
            statusLayout.showEmpty();
        } else {
            statusLayout.showContent();
        }
    }

    private void getPayMemberProductList() {
        API.getPayMemberProductList(pageUtil.getNowPage(), pageUtil.getPageShow(),
                new CommonCallback<PayMemberProductResponse>() {
                    @Override
                    public void onSuccess(PayMemberProductResponse response) {
                        // A null response shows the empty view directly and leaves the stored page
                        // and page count unchanged.
                        if (null != response) {
                            productModelList = response.getData();
                            pageUtil.setTotalPage(response.getTotalPage());
                        } else {
                            statusLayout.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        statusLayout.showError();
                        statusLayout.setErrorText(message+"("+code+")");
                        ToastUtil.showShort(PayMemberProductListActivity.this, message + "(" + code + ")");
                    }
                });
    }
}
