/*
 * Shows a paged ledger for one bean account, gold or silver, chosen by the "flag_peas" extra that
 * startActionActivit passes in. initData sets the account type, icon, title and hints from that
 * flag. onResume, pull-to-refresh, load-more, retry, month selection and the "FINISH_ACTIVITY"
 * event all lead to getData, which requests the list for the chosen type, year and month. Its
 * success callback fills the adapter through setData, the balance through setBalance and the
 * spending and income line through setInOrOutMoney. dataBean, curYear, curMonth and PAGE_SIZE are
 * shared across these steps, and dataBean stays null until the first successful response.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.walletbean.PeasResponse;
import com.fenvavex.dev_business.model.walletbean.XgdBeanListBean;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mine.adapter.PeasAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.utils.picker.time.TimePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 小哥金豆 / 小哥银豆
 */
public class PeasActivity extends BaseMvpActivity {

    @BindView(R.id.toolbar)
    TitleBar mToolbar;

    @BindView(R.id.tv_peas_balance)
    TextView mTvBalance;

    @BindView(R.id.iv_peas)
    ImageView mIvPeas;
    @BindView(R.id.tv_peas_btn_gold)
    TextView mTvBtnGold;
    @BindView(R.id.tv_peas_silver_hint)
    TextView mTvSilverHint;
    @BindView(R.id.cl_time_select)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.tv_time_select)
    TextView mTvTime;
    @BindView(R.id.tv_cost_select)
    TextView mTvCost;

    @BindView(R.id.start_layout_peas)
    StatusLayout mStatusLayout;
    @BindView(R.id.smart_refresh_layout_peas)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view_peas)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_mark)
    ImageView mIvMark;//问号标记


    @BindView(R.id.cl_can_giving_num)
    ConstraintLayout clCanGivingNum;
    @BindView(R.id.tv_can_giving_num)
    TextView tvCanGivingNum;
    @BindView(R.id.btn_can_giving_num)
    TextView btnCanGivingNum;

    private PageUtil pageUtil;
    private int curYear;
    private int curMonth;
    private PeasAdapter mAdapter;
    /**
     * Holds the raw extra. Only "flag_peas_gold" and "flag_peas_silver" are recognised, and any
     * other value leaves xgdType null and the header views as the layout defines them.
     */
    private String flag; //金豆或银豆标记

    /**
     * Holds the latest response payload and is null until a request succeeds, which the giving
     * button checks before reading it.
     */
    private PeasResponse.DataBean dataBean;

    private int PAGE_SIZE = 1;

    /**
     * Holds the account type sent with every list request: "1" for gold and "2" for silver, set
     * from flag in initData.
     */
    private String xgdType;

    private List<XgdBeanListBean> xgdBeanList = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_peas;
    }

    /**
     * Callers pass one of the two flag strings that initData compares against, carried under the
     * "flag_peas" key.
     */
    public static void startActionActivit(Context context, String flag) {
        Intent intent = new Intent(context, PeasActivity.class);
        intent.putExtra("flag_peas", flag);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        mTvBtnGold.setOnClickListener(view -> WalletActivity.startActionActivit(PeasActivity.this));
        // getData reads the page number and page size from pageUtil, so pageUtil has to exist
        // before the first request from onResume, retry or refresh.
        pageUtil = new PageUtil(mSmartRefreshLayout);
        mStatusLayout.setRetryListener(mRetryListener);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
        btnCanGivingNum.setOnClickListener(v -> {
            // Giving needs a loaded response with a non-empty giving amount. Before the first
            // successful load dataBean is null, so only the toast appears.
            if (dataBean != null && !TextUtils.isEmpty(dataBean.getCanGivingNum())) {
                SilverBeanGivingActivity.startActionActivit(this, dataBean.getCanGivingNum());
            } else {
                ToastUtil.showShort(mContext, "没有可赠送的小哥银豆");
            }
        });

        mToolbar.getDefaultLeft().setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initData() {

        //注册eventbus
        initEventBus(this);

        flag = getIntent().getStringExtra("flag_peas");
        if("flag_peas_gold".equals(flag)){
            xgdType = "1";
            mToolbar.setTitle("小哥金豆");
            mIvPeas.setBackground(getResources().getDrawable(R.drawable.icon_gold));
            mTvBtnGold.setVisibility(View.GONE);
            mTvSilverHint.setVisibility(View.GONE);

            mIvMark.setVisibility(View.GONE);
        } else if("flag_peas_silver".equals(flag)){
            xgdType = "2";
            mToolbar.setTitle("小哥银豆");
            mIvPeas.setBackground(getResources().getDrawable(R.drawable.icon_silver));
            mTvBtnGold.setVisibility(View.GONE);
            mTvSilverHint.setVisibility(View.VISIBLE);

            mIvMark.setVisibility(View.VISIBLE);
            // Only the silver account shows the question-mark icon, which opens the dialog listing
            // the conditions for spending silver beans.
            mIvMark.setOnClickListener(v -> showConsumptionPremiseDialog());
        }

        initRecyclerView();
        initCurDate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads each time the screen comes back to the front, using the page number pageUtil
        // currently holds. With no network, no request is made.
        if (checkNet(mStatusLayout)) {
            mStatusLayout.showLoading();
            getData(true);
        }
    }

    private void showConsumptionPremiseDialog() {
        // Builds a centred dialog at 80% of screen width and 30% of height. Touches outside do not
        // close it, and the right button is hidden in bindView, so the left button is the one
        // wired to dismiss it.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_common_hint)
                .setScreenWidthAspect(this, .8f)
                .setScreenHeightAspect(this, .3f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        viewHolder.setText(R.id.tv_common_title, "消费前提")
                                  .setText(R.id.tv_common_desc, "①\u00A0订单原总金额大于20元；\n" +
                                          "②\u00A0小哥银豆账户余额大于1000；\n" +
                                          "③\u00A0订单中商品允许使用小哥银豆；")
                                  .setText(R.id.tv_common_right, "确定");
                        viewHolder.getView(R.id.tv_common_right).setVisibility(View.GONE);


                    }
                })
                .addOnClickListener(R.id.tv_common_left)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    int i = view.getId();
                    if (i == R.id.tv_common_left) {//取消
                        tDialog.dismiss();
                    }
                })
                .create()
                .show();

    }

    @OnClick({R.id.ll_time_select})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_time_select) {//选择时间
            // The picker hands back the chosen month as a string, which setSelectTime splits at
            // its hyphen.
            TimePicker.getInstance().showTimeOfServe(this, time -> setSelectTime(time));
        }
    }

    private void initRecyclerView() {

        // The adapter starts with no rows; setData supplies them after a successful response.
        mAdapter = new PeasAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initCurDate() {
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get 1 to 12. That is the form both
        // shown in the title and sent to the server.
        curMonth = calendar.get(Calendar.MONTH) + 1;

        mTvTime.setText(curYear + "年" + curMonth + "月");
    }

    private void getData(final boolean isRefresh) {
        mStatusLayout.showLoading();

        // Requests the current page for the chosen account type, with curYear and curMonth sent as
        // decimal strings. The third argument is always "1".
        API.getXgdListByCustomerUuid(pageUtil.getNowPage(), pageUtil.getPageShow(), "1", xgdType, "" + curYear, "" + curMonth, new CommonCallback<PeasResponse>() {
            @Override
            public void onSuccess(PeasResponse response) {
                // A response without data is treated as an error, and dataBean, the list and the
                // balance texts keep their previous values.
                if(response == null || response.getData() ==null){
                    mStatusLayout.showError();
                    return;
                }
                mStatusLayout.showContent();
                xgdBeanList.clear();
                pageUtil.setTotalPage(response.getTotalPage());
                // PAGE_SIZE holds the requested page size from here on. setData compares the
                // returned item count against it.
                PAGE_SIZE = pageUtil.getPageShow();
                dataBean = response.getData();
                // The server's list may be null. The check below treats null and zero items alike,
                // and in that case setData is skipped, so the adapter keeps its earlier rows
                // behind the empty view.
                xgdBeanList = dataBean.getXgdBeanList();
                if (xgdBeanList==null || xgdBeanList.size() <=0){
                    mStatusLayout.showEmpty();
                } else {
                    setData(isRefresh,xgdBeanList);
                }

                // Gold shows the balance with two decimals. Silver shows it with none, along with
                // the giving amount and the maximum order deduction. The giving row is set to GONE
                // in both branches.
                if ("flag_peas_gold".equals(flag)) {
                    clCanGivingNum.setVisibility(View.GONE);
                    setBalance("余额 " + BigDecimalUtils.getMoneyValue(dataBean.getGoldBeanBalance(), 2) + " 个");
                } else {
                    clCanGivingNum.setVisibility(View.GONE);
                    tvCanGivingNum.setText(dataBean.getCanGivingNum());
                    String moneyValue = BigDecimalUtils.getMoneyValue(dataBean.getSilverBeanBalance(), 0);
                    setBalance("余额 " + moneyValue + " 个");
                    mTvSilverHint.setText("下单最高可以抵用"+BigDecimalUtils.getMoneyValue(dataBean.getDeduction(),2)+"元");
                }
                setInOrOutMoney(dataBean);
            }

            @Override
            public void onFailure(String resultCode, String resultMsg) {
                mStatusLayout.showError();
                ToastUtil.showShort(mContext, resultMsg + "(" + resultCode + ")");
            }
        });
    }

    private void setInOrOutMoney(PeasResponse.DataBean dataBean) {
        mTvCost.setText("支出 " + BigDecimalUtils.getPrice(dataBean.getSpending()) + "  收入 " + BigDecimalUtils.getPrice(dataBean.getIncome()));
    }

    private void setData(boolean isRefresh, List data) {
        // A null list counts as zero items.
        final int size = data == null ? 0 : data.size();

        // A refresh replaces all rows, while a load-more appends them, and an empty page adds
        // nothing.
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // With a page size of 10, a page of 7 rows marks the end of loading, while a page of
        // exactly 10 leaves load-more enabled.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }

    }

    private void setBalance(String s) {
        int index = s.length();
        SpannableString spannableString = new SpannableString(s);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(24, true);
        // The span runs from index 3, just past the three-character "余额 " prefix, to one before
        // the end, so the trailing "个" keeps its normal size. For "余额 12.50 个" (length 10),
        // characters 3 to 8 are drawn at 24dp, including the space before "个". Callers must keep
        // that prefix and suffix, or the span bounds no longer fit.
        spannableString.setSpan(span, 3, index - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBalance.setText(spannableString);
    }

    private void setSelectTime(String time) {
        //选择时间
        int index = time.indexOf("-");
        // time must contain a hyphen; without one, indexOf returns -1 and substring throws. The
        // text before the first hyphen is the year and the rest is the month. Both are parsed as
        // integers, so a non-numeric part throws NumberFormatException.
        String year = time.substring(0, index);
        String month = time.substring(index + 1);
        mTvTime.setText(year + "年" + month + "月");
        curYear = Integer.parseInt(year);
        curMonth = Integer.parseInt(month);
        // curYear and curMonth are updated before the request, so getData sends the newly chosen
        // month.
        getData(true);
    }

    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a network the retry does nothing. Otherwise it goes back to the first page
            // before reloading, as pull-to-refresh does.
            if (!checkNet(mStatusLayout)) {
                return;
            }
            mStatusLayout.showLoading();
            pageUtil.resetNowPage();
            getData(true);
        }
    };

    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {


        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Passes false so that setData appends the response rows instead of replacing the
            // list.
            getData(false);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            pageUtil.resetNowPage();
            getData(true);
        }
    };

    @Subscribe
    public void onEventMainThread(EventBean event) {
        //eventbus 接收信息
        if ("FINISH_ACTIVITY".equals(event.tag)) {
            // Any event tagged "FINISH_ACTIVITY" reloads the list and balances; other tags are
            // ignored.
            getData(true);
        }
    }

}
