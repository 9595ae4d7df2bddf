/*
 * Shows a paged, pull-to-refresh list of orders. It loads the customer's service orders, or the
 * work orders when the launch intent's is_service_work flag is true, and both requests share one
 * callback. onCreate reads the flag, binds the views, wires refresh, load-more and retry to
 * getListData, and sends the first request. The shared callback keeps each non-empty response and
 * passes its total page count to a PageUtil, whose listener replaces dataList for a first page and
 * appends to it for later pages. Row buttons open the evaluation or order-detail screen, or cancel
 * an order through a reason dialog followed by an automatic refresh.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.ServiceOrderListByCustomerUuidModel;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.mine.adapter.ServiceOrderListByCustomerUuidAdapter;
import com.fenvavex.mall.mine.ui.activity.OrderDetailActivity1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 服务订单
 */
public class ServiceOrderListByCustomerUuidActivity extends BaseActivity {

    /**
     * Keeps this activity as a Context for the anonymous listeners and callbacks below.
     */
    private Activity mActivity;

    private StatusLayout mStatusLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView orderRecyclerView;
    private ServiceOrderListByCustomerUuidAdapter mAdapter;
    private TitleBar mTitlebar;
    //当前选择的是否是 我的-服务工单页面
    private boolean isServiceWork = false;

    //bean
    private ServiceOrderListByCustomerUuidModel respones;
    /**
     * Backing list handed to the adapter and indexed by the row click handlers.
     * onPagePullDataFinish points this field at the response's own list, and the handlers read the
     * field at click time, so they see whichever list it currently holds.
     */
    private List<ServiceOrderListByCustomerUuidModel.OrderListBean> dataList = new ArrayList<>();

    private CircleLoadingDialog circleLoadingDialog;

    private PageUtil mPageUtil;

    /**
     * Shared by both list endpoints in getListData, so the success and failure handling is the
     * same whichever list is shown.
     */
    private CommonCallback mCommonCallback = new CommonCallback<ServiceOrderListByCustomerUuidModel>() {
        @Override
        public void onSuccess(ServiceOrderListByCustomerUuidModel model) {
            smartRefreshLayout.finishRefresh();
            if (model != null && StringUtils.isNotEmptyCollection(model.getOrderList())) {
                mStatusLayout.showContent();
                // The response is stored before the page count reaches mPageUtil because the page
                // listener set up in initData reads the stored response.
                respones = model;
                mPageUtil.setTotalPage(model.getTotalPage());
            } else {
                //空页面显示
                smartRefreshLayout.finishLoadMore();
                mStatusLayout.showEmpty();
            }
        }

        @Override
        public void onFailure(String code, String message) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // Message and code are joined as message(code), for example "timeout" and "500" become
            // "timeout(500)".
            mStatusLayout.setErrorText(message + "(" + code + ")");
            //错误页面显示
            mStatusLayout.showError();

            ToastUtil.showShort(mActivity, message + "(" + code + ")");
        }
    };

    /**
     * The flag is stored under "is_service_work", and onCreate reads it back with false as the
     * default.
     */
    public static void startActionActivit(Context context, boolean isServiceWork) {
        Intent intent = new Intent(context, ServiceOrderListByCustomerUuidActivity.class);
        intent.putExtra("is_service_work", isServiceWork);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_order_list_by_customer_uuid);

        mActivity = this;
        circleLoadingDialog = new CircleLoadingDialog(this);

        // Must be read before initView and initData, which set the title and the adapter's mode
        // from it.
        isServiceWork = getIntent().getBooleanExtra("is_service_work", false);

        initEventBus(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mStatusLayout = findViewById(R.id.service_order_statuslayout);
        smartRefreshLayout = findViewById(R.id.service_order_ptr);
        orderRecyclerView = findViewById(R.id.service_order_rv);

        mTitlebar = findViewById(R.id.title_bar);
        mTitlebar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // When the flag is false, the title from the layout is kept.
        if (isServiceWork) {
            mTitlebar.setTitle("服务工单");
        }
    }

    private void initData() {
        mStatusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry requests the current page again without resetting it.
                mStatusLayout.showLoading();
                getListData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh returns to the first page before requesting, so the result goes
                // through onPagePullDataFinish.
                mPageUtil.resetNowPage();
                getListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests mPageUtil.getNowPage(), and does not change the page number itself.
                getListData();
            }
        });

        orderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets the same list instance that the click handlers index into.
        mAdapter = new ServiceOrderListByCustomerUuidAdapter(mActivity, dataList);
        orderRecyclerView.setAdapter(mAdapter);
        mAdapter.setIsServiceWork(isServiceWork);

        // Built before the getListData call at the end of this method, because getListData reads
        // the page number and page size from it.
        mPageUtil = new PageUtil(smartRefreshLayout);
        mPageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // Empties the current list, then takes the response's list as the new backing list
                // shared by the adapter and the click handlers.
                dataList.clear();
                dataList = respones.getOrderList();
                mAdapter.setDataList(dataList);
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                // Later pages are appended, so positions from earlier pages stay valid.
                dataList.addAll(respones.getOrderList());
                mAdapter.setDataList(dataList);
            }
        });

        getListData();
    }

    private void initListener() {
        mAdapter.setServiceOrderListClick(new ServiceOrderListByCustomerUuidAdapter.ServiceOrderListClick() {
            @Override
            public void onTvItemServiceOrderR0Click(View v, int position) {
                // Each handler uses the adapter position as an index into dataList, so the
                // adapter's rows must match this list.
                WorkOrderEvaluationActivity.startActionActivity(mActivity, dataList.get(position).getOrderNo(), dataList.get(position).getUserName());
            }

            @Override
            public void onTvItemServiceOrderR1Click(View v, int position) {
                OrderDetailActivity1.startActionActivity(mActivity,
                        "服务订单", 0, dataList.get(position).getUuid());
            }

            @Override
            public void onTvItemServiceOrderR2Click(View v, int position) {
                // 现在服务订单列表接口getServiceOrderListByCustomerUuid返回的数据里payMainNo是为null 所以不能使用
                ToastUtil.showShort(ServiceOrderListByCustomerUuidActivity.this,
                        "getServiceOrderListByCustomerUuid接口没有返回payMainNo");
            }

            @Override
            public void onTvItemServiceOrderR4Click(View v, int position) {
                CancelDialogFragment cancelDialogFragment = new CancelDialogFragment();
                cancelDialogFragment.show(getSupportFragmentManager());
                cancelDialogFragment.setOnCancelFinshListener(new CancelDialogFragment.OnCancelFinshListener() {
                    @Override
                    public void onCancelFinshListener(String reason) {
                        // The order's uuid is passed to cancelOrder as its mainNo argument,
                        // together with the reason the dialog returns.
                        cancelOrder(dataList.get(position).getUuid(), reason);
                    }
                });
            }
        });
    }

    public void getListData() {
        // The flag fixes the endpoint for the life of the screen, and both calls send the same
        // page and page-size values.
        if (isServiceWork) {
            API.getWorkOrderByMobile(mPageUtil.getNowPage(), mPageUtil.getPageShow(), mCommonCallback);
        } else {
            API.getServiceOrderListByCustomerUuid(mPageUtil.getNowPage(), mPageUtil.getPageShow(), mCommonCallback);
        }
    }

    private void cancelOrder(String mainNo, String reason) {
        // The loading dialog is dismissed on both success and failure.
        circleLoadingDialog.show();
        API.cancelOrder(mainNo, reason, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse mkBaseResponse) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, "取消订单成功");
                // autoRefresh fires the onRefresh listener, which resets to the first page and
                // reloads the list.
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void onFailure(String code, String message) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, message + "(" + code + ")");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to MainActivity with the MineFragment tag, then closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tag", MineFragment.TAG);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        // Only the "exit_this_activity" tag is handled, and other tags are ignored; the
        // subscription is set up by initEventBus in onCreate.
        switch (eventBean.tag) {
            case "exit_this_activity":
                finish();
                break;
        }
    }
}
