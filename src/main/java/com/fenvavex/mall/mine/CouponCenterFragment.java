/*
 * Shows one category of claimable coupons in the coupon center, loaded page by page from
 * API.getPlatCouponList with pull-to-refresh and load-more. Every load (first view, retry,
 * refresh, load-more) goes through getIntent, which maps the tag argument to couponType and then
 * requests the list. The success callback stores the response, sends its image to
 * CouponCenterActivity.setBanner and passes the total page count to PageUtil. The PageUtil
 * listener callbacks then replace or extend the adapter's list from that stored response. Tapping
 * an item either opens the product list for that coupon or, for a logged-in user, claims it
 * through addPlatCoupon and reloads.
 */
package com.fenvavex.mall.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.CouponsModel;
import com.fenvavex.dev_business.model.mine.CouponseResponse;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.mine.adapter.CouponCenterAdapter;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterFragment extends BaseFragment {

    private StatusLayout coupon_statuslayout;
    private RecyclerView coupon_rv;
    private String fragment_tag;
    private List<CouponsModel> modelList = new ArrayList<>();
    private CouponCenterAdapter adapter;
    private PageUtil pageUtil;
    private SmartRefreshLayout coupon_ptr;
    private String couponType;
    /**
     * Latest list response. The PageUtil callbacks read its data, so it has to be assigned before
     * PageUtil receives the page count.
     */
    private CouponseResponse couponseResponse;
    /**
     * Shown while a claim request runs and dismissed on both success and failure.
     */
    private CircleLoadingDialog circleLoadingDialog;

    /**
     * Stores the tag under key "tag", which getIntent reads back through getArguments. The
     * fragment therefore has to be built through this factory.
     */
    public static CouponCenterFragment newInstance(String tag) {
        final Bundle b = new Bundle();
        CouponCenterFragment f = new CouponCenterFragment();
        b.putString("tag", tag);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        initView(view);
        // The first load must follow initView, because the request reads pageUtil, which initView
        // creates.
        getIntent();
        return view;
    }


    private void initView(View view) {
        circleLoadingDialog = new CircleLoadingDialog(getContext());
        coupon_statuslayout = view.findViewById(R.id.coupon_statuslayout);
        coupon_ptr = view.findViewById(R.id.coupon_ptr);
        pageUtil = new PageUtil(coupon_ptr);
        coupon_rv = view.findViewById(R.id.coupon_rv);
        coupon_statuslayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the layout back into its loading state before re-requesting the current
                // page.
                coupon_statuslayout.showLoading();
                getIntent();
            }
        });

        coupon_ptr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets PageUtil's current page before reloading, so the request asks for the
                // page PageUtil starts from.
                pageUtil.resetNowPage();
                getIntent();
            }
        });

        coupon_ptr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same request path as refresh; only the page number PageUtil reports differs.
                getIntent();
            }
        });

        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                modelList.clear();
                // Hands the adapter the stored response's list as its whole data set.
                adapter.setCouponsModelList(couponseResponse.getData());
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onPageLoadMoreDataFinish() {
                // Appends the new page's items to the adapter's current list in place, then
                // redraws.
                adapter.getCouponsModelList().addAll(couponseResponse.getData());
                adapter.notifyDataSetChanged();

            }
        });

        adapter = new CouponCenterAdapter(getActivity());
        coupon_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        coupon_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CouponCenterAdapter.OnItemCouponClickListener() {
            @Override
            public void onItemUseClickListener(CouponsModel model, int position, String type) {
                // Type "1" opens the product list filtered by this coupon's uuid and type, with
                // coupon_category fixed to "1". Any other type value claims the coupon instead.
                if ("1".equals(type)) {
                    //优惠券去使用
                    KLog.i("优惠券去使用");
                    Intent intent = new Intent(getActivity(), ProductListActivity_v2.class);
                    intent.putExtra("coupon_product", true);
                    intent.putExtra("coupon_uuid", model.getUuid());
                    intent.putExtra("coupon_type", model.getCouponType());
                    intent.putExtra("coupon_category", "1");
                    startActivity(intent);


                } else {
                    // Claiming needs a logged-in user; otherwise only a login hint toast is shown
                    // and nothing is sent.
                    if (!UserDataCenter.isLogin(getContext())) {
                        ToastUtil.showShort(getContext(), R.string.hint_login_str);
                        return;
                    }
                    addPlatCoupon(model.getUuid());

                }
            }


        });

    }

    /**
     * Maps the tag to couponType in tab order: universal "1", brand "2", category "3", single "4".
     * An unknown tag leaves couponType unchanged, which is null on the first load. It then
     * requests the current page.
     */
    private void getIntent() {
        fragment_tag = getArguments().getString("tag");

        if (CouponCenterActivity.UNIVERSAL_FRAGMENT.equals(fragment_tag)) {
            couponType = "1";
        } else if (CouponCenterActivity.BRAND_FRAGMENT.equals(fragment_tag)) {
            couponType = "2";
        } else if (CouponCenterActivity.CATE_FRAGMENT.equals(fragment_tag)) {
            couponType = "3";

        } else if (CouponCenterActivity.SINGLE_FRAGMENT.equals(fragment_tag)) {
            couponType = "4";
        }
        getPlatCouponList();

    }
    private void getPlatCouponList() {
        // Sends pageUtil's current page number and page size along with this fragment's
        // couponType.
        API.getPlatCouponList(pageUtil.getNowPage(), pageUtil.getPageShow(), couponType, new CommonCallback<CouponseResponse>() {
            @Override
            public void onSuccess(final CouponseResponse response) {
                couponseResponse=response;
                // Every response updates the activity's shared banner, even one with an empty
                // list.
                CouponCenterActivity.setBanner(response.getCouponImage());
                // A null response or empty data shows the empty state and gives PageUtil no page
                // count. Otherwise the content is shown and the total page count is passed on.
                if (StringUtils.isEmpty(response) || StringUtils.isEmpty(response.getData())) {
                    coupon_statuslayout.showEmpty();
                } else {
                    coupon_statuslayout.showContent();
                    pageUtil.setTotalPage(response.getTotalPage());
                }

            }

            @Override
            public void onFailure(String code, String error) {
                coupon_statuslayout.showError();
                // Message and code are combined; for example, error "network" with code "500"
                // shows "network(500)".
                coupon_statuslayout.setErrorText(error + "(" + code + ")");
            }
        });
    }

    private void addPlatCoupon(String couponCode) {
        circleLoadingDialog.show();
        // Claims using this page's couponType and the coupon's uuid. On success a toast confirms
        // it and the current page is requested again so the list reflects the claim.
        API.addPlatCoupon(couponType, couponCode, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(final MKBaseResponse response) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getContext(), "领取成功");
                getPlatCouponList();

            }

            @Override
            public void onFailure(String code, String error) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(getContext(), error + "(" + code + ")");
            }
        });
    }
}
