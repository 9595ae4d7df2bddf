/*
 * Shows a paged history of the user's points records, with pull-to-refresh, load-more and a
 * right-side drawer that holds a filter fragment. Each fetch goes through getListData, which sends
 * the current page, the page size and the four fields of integralScreenModel. On success it stores
 * the response in respones and passes the total page count to mPageUtil. The PageUtil listener
 * callbacks then replace or extend mDataList from respones and choose the empty or content view.
 * Confirming the drawer filter swaps integralScreenModel, resets the page and starts a refresh, so
 * every later request carries the new filter.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.IntegralModel;
import com.fenvavex.dev_business.model.mine.IntegralResponse;
import com.fenvavex.dev_business.model.mine.IntegralScreenModel;
import com.fenvavex.dev_common.utils.AppUtils;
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
import com.fenvavex.mall.mine.adapter.IntegralAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity {
    private StatusLayout mStatusLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView orderRecyclerView;
    private Activity mActivity;
    private TitleBar titleBar;
    private DrawerLayout drawerLayout;
    /**
     * List handed to the adapter; a refresh swaps this reference for the response's result list,
     * and load-more appends to whichever list it holds.
     */
    private List<IntegralModel> mDataList = new ArrayList<>();
    private IntegralAdapter mAdapter;
    private PageUtil mPageUtil;
    private IntegralScreenFragment integralScreenFragment;
    /**
     * Last successful response; both PageUtil listener callbacks read their results from here.
     */
    private IntegralResponse respones;
    /**
     * Filter sent with every request; it starts as a default model and is replaced whole when the
     * drawer filter is confirmed.
     */
    private IntegralScreenModel integralScreenModel = new IntegralScreenModel();

    public static void  startActionActivit(Context context){
        context.startActivity(new Intent(context,IntegralActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        mActivity = this;
        // initView runs first because initData and initListener use the views it finds, and
        // initData ends by sending the first request.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter drawer instead of leaving the screen.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)){
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }else {
            super.onBackPressed();
        }
    }

    private void initView(){
        mStatusLayout = findViewById(R.id.integral_statuslayout);
        smartRefreshLayout = findViewById(R.id.integral_ptr);
        orderRecyclerView = findViewById(R.id.integral_rv);
        titleBar = findViewById(R.id.integral_titlebar);
        drawerLayout = findViewById(R.id.integral_dl);
        DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) findViewById(R.id.integral_side).getLayoutParams();
        // The side panel is 80% of the screen width; on a 1080 px wide screen that is (int) 864.0
        // = 864 px.
        lp.width = (int) ((double)AppUtils.getScreenWidth(this) * 0.8);
        findViewById(R.id.integral_side).setLayoutParams(lp);
        integralScreenFragment = new IntegralScreenFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.integral_side, integralScreenFragment);
        transaction.commit();
        // Confirming a filter closes the drawer, adopts the new model, goes back to the first page
        // and calls autoRefresh, which shows the refresh header and fires the refresh listener set
        // in initData.
        integralScreenFragment.setOnScreenListener(new IntegralScreenFragment.OnScreenListener() {
            @Override
            public void onScreenConfirm(IntegralScreenModel integralScreenModel1) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                integralScreenModel = integralScreenModel1;
                // mPageUtil is created in initData, which onCreate runs after initView, so it
                // exists by the time a user can confirm a filter.
                mPageUtil.resetNowPage();
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    private void initData(){
        // Retry from the error or empty view shows loading and refetches the page PageUtil
        // currently holds.
        mStatusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatusLayout.showLoading();
                getListData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always starts again from the first page before fetching.
                mPageUtil.resetNowPage();
                getListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not reset the page; it requests whatever page mPageUtil reports
                // at that moment.
                getListData();
            }
        });
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new IntegralAdapter(mActivity, mDataList);
        orderRecyclerView.setAdapter(mAdapter);
        // PageUtil is built on the refresh layout and is created before the first getListData call
        // below, which reads its page and page size.
        mPageUtil = new PageUtil(smartRefreshLayout);
        mPageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // The old list is cleared before the reference moves to the new results, so the
                // adapter stops holding the previous rows.
                mDataList.clear();
                mDataList = respones.getVipclubIntegralList().getResults();
                mAdapter.setmDataList(mDataList);
                setViewState();
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                // Appends the latest page's results after the rows already shown.
                mDataList.addAll(respones.getVipclubIntegralList().getResults());
                mAdapter.setmDataList(mDataList);
                setViewState();
            }
        });
        // First load when the screen opens.
        getListData();
    }

    /**
     * Shows the empty view when the adapter's list is empty and the content view otherwise, so it
     * must run after the adapter gets its new list.
     */
    private void setViewState() {
        if (StringUtils.isEmpty(mAdapter.getmDataList())) {
            mStatusLayout.showEmpty();
        } else {
            mStatusLayout.showContent();
        }
    }

    private void finishWithoutData() {
        // During load-more the layout is in the Loading state, so a failed or empty next page
        // keeps the rows already shown; in any other state, such as a refresh or the first load,
        // the list is emptied.
        if (smartRefreshLayout.getState() != RefreshState.Loading) {
            mDataList.clear();
            mAdapter.setmDataList(mDataList);
        }
        // Both finish calls run whatever the state, so neither the refresh header nor the
        // load-more footer stays spinning.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    private void initListener(){
        // The title bar's right button opens the filter drawer.
        titleBar.setOnRightClickListener(() -> drawerLayout.openDrawer(Gravity.RIGHT));
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    public void getListData() {
        API.getVipclubIntegralDetail(mPageUtil.getNowPage(), mPageUtil.getPageShow(), integralScreenModel.getIntergralType(),
                integralScreenModel.getIntegralSource(), integralScreenModel.getBeginTime(), integralScreenModel.getEndTime(), new CommonCallback<IntegralResponse>() {
                    @Override
                    public void onSuccess(IntegralResponse model) {
                        // A null response, or one whose list part is empty, ends the refresh or
                        // load and shows the empty view.
                        if (model == null || StringUtils.isEmpty(model.getVipclubIntegralList())) {
                            finishWithoutData();
                            mStatusLayout.showEmpty();
                        } else {
                            mStatusLayout.showContent();
                            // respones is assigned before setTotalPage, so the data is in place
                            // when the PageUtil callbacks read it.
                            respones = model;
                            mPageUtil.setTotalPage(model.getVipclubIntegralList().getTotalPage());
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        finishWithoutData();
                        // The message and code are joined as message(code); for example, message
                        // "Timeout" with code "504" shows "Timeout(504)" in both the error view
                        // and the toast.
                        mStatusLayout.setErrorText(errorMsg + "(" + errorCode + ")");
                        mStatusLayout.showError();
                        ToastUtil.showShort(mActivity, errorMsg + "(" + errorCode + ")");
                    }
                });
    }
}
