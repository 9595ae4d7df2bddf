/*
 * Shows the signed-in customer's own header (avatar, display name, promotion code, optional
 * referrer) above a paged, pull-to-refresh list of customers, and opens an order screen for a
 * tapped customer. onCreate wires the views. initData then registers the refresh, load-more and
 * retry handlers, builds the adapter and PageUtil, and fires the first request, and initListener
 * hooks up item taps. Every fetch goes through getListData, which fills the header, keeps a
 * non-empty response in respones and hands PageUtil the total page count. The PageUtil callbacks
 * read respones to replace the list on a pull or append to it on a load-more, so respones and
 * mDataList are the state shared between the request and the paging callbacks.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.CustomerModel;
import com.fenvavex.dev_business.model.mine.PopularizeCustomerListResponse;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.RoundImageView;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.mine.adapter.ExtendpartnerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的推广，上级合伙人
 */
public class ExtendpartnerActivity extends BaseActivity {
    private Activity mActivity;
    private StatusLayout mStatusLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private PageUtil mPageUtil;
    /**
     * Backing list for the adapter and the source for item taps. The pull callback swaps it for
     * the response's own list object, so later appends go into that object.
     */
    private List<CustomerModel> mDataList = new ArrayList<>();
    private ExtendpartnerAdapter mAdapter;
    /**
     * Latest response whose customer list was non-empty; a null or empty reply leaves the previous
     * one in place.
     */
    private PopularizeCustomerListResponse respones;
    private RoundImageView icon;
    private TextView name;
    private TextView no, personName;
    private RecyclerView orderRecyclerView;
    private TitleBar tb_extend_partner_activity;

    public static void startActionActivit(Context context) {
        Intent intent = new Intent(context, ExtendpartnerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extend_partner);
        mActivity = this;
        initView();
        // initData must run before initListener, because initData creates mAdapter and
        // initListener dereferences it.
        initData();
        initListener();
    }

    private void initView() {
        icon = findViewById(R.id.iv_extend_partner_icon);
        name = findViewById(R.id.tv_extend_partner_name);
        no = findViewById(R.id.tv_extend_partner_no);
        personName = findViewById(R.id.tv_extend_partner_person_name);
        mStatusLayout = findViewById(R.id.extend_partner_statuslayout);
        smartRefreshLayout = findViewById(R.id.extend_partner_ptr);
        orderRecyclerView = findViewById(R.id.extend_partner_rv);
        tb_extend_partner_activity = findViewById(R.id.tb_extend_partner_activity);
        tb_extend_partner_activity.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mStatusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry keeps the current page number, so it repeats the same request instead of
                // starting over.
                mStatusLayout.showLoading();
                getListData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting first makes the request ask for the first page, which the pull
                // callback then uses to replace the list.
                mPageUtil.resetNowPage();
                getListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for whatever page PageUtil currently holds; this class never advances the
                // page itself.
                getListData();
            }
        });
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ExtendpartnerAdapter(mActivity, mDataList);

        orderRecyclerView.setAdapter(mAdapter);

        // getListData reads mPageUtil, so it must exist before the first request below; the
        // refresh and retry handlers above only run later, on user action.
        mPageUtil = new PageUtil(smartRefreshLayout);
        mPageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // Clears the old list, then points mDataList at the new page's list, so the
                // adapter and the tap handler keep using the same object.
                mDataList.clear();
                mDataList = respones.getCustomerList();
                mAdapter.setmDataList(mDataList);
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                // Appends the next page onto the current list in place.
                mDataList.addAll(respones.getCustomerList());
                mAdapter.setmDataList(mDataList);
            }
        });
        //第一次加載數據
        getListData();
    }

    private void initListener() {
        mAdapter.setOnExtendpartnerAdapterListener(new ExtendpartnerAdapter.OnExtendpartnerAdapterListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Position indexes mDataList, which is the list the adapter was last given through
                // setmDataList.
                ExtendOrderActivity.startActionActivit(mActivity, 0, mDataList.get(position).getUuid());
            }
        });
    }

    /**
     * 请求数据
     */
    public void getListData() {
        // Page number and page size both come from PageUtil, so the paging state lives there and
        // not in this activity.
        API.popularizeCustomerList(mPageUtil.getNowPage(), mPageUtil.getPageShow(), new CommonCallback<PopularizeCustomerListResponse>() {
            @Override
            public void onSuccess(PopularizeCustomerListResponse response) {
                if (response != null) {
                    // The header changes only when the reply carries the customer block; otherwise
                    // the previous header stays as it was.
                    if (response.getCustomer() != null) {
                        QWImageLoader.getInstance().displayPlaceImage(response.getCustomer().getImagePath(), R.mipmap.def_palceholder, icon);
                        name.setText(UserDataCenter.getName(response.getCustomer().getNickName(), response.getCustomer().getCustomerName(), response.getCustomer().getMobile()));
                        no.setText(String.format("我的推广码：%s", response.getCustomer().getGeneralizeCode()));
                        //customerName设置推荐人
                        if (response.getParentCustomer() != null && response.getParentCustomer().getCustomerName() != null && response.getParentCustomer().getCustomerName().length() > 0) {
                            // The referrer row appears only for a non-null, non-empty parent name.
                            // A null parent, a null name or "" sets it to GONE, so it takes no
                            // space.
                            personName.setVisibility(View.VISIBLE);
                            personName.setText(String.format("我的推荐人：%s", response.getParentCustomer().getCustomerName()));
                        } else {
                            personName.setVisibility(View.GONE);
                        }
                    }

                    if (StringUtils.isNotEmptyCollection(response.getCustomerList())) {
                        // Stored before setTotalPage, so the paging callbacks that read respones
                        // see this page's list.
                        respones = response;
                        mPageUtil.setTotalPage(response.getTotalPage());
                        mStatusLayout.showContent();
                    } else {
                        // An empty list on any page, including a load-more page, switches the
                        // whole screen to the empty state.
                        mStatusLayout.showEmpty();
                    }
                } else {
                    mStatusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // The message and code are joined, so errMsg "timeout" with errCode "E1" gives
                // "timeout(E1)". The result appears both in the status layout and in a toast.
                mStatusLayout.setErrorText(errMsg + "(" + errCode + ")");
                mStatusLayout.showError();
                ToastUtil.showShort(mActivity, errMsg + "(" + errCode + ")");
            }
        });
    }
}
