/*
 * Shows the details of one withdrawal, fetched from the wallet API by a uuid that
 * startActionActivit puts in the intent. initData reads the uuid and calls getData. getData shows
 * the loading state, then either shows content and calls setData, or shows the error state and a
 * toast. setData fills the text views and builds a three-step progress list (started, audit,
 * payout) from the model's state code.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.walletbean.AppModelBean;
import com.fenvavex.dev_business.model.walletbean.WithdrawalDetailResponse;
import com.fenvavex.dev_business.model.walletbean.WithdrawalStateBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mine.adapter.WithdrawalStateAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现详情
 */

public class WithdrawalDetailsActivity extends BaseMvpActivity {

    @BindView(R.id.start_layout_withdrawal_details)
    StatusLayout mStatusLayout;
    @BindView(R.id.tv_withdraw_detail_explain_content)
    TextView mTvExplain;
    @BindView(R.id.tv_withdraw_detail_location_content)
    TextView mTvLocation;
    @BindView(R.id.tv_withdraw_detail_create_time_content)
    TextView mTvCreateTime;
    @BindView(R.id.tv_withdraw_detail_order_no_content)
    TextView mTvOrderNo;
    @BindView(R.id.tv_withdraw_detail_money)
    TextView mTvMoney;
    @BindView(R.id.recycler_view_withdrawal_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    TitleBar toolbar;

    /**
     * Read from the "uuid" extra in initData; getStringExtra gives null if the activity was
     * started without that extra.
     */
    private String uuid;

    /**
     * The three times are copied from the model in setData and then read by
     * getWithdrawalStateList, one time per progress step.
     */
    private String createTime;
    private String auditTime;
    private String successTime;

    /**
     * Uses the same "uuid" key that initData reads, so callers should start the screen through
     * this method.
     */
    public static void startActionActivit(Context context, String uuid) {
        Intent intent = new Intent(context, WithdrawalDetailsActivity.class);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_withdrawal_details;
    }

    @Override
    public void initListener() {
        toolbar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        uuid = getIntent().getStringExtra("uuid");
        getData();
    }

    /**
     * @des getData
     */
    private void getData() {
        mStatusLayout.showLoading();
        API.getWalletDetailByCustomerUuid(uuid, new CommonCallback<WithdrawalDetailResponse>() {
            @Override
            public void onSuccess(WithdrawalDetailResponse data) {
                // If the response or its data is null, neither showContent nor showError is
                // called, so the layout stays in the loading state set above.
                if (null != data && null != data.getData()) {
                    AppModelBean model = data.getData().getAppModel();
                    mStatusLayout.showContent();
                    setData(model);
                }
            }

            @Override
            public void onFailure(String reason, String desc) {
                mStatusLayout.showError();
                // The toast reads as desc followed by the reason in brackets, for example
                // "timeout(500)" for desc "timeout" and reason "500".
                ToastUtil.showShort(mContext, desc + "(" + reason + ")");
            }
        });
    }

    /**
     * @des 填充提现详情与进度
     */
    private void setData(AppModelBean model) {
        createTime = model.getCreateOpeTime();
        mTvMoney.setText(BigDecimalUtils.getMoneyValue(model.getOpeAmount(), 2));
        mTvExplain.setText(model.getBusinessName());
        mTvCreateTime.setText(createTime);
        mTvOrderNo.setText(model.getBillNo());
        // auditTime and successTime must be set before the branches below, because
        // getWithdrawalStateList reads these fields rather than the model.
        auditTime = model.getAuditTime();
        successTime = model.getSuccessTime();
        List<WithdrawalStateBean> list = new ArrayList<>();
        // The state is turned into a string and compared against "1" to "5"; any other value
        // matches no branch and leaves list empty, so no progress steps are shown.
        String desc = model.getState() + "";
        // For example, state 4 gives the steps (1, 发起成功, createTime), (1, 审核通过, auditTime) and (1,
        // 放款成功, successTime), while state 3 gives the audit step 2 with 审核不通过 and the payout step
        // 0 with 放款.
        if ("1".equals(desc)) {
            /**
             * @des 待审核
             */
            list = getWithdrawalStateList(0, "审核", 0, "放款");
        } else if ("2".equals(desc)) {
            /**
             * @des 审核通过
             */
            list = getWithdrawalStateList(1, "审核通过", 0, "放款");
        } else if ("3".equals(desc)) {
            /**
             * @des 审核失败
             */
            list = getWithdrawalStateList(2, "审核不通过", 0, "放款");
        } else if ("4".equals(desc)) {
            /**
             * @des 放款成功
             */
            list = getWithdrawalStateList(1, "审核通过", 1, "放款成功");
        } else if ("5".equals(desc)) {
            /**
             * @des 放款失败
             */
            list = getWithdrawalStateList(1, "审核通过", 2, "放款失败");
        }
        // A new adapter and layout manager are attached on every setData call, replacing any
        // earlier list.
        WithdrawalStateAdapter adapter = new WithdrawalStateAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Always returns three steps in a fixed order: the first is status 1 with 发起成功 and createTime,
     * then the audit step with auditTime, then the payout step with successTime.
     */
    private List<WithdrawalStateBean> getWithdrawalStateList(int auditState, String auditContent, int loanState, String loanContent) {
        List<WithdrawalStateBean> list = new ArrayList<>();
        WithdrawalStateBean model1 = new WithdrawalStateBean(1, "发起成功", createTime);
        WithdrawalStateBean model2 = new WithdrawalStateBean(auditState, auditContent, auditTime);
        WithdrawalStateBean model3 = new WithdrawalStateBean(loanState, loanContent, successTime);
        list.add(model1);
        list.add(model2);
        list.add(model3);
        return list;
    }

}
