/*
 * Shows the paged maintenance plans of one order, named by the "order_id" extra, in a refreshable
 * list and lets the user ask to bring one plan's service forward. onCreate builds the views and
 * the confirmation dialog, then loads data through getjzOrderPlans. Pull-to-refresh, load-more and
 * the error retry all call that same request. Each non-empty response is kept in
 * planRespone_location, and the page helper's listener moves its plans into modelList and the
 * adapter. Tapping a plan's repair action stores its id and shows the dialog; confirming sends the
 * request and then auto-refreshes the list.
 */
package com.fenvavex.mall.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.MaintenancePlanModel;
import com.fenvavex.dev_business.model.mine.MaintenancePlanRespone;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.mine.adapter.MaintenancePlanAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MaintenancePlanActivity extends BaseActivity {
    private RecyclerView plan_rv;
    private SmartRefreshLayout plan_ptr;
    private MaintenancePlanAdapter maintenancePlanAdapter;
    private StatusLayout plan_statuslayout;
    private PageUtil pageUtil;
    private String orderUid;
    /**
     * Starts empty and is replaced by the response's own plan list on each refresh.
     */
    private List<MaintenancePlanModel> modelList = new ArrayList<>();
    /**
     * Latest non-empty response, which the page listener reads to fill the adapter.
     */
    private MaintenancePlanRespone planRespone_location;
    private CircleLoadingDialog circleLoadingDialog;
    /**
     * 提前保修
     */
    private Dialog advanceBxDialog;

    /**
     * Plan id picked in the list, held from the moment the dialog opens until the user confirms
     * it.
     */
    private String planIdstr;
    private TitleBar titleBar;

    /**
     * The extra key "order_id" must match the key initView reads, or orderUid stays null.
     */
    public static void startActionActivity(Context context,String orderUid){
        context.startActivity(new Intent(context,MaintenancePlanActivity.class).putExtra("order_id",orderUid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_plan);
        circleLoadingDialog = new CircleLoadingDialog(this);
        initView();
        // Must run before any list click, because the repair listener calls advanceBxDialog.show()
        // with no null check.
        initDialog();
        // The loading state stays until the request's callback switches to the empty, content or
        // error state.
        plan_statuslayout.showLoading();
        getjzOrderPlans();
    }
    /**
     * 获取维保计划
     */
    private void getjzOrderPlans() {
        API.getjzOrderPlans(pageUtil.getNowPage(), pageUtil.getPageShow(), orderUid, new CommonCallback<MaintenancePlanRespone>() {
            @Override
            public void onSuccess(MaintenancePlanRespone data) {
                // Stops the pull indicator on both outcomes, so a refresh or load-more never
                // hangs.
                plan_ptr.finishRefresh();
                // A null response or an empty plan list shows the empty state and leaves the
                // adapter and the page count as they were.
                if (data == null || !StringUtils.isNotEmptyCollection(data.getPlans())) {
                    plan_statuslayout.showEmpty();
                } else {
                    plan_statuslayout.showContent();
                    // Stored before setTotalPage, so the page listener, which reads this field,
                    // sees this response and not an older one.
                    planRespone_location = data;
                    pageUtil.setTotalPage(data.getTotalPage());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                plan_ptr.finishRefresh();
                // For msg "Network error" and code "404", the error view and the toast both show
                // "Network error(404)".
                plan_statuslayout.setErrorText(msg + "(" + code + ")");
                plan_statuslayout.showError();
                ToastUtil.showShort(MaintenancePlanActivity.this, msg + "(" + code + ")");
            }
        });
    }

    private void initView() {
        orderUid = getIntent().getStringExtra("order_id");
        plan_statuslayout = findViewById(R.id.plan_statuslayout);
        plan_ptr = findViewById(R.id.plan_ptr);
        plan_rv = findViewById(R.id.plan_rv);
        titleBar = findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Created before the listeners and the first request, since getjzOrderPlans reads its
        // current page and page size.
        pageUtil = new PageUtil(plan_ptr);
        plan_rv.setLayoutManager(new LinearLayoutManager(this));
        maintenancePlanAdapter = new MaintenancePlanAdapter(this);
        plan_rv.setAdapter(maintenancePlanAdapter);

        plan_statuslayout.setRetryListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                plan_statuslayout.showLoading();
                getjzOrderPlans();
            }
        });
        maintenancePlanAdapter.setOnRepairsClickListener(new MaintenancePlanAdapter.OnRepairsClickListener() {
            @Override
            public void onRepairsClickListener(String planId,int position) {
                planIdstr = planId;
                advanceBxDialog.show();
            }
        });
        plan_ptr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getjzOrderPlans();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to the first page; load-more sends the current page without
                // changing it here.
                pageUtil.resetNowPage();
                getjzOrderPlans();
            }
        });

        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                modelList.clear();
                // After this, modelList is the response's own list, so later load-more pages are
                // appended into it.
                modelList = planRespone_location.getPlans();
                maintenancePlanAdapter.setPlanModelList(modelList);
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                modelList.addAll(planRespone_location.getPlans());
                maintenancePlanAdapter.setPlanModelList(modelList);
            }
        });

    }

    /**
     * 提前保修
     */
    private void advanceBx() {
        circleLoadingDialog.show();
        API.advanceBx(planIdstr, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse data) {
                circleLoadingDialog.dismiss();
                // autoRefresh fires onRefresh, which resets the page and reloads, so the list
                // shows the plan's new state.
                plan_ptr.autoRefresh();
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(MaintenancePlanActivity.this, msg + "(" + code + ")");
            }
        });
    }

    private void initDialog() {
        // The null check means the dialog and its listeners are built only once.
        if (advanceBxDialog == null) {
            advanceBxDialog = new Dialog(this, R.style.dialog_loaing);
            View advanceBxDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
            TextView methodTite = (TextView) advanceBxDialogView.findViewById(R.id.pay_type_label);
            methodTite.setText("您确定要提前本次保养吗？");
            advanceBxDialogView.findViewById(R.id.method_one).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    advanceBxDialog.dismiss();
                }
            });
            // The confirm button closes the dialog first and then sends the request for planIdstr.
            advanceBxDialogView.findViewById(R.id.method_two).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    advanceBxDialog.dismiss();
                    advanceBx();

                }
            });
            advanceBxDialog.setContentView(advanceBxDialogView);
            advanceBxDialog.setCancelable(true);
            advanceBxDialog.setCanceledOnTouchOutside(true);
        }
    }

}
