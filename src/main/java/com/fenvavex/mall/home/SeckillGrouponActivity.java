/*
 * Lists products for one of two promotion kinds, either "seckill" or "group", picked once in
 * initData from the "activity_flag" extra; that flag then steers every load, adapter choice and
 * click. The flag fixes the tab labels, promotionType and the starting type, and a tab switch
 * rewrites type, resets paging and refreshes. Loading goes from getData to getSeckillData or
 * getGrouponData and then to setData, which replaces rows on a refresh or appends them on
 * load-more, with PAGE_SIZE deciding when load-more ends. Item clicks check the network and the
 * sold percentage before opening ProductDetailsActivity with promotion extras.
 */
package com.fenvavex.mall.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavex.dev_business.model.home.GrouponRespone;
import com.fenvavex.dev_business.model.home.ProductListModel;
import com.fenvavex.dev_business.model.home.ProductListRespone;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.home.adapter.GrouponAdapter;
import com.fenvavex.mall.home.adapter.SeckillAdapter;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理限时秒杀和拼团的页面
 */
public class SeckillGrouponActivity extends BaseMvpActivity {

    /**
     * Tab labels for each kind; initData copies one of these arrays into tabs, and indexes 0 and 1
     * become the first and second tab.
     */
    private String[] tabsSeckill = { "正在进行", "即将开始" };
    private String[] tabsGroupon = { "正在拼团", "即将开始" };
    private String[] tabs;
    private List<ProductListModel> seckillList = new ArrayList<>();
    private List<GrouponRespone.DataBean> grouponList = new ArrayList<>();
    /**
     * Set to true by either adapter's countdown callback and not reset anywhere in this class, so
     * it stays true for the rest of the activity's life once any countdown ends.
     */
    private boolean isCountDownTimerFinsh = false; // 用于标记 Item 上的倒计时是否已经结束
    /**
     * 点击标题item的标识,0=正在秒杀中,1=即将开始秒杀
     */
    private String type;
    private String activityFlag; // 是限时秒杀还是拼团的标识符
    /**
     * Sent as the first argument of the seckill page request and turned into the int extra
     * "pro_detail_type" on click; it is "2" for seckill and "1" for group.
     */
    private String promotionType; // 秒杀或拼团的约定标识符，跳商品详情页用
    private SeckillAdapter mSeckillAdapter;
    private GrouponAdapter mGrouponAdapter;
    /**
     * Supplies the page number and page size for every request and takes the total page count from
     * each successful response; resetNowPage is called before each refresh path.
     */
    private PageUtil pageUtil;
    /**
     * Starts at 1 and is overwritten with the requested page size after each successful load.
     * setData compares the number of returned rows against it, so a page with fewer rows than
     * that ends load-more.
     */
    private int PAGE_SIZE = 1;

    /**
     * These six view fields are filled and cleared by SeckillGrouponActivity_ViewBinding.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTab;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.back)
    TextView mBackView;
    @BindView(R.id.toolbar)
    TitleBar toolbar;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar_title)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_seckill_groupon;
    }

    @Override
    public void initListener() {
        mTab.addOnTabSelectedListener(mOnTabSelectedListener);
        mStatusLayout.setRetryListener(mRetryListener);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
        // Both the back view and the title bar's left view close the page.
        mBackView.setOnClickListener(view -> finish());
        toolbar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeckillGrouponActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        pageUtil = new PageUtil(mSmartRefreshLayout);
        // Any value other than "seckill" or "group" matches neither branch below, so tabs, type
        // and promotionType stay unset.
        activityFlag = getIntent().getStringExtra("activity_flag");

        if ("seckill".equals(activityFlag)) {
            toolbar.setTitle(getResources().getString(R.string.seckill));
            tabs = tabsSeckill;
            // The starting type matches what onTabSelected produces for tab 0: seckill uses the
            // position ("0"), and group uses position + 1 ("1").
            type = "0";
            promotionType = "2";
        } else if ("group".equals(activityFlag)) {
            toolbar.setTitle(getResources().getString(R.string.groupon));
            tabs = tabsGroupon;
            promotionType = "1";
            type = "1";
        }

        // The tabs are added in a fixed order, so position 0 is the running list and 1 the
        // upcoming list; onTabSelected maps these positions to type.
        mTab.addTab(mTab.newTab().setText(tabs[0]).setTag("seckill_killing"));
        mTab.addTab(mTab.newTab().setText(tabs[1]).setTag("seckill_start"));

        // This must run after activityFlag is read, because that flag decides which adapter gets
        // attached.
        setRecyclerView();
    }

    /**
     * 设置 RecyclerView 相关内容，注意 RecyclerView 与 Adapter 的逻辑关系
     */
    private void setRecyclerView() {
        if ("seckill".equals(activityFlag)) {
            setSeckillRecyclerView();
        } else if ("group".equals(activityFlag)) {
            setGrouponRecyclerView();
        }
    }

    /**
     * 设置秒杀的 RecyclerView 相关内容
     */
    private void setSeckillRecyclerView() {
        mSeckillAdapter = new SeckillAdapter(seckillList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mSeckillAdapter);
        // One listener object serves both countdown-end and item-click events from the seckill
        // adapter.
        mSeckillAdapter.setCountDownTimerFinshListener(new SeckillAdapter.OnItemClickListener() {
            @Override
            public void onCountDownTimerFinshListener() {
                isCountDownTimerFinsh = true;
                // The shared flag is pushed back into the adapter so its rows can reflect that a
                // countdown has ended.
                mSeckillAdapter.setCountDownTimerFinsh(isCountDownTimerFinsh);
            }

            @Override
            public void onItemClickListener(String position, String btnType, ProductListModel mProductListModel) {
                if (!checkNet()){
                    return;
                }
                // The fraction becomes a truncated whole percent: 0.995 gives 99 and opens
                // details, while 1.0 gives 100 and blocks the click, since only exactly 100 counts
                // as sold out.
                int percent = (int) (mProductListModel.getProductPercent() * 100.0);
                if (percent == 100) {
                    // 已秒光，不跳转
                    return;
                }
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                // On the running tab, once any countdown has ended, only the product id is sent,
                // so details open as a plain product.
                if (isCountDownTimerFinsh && "0".equals(type)) {
                    // 可以跳详情页，并且走的是普通商品流程
                    intent.putExtra("item_uid", mProductListModel.getProductNo());
                } else {
                    // 可以跳详情页，并且走的是秒杀流程
                    intent.putExtra("item_uid", mProductListModel.getProductNo());
                    intent.putExtra("activityType", "SeckillGrouponActivity");
                    intent.putExtra("promotionId", mProductListModel.getActivityUuid());
                    intent.putExtra("productType", "01");
                    intent.putExtra("btn_type", btnType);
                    // For seckill this parses "2"; the value comes from initData.
                    intent.putExtra("pro_detail_type",Integer.parseInt(promotionType));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Both branches tag the source module before the details page starts.
                intent.putExtra("module_source", "限时秒杀");
                startActivity(intent);
            }
        });
    }

    /**
     * 设置拼团的 RecyclerView 相关内容
     */
    private void setGrouponRecyclerView() {
        mGrouponAdapter = new GrouponAdapter(grouponList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mGrouponAdapter);
        mGrouponAdapter.setCountDownTimerFinshListener(new GrouponAdapter.OnItemClickListener() {
            @Override
            public void onCountDownTimerFinshListener() {
                isCountDownTimerFinsh = true;
                mGrouponAdapter.setCountDownTimerFinsh(isCountDownTimerFinsh);
            }

            @Override
            public void onItemClickListener(String btnType, GrouponRespone.DataBean mDataBean) {
                if (!checkNet()){
                    return;
                }
                // The group-buy data already gives a whole percent, so no scaling is done before
                // the 100 check.
                int percent = mDataBean.getSaleProportion();
                if (percent == 100) {
                    // 已拼完，不跳转
                    return;
                }
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                if (isCountDownTimerFinsh && "0".equals(type)) {
                    // 可以跳详情页，并且走的是普通商品流程
                    intent.putExtra("item_uid", mDataBean.getProductUuid());
                } else {
                    // 可以跳详情页，并且走的是拼团流程
                    intent.putExtra("item_uid", mDataBean.getProductUuid());
                    // Unlike the seckill click, the group branch sends skuNo but sets no
                    // productType and no FLAG_ACTIVITY_NEW_TASK.
                    intent.putExtra("skuNo", mDataBean.getSkuNo());
                    intent.putExtra("activityType", "SeckillGrouponActivity");
                    intent.putExtra("promotionId", mDataBean.getActivityUuid());
                    intent.putExtra("btn_type", btnType);
                    intent.putExtra("pro_detail_type",Integer.parseInt(promotionType));
                }
                intent.putExtra("module_source", "拼团");
                startActivity(intent);
            }
        });
    }

    /**
     * 根据不同标识从服务器拿不同数据
     *
     * @param isRefresh,刷新、加载标识
     */
    private void getData(final boolean isRefresh) {
        // The loading state shows first; each callback then swaps it for content, empty or error.
        mStatusLayout.showLoading();
        if ("seckill".equals(activityFlag)) {
            getSeckillData(isRefresh);
        } else if ("group".equals(activityFlag)) {
            getGrouponData(isRefresh);
        }
    }

    /**
     * 获取秒杀数据
     *
     * @param isRefresh,刷新、加载标识
     */
    private void getSeckillData(final boolean isRefresh) {
        // The request asks for pageUtil's current page at its page size, filtered by promotionType
        // and the current tab's type.
        API.getSeckillAndGroupBuyPage(promotionType, type, pageUtil.getNowPage(), pageUtil.getPageShow(), new CommonCallback<ProductListRespone>() {
            @Override
            public void onSuccess(ProductListRespone respone) {
                if (StringUtils.isEmpty(respone) || StringUtils.isEmpty(respone.getProductList())) {
                    showEmptyPage(isRefresh);
                } else {
                    // From here the field holds only this page's rows, not everything shown; the
                    // adapter gets them through setData.
                    seckillList = null;
                    seckillList = respone.getProductList();
                    pageUtil.setTotalPage(respone.getTotalPage());
                    PAGE_SIZE = pageUtil.getPageShow();
                    setData(isRefresh, seckillList);
                    mStatusLayout.showContent();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // The error text joins message and code, e.g. "timeout" and "500" give
                // "timeout(500)".
                mStatusLayout.showError();
                mStatusLayout.setErrorText(msg + "(" + code + ")");
            }
        });
    }

    /**
     * 获取拼团数据
     *
     * @param isRefresh,刷新、加载标识
     */
    private void getGrouponData(final boolean isRefresh) {
        // The group-buy request takes page, page size and type in a different argument order from
        // the seckill request.
        API.getAssembleProduct(pageUtil.getNowPage(), pageUtil.getPageShow(), type, new CommonCallback<GrouponRespone>() {
            @Override
            public void onSuccess(GrouponRespone respone) {
                if (StringUtils.isEmpty(respone) || StringUtils.isEmpty(respone.getData())) {
                    showEmptyPage(isRefresh);
                } else {
                    grouponList = null;
                    // As in the seckill path, the field now holds just the latest page.
                    grouponList = respone.getData();
                    pageUtil.setTotalPage(respone.getTotalPage());
                    PAGE_SIZE = pageUtil.getPageShow();
                    setData(isRefresh, grouponList);
                    mStatusLayout.showContent();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                mStatusLayout.showError();
                mStatusLayout.setErrorText(msg + "(" + code + ")");
            }
        });
    }

    /**
     * A null response or an empty page shows the empty state on a refresh; on a load-more it ends
     * load-more and keeps the rows shown.
     */
    private void showEmptyPage(boolean isRefresh) {
        if (isRefresh) {
            mStatusLayout.showEmpty();
        } else {
            setData(false, null);
            mSmartRefreshLayout.finishLoadMore();
            mStatusLayout.showContent();
        }
    }

    /**
     * Feeds one page into the adapter for the current kind; any flag other than "seckill" selects
     * the group adapter.
     */
    private void setData(boolean isRefresh, List data) {
        BaseQuickAdapter adapter;
        if ("seckill".equals(activityFlag)){
            adapter = mSeckillAdapter;
        }else {
            adapter = mGrouponAdapter;
        }
        // A null list counts as zero rows, so it can only end load-more and adds nothing.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // 替换内容
            adapter.setNewData(data);
        } else {
            // 直接添加
            if (size > 0) {
                // A load-more call with zero rows is skipped so the adapter gets no empty append.
                adapter.addData(data);
            }
        }
        // With a page size of 10, 7 rows call loadMoreEnd and 10 rows call loadMoreComplete;
        // passing isRefresh as loadMoreEnd's gone flag hides the footer after a short first page
        // but shows the end state after a short later page.
        if (size < PAGE_SIZE) {
            // 结束加载更多
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    // ==============================监听器----初始化Tab标题的监听器==============================
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if ("seckill".equals(activityFlag)) {
                // Example: on tab 1, seckill gets "1" while group gets "2".
                type = tab.getPosition() + "";
            } else {
                type = (tab.getPosition() + 1) + "";
            }
            // Paging returns to the start so the refresh below asks for the first page again.
            pageUtil.resetNowPage();
            // Each adapter is told the tab state; the group adapter reads "0" on now, "1" to come.
            if (mSeckillAdapter != null) {
                mSeckillAdapter.setState(type);
            } else if (mGrouponAdapter != null) {
                mGrouponAdapter.setState(tab.getPosition() + "");
            }
            // Passing true makes setData replace the rows instead of appending them.
            getData(true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    // ==============================监听器----初始化重试按钮的监听器==============================
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a network, checkNet has already shown the error state, so the retry does
            // nothing more.
            if (checkNet()) {
                mStatusLayout.showLoading();
                pageUtil.resetNowPage();
                getData(true);
            }
        }
    };

    // ==============================监听器----初始化上拉加载的监听器==============================
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Unlike the refresh and tab paths, no resetNowPage call comes before this request.
            getData(false);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            pageUtil.resetNowPage();
            getData(true);
        }
    };

    /**
     * 判断网络是否可用
     *
     * @return 可用返回true，否则false
     */
    private boolean checkNet() {
        // A failed check does more than return false: the whole status layout switches to the
        // error state with the network message, even when a list item was clicked.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            mStatusLayout.setErrorText(getString(R.string.network_error));
            mStatusLayout.showError();
            return false;
        }
        return true;
    }
}
