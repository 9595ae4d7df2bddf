/*
 * Shows the signed-in customer's wallet. On start it fetches the wallet, then fills in the total,
 * a hint line with the in-withdrawal and available amounts, and two instruction texts held in
 * fields. The transfer and withdraw buttons open WalletWithdrawalActivity with a flag string, both
 * amounts and the matching instruction, unless UserDataCenter reports the account as frozen. The
 * two text links open those same instructions in LeaseAgreementActivity. The toolbar's right
 * action opens WalletDetailActivity, and an EventBean tagged "FINISH_ACTIVITY" fetches the wallet
 * again so the shown amounts follow later changes.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.walletbean.WalletResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.search.LeaseAgreementActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseMvpActivity {

    @BindView(R.id.toolbar)
    TitleBar mToolBar;
    @BindView(R.id.iv_wallet_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_wallet_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_wallet_hint)
    TextView tvHint;

    /**
     * Both amounts are set only by setData and formatted to two decimals; until a wallet call
     * succeeds they are null and are passed on that way.
     */
    private String freezeMoney; //提现中
    private String balanceMoney; //可用余额
    //转豆说明
    private String transformInstruction;
    //提现规则
    private String withdrawInstruction;

    public static void startActionActivit(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initListener() {
        //返回
        mToolBar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An empty flag matches neither string WalletDetailActivity.initData checks, so the detail
        // list opens on the "all" type (business type "00", index 0).
        mToolBar.getDefaultRight().setOnClickListener(view -> {
            WalletDetailActivity.startActionActivit(this, "");
        });

    }

    @Override
    public void initData() {
        initEventBus(this);
        getWalletData();

    }


    private void getWalletData() {
        API.getWalletByCustomerUuid(new CommonCallback<WalletResponse>() {
            @Override
            public void onSuccess(WalletResponse response) {
                setData(response);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure changes no fields or views and only shows the server message with the
                // code in parentheses, as "msg(code)".
                ToastUtil.showShort(WalletActivity.this, msg + "(" + code + ")");
            }
        });
    }

    private void setData(WalletResponse response) {
        WalletResponse.DataBean dataBean = response.getData();
        // A response without data changes nothing, so earlier amounts and instruction texts stay
        // on screen.
        if (dataBean != null) {
            tvTotalAmount.setText(BigDecimalUtils.getPrice(dataBean.getTotalMoeny()));
            freezeMoney = BigDecimalUtils.getMoneyValue(dataBean.getFreeze(), 2);
            balanceMoney = BigDecimalUtils.getMoneyValue(dataBean.getBalance(), 2);
            // The hint joins both formatted amounts on one line, separated by five spaces.
            tvHint.setText("提现中：" + freezeMoney + "     可用余额：" + balanceMoney);
            transformInstruction = dataBean.getTransformInstruction();
            withdrawInstruction = dataBean.getWithdrawInstruction();
        }
    }

    @OnClick({R.id.btn_wallet_turn_beans, R.id.btn_wallet_withdrawal, R.id.tv_wallet_withdrawal_explain, R.id.tv_wallet_withdrawal_rules})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wallet_turn_beans://转金豆
                // The frozen check runs on every tap and returns before any screen opens; the
                // withdraw button uses the same check.
                if (UserDataCenter.isFrozenStateAt2(mContext)) {
                    ToastUtil.showShort(mContext, "账户冻结，不允许转金豆");
                    return;
                }
                // "flag_wallet_turn_beans" is also the string WalletDetailActivity matches to
                // preselect the bean type (business type "5").
                WalletWithdrawalActivity.startActionActivit(this, "flag_wallet_turn_beans", balanceMoney, freezeMoney, transformInstruction);
                break;
            case R.id.btn_wallet_withdrawal://提现
                if (UserDataCenter.isFrozenStateAt2(mContext)) {
                    ToastUtil.showShort(mContext, "账户冻结，不允许提现");
                    return;
                }
                // "wallet_withdraw_deposit" is the flag WalletDetailActivity maps to business type
                // "3".
                WalletWithdrawalActivity.startActionActivit(this, "wallet_withdraw_deposit", balanceMoney, freezeMoney, withdrawInstruction);
                break;
            case R.id.tv_wallet_withdrawal_rules://提现规则
                showAgreement("提现规则", withdrawInstruction);
                break;
            case R.id.tv_wallet_withdrawal_explain://转豆说明
                showAgreement("转豆说明", transformInstruction);
                break;
            default:
                break;
        }
    }

    /**
     * Nothing opens when the instruction is null or empty, which is the case before the wallet
     * data arrives.
     */
    private void showAgreement(String title, String agreement) {
        if (!TextUtils.isEmpty(agreement)) {
            Intent intent = new Intent(this, LeaseAgreementActivity.class);
            intent.putExtra("titleAgreement", title);
            intent.putExtra("zlAgreement", agreement);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onEventMainThread(EventBean data) {
        // Events with any other tag are ignored; only this one requests the wallet again.
        if ("FINISH_ACTIVITY".equals(data.tag)) {
            getWalletData();
        }
    }

}
