/*
 * Shows the outcome of paying for a groupon order identified by the "orderId" intent extra.
 * initData reads that extra, builds the adapter with DetailMultipleData.getGrouponSuccData() as
 * its items, and then requests the page from API.getAssemblePaySuccPage. The adapter must exist
 * before the request because the success callback fills it. The StatusLayout switches between
 * content, empty, error and loading, and its retry listener re-runs the request after a network
 * check. Banner clicks in the list go through ActionClickUtil.
 */
package com.fenvavex.mall.home.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.home.adapter.GrouponResultAdapter;
import com.fenvavex.mall.home.model.GrouponPaySuccRespone;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.search.multipitem.DetailMultipleData;
import com.fenvavex.mall.utils.ActionClickUtil;

import org.greenrobot.eventbus.EventBus;

public class GrouponResultActivity extends BaseMvpActivity {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.statuslayout)
    StatusLayout mStatusLayout;

    private String orderId;

    private GrouponResultAdapter mAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_groupon_result;
    }

    @Override
    public void initListener() {
        mStatusLayout.setRetryListener(mRetryListener);
        toolbar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                // Only this left-click path posts the "detail-buy" event; the listener set just
                // below on the default left view finishes without posting it.
                EventBus.getDefault().post(new EventBean<String>("detail-buy"));
                finish();
            }
        });

        toolbar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        getIntentData();

        setRecyclerView();

        getAssemblePaySuccPage();
    }

    private void getIntentData() {
        // Null when the extra is absent; the value is passed to the request unchanged.
        orderId = getIntent().getStringExtra("orderId");
    }


    private void setRecyclerView() {
        mAdapter = new GrouponResultAdapter(DetailMultipleData.getGrouponSuccData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnGrouponClickListener(new GrouponResultAdapter.OnGrouponClickListener() {
            @Override
            public void onBannerClick(String action) {
                ActionClickUtil.onClickActionTyleComp(GrouponResultActivity.this, action, "拼团结果", "specialActive");
            }
        });
    }

    private void getAssemblePaySuccPage() {
        API.getAssemblePaySuccPage(orderId, new CommonCallback<GrouponPaySuccRespone>() {
            @Override
            public void onSuccess(GrouponPaySuccRespone respone) {
                // A response without data counts as empty, not as an error.
                if (respone == null || respone.getData() == null) {
                    mStatusLayout.showEmpty();
                } else {
                    mAdapter.setGrouponData(respone);
                    mStatusLayout.showContent();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                mStatusLayout.showError();
                // Shows the message followed by the code in parentheses; for example, msg
                // "timeout" and code "408" give "timeout(408)".
                mStatusLayout.setErrorText(msg + '(' + code + ')');
            }
        });
    }


    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When offline, checkNet shows the network error text, and no request is sent, so the
            // layout stays in its error state until the next retry.
            if (checkNet()) {
                mStatusLayout.showLoading();
                getAssemblePaySuccPage();
            }
        }
    };

    /**
     * 判断网络
     */
    private boolean checkNet() {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            mStatusLayout.setErrorText(getString(R.string.network_error));
            mStatusLayout.showError();
            return false;
        }
        return true;
    }
}
