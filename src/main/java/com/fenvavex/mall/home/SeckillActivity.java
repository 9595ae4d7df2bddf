/*
 * Lists flash-sale products in pages and counts down to the end of the running sale or the start
 * of the next one. mStateType "0" asks for running items and "1" for upcoming ones. An empty "0"
 * result switches to "1" and asks again, and an empty "1" result shows the empty layout. The first
 * product's day, hours, minutes and seconds set the timer. When the timer finishes, it sets
 * isCountDownTimerFinsh, forces state "0" and reloads. The flag and the state together decide
 * which extras a product tap sends to ProductDetailsActivity.
 */
package com.fenvavex.mall.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.ProductListModel;
import com.fenvavex.dev_business.model.home.ProductListRespone;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.home.adapter.SeckillAdapter_1;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 限时秒杀
 */
public class SeckillActivity extends BaseMvpActivity {

    private StatusLayout mStatusLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * Items of the last non-empty response; the PageUtilListener callbacks read it to replace or
     * append adapter data.
     */
    private List<ProductListModel> mSeckillList;
    /** 秒杀状态 0正在秒杀 1即将开始**/
    private String mStateType = "0";

    private TextView seckillStateTv, seckillNoteTv;
    /**
     * Its finish listener flips the screen back to state "0" and triggers a reload.
     */
    private SnapUpCountDownTimerView seckillTimerview;

    /**
     * Given mStateType before each full replace, in onPagePullDataFinish.
     */
    private SeckillAdapter_1 mSeckillAdapter;
    /** 秒杀列表为空 **/
    private LinearLayout emptyLl;
    /** 秒杀列表有数据 **/
    private LinearLayout dataLl;

    /**
     * Created in initData; the listeners set up in initListener use it only when they fire.
     */
    private PageUtil pageUtil;
    /**
     * 倒计时是否完毕
     **/
    private boolean isCountDownTimerFinsh = false;

    public static void startActionActivity(Context context) {
        Intent intent = new Intent(context, SeckillActivity.class);
        context.startActivity(intent);
    }

    /**
     * toolbar_title is the view ImmersionBar treats as the title bar, and keyboardEnable is
     * switched on for this screen.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(SeckillActivity.this)
                .titleBar(R.id.toolbar_title)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_seckill;
    }

    /**
     * Called from initListener so that the views exist before any listener is attached to them.
     */
    private void initView() {
        seckillStateTv = findViewById(R.id.seckill_state_tv);
        seckillNoteTv = findViewById(R.id.seckill_note_tv);
        seckillTimerview = findViewById(R.id.seckill_timerview);
        mStatusLayout = findViewById(R.id.status_layout);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        emptyLl = findViewById(R.id.empty_ll);
        dataLl = findViewById(R.id.data_ll);

        mSeckillAdapter = new SeckillAdapter_1();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mSeckillAdapter);
    }

    @Override
    public void initListener() {
        initView();
        // Both the back icon and see_tv close the screen.
        setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        }, new int[]{R.id.back_iv, R.id.see_tv});
        // The page is not reset here, so the reload asks for state "0" at the current page.
        seckillTimerview.setOnCountDownTimerFinshListener(() -> {
            isCountDownTimerFinsh = true;
            mStateType = "0";
            getSeckillData();
        });
        // Retry goes back to the first page but keeps the current mStateType.
        mStatusLayout.setRetryListener(v -> {
            mStatusLayout.showLoading();
            pageUtil.resetNowPage();
            getSeckillData();
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageUtil.resetNowPage();
                getSeckillData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getSeckillData();
            }
        });
        // Only the commit_tv button inside an item reacts; other child clicks fall through the
        // switch.
        mSeckillAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.commit_tv:
                    ProductListModel seckillBean = mSeckillAdapter.getItem(position);
                    // "2" when the state is running or the countdown has ended, otherwise "3";
                    // e.g. state "1" with the timer still going gives "3".
                    final String btnType = ("0".equals(mStateType) || isCountDownTimerFinsh) ? "2" : "3";

                    // The int cast truncates, so a percent of 1.0 gives 100 and the tap is
                    // ignored, while 0.995 gives 99 and continues.
                    if ((int) (seckillBean.getProductPercent() * 100) == 100) {//抢光
                        return;
                    }

                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    // The flag is set by the timer listener and cleared by every non-empty
                    // response, so this branch applies only between a finished countdown and the
                    // next successful load.
                    if (isCountDownTimerFinsh && "0".equals(mStateType)) {//抢购中
                        intent.putExtra("item_uid", seckillBean.getProductNo());
                    } else {
                        intent.putExtra("item_uid", seckillBean.getProductNo());
                        intent.putExtra("activityType", "SeckillGrouponActivity");
                        intent.putExtra("promotionId", seckillBean.getActivityUuid());
                        intent.putExtra("productType", "01");
                        intent.putExtra("btn_type", btnType);
                        // Integer.parseInt("2") sends the int 2, not a string.
                        intent.putExtra("pro_detail_type", Integer.parseInt("2"));
                        // The NEW_TASK flag is added only on this activity-details branch.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // Both branches tag the source module the same way.
                    intent.putExtra("module_source", "限时秒杀");
                    startActivity(intent);
                    break;
            }
        });
    }

    @Override
    public void initData() {

        // pageUtil is bound to the refresh layout before the first request reads its page and page
        // size.
        pageUtil = new PageUtil(smartRefreshLayout);
        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // The state type goes to the adapter before the new data, so the rows render with
                // the state the data was fetched for.
                mSeckillAdapter.setStateType(mStateType);
                mSeckillAdapter.setNewData(mSeckillList);
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                mSeckillAdapter.addData(mSeckillList);
            }
        });
        getSeckillData();
    }

    /**
     * 获取秒杀商品
     **/
    private void getSeckillData() {
        // The first argument is fixed at "2"; the state, page and page size vary between calls.
        API.getSeckillAndGroupBuyPage("2", mStateType, pageUtil.getNowPage(), pageUtil.getPageShow(), new CommonCallback<ProductListRespone>() {
            @Override
            public void onSuccess(ProductListRespone result) {
                if (!StringUtils.isEmpty(result) && !StringUtils.isEmpty(result.getProductList())) {
                    // Only the first product's countdown fields drive the timer for the whole
                    // list.
                    ProductListModel data = result.getProductList().get(0);
                    // With no day part (day "0" or empty), the hours field is used as it is.
                    if("0".equals(data.getDay()) || StringUtils.isEmpty(data.getDay())){
                        seckillTimerview.setTime("5", Integer.parseInt(data.getHours()), Integer.parseInt(data.getMin()), Integer.parseInt(data.getSecond()));
                    }else{
                        // Days are folded into hours, e.g. day "1" and hours "3" pass "24" and "3"
                        // to BigDecimalUtils.add, whose result must parse as an int.
                        String hours = BigDecimalUtils.add(String.valueOf(Integer.parseInt(data.getDay()) * 24), data.getHours());
                        seckillTimerview.setTime("5", Integer.parseInt(hours), Integer.parseInt(data.getMin()), Integer.parseInt(data.getSecond()));
                    }
                    seckillTimerview.start();
                    // State "0" counts down to the end and clears the finished flag. State "1"
                    // counts down to the start and also clears the flag.
                    if ("0".equals(mStateType)) {
                        isCountDownTimerFinsh = false;
                        seckillStateTv.setText("正在进行");
                        seckillNoteTv.setText("距结束");
                        seckillStateTv.setTextColor(getColor_(R.color.color_basic_1));
                    } else {
                        isCountDownTimerFinsh = false;
                        seckillStateTv.setText("即将开始");
                        seckillNoteTv.setText("距开始");
                        seckillStateTv.setTextColor(getColor_(R.color.black));
                    }
                    // The list is stored before setTotalPage, so the listener callbacks read this
                    // response's items.
                    mSeckillList = result.getProductList();
                    pageUtil.setTotalPage(result.getTotalPage());
                    // The empty and data layouts are toggled together, so only one is visible at a
                    // time.
                    emptyLl.setVisibility(View.GONE);
                    dataLl.setVisibility(View.VISIBLE);
                    mStatusLayout.showContent();
                } else {
                    // An empty running list switches to the upcoming state and asks again for the
                    // same page; at most one extra call follows, since state "1" never switches
                    // back here.
                    if ("0".equals(mStateType)) {
                        mStateType = "1";
                        getSeckillData();
                    } else {
                        // Empty in both states: the content view is still shown, but with the
                        // empty layout in place of the list.
                        emptyLl.setVisibility(View.VISIBLE);
                        dataLl.setVisibility(View.GONE);
                        mStatusLayout.showContent();
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                // The error view is shown and its text set to "message(code)", e.g. "busy(500)";
                // mStateType and the page are left unchanged.
                mStatusLayout.showError();
                mStatusLayout.setErrorText(errMessage + "(" + errCode + ")");
            }

        });
    }
}
