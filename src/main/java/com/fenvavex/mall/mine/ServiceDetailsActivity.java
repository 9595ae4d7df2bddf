/*
 * Shows one service order whose uuid arrives in the intent under order_uuid. It fetches the order
 * detail, flattens it into a typed row list, and hands both the rows and the model to
 * ServiceDetailsAdapter inside a pull-to-refresh list with load-more turned off. The status layout
 * switches between loading, content, empty and error views, and its retry button and the pull-down
 * both call the same getData. getViewData emits a header row, a section title, one row per detail
 * line, a second title and one row per log entry, using item types 0 to 3.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.ServiceDetailsModel;
import com.fenvavex.dev_business.model.mine.ServiceLogModel;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.mine.adapter.ServiceDetailsAdapter;
import com.fenvavex.mall.utils.model.ViewHolderModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailsActivity extends BaseActivity {

    private TitleBar titleBar;

    private Activity mActivity;

    private StatusLayout mStatusLayout;

    /* 刷新布局 */
    private SmartRefreshLayout smartRefreshLayout;

    private RecyclerView orderRecyclerView;
    private ServiceDetailsAdapter mAdapter;

    private String orderUuid;

    /**
     * The uuid travels under the key order_uuid, which initData reads back.
     */
    public static void startActionActivit(Context context, String orderUuid) {
        Intent intent = new Intent(context, ServiceDetailsActivity.class);
        intent.putExtra("order_uuid", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details);
        mActivity = this;
        // initView must run first because initData uses the views it looks up.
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

        mStatusLayout = (StatusLayout) findViewById(R.id.service_details_statuslayout);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.service_details_ptr);
        orderRecyclerView = (RecyclerView) findViewById(R.id.service_details_rv);
        // Only pull-down refresh is used; the detail is loaded as a single page.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    private void initData() {
        if (getIntent() != null) {
            orderUuid = getIntent().getStringExtra("order_uuid");
            // Retry shows the loading state itself before re-requesting, while the pull-down path
            // relies on the refresh header instead.
            mStatusLayout.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mStatusLayout.showLoading();
                    getData();
                }
            });

            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    getData();
                }
            });

            orderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new ServiceDetailsAdapter(mActivity);
            orderRecyclerView.setAdapter(mAdapter);

            // Requested only after the adapter exists, since onSuccess calls
            // mAdapter.setmDataList.
            getData();
        } else {
            fileList();
        }
    }

    private void getData() {
        API.getOrderDetail(orderUuid, new CommonCallback<ServiceDetailsModel>() {
            @Override
            public void onSuccess(ServiceDetailsModel model) {
                // Both callbacks end the refresh animation first, so the pull-down indicator stops
                // whichever way the request ends.
                smartRefreshLayout.finishRefresh();
                if (model != null) {
                    mStatusLayout.showContent();
                    // The adapter receives both the flattened rows and the raw model.
                    mAdapter.setmDataList(getViewData(model), model);
                } else {
                    // A null model shows the empty state rather than an error.
                    mStatusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                smartRefreshLayout.finishRefresh();
                // The error text joins message and code, e.g. message Not found with code 404
                // gives Not found(404), and the same text is also toasted.
                mStatusLayout.setErrorText(message + "(" + code + ")");
                mStatusLayout.showError();
                ToastUtil.showShort(mActivity, message + "(" + code + ")");
            }
        });
    }


    /**
     * Builds rows in display order; the header and both section titles are always added, so an
     * order with no details and no logs still yields three rows.
     */
    private List<ViewHolderModel> getViewData(ServiceDetailsModel model) {
        List<ViewHolderModel> viewData = new ArrayList<>();

        ViewHolderModel title = new ViewHolderModel();
        title.setItemType("0");
        viewData.add(title);

        ViewHolderModel title_detail = new ViewHolderModel();
        title_detail.setTitle("服务单明细");
        title_detail.setItemType("1");
        viewData.add(title_detail);

        // Each detail line maps the product name, SKU number and buy count to title, subtitle and
        // badge, as item type 2.
        if (StringUtils.isNotEmptyCollection(model.getDetailList())) {
            for (ServiceDetailsModel.DetailListBean mdb : model.getDetailList()) {
                ViewHolderModel item = new ViewHolderModel();
                item.setTitle(mdb.getProductName());
                item.setSubTitle(mdb.getSkuNo());
                item.setBadgeValue(mdb.getBuyNum());
                item.setItemType("2");
                viewData.add(item);
            }
        }

        ViewHolderModel title_log = new ViewHolderModel();
        title_log.setTitle("处理日志");
        title_log.setItemType("1");
        viewData.add(title_log);

        if (StringUtils.isNotEmptyCollection(model.getOrderServiceLogList())) {
            // Log rows put the operation time as title, the operation type name as subtitle and
            // the note as badge, as item type 3; the adapter's view types must match these codes.
            for (ServiceLogModel mdb : model.getOrderServiceLogList()) {
                ViewHolderModel item = new ViewHolderModel();
                item.setTitle(mdb.getCreateOpeTime());
                item.setSubTitle(mdb.getOperTypeName());
                item.setBadgeValue(mdb.getNote());
                item.setItemType("3");
                viewData.add(item);
            }
        }

        return viewData;
    }


    private void initListener() {

    }
}
