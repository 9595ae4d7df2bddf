/*
 * Intent extras are read once in initData, and flag then decides the title, the button text, the
 * success message and which API call submit makes. The amount field is limited by
 * CashierInputFilter. submit validates the amount against zero and the stored balance before
 * sending, and its CommonCallback either broadcasts, closes and finishes, or shows the server's
 * message.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.HTMLView;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.utils.view.CashierInputFilter;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的钱包-提现 / 转金豆
 * <p>
 * Opened by WalletActivity in one of its two modes: "wallet_withdraw_deposit" withdraws an amount
 * of the usable balance (walletApplyWithdrawal), "flag_wallet_turn_beans" turns it into gold beans
 * (walletTransform). On success the wallet and bean screens are told to reload
 * ("FINISH_ACTIVITY") and this screen closes; the title bar's right text opens the wallet details
 * of the same type.
 */
public class WalletWithdrawalActivity extends BaseMvpActivity {

    @BindView(R.id.toolbar)
    TitleBar mToolbar;
    @BindView(R.id.tv_withdrawal_hint)
    TextView mTvHint;
    @BindView(R.id.et_withdrawal_amount)
    EditText mEtAmount;
    @BindView(R.id.tv_btn_withdrawal)
    TextView mBtnConfirm;
    @BindView(R.id.tv_withdrawal_instruction)
    HTMLView mTvInstruction;

    /**
     * Any value other than "flag_wallet_turn_beans", null included, puts the screen in withdrawal
     * mode.
     */
    private String flag;
    /**
     * Kept as the passed text; it is used both by the "全部" fill and as the upper limit in submit.
     */
    private String balanceMoney; //可用余额

    /**
     * @param flagWallet   "flag_wallet_turn_beans" or "wallet_withdraw_deposit"
     * @param balanceMoney 可用余额, two decimals
     * @param freezeMoney  提现中, two decimals
     * @param instruction  转豆说明 or 提现规则 (HTML)
     */
    public static void startActionActivit(Context context, String flagWallet, String balanceMoney, String freezeMoney, String instruction) {
        Intent intent = new Intent(context, WalletWithdrawalActivity.class);
        intent.putExtra("flag_wallet", flagWallet);
        intent.putExtra("balanceMoney", balanceMoney);
        intent.putExtra("freezeMoney", freezeMoney);
        intent.putExtra("instruction", instruction);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_wallet_withdrawal;
    }

    @Override
    public void initListener() {
        mToolbar.getDefaultLeft().setOnClickListener(v -> finish());
        // Passes the current mode on, so the details list shows the same kind of records as this
        // screen.
        mToolbar.getDefaultRight().setOnClickListener(v -> WalletDetailActivity.startActionActivit(this, flag));
    }

    @Override
    public void initData() {
        flag = getIntent().getStringExtra("flag_wallet");
        balanceMoney = getIntent().getStringExtra("balanceMoney");
        // Only shown in the hint; it is never checked against the amount.
        String freezeMoney = getIntent().getStringExtra("freezeMoney");

        if (isTurnBeans()) {
            mToolbar.setTitle("转金豆");
            mBtnConfirm.setText("确认转金豆");
        } else {
            mToolbar.setTitle("提现");
            mBtnConfirm.setText("确认提现");
        }
        mTvHint.setText("提现中：" + freezeMoney + "     可用余额：" + balanceMoney);
        mTvInstruction.setText(getIntent().getStringExtra("instruction"));

        // setFilters replaces any filters declared in the layout, so only CashierInputFilter
        // applies to the typed text.
        mEtAmount.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    private boolean isTurnBeans() {
        // The constant is written first so a null flag yields false rather than throwing.
        return "flag_wallet_turn_beans".equals(flag);
    }

    @OnClick({R.id.tv_withdrawal_all, R.id.tv_btn_withdrawal})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawal_all://全部
                // With no balance known, the "全部" tap leaves the field unchanged.
                if (!TextUtils.isEmpty(balanceMoney)) {
                    mEtAmount.setText(balanceMoney);
                    // Moves the cursor after the filled amount so further typing appends to it.
                    mEtAmount.setSelection(mEtAmount.getText().length());
                }
                break;
            case R.id.tv_btn_withdrawal:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * The amount must be above zero and not above the usable balance; then the mode's operation
     * is sent with the amount as typed.
     */
    private void submit() {
        String amount = mEtAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.showShort(mContext, "请输入金额");
            return;
        }
        // Amounts at or below zero are refused. The next test uses "> 0", so an amount equal to
        // the whole balance is allowed through.
        if (BigDecimalUtils.compareTo(amount, "0") <= 0) {
            ToastUtil.showShort(mContext, "请输入正确的金额");
            return;
        }
        if (BigDecimalUtils.compareTo(amount, balanceMoney) > 0) {
            ToastUtil.showShort(mContext, "超出可用余额");
            return;
        }

        CommonCallback<MKBaseResponse> callback = new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                ToastUtil.showShort(mContext, isTurnBeans() ? "转金豆成功" : "提现申请已提交");
                // The broadcast goes out before finish so the wallet screens reload their figures
                // while this one closes.
                EventBus.getDefault().post(new EventBean<>("FINISH_ACTIVITY"));
                finish();
            }

            @Override
            public void onFailure(String code, String message) {
                // Shows the message followed by its code in parentheses, as "message(code)".
                ToastUtil.showShort(mContext, message + "(" + code + ")");
            }
        };
        // The trimmed amount string is sent as typed; it is not reformatted to two decimals.
        if (isTurnBeans()) {
            API.walletTransform(amount, callback);
        } else {
            API.walletApplyWithdrawal(amount, callback);
        }
    }
}
