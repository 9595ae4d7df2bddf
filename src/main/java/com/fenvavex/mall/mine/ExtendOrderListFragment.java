/*
 * One page of the order pager: a pull-to-refresh list of orders of a single type for one order
 * set. initData maps the title from the arguments to a type code, wires the status layout, refresh
 * and load-more listeners, the adapter and a PageUtil, then loads the first page. getListData
 * requests the current page and page size held by mPageUtil and tags each returned order with the
 * type. setData then replaces or appends the items and ends load-more when a page comes back
 * short. sendRefreFragment refreshes this page and its neighbor tabs through the host activity.
 */
package com.fenvavex.mall.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.PopularizeOrderListModel;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.mine.adapter.ExtentOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ExtendOrderListFragment extends BaseFragment {

    private StatusLayout mStatusLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView orderRecyclerView;

    private View mView;

    private ExtentOrderAdapter mAdapter;
    private PageUtil mPageUtil;

    /**
     * Placeholder until getInstance or onCreateView sets it from the arguments.
     */
    private String mTitle = "qwer";
    private String mType;
    private String mPopularizeUuid;

    private List<PopularizeOrderListModel.OrderMainListBean> mDatas = new ArrayList<>();

    /**
     * Page size setData uses to detect a short page; it starts at 1 and takes PageUtil's page size
     * on the first non-empty response.
     */
    private int PAGE_SIZE = 1;

    /**
     * The list handed to the adapter when it is built; mDatas holds only the latest response page.
     */
    private List<PopularizeOrderListModel.OrderMainListBean> orderModelList = new ArrayList<>();


    /**
     * The title and id go into the arguments as well as the fields, so onCreateView can restore
     * them when the system recreates the fragment from its arguments alone.
     */
    public static ExtendOrderListFragment getInstance(String title, String popularizeUuid) {
        ExtendOrderListFragment myOrderListFragment = new ExtendOrderListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("popularizeUuid", popularizeUuid);
        myOrderListFragment.setArguments(args);
        myOrderListFragment.mTitle = title;
        myOrderListFragment.mPopularizeUuid = popularizeUuid;
        return myOrderListFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mPopularizeUuid = getArguments().getString("popularizeUuid");
        }

        initView();
        initData();
        initClick();
        return mView;
    }

    private void initView() {
        mStatusLayout = (StatusLayout) mView.findViewById(R.id.fragment_my_order_list_statuslayout);
        smartRefreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.fragment_my_order_list_ptr);
        orderRecyclerView = (RecyclerView) mView.findViewById(R.id.fragment_my_order_list_rv);
    }

    private void initData() {
        // Titles map to request type codes; a title that matches none of the cases leaves mType
        // null for every request.
        switch (mTitle) {
            case ExtendOrderActivity.STRING_ALLORDER:
                mType = "10";
                break;
            case ExtendOrderActivity.STRING_UNPAY:
                mType = "1";
                break;
            case ExtendOrderActivity.STRING_UNSENED:
                mType = "12";
                break;
            case ExtendOrderActivity.STRING_UNRECEIVE:
                mType = "4";
                break;
            case ExtendOrderActivity.STRING_SUCCEED:
                mType = "5";
                break;
            case ExtendOrderActivity.STRING_REFUNDED:
                mType = "11";
                break;
            default:

                break;
        }


        // Retry from the error state shows the loading view and reloads as a refresh.
        mStatusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatusLayout.showLoading();
                getListData(true);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page before the request makes a refresh fetch the first page
                // again.
                mPageUtil.resetNowPage();
                getListData(true);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getListData(true);
            }
        });

        // Here load-more passes false, so the response is appended instead of replacing the list;
        // refresh resets the page and replaces it.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getListData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageUtil.resetNowPage();
                getListData(true);
            }
        });

        orderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new ExtentOrderAdapter(orderModelList);
        orderRecyclerView.setAdapter(mAdapter);

        // PageUtil is created before the first load because getListData reads its page values; the
        // refresh listeners also use it.
        mPageUtil = new PageUtil(smartRefreshLayout);

        getListData(true);

    }


    private void getListData(boolean isRefresh) {

        // getNowPage and getPageShow are read when the call is made, so the request uses whatever
        // PageUtil holds at that moment.
        API.popularizeOrderList(mPageUtil.getNowPage(), mPageUtil.getPageShow(), mType, mPopularizeUuid, new CommonCallback<PopularizeOrderListModel>() {
            @Override
            public void onSuccess(PopularizeOrderListModel data) {
                // A null response or an empty order list shows the empty state, on refresh and on
                // load-more alike.
                if (data != null && StringUtils.isNotEmptyCollection(data.getOrderMainList())) {
                    mDatas = null;
                    mDatas = data.getOrderMainList();
                    for (int i = 0; i < mDatas.size(); i++) {
                        // Each order is tagged with this tab's type code, for example "4" on the
                        // 待收货 tab, before it reaches the adapter.
                        mDatas.get(i).setType(mType);
                    }
                    PAGE_SIZE = mPageUtil.getPageShow();

                    // Every successful non-empty response updates the total page count in
                    // PageUtil.
                    mPageUtil.setTotalPage(data.getTotalPage());
                    mStatusLayout.showContent();
                    setData(isRefresh, mDatas);
                } else {
                    mStatusLayout.showEmpty();
                }

            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // Views and mActivity are touched only while the fragment is attached; a failure
                // that arrives after detach is dropped.
                if (isAdded()) {
                    mStatusLayout.setErrorText(error_message + "(" + error_code + ")");
                    mStatusLayout.showError();
                    ToastUtil.showShort(mActivity, error_message + "(" + error_code + ")");
                }
            }
        });


    }

    private void setData(boolean isRefresh, List data) {
        // A null list counts as size 0.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // On load-more, an empty page adds nothing.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // Example with a page size of 10: a page of 7 items ends load-more, while a full page of
        // 10 marks it complete so another page can be requested.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }


    }

    public void sendRefreFragment() {
        smartRefreshLayout.autoRefresh();
        // The host must be ExtendOrderActivity, otherwise this cast throws ClassCastException.
        ExtendOrderActivity mActivity = (ExtendOrderActivity) this.mActivity;
        // Refreshes the neighbor tabs by position. Index 0 refreshes 1, the last index 4 refreshes
        // 3, and a middle tab such as 待发货 at 2 refreshes 1 and 3.
        if (mTitle.equals(ExtendOrderActivity.mTitles[0])) {
            mActivity.refreFragment(1);
        } else if (mTitle.equals(ExtendOrderActivity.mTitles[ExtendOrderActivity.mTitles.length - 1])) {
            mActivity.refreFragment(ExtendOrderActivity.mTitles.length - 2);
        } else {
            for (int i = 0; i < ExtendOrderActivity.mTitles.length; i++) {
                if (mTitle.equals(ExtendOrderActivity.mTitles[i])) {
                    mActivity.refreFragment((i - 1));
                    mActivity.refreFragment((i + 1));
                    break;
                }
            }
        }
    }

    /**
     * 刷新fragment
     */
    public void refreFragment() {
        // autoRefresh starts the refresh flow, and the refresh listener resets the page and
        // reloads.
        smartRefreshLayout.autoRefresh();
    }

    private void initClick() {

    }


}
