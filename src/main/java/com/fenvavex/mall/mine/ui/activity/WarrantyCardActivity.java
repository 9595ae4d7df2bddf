/*
 * Shows a warranty-card list in a RecyclerView, wrapped in a SmartRefreshLayout and a
 * StatusLayout, and opens a warranty-info dialog when a card is tapped. initListener creates
 * pageUtil and registers the retry and refresh/load-more listeners. initData builds the list,
 * wires the toolbar back button and asks for the first load. Retry and pull-to-refresh both reset
 * pageUtil's page before loading with isFirst true, while load-more keeps the current page and
 * passes false.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.adapter.WarrantyCardAdapter;
import com.fenvavex.mall.mine.model.WarrantyCardRespone;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 质保卡
 */

public class WarrantyCardActivity extends BaseMvpActivity {

    /**
     * Filled by WarrantyCardActivity_ViewBinding from the activity_warranty_card layout, and set
     * back to null by its unbind, so these views are only usable between the two.
     */
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in initListener; the retry and refresh listeners dereference it, so they must not
     * fire before initListener has run.
     */
    private PageUtil pageUtil;
    /**
     * The same list instance is handed to WarrantyCardAdapter, so the adapter shows whatever
     * entries this list holds.
     */
    private List<WarrantyCardRespone> mRespone = new ArrayList<>();
    private WarrantyCardAdapter mAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_warranty_card;
    }

    /**
     * @des 页面点击重试
     */
    private View.OnClickListener mRetryListener = v -> {
        // When offline, checkNet has already switched the layout to its error state with the
        // network_error text, so returning here leaves that message on screen.
        if (!checkNet()) {
            return;
        }
        mStatusLayout.showLoading();
        // The page is reset before loading, so a retry starts again from the first page rather
        // than continuing after the last one loaded.
        pageUtil.resetNowPage();
        getData(true);
    };

    /**
     * @des 刷新与加载更多
     */
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more does not reset pageUtil, so paging carries on from the current page, and
            // false marks this as a follow-up load.
            getData(false);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Same reset-then-load order as the retry listener, so a pull-to-refresh always
            // restarts from the first page.
            pageUtil.resetNowPage();
            getData(true);
        }
    };


    @Override
    protected void initImmersionBar() {
        // Tells ImmersionBar that the view with id cl_title is the title bar, which it adjusts for
        // the status bar.
        ImmersionBar.with(this)
                .titleBar(R.id.cl_title)
                .init();
    }

    @Override
    public void initListener() {
        // pageUtil is built here, before the two listeners that use it are registered.
        pageUtil = new PageUtil(mSmartRefreshLayout);
        mStatusLayout.setRetryListener(mRetryListener);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
    }

    @Override
    public void initData() {
        setRecyclerView();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getData(true);
    }

    private void setRecyclerView() {
        // Six default entries are added before the adapter is created, so the list shows six rows;
        // every row click opens the same dialog whatever entry was tapped.
        mRespone.add(new WarrantyCardRespone());
        mRespone.add(new WarrantyCardRespone());
        mRespone.add(new WarrantyCardRespone());
        mRespone.add(new WarrantyCardRespone());
        mRespone.add(new WarrantyCardRespone());
        mRespone.add(new WarrantyCardRespone());
        mAdapter = new WarrantyCardAdapter(mRespone);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnWarrantyClickListener(new WarrantyCardAdapter.OnWarrantyClickListener() {
            @Override
            public void onClick(WarrantyCardRespone respone) {
                showWarrantyDialog();
            }
        });
    }

    private void getData(boolean isFirst) {
        mStatusLayout.showContent();

    }

    //=====================dialog========================

    /**
     * @des 保修信息
     */
    private void showWarrantyDialog() {
        // The dialog takes 90% of the screen width and 80% of its height; of the three registered
        // buttons only tv_back dismisses it, and clicks on the other two fall through to the
        // default branch.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_warranty_card)
                .setScreenWidthAspect(mContext, 0.9f)
                .setScreenHeightAspect(mContext, 0.8f)
                .addOnClickListener(R.id.tv_back, R.id.tv_btn_left, R.id.tv_btn_right)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_back:
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Returns false and puts the layout into its error state with the network_error text when
     * there is no connection; otherwise returns true and leaves the layout as it was.
     */
    private boolean checkNet() {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            mStatusLayout.setErrorText(getString(R.string.network_error));
            mStatusLayout.showError();
            return false;
        }
        return true;
    }

}
