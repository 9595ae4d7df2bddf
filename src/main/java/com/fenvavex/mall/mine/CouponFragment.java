/*
 * Lists the user's own coupons in one state for a CouponManagerActivity page, loaded page by page
 * from API.getMyCoupon with pull-to-refresh and load-more. Every load goes through getIntent,
 * which maps the tag argument to a state code and calls getCouponList. The success callback stores
 * the response and passes the total page count to PageUtil. The PageUtil listener callbacks give
 * the adapter the state and then replace or extend its list from the stored response. Tapping an
 * item's use action opens the product list filtered by that coupon.
 */
package com.fenvavex.mall.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.CouponsModel;
import com.fenvavex.dev_business.model.mine.CouponseResponse;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.mine.adapter.CouponAdapter;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment {

    private StatusLayout coupon_statuslayout;
    private RecyclerView coupon_rv;
    private String fragment_tag;
    private List<CouponsModel> modelList = new ArrayList<>();
    private CouponAdapter adapter;
    private PageUtil pageUtil;
    private SmartRefreshLayout coupon_ptr;
    /**
     * State code sent with each request and given to the adapter; getIntent sets it from the tag.
     */
    private String state;
    /**
     * Latest list response, read by the PageUtil callbacks, so it is assigned before the page
     * count is passed on.
     */
    private CouponseResponse couponseResponse;

    /**
     * The tag should be one of CouponManagerActivity's constants; getIntent reads it back under
     * key "tag".
     */
    public static CouponFragment newInstance(String tag) {
        final Bundle b = new Bundle();
        CouponFragment f = new CouponFragment();
        b.putString("tag", tag);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        initView(view);
        // The first load runs after initView, which creates the pageUtil the request depends on.
        getIntent();
        return view;
    }

    private void getIntent() {
        fragment_tag = getArguments().getString("tag");

        // Unused maps to "1", used to "2", expired to "4". An unknown tag leaves state unchanged.
        if (CouponManagerActivity.UNUSED_FRAGMENT.equals(fragment_tag)) {
            state = "1";
        } else if (CouponManagerActivity.USED_FRAGMENT.equals(fragment_tag)) {
            state = "2";
        } else if (CouponManagerActivity.EXPRISE_FRAGMENT.equals(fragment_tag)) {
            state = "4";

        }
        getCouponList();

    }

    private void initView(View view) {
        coupon_statuslayout = view.findViewById(R.id.coupon_statuslayout);
        coupon_ptr = view.findViewById(R.id.coupon_ptr);
        pageUtil = new PageUtil(coupon_ptr);
        coupon_rv = view.findViewById(R.id.coupon_rv);
        coupon_statuslayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coupon_statuslayout.showLoading();
                getIntent();
            }
        });

        coupon_ptr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets PageUtil's current page before reloading.
                pageUtil.resetNowPage();
                getIntent();
            }
        });

        coupon_ptr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getIntent();
            }
        });

        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                modelList.clear();
                // The state is set before the data, so the adapter already has it when the rows
                // redraw.
                adapter.setMcouponCase(state);
                adapter.setCouponsModelList(couponseResponse.getData());
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onPageLoadMoreDataFinish() {
                adapter.setMcouponCase(state);
                // Appends the new page to the adapter's existing list in place; the state is set
                // again first, as in the replace path.
                adapter.getCouponsModelList().addAll(couponseResponse.getData());
                adapter.notifyDataSetChanged();

            }
        });

        adapter = new CouponAdapter(getActivity());
        coupon_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        coupon_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CouponAdapter.OnItemCouponClickListener() {
            @Override
            public void onItemUseClickListener(CouponsModel model, int position, String type) {
                //优惠券去使用
                KLog.i("优惠券去使用");
                Intent intent = new Intent(getActivity(), ProductListActivity_v2.class);
                intent.putExtra("coupon_product", true);
                // This sends the coupon type uuid and the coupon's own category, where the coupon
                // center sends the coupon uuid and a fixed category.
                intent.putExtra("coupon_uuid", model.getCouponTypeUuid());
                intent.putExtra("coupon_type", model.getCouponType());
                intent.putExtra("coupon_category", model.getCouponCategory());
                startActivity(intent);

            }

            @Override
            public void onItemClickListener(int id, String state) {

            }


        });

    }

    private void getCouponList() {
        // Requests the current page and page size for this state; the fourth argument is passed as
        // null.
        API.getMyCoupon(pageUtil.getNowPage(), pageUtil.getPageShow(), state, null, new CommonCallback<CouponseResponse>() {
            @Override
            public void onSuccess(CouponseResponse response) {
                couponseResponse=response;
                // A null response or empty data shows the empty state with no page count.
                // Otherwise content is shown and PageUtil gets the total page count.
                if (StringUtils.isEmpty(response) || StringUtils.isEmpty(response.getData())) {
                    coupon_statuslayout.showEmpty();
                } else {
                    coupon_statuslayout.showContent();
                    pageUtil.setTotalPage(response.getTotalPage());
                }


            }

            @Override
            public void onFailure(String code, String error) {
                // Shows the message followed by the code in parentheses.
                coupon_statuslayout.showError();
                coupon_statuslayout.setErrorText(error + "(" + code + ")");
            }
        });
    }
}
