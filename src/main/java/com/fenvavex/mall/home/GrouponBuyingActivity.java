/*
 * Lists group-buy products in two tabs, selected by the type string "0" or "1" sent with each page
 * request. After a network check, onCreate probes type "0" once through setGroupBuyType and opens
 * that tab only if it has products; otherwise it opens the "1" tab. Each tab switch resets the
 * page, shows the loading state and fetches through getSeckillAndGroupBuyPage, which stores the
 * result in listRespone for the PageUtil listener to replace or extend the adapter list. The
 * status layout's retry, the pull gestures and the tab headers all go through that same fetch. A
 * countdown-finished flag from the adapter changes the extras sent to the product details screen.
 */
package com.fenvavex.mall.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.ProductListModel;
import com.fenvavex.dev_business.model.home.ProductListRespone;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.home.adapter.GrouponBuyingAndSeckillAdapter;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GrouponBuyingActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private RelativeLayout process_rel, starting_rel;
    private TextView process_tv, starting_tv;
    private View process_line, starting_line;
    private StatusLayout statuslayout;
    private SmartRefreshLayout groupon_buy_ptr;
    private RecyclerView groupon_buy_rv;
    private List<ProductListModel> modelList = new ArrayList<>();
    private PageUtil pageUtil;
    private GrouponBuyingAndSeckillAdapter adapter;
    private ProductListRespone listRespone;
    /**
     * Current tab code, "0" or "1". It is sent with every request and passed to the adapter as its
     * state, so it must be set before a fetch starts.
     */
    private String type;
    /**
     * Set to true by the adapter's countdown callback and never reset after onCreate, so it stays
     * true for the rest of the activity's life, across tab switches.
     */
    private boolean isCountDownTimerFinsh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupon_buy);
        // Defaults are set before initView wires up the listeners that read them.
        type = "0";
        isCountDownTimerFinsh = false;
        initView();
        // Without a connection the error state stays up and no request is sent; recovery goes
        // through the status layout's retry button.
        if (!NetworkUtils.isNetworkConnected(this)) {
            statuslayout.setErrorText(getString(R.string.network_error));
            statuslayout.showError();
            return;
        }
        setGroupBuyType();
    }

    /**
     * Probes the "0" tab to choose the starting tab: a non-empty result opens it, while an empty
     * result or a failure opens "1" instead. The response here is only inspected, not stored, so
     * the chosen tab requests its first page again.
     */
    private void setGroupBuyType() {
        API.getSeckillAndGroupBuyPage("1", type, pageUtil.getNowPage(), pageUtil.getPageShow(),
                new CommonCallback<ProductListRespone>() {
                    @Override
                    public void onSuccess(ProductListRespone productListRespone) {
                        if (StringUtils.isEmpty(productListRespone) || StringUtils.isEmpty(productListRespone.getProductList())) {
                            setStartingRel();
                        } else {
                            setProcessRel();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        setStartingRel();
                    }
                });
    }

    /**
     * Fetches the current page for the current type. listRespone and the total page are updated
     * only when the page holds products, so an empty page shows the empty state and leaves earlier
     * data in place.
     */
    private void getSeckillAndGroupBuyPage() {
        API.getSeckillAndGroupBuyPage("1", type, pageUtil.getNowPage(), pageUtil.getPageShow(),
                new CommonCallback<ProductListRespone>() {
                    @Override
                    public void onSuccess(ProductListRespone productListRespone) {
                        if (StringUtils.isEmpty(productListRespone) || StringUtils.isEmpty(productListRespone.getProductList())) {
                            statuslayout.showEmpty();
                        } else {
                            listRespone = productListRespone;
                            pageUtil.setTotalPage(productListRespone.getTotalPage());
                            statuslayout.showContent();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Error text combines message and code: a msg of timeout with code 500
                        // shows timeout(500).
                        statuslayout.showError();
                        statuslayout.setErrorText(msg + "(" + code + ")");
                    }
                });
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        process_rel = findViewById(R.id.groupon_buy_hint_process_rel);
        process_tv = findViewById(R.id.groupon_buy_hint_process_tv);
        process_line = findViewById(R.id.groupon_buy_hint_process_line);
        starting_rel = findViewById(R.id.groupon_buy_hint_starting_rel);
        starting_tv = findViewById(R.id.groupon_buy_hint_starting_tv);
        starting_line = findViewById(R.id.groupon_buy_hint_starting_line);
        statuslayout = findViewById(R.id.groupon_buy_statuslayout);
        groupon_buy_ptr = findViewById(R.id.groupon_buy_ptr);
        groupon_buy_rv = findViewById(R.id.groupon_buy_rv);

        // PageUtil is created with the refresh layout here and given its listener later in
        // initView.
        pageUtil = new PageUtil(groupon_buy_ptr);
        groupon_buy_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GrouponBuyingAndSeckillAdapter(this);
        groupon_buy_rv.setAdapter(adapter);

        process_rel.setOnClickListener(this);
        starting_rel.setOnClickListener(this);
        // Retry rechecks the network and, if connected, reloads the current type without resetting
        // the page counter.
        statuslayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(GrouponBuyingActivity.this)) {
                    statuslayout.setErrorText(getString(R.string.network_error));
                    statuslayout.showError();
                    return;
                }
                statuslayout.showLoading();
                getSeckillAndGroupBuyPage();
            }
        });
        // Both callbacks reapply the activity type and the current tab to the adapter before
        // touching its list, so rows render for whichever tab produced listRespone. A pull
        // replaces the list, and a load-more appends to it.
        pageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {

                modelList.clear();
                adapter.setActivityType("GrouponBuyingActivity");
                adapter.setState(type);
                adapter.setListModels(listRespone.getProductList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                adapter.setState(type);
                adapter.setActivityType("GrouponBuyingActivity");
                adapter.getListModels().addAll(listRespone.getProductList());
                adapter.notifyDataSetChanged();
            }
        });
        groupon_buy_ptr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getSeckillAndGroupBuyPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only refresh rewinds the page; load-more requests with PageUtil's current page
                // state.
                pageUtil.resetNowPage();
                getSeckillAndGroupBuyPage();
            }
        });

        adapter.setOnItemClickListener(new GrouponBuyingAndSeckillAdapter.OnItemClickListener() {
            @Override
            public void onCjtgAndLjqgItemClick(String btn_type, int position, ProductListModel productListModel) {
                // Offline taps show a toast and open nothing.
                if (!NetworkUtils.isNetworkConnected(GrouponBuyingActivity.this)) {
                    ToastUtil.showShort(GrouponBuyingActivity.this, getString(R.string.network_error));
                    return;
                }
                Intent intent = new Intent(GrouponBuyingActivity.this, ProductDetailsActivity.class);
                // After a countdown finishes, a button of type "0" opens product details with just
                // the product number. Every other case also passes the activity UUID, the fixed
                // product type "01" and the button type.
                if (isCountDownTimerFinsh && "0".equals(btn_type)) {
                    intent.putExtra("item_uid", productListModel.getProductNo());
                } else {
                    intent.putExtra("item_uid", productListModel.getProductNo());
                    intent.putExtra("activityType", "GrouponBuyingActivity");
                    intent.putExtra("promotionId", productListModel.getActivityUuid());
                    intent.putExtra("productType", "01");
                    intent.putExtra("btn_type", btn_type);
                }
                startActivity(intent);
            }

            @Override
            public void onCountDownTimerFinshListener() {
                // Stores the flag locally for click handling and hands it to the adapter.
                isCountDownTimerFinsh = true;
                adapter.setCountDownTimerFinsh(isCountDownTimerFinsh);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Tab headers switch tabs, and both paths refetch even when the tapped tab is already
        // selected.
        switch (v.getId()) {
            case R.id.groupon_buy_hint_process_rel:
                setProcessRel();
                break;
            case R.id.groupon_buy_hint_starting_rel:
                setStartingRel();
                break;
        }
    }

    /**
     * Selects tab "0". type is set before the fetch because the request and the later adapter
     * updates read it, and the header colours then mark this tab as active.
     */
    private void setProcessRel() {
        type = "0";
        pageUtil.resetNowPage();
        statuslayout.showLoading();
        getSeckillAndGroupBuyPage();

        process_tv.setTextColor(getResources().getColor(R.color.color_basic));
        process_line.setBackgroundColor(getResources().getColor(R.color.color_basic));
        starting_tv.setTextColor(getResources().getColor(R.color.grey_color3));
        starting_line.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Same steps as setProcessRel for tab "1", with the colour roles swapped.
     */
    private void setStartingRel() {
        type = "1";
        pageUtil.resetNowPage();
        statuslayout.showLoading();
        getSeckillAndGroupBuyPage();

        process_tv.setTextColor(getResources().getColor(R.color.grey_color3));
        process_line.setBackgroundColor(getResources().getColor(R.color.white));
        starting_tv.setTextColor(getResources().getColor(R.color.color_basic));
        starting_line.setBackgroundColor(getResources().getColor(R.color.color_basic));
    }
}
