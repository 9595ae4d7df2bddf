/*
 * Lists wallet transactions for one month, filtered by business type and, for withdrawals, by
 * review state. initData picks the starting type from the launch flag, builds the list and the
 * filter choices, sets the current year and month, and loads data. Every load goes through
 * getData, which sends the page, page size, type, state, year and month, and passes the returned
 * rows to setData. The time picker, the type popup and the progress popup each change their own
 * filter fields and reload as a refresh. Pull-to-refresh and retry reset pageUtil first, while
 * load-more appends rows.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.walletbean.WalletDetailResponse;
import com.fenvavex.dev_business.model.walletbean.XgdWalletListBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.popup.CommonPopupWindow;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mine.adapter.ScreeningPopupAdapter;
import com.fenvavex.mall.mine.adapter.WalletDetailAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.utils.picker.time.TimePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的钱包-钱包明细
 */
public class WalletDetailActivity extends BaseMvpActivity {
    @BindView(R.id.toolbar)
    TitleBar mToolbar;
    @BindView(R.id.status_layout_wallet_detail)
    StatusLayout mStatusLayout;
    @BindView(R.id.recycler_view_wallet_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout_wallet_detail)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_time_select)
    TextView mTvTime;
    @BindView(R.id.tv_cost_select)
    TextView mTvCost;
    @BindView(R.id.tv_wallet_detail_type_screen)
    TextView mTvTypeScreen;
    @BindView(R.id.iv_wallet_detail_progress_screen)
    ImageView mIvProgressScreen;

    /**
     * Each field holds the last popup built; a new window is created on every open unless the
     * current one is still showing.
     */
    private CommonPopupWindow mProgressPopupWindow;
    private CommonPopupWindow mTypePopupWindow;
    /**
     * Positions in these lists are the keys that getState and getBusinessType turn into server
     * codes, so reordering an entry changes which code is sent.
     */
    private List<String> progressScreeningDatas = new ArrayList<>();
    private List<String> typeScreeningDatas = new ArrayList<>();

    private WalletDetailAdapter mAdapter;
    private int curYear;
    /**
     * The month is 1-based (Calendar.MONTH plus one); year and month are both sent as strings by
     * getData.
     */
    private int curMonth;
    private PageUtil pageUtil;
    /**
     * Starts at 1 and is replaced by the requested page size on each non-empty response.
     * setData compares it with the number of rows returned. For example, with a page size of 10
     * and 2 rows returned, load-more ends.
     */
    private int PAGE_SIZE = 1;
    /**
     * "00" sends no state filter; it is reset to this whenever a type other than withdrawal is
     * picked.
     */
    private String mState = "00"; //默认全部
    private String mBusinessType;//业务类型 00全部 1佣金 2计奖 3提现 5小哥金豆
    private List<XgdWalletListBean> mXgdWalletListBean = new ArrayList<>();
    private String flag;

    public static void startActionActivit(Context context, String flagWallet) {
        Intent intent = new Intent(context, WalletDetailActivity.class);
        intent.putExtra("flag_wallet", flagWallet);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    public void initListener() {
        // getData reads the page number and page size from pageUtil, so it has to exist before any
        // load.
        pageUtil = new PageUtil(mSmartRefreshLayout);
        mStatusLayout.setRetryListener(mRetryListener);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
    }

    @Override
    public void initData() {
        flag = getIntent().getStringExtra("flag_wallet");
        // The index set with each code has to match getBusinessType (4 gives "3", 3 gives "5") so
        // the type popup opens with the matching item marked.
        if ("wallet_withdraw_deposit".equals(flag)) {
            mBusinessType = "3";
            mTvTypeScreen.setText("提现");
            curTypeIndex = 4;
        } else if ("flag_wallet_turn_beans".equals(flag)) {
            mBusinessType = "5";
            mTvTypeScreen.setText("小哥金豆");
            curTypeIndex = 3;
        } else {
            mBusinessType = "00";
            mTvTypeScreen.setText("全部");
            curTypeIndex = 0;
        }

        initRecyclerView();
        progressScreeningDatas = getProgressScreeningData();
        typeScreeningDatas = getTypeScreeningData();
        initCurDate();

        // No request is made here if checkNet fails; the retry listener on the status layout can
        // load later.
        if (checkNet(mStatusLayout)) {
            mStatusLayout.showLoading();
            getData(true);
        }

        mToolbar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initCurDate() {
        Calendar ca = Calendar.getInstance();
        curYear = ca.get(Calendar.YEAR);//获取年份
        curMonth = ca.get(Calendar.MONTH) + 1;//获取月份
        mTvTime.setText(curYear + "年" + curMonth + "月");
    }

    private void initRecyclerView() {
        // Starts with no rows; setData fills it.
        mAdapter = new WalletDetailAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData(boolean isRefresh) {
        // Loading is shown on every request, including load-more; onSuccess or onFailure then
        // switches the layout to content, empty or error.
        mStatusLayout.showLoading();
        API.getWalletListByCustomerUuid(pageUtil.getNowPage(), pageUtil.getPageShow(),
                "1",
                mBusinessType,
                mState,
                curYear + "",
                curMonth + "",

                new CommonCallback<WalletDetailResponse>() {
                    @Override
                    public void onSuccess(WalletDetailResponse response) {
                        if (response == null || response.getData() == null) {
                            mStatusLayout.showEmpty();
                            return;
                        }
                        mStatusLayout.showContent();
                        mXgdWalletListBean.clear();
                        WalletDetailResponse.DataBean data = response.getData();
                        // The totals are set before the empty-list check, so a month with no rows
                        // still shows its spending and income figures.
                        setInOrOutMoney(data);

                        // A null or empty list returns here without calling setData, so the
                        // adapter keeps its earlier rows behind the empty state.
                        if (response.getData().getXgdWalletList() == null || response.getData().getXgdWalletList().size() < 1) {
                            mStatusLayout.showEmpty();
                            return;
                        }

                        mXgdWalletListBean = data.getXgdWalletList();
                        //设置data
                        pageUtil.setTotalPage(response.getTotalPage());
                        PAGE_SIZE = pageUtil.getPageShow();
                        setData(isRefresh, mXgdWalletListBean);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mStatusLayout.showError();
                        ToastUtil.showShort(mContext, msg + "(" + code + ")");
                    }
                });

    }

    private void setInOrOutMoney(WalletDetailResponse.DataBean data) {
        mTvCost.setText("支出 " + BigDecimalUtils.getPrice(data.getTotalOutMoney()) + "  收入 " + BigDecimalUtils.getPrice(data.getTotalInMoney()));
    }

    private void setData(boolean isRefresh, List data) {
        // A null list counts as zero rows. A refresh replaces the adapter's rows even with an
        // empty list, while load-more appends only non-empty pages.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // A full page, e.g. 10 rows with a page size of 10, calls loadMoreComplete so another page
        // can be requested.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // isRefresh false makes setData append; the page number comes from pageUtil.
            getData(false);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh resets pageUtil's current page before loading, so the list is rebuilt from
            // the start.
            pageUtil.resetNowPage();
            getData(true);
        }
    };

    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry does nothing while offline; otherwise it resets paging and loads again as a
            // refresh.
            if (!checkNet(mStatusLayout)) {
                return;
            }
            mStatusLayout.showLoading();
            pageUtil.resetNowPage();
            getData(true);
        }
    };

    @OnClick({R.id.ll_time_select, R.id.ll_wallet_detail_type_screen, R.id.iv_wallet_detail_progress_screen})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time_select:
                //时间选择
                TimePicker.getInstance().showTimeOfServe(WalletDetailActivity.this, time -> setSelectTime(time));
                break;
            case R.id.ll_wallet_detail_type_screen:
                //类型筛选
                createTypePopupWindow();
                break;
            case R.id.iv_wallet_detail_progress_screen:
                //进度筛选
                createProgressPopupWindow();
                break;
            default:
                break;
        }
    }

    private void setSelectTime(String time) {
        // The picker's text is split at its first hyphen: the part before it is the year and the
        // part after it is the month. Without a hyphen, indexOf returns -1 and substring throws,
        // and non-numeric parts make parseInt throw after the label is already set.
        int symbol = time.indexOf("-");
        String mYear = time.substring(0, symbol);
        String mMonth = time.substring(symbol + 1);

        mTvTime.setText(mYear + "年" + mMonth + "月");
        curYear = Integer.parseInt(mYear);
        curMonth = Integer.parseInt(mMonth);

        // Loads as a refresh with the new month, keeping the current type and state filters.
        getData(true);
    }


    /**
     * 进度筛选
     */
    private void createProgressPopupWindow() {
        // A tap while the popup is open is ignored; otherwise a new window replaces the stored
        // reference.
        if (mProgressPopupWindow != null && mProgressPopupWindow.isShowing()) {
            return;
        }

        mProgressPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_progress_screening)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener((view, layoutId) -> {

                    RecyclerView recyclerView = view.findViewById(R.id.recycler_view_popup);
                    ScreeningPopupAdapter popupAdapter = new ScreeningPopupAdapter(R.layout.item_popup_screening, progressScreeningDatas);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(popupAdapter);
                    // The progress adapter always gets false and index 0, unlike the type popup,
                    // which passes true and curTypeIndex.
                    popupAdapter.setCurSelectType(false, 0);

                    popupAdapter.setOnItemClickListener((adapter, view1, position) -> {
                        // The tapped position goes through getState; for example, position 6
                        // ("提现退款") sends state "8". mBusinessType stays as it is.
                        mState = getState(position);
                        getData(true);

                        mProgressPopupWindow.dismiss();
                    });

                })
                .setOutsideTouchable(true)
                .create();

        View contentView = mProgressPopupWindow.getContentView();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);//通知一个view测量它自己
        mProgressPopupWindow.showAsDropDown(mIvProgressScreen);
    }

    /**
     * Position of the current type in typeScreeningDatas; it is set by initData and the type popup
     * and passed to the adapter to mark the selected item.
     */
    private int curTypeIndex = 0;

    /**
     * 类型筛选
     */
    private void createTypePopupWindow() {
        if (mTypePopupWindow != null && mTypePopupWindow.isShowing()) {
            return;
        }

        mTypePopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_type_screening)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener((view, layoutId) -> {
                    RecyclerView recyclerView = view.findViewById(R.id.recycler_view_type);
                    TextView tvTypeCancel = view.findViewById(R.id.tv_type_cancel);
                    ScreeningPopupAdapter popupAdapter = new ScreeningPopupAdapter(R.layout.item_popup_type_screening, typeScreeningDatas);
                    // Three columns, so the five types fill two rows.
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    recyclerView.setAdapter(popupAdapter);

                    popupAdapter.setCurSelectType(true, curTypeIndex);

                    popupAdapter.setOnItemClickListener((adapter, view1, i) -> {

                        // Only position 4 ("提现") shows the progress-filter icon. Any other type
                        // hides it and resets mState to "00" so that an earlier stage filter is
                        // not sent with it.
                        if (i == 4) {
                            //判断是否是选的提现
                            mIvProgressScreen.setVisibility(View.VISIBLE);
                        } else {
                            mState = "00";
                            mIvProgressScreen.setVisibility(View.GONE);
                        }
                        curTypeIndex = i;
                        mTypePopupWindow.dismiss();
                        // The label comes from the same list position that getBusinessType maps to
                        // a code.
                        mTvTypeScreen.setText(typeScreeningDatas.get(i));
                        mBusinessType = getBusinessType(i);
                        getData(true);

                    });

                    tvTypeCancel.setOnClickListener(view1 -> mTypePopupWindow.dismiss());

                })
                .create();

        // Anchored to the bottom of the activity's content view, full width.
        mTypePopupWindow.showAtLocation(this.<View>findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Positions 0–3 are review states and 4–6 are withdrawal outcomes; getState reads these
     * positions.
     */
    private List<String> getProgressScreeningData() {
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("待审核");
        data.add("审核通过");
        data.add("审核不通过");
        //以下是提现的stage
        data.add("提现成功");
        data.add("提现失败");
        data.add("提现退款");
        return data;
    }

    private List<String> getTypeScreeningData() {
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("佣金");
        data.add("计奖");
        data.add("小哥金豆");
        data.add("提现");
        return data;
    }


    /**
     * 业务类型 1佣金 2计奖 3提现 5小哥金豆
     *
     * @param i
     * @return
     */
    private String getBusinessType(int i) {
        // Position 0 and any position outside 1–4 give "00". For example, position 3 ("小哥金豆")
        // gives "5" and position 4 ("提现") gives "3".
        String businessType = "00";
        switch (i) {
            case 1:
                businessType = "1";
                break;
            case 2:
                businessType = "2";
                break;
            case 3:
                businessType = "5";
                break;
            case 4:
                businessType = "3";
                break;
            default:
                break;
        }
        return businessType;
    }

    private String getState(int i) {
        // Positions 1–5 map to the same digit, position 6 maps to "8", and position 0 or any other
        // position gives "00".
        String state = "00";
        switch (i) {
            case 0:
                state = "00";
                break;
            case 1:
                state = "1";
                break;
            case 2:
                state = "2";
                break;
            case 3:
                state = "3";
                break;
            case 4:
                state = "4";//成功
                break;
            case 5:
                state = "5";//失败
                break;
            case 6:
                state = "8";//退款
                break;
            default:
                break;
        }
        return state;
    }
}
