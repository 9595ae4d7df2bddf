/*
 * Shows the "mine" page, a multi-layout list whose item layouts come from
 * DetailMultipleData.getMineLayout() and whose member data is fetched on demand. Each onResume and
 * each pull-to-refresh run getCustomerCheckNet. For a logged-in user it shows the loading view and
 * then picks the offline path or an API.customerCenter request. A successful response shows the
 * content, ends the refresh, stores the member info in UserDataCenter and hands the whole response
 * to MineAdapter. A failure ends the refresh and toasts the server message. Logged-out users only
 * get the refresh finished.
 */
package com.fenvavex.mall.mine.ui.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.CustomerCenterResponse;
import com.fenvavex.dev_business.model.mine.CustomerIndexInfo;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mine.adapter.MineAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpFragment;
import com.fenvavex.mall.search.multipitem.DetailMultipleData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/***
 * 我的页面
 */

public class MineFragment_V2 extends BaseMvpFragment {
    public static String TAG = MineFragment_V2.class.getName();

    @BindView(R.id.mine_statuslayout)
    StatusLayout  mStatusLayout;
    @BindView(R.id.mine_ptr)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mine_rv)
    RecyclerView mRecyclerView;

    private MineAdapter mAdapter;
    /**
     * Holds the member info from the last successful response. Failures and logged-out checks
     * leave it unchanged.
     */
    private CustomerIndexInfo customerIndexInfo;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reuses the same check as onResume, so both paths behave the same.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getCustomerCheckNet());
    }

    @Override
    public void initData() {
        // initEventBus receives the host activity, so initData relies on mActivity already being
        // set.
        initEventBus(mActivity);
        // 初始化RecyclerView
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so the member data is fetched again each time the
        // fragment becomes visible.
        getCustomerCheckNet();
    }

    private void initRecyclerView() {
        Context context = mActivity;
        // The adapter gets its fixed layout list up front; member data arrives later through
        // setCustomerCenterResponse.
        mAdapter = new MineAdapter(DetailMultipleData.getMineLayout());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
    }
    private void getCustomerCheckNet() {
        // A request is made only for logged-in users. Otherwise the status layout is left as it is
        // and any active refresh is finished.
        if (UserDataCenter.isLogin(getActivity())) {
            mStatusLayout.showLoading();
            if (!NetworkUtils.isNetworkConnected(getActivity())) {
                setNoNetUserVar();
            } else {
                getCustomerCenter();
            }
        } else {
            finishRefresh();
        }
    }


    /**
     * 获取会员信息
     */
    private void getCustomerCenter() {
        API.customerCenter(new CommonCallback<CustomerCenterResponse>() {

            @Override
            public void onSuccess(CustomerCenterResponse response) {
                // The callback can arrive after unbind has nulled the bound views, so the view is
                // checked before use.
                if (mStatusLayout != null) {
                    mStatusLayout.showContent();
                }
                finishRefresh();

                // Both the response and its index info must be present; otherwise the adapter and
                // the stored user model keep their previous values.
                if (response != null && response.getCustomerIndexInfo() != null) {
                    customerIndexInfo = response.getCustomerIndexInfo();
                    // Saves the info globally under mActivity so that other screens reading
                    // UserDataCenter see the fresh values.
                    UserDataCenter.setUserModel(customerIndexInfo, mActivity);

                    mAdapter.setCustomerCenterResponse(response);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                finishRefresh();
                // The toast shows the message followed by the code in parentheses, e.g.
                // "timeout(504)".
                ToastUtil.showShort(getActivity(), errorMsg + "(" + errorCode + ")");
                setNoNetUserVar();
            }

        });
    }

    private void finishRefresh() {
        // Called from both the network callbacks and the logged-out branch. The layout is finished
        // only when it is still bound and isActivated() returns false.
        if (mSmartRefreshLayout != null && !mSmartRefreshLayout.isActivated()) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    private void setNoNetUserVar() {
    }


}
