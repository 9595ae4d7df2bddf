/*
 * Shows locally stored browsing history as a two-column staggered grid of products and opens the
 * product detail page for a tapped item. onCreate wires the views with refresh and load-more
 * turned off, then sets an error or loading state depending on connectivity. It then calls
 * setData, which reads the saved history. setData shows the empty state when there is none and
 * otherwise converts each history entry into an ItemWindowInfo for HistoryAdapter.
 */
package com.fenvavex.mall.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvavex.dev_business.model.History.DataHelper;
import com.fenvavex.dev_business.model.History.ProductHistoryInfo;
import com.fenvavex.dev_business.model.home.ItemWindowInfo;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.home.adapter.HistoryAdapter;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity {
    private StatusLayout history_statuslayout;
    private HistoryAdapter historyAdapter;
    private SmartRefreshLayout history_ptr;
    private RecyclerView history_rv;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        initView();
        // Connectivity only picks the interim state. setData runs in either branch and then sets
        // the empty or content state from local data.
        if (!NetworkUtils.isNetworkConnected(this)) {
            history_statuslayout.setErrorText(getResources().getString(R.string.connect_error));
            history_statuslayout.showError();
        } else {
            history_statuslayout.showLoading();
        }
        setData();
    }

    private void setData() {
        List<ProductHistoryInfo> productHistorys = DataHelper.getProductHistorys(this);
        // Null or empty history shows the empty state and leaves the grid without a layout manager
        // or adapter.
        if (StringUtils.isEmpty(productHistorys)){
            history_statuslayout.showEmpty();
        }else {
            history_statuslayout.showContent();
            List<ItemWindowInfo> items = new ArrayList<>();
            // Each ProductHistoryInfo becomes one ItemWindowInfo, in the same order. The product
            // id is carried as the uuid that the click handler later passes on.
            for (int i = 0; i < productHistorys.size(); i++){
                ItemWindowInfo itemWindowInfo = new ItemWindowInfo();
                itemWindowInfo.setName(productHistorys.get(i).getProductName());
                itemWindowInfo.setImageUrl(productHistorys.get(i).getImageUrl());
                itemWindowInfo.setSaleCount(productHistorys.get(i).getSaleNum());
                itemWindowInfo.setPrivilegeTypes(productHistorys.get(i).getPrivilegeTypes());
                itemWindowInfo.setUuid(productHistorys.get(i).getProductId());
                itemWindowInfo.setPrice(productHistorys.get(i).getPrice());
                items.add(itemWindowInfo);
            }
            // Two columns with vertical scrolling; each column stacks items at their own heights.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            history_rv.setLayoutManager(staggeredGridLayoutManager); //容器设置adapter
            historyAdapter = new HistoryAdapter(this);
            history_rv.setAdapter(historyAdapter);
            historyAdapter.setWaterPurifier(items, 4);
            // list and position come from the adapter's callback. The chosen item's uuid, which is
            // the stored product id, is sent as the "item_uid" extra.
            historyAdapter.setOnHistoryItemClickListener((list, position) -> {
                Intent intent = new Intent(this, ProductDetailsActivity.class);
                intent.putExtra("item_uid", list.get(position).getUuid());
                startActivity(intent);
            });
        }
    }

    private void initView() {
        history_statuslayout = findViewById(R.id.history_statuslayout);
        history_ptr = findViewById(R.id.history_ptr);
        // The list is a fixed local snapshot, so pull-to-refresh and load-more are turned off.
        history_ptr.setEnableRefresh(false);  //屏蔽刷新
        history_ptr.setEnableLoadMore(false); //屏蔽加载
        history_rv = findViewById(R.id.history_rv);
        titleBar = findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // No retry listener is set on this status layout, so its retry text is hidden.
        history_statuslayout.isShowRetryText(false);
    }

}
