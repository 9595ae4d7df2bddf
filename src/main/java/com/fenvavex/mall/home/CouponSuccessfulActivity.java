/*
 * Shows the outcome of claiming one coupon, identified by the UUID passed in the launch intent,
 * together with a paged two-column grid of products tied to that coupon. onCreate binds the views
 * and reads the UUID in initView, then receiveCoupon sends the claim request and the first product
 * request together. A successful claim enables pull-to-refresh and load-more and triggers
 * getCoupon to fill in the coupon card. A failed claim shows the server message and a button back
 * to the main screen. Product responses are kept in couponShopResponse_Location, which the
 * PageUtil listener reads to replace or extend the adapter's list.
 */
package com.fenvavex.mall.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.CouponShopModel;
import com.fenvavex.dev_business.model.mine.CouponShopResponse;
import com.fenvavex.dev_business.model.mine.GetCouponResponse;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.ScrollForRecyclerView;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.home.adapter.CouponShopAdapter;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.mine.CouponManagerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CouponSuccessfulActivity extends BaseActivity {

    /**
     * Extra key shared by startActionActivity, which writes it, and initView, which reads it back
     * into mCouponDetailUuid.
     */
    public static final String INTENT_COUPON_DETAIL_UUID = "couponDetailUuid";

    private TitleBar coupon_successful_titlebar;
    private Button goShopBtn;
    private LinearLayout content_linear, coupon_bottmo_linear;
    private TextView moneyTv, content0Tv, content1Tv, dateTv, hint_tv;
    private SmartRefreshLayout coupon_successful_ptr;
    private ScrollForRecyclerView coupon_successful_rv;
    private ImageView hint_img;
    private CouponShopAdapter couponShopAdapter;
    /**
     * Latest non-empty product page from getCommodityData. Both PageUtil callbacks read its
     * product list, so it stays null until the first non-empty response arrives, and it keeps the
     * previous page when a later response is empty.
     */
    private CouponShopResponse couponShopResponse_Location;
    private PageUtil pageUtil;
    private String mCouponDetailUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_successful);
        // initView has to run first because it creates pageUtil and stores mCouponDetailUuid, and
        // receiveCoupon and getCommodityData read both of them.
        initView();
        receiveCoupon();
    }

    /**
     * Launches this screen with the coupon UUID as an extra; a null UUID is passed through
     * unchanged to every API call that uses mCouponDetailUuid.
     */
    public static void startActionActivity(Context context, String couponDetailUuid) {
        Intent intent = new Intent(context, CouponSuccessfulActivity.class);
        intent.putExtra(INTENT_COUPON_DETAIL_UUID, couponDetailUuid);
        context.startActivity(intent);
    }

    private void initView() {

        hint_img = findViewById(R.id.coupon_successful_hint_img);
        coupon_bottmo_linear = findViewById(R.id.coupon_bottmo_linear);
        content_linear = findViewById(R.id.coupon_successful_content_linear);
        moneyTv = findViewById(R.id.coupon_successful_money_tv);
        content0Tv = findViewById(R.id.coupon_successful_content0_tv);
        content1Tv = findViewById(R.id.coupon_successful_content1_tv);
        dateTv = findViewById(R.id.coupon_successful_date_tv);
        hint_tv = findViewById(R.id.coupon_successful_tv);
        goShopBtn = findViewById(R.id.coupon_successful_btn);
        coupon_successful_ptr = findViewById(R.id.coupon_successful_ptr);
        coupon_successful_rv = findViewById(R.id.coupon_successful_rv);

        coupon_successful_titlebar = findViewById(R.id.coupon_successful_titlebar);
        coupon_successful_titlebar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });

        // Two staggered columns stacked vertically, so products of different heights pack into a
        // two-wide grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);//spanCount表示列数量  方向
        coupon_successful_rv.setLayoutManager(staggeredGridLayoutManager);
        couponShopAdapter = new CouponShopAdapter(this);
        coupon_successful_rv.setAdapter(couponShopAdapter);
        couponShopAdapter.setOnShopItemClickListener(new CouponShopAdapter.OnShopItemClickListener() {
            @Override
            public void onShopItemClickListener(List<CouponShopModel> couponShopModelList, int position) {
                Intent intent = new Intent(CouponSuccessfulActivity.this, ProductDetailsActivity.class);
                // Sends the tapped product's UUID under the item_uid key, looked up by position in
                // the list the adapter hands back.
                intent.putExtra("item_uid", couponShopModelList.get(position).getUuid());
                startActivity(intent);
            }
        });

        // Whichever callback PageUtil invokes, the data comes from couponShopResponse_Location: a
        // pull replaces the adapter's list with the latest page, and a load-more appends that page
        // to the list already shown.
        pageUtil = new PageUtil(coupon_successful_ptr, new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                couponShopAdapter.setCouponShopModelList(couponShopResponse_Location.getProducts());
                couponShopAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                couponShopAdapter.getCouponShopModelList().addAll(couponShopResponse_Location.getProducts());
                couponShopAdapter.notifyDataSetChanged();
            }
        });

        coupon_successful_ptr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh rewinds PageUtil to its first page before requesting, while load-more
                // below requests with the current page state and leaves page advancement to
                // PageUtil.
                pageUtil.resetNowPage();
                getCommodityData();
            }
        });

        coupon_successful_ptr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getCommodityData();
            }
        });

        findViewById(R.id.coupon_successful_look_ll).setOnClickListener(v -> mkStartActivity(CouponManagerActivity.class, false));

        goShopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CouponSuccessfulActivity.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and
                // removes the activities above it; finish() closes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Read last in initView, but still before receiveCoupon uses it; it is null when the
        // launch intent carries no such extra.
        mCouponDetailUuid = getIntent().getStringExtra(INTENT_COUPON_DETAIL_UUID);
    }

    /**
     * Claims the coupon and, without waiting for the answer, starts the first product request, so
     * the product grid loads whether or not the claim succeeds. The two callbacks can arrive in
     * either order.
     */
    private void receiveCoupon() {
        API.receiveCoupon(mCouponDetailUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse Response) {
                // A successful claim enables refresh and load-more and hides the fallback button
                // before the coupon details are fetched.
                coupon_successful_ptr.setEnableRefresh(true);
                coupon_successful_ptr.setEnableLoadMore(true);
                goShopBtn.setVisibility(View.GONE);
                hint_img.setImageResource(R.mipmap.icon_successful);
                hint_tv.setText("恭喜您优惠券领取成功");
                getCoupon();
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure both list gestures are switched off, the fallback button appears, and
                // the server's message replaces the hint text.
                coupon_successful_ptr.setEnableRefresh(false);
                coupon_successful_ptr.setEnableLoadMore(false);
                hint_img.setImageResource(R.mipmap.icon_warn);
                goShopBtn.setVisibility(View.VISIBLE);
                hint_tv.setText(msg);
            }
        });
        getCommodityData();
    }

    private void getCoupon() {
        API.getCoupon(mCouponDetailUuid, new CommonCallback<GetCouponResponse>() {
            @Override
            public void onSuccess(GetCouponResponse getCoupon) {
                // A null products object hides the coupon card entirely instead of showing empty
                // fields.
                if (getCoupon.getProducts() != null) {
                    content_linear.setVisibility(View.VISIBLE);
                    moneyTv.setText(getCoupon.getProducts().getDenomination());
                    // Fills the condition into the threshold label; a condition of 100 gives
                    // 满100可用.
                    content0Tv.setText(String.format("满%s可用", getCoupon.getProducts().getCouCondition()));
                    // Keeps the first ten characters of each time, so for values shaped like
                    // yyyy-MM-dd HH:mm:ss only the yyyy-MM-dd part is shown, joined by 至. Both
                    // strings must be at least ten characters long.
                    dateTv.setText(String.format("%s至%s", getCoupon.getProducts().getStartTime().substring(0, 10), getCoupon.getProducts().getEndTime().substring(0, 10)));
                } else {
                    content_linear.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                content_linear.setVisibility(View.GONE);
                ToastUtil.showShort(CouponSuccessfulActivity.this, msg);
            }

        });
    }

    /**
     * Requests one page of products for this coupon using PageUtil's current page and page size.
     * The same callback serves the initial load, refresh and load-more.
     */
    private void getCommodityData() {
        API.getProductByCoupon(pageUtil.getNowPage(), pageUtil.getPageShow(), mCouponDetailUuid,
                new CommonCallback<CouponShopResponse>() {
                    @Override
                    public void onSuccess(CouponShopResponse couponShopResponse) {
                        // Both finish calls run because the callback cannot tell which gesture
                        // started the request.
                        coupon_successful_ptr.finishRefresh();
                        coupon_successful_ptr.finishLoadMore();
                        // A missing response or empty product list hides the product section and
                        // leaves couponShopResponse_Location and the total page count as they
                        // were.
                        if (StringUtils.isEmpty(couponShopResponse) || StringUtils.isEmpty(couponShopResponse.getProducts())) {
                            coupon_bottmo_linear.setVisibility(View.GONE);
                        } else {
                            couponShopResponse_Location = couponShopResponse;
                            // The total page count is read from the pager nested inside getWm()
                            // and handed to PageUtil.
                            pageUtil.setTotalPage(couponShopResponse.getWm().getPager().getTotalPage());
                            coupon_bottmo_linear.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        coupon_successful_ptr.finishRefresh();
                        coupon_successful_ptr.finishLoadMore();
                        ToastUtil.showShort(CouponSuccessfulActivity.this, msg);
                        // A failed request ends both gestures, shows the message, then hides the
                        // product section.
                        coupon_bottmo_linear.setVisibility(View.GONE);
                    }
                });
    }
}
