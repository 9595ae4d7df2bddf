/*
 * Lists a store's coupons in a paged, pull-to-refresh list, and lets a logged-in user claim a
 * coupon or, once it is claimed, open a product search filtered by that coupon. getStoreCouponData
 * requests the current page and stores the returned coupons in couponDetailsModelList. The
 * PageUtil listener moves that list into the adapter, replacing its data after a pull and
 * appending it after a load-more, and then sets the empty or content state. Logged-out users see
 * the empty state and are sent to login when they tap a coupon. Claiming goes through addCoupon,
 * which fetches again on success.
 */
package com.fenvavex.mall.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.cart.CouponDetailsModel;
import com.fenvavex.dev_business.model.store.StoreCouponResponse;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.AutoMeasureLayoutManager;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.search.adapter.StoreCouponAdapter;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class StoreCouponsFragment extends BaseFragment {
    private SmartRefreshLayout ptrStoreCoupons;
    private RecyclerView rvStoreCoupons;
    private AutoMeasureLayoutManager linearLayoutManager;
    private StoreCouponAdapter storeCouponAdapter;
    //门店UUID
    private String storeUuid;
    private StatusLayout statusLayout;

    private CircleLoadingDialog circleLoadingDialog;

    /**
     * Coupons from the last successful non-empty response only; the adapter gets them through the
     * PageUtil listener, never directly from onSuccess.
     */
    private List<CouponDetailsModel> couponDetailsModelList = new ArrayList<>();

    private PageUtil pageUtil;

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public static StoreCouponsFragment newInstance() {
        Bundle args = new Bundle();
        StoreCouponsFragment fragment = new StoreCouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_coupons, container, false);
        initView(view);
        // Loading is shown before the first fetch; the listener, the empty branch or onFailure
        // replaces it later.
        statusLayout.showLoading();
        getStoreCouponData();
        return view;
    }

    private void initView(View view) {
        ptrStoreCoupons = view.findViewById(R.id.rv_store_refresh);
        statusLayout = view.findViewById(R.id.rv_store_statuslayout);
        statusLayout.isShowRetryText(false);
        rvStoreCoupons = view.findViewById(R.id.rv_store_coupons);
        linearLayoutManager = new AutoMeasureLayoutManager(getContext());
        rvStoreCoupons.setLayoutManager(linearLayoutManager);
        storeCouponAdapter = new StoreCouponAdapter(getContext(), "1");
        rvStoreCoupons.setAdapter(storeCouponAdapter);
        // Needs the refresh layout, so it is created after the views are found.
        pageUtil = new PageUtil(ptrStoreCoupons);
        ptrStoreCoupons.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page counter.
                getStoreCouponData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets the page counter before fetching.
                pageUtil.resetNowPage();
                getStoreCouponData();
            }
        });
        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // After a pull, the adapter's data becomes the last fetched coupons.
                storeCouponAdapter.setCouponDetailsModels(couponDetailsModelList);
                setViewState();
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                // After a load-more, the last fetched page is appended to the adapter's own list;
                // for example, 10 shown plus 10 fetched gives 20.
                storeCouponAdapter.getCouponDetailsModels().addAll(couponDetailsModelList);
                storeCouponAdapter.notifyDataSetChanged();
                setViewState();
            }
        });
        storeCouponAdapter.setOnCouponReceiveListener(new StoreCouponAdapter.OnCouponReceiveListener() {
            @Override
            public void onCouponReceiveListener(int position, List<CouponDetailsModel> couponDetailsModels) {
                // A tap branches on login first, then on getIsGet: "1" opens a product search with
                // the coupon's uuid, type and category as extras, and any other value claims the
                // coupon.
                if (UserDataCenter.isLogin(getContext())) {
                    if ("1".equals(couponDetailsModels.get(position).getIsGet())) {
                        //去使用优惠券直接带券搜索商品
                        KLog.i("优惠券去使用");
                        Intent intent = new Intent(getActivity(), ProductListActivity_v2.class);
                        intent.putExtra("coupon_product", true);
                        intent.putExtra("coupon_uuid", couponDetailsModels.get(position).getUuid());
                        intent.putExtra("coupon_type", couponDetailsModels.get(position).getCouponType());
                        intent.putExtra("coupon_category", couponDetailsModels.get(position).getCouponCategory());
                        startActivity(intent);
                    } else {
                        addCoupon(couponDetailsModels.get(position).getUuid());
                    }
                } else {
                    // Not logged in: the tap only opens the login screen.
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onCouponShareListener(int position, List<CouponDetailsModel> couponDetailsModels) {

            }
        });
    }

    private void setViewState() {
        // The state follows the adapter's list, which holds every page shown so far, not just the
        // last response.
        if (StringUtils.isEmpty(storeCouponAdapter.getCouponDetailsModels())) {
            statusLayout.showEmpty();
        } else {
            statusLayout.showContent();
        }
    }

    private void getStoreCouponData() {
        // Logged-out users get the empty state and no request is sent.
        if (!UserDataCenter.isLogin(getActivity())) {
            statusLayout.showEmpty();
            return;
        }
        // Passes an empty string as the first argument, followed by the store uuid, current page
        // and page size.
        API.getStoreCoupons("", storeUuid, pageUtil.getNowPage(), pageUtil.getPageShow(), new CommonCallback<StoreCouponResponse>() {
            @Override
            public void onSuccess(StoreCouponResponse response) {
                // An empty page shows the empty state and leaves couponDetailsModelList and the
                // total page count unchanged.
                if (response.getCoupons() == null || response.getCoupons().size() == 0) {
                    statusLayout.showEmpty();
                } else {
                    couponDetailsModelList = response.getCoupons();
                    // The total page count is read straight from getWm().
                    pageUtil.setTotalPage(response.getWm().getTotalPage());
                }
            }

            @Override
            public void onFailure(String code, String error) {
                statusLayout.setErrorText(error + "(" + code + ")");
                statusLayout.showError();
                ToastUtil.showShort(getContext(), error + "(" + code + ")");
            }
        });
    }

    /**
     * 领取优惠券
     *
     * @param uuid
     */
    private void addCoupon(String uuid) {
        // A new dialog is created for each claim, and both callbacks dismiss it.
        circleLoadingDialog = new CircleLoadingDialog(getContext());
        circleLoadingDialog.show();
        API.receiveCoupon(uuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getContext(), "领取成功");
                // Fetches again without resetting the page, so the current PageUtil page is
                // requested again after a claim.
                getStoreCouponData();
            }

            @Override
            public void onFailure(String code, String error) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getContext(), error + "(" + code + ")");
            }
        });
    }

    @Override
    public View getScrollableView() {
        return rvStoreCoupons;
    }
}
