/*
 * Shows four account amounts (expected cashback, withdrawable, withdrawing and withdrawn) and
 * links to withdrawal and detail screens. onCreate binds views and listeners, and onResume calls
 * API.myRevenue each time the screen returns, so amounts are current after coming back from a
 * withdrawal. The withdrawable amount is also kept as a string, and the withdraw button uses it to
 * decide whether DepositActivity may open. Each amount row opens StaySettlementMoneyActivity with
 * its own type code.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.mine.MyRevenueResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;

public class MyRevenueActivity extends BaseActivity {
    private TitleBar titleBar;

    private TextView myrevenue_predict_money_tv;        //预计返现
    private TextView myrevenue_maydeposit_money_tv;     //可提现金额
    private TextView myrevenue_indeposit_money_tv;      //提现中金额
    private TextView myrevenue_yetdeposit_money_tv;     //已提现金额
    private Button deposit_btn;         //立即提现
    private Button deposit_list_btn;    //提现记录
    /**
     * Null until the first successful response, so the withdraw button does nothing before data
     * arrives.
     */
    private String maydeposit_money_str;// 可提现金额

    private Activity mActivity;
    private RelativeLayout mRlStaySettlementMoney;
    private RelativeLayout mRlCancarryMoney;
    private RelativeLayout mRlWithdrawaling;
    private RelativeLayout mRlHasWithdrawal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrevenue);

        mActivity = this;

        // 初始化页面控件
        initView();

        // 设置事件监听
        initListener();

    }

    @Override
    protected void onResume() {
        // Fetching here rather than in onCreate reloads the amounts every time the activity is
        // resumed.
        super.onResume();

        // 获取远程数据
        getData();
    }


    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        myrevenue_predict_money_tv = (TextView) findViewById(R.id.myrevenue_predict_money_tv);
        myrevenue_maydeposit_money_tv = (TextView) findViewById(R.id.myrevenue_maydeposit_money_tv);
        myrevenue_indeposit_money_tv = (TextView) findViewById(R.id.myrevenue_indeposit_money_tv);
        myrevenue_yetdeposit_money_tv = (TextView) findViewById(R.id.myrevenue_yetdeposit_money_tv);

        deposit_btn = (Button) findViewById(R.id.myrevenue_deposit_btn);
        deposit_list_btn = (Button) findViewById(R.id.myrevenue_deposit_list_btn);

        mRlStaySettlementMoney = (RelativeLayout) findViewById(R.id.rl_stay_settlement_money);
        mRlCancarryMoney = (RelativeLayout) findViewById(R.id.rl_can_carry_money);
        mRlWithdrawaling = (RelativeLayout) findViewById(R.id.rl_withdrawaling);
        mRlHasWithdrawal= (RelativeLayout) findViewById(R.id.rl_has_withdrawal);
    }


    private void initListener() {
        // 立即提现
        deposit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(maydeposit_money_str)){
                    return;
                }
                // Only a result of 1, meaning an amount above 0.00, proceeds; any other result
                // shows the zero-amount toast and stops.
                int betweentInt = BigDecimalUtils.compareTo(maydeposit_money_str, "0.00");
                // 判断可提现金额是否为0
                if (1 != betweentInt) {
                    ToastUtil.showShort(MyRevenueActivity.this, "可提现金额为0");
                    return;
                }

                Intent intent = new Intent(MyRevenueActivity.this, DepositActivity.class);
                // The amount goes on as the same two-decimal string shown on screen, under the
                // "money" extra.
                intent.putExtra("money", maydeposit_money_str);
                startActivity(intent);
            }
        });

        // 提现记录
        deposit_list_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mkStartActivity(DepositListActivity.class, false);
            }
        });
        // 待结算金额
        mRlStaySettlementMoney.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Codes 20 to 23 belong to the pending, withdrawable, withdrawing and withdrawn
                // rows and are passed on as the "type" extra.
                enterStaySettlementMoneyActivity("20");
            }
        });
        // 可提现金额
        mRlCancarryMoney.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                enterStaySettlementMoneyActivity("21");
            }
        });
        //  提现中金额
        mRlWithdrawaling.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                enterStaySettlementMoneyActivity("22");
            }
        });
        // 已提现金额
        mRlHasWithdrawal.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                enterStaySettlementMoneyActivity("23");
            }
        });

    }

    // 进入 待结算/可提现/提现中/已提现 金额明细
    private void enterStaySettlementMoneyActivity(String type) {
        Intent intent = new Intent(mActivity, StaySettlementMoneyActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Each call overwrites all four amounts and the cached withdrawable string from a single
     * response.
     */
    private void getData() {
        API.myRevenue(new CommonCallback<MyRevenueResponse>() {
            @Override
            public void onSuccess(MyRevenueResponse myrevenue) {

                // A null response is ignored and the screen keeps its previous values;
                // getCashAccountDTO must be non-null for the calls below.
                if (null != myrevenue) {
                    myrevenue_predict_money_tv.setText(
                            "¥" + BigDecimalUtils.getMoneyValue(myrevenue.getCashAccountDTO().getAnticipatedCash(), 2));

                    // Stored without the currency sign so the button handler can compare it
                    // numerically with "0.00".
                    maydeposit_money_str = String.valueOf(
                            BigDecimalUtils.getMoneyValue(myrevenue.getCashAccountDTO().getCashMoney(), 2));
                    myrevenue_maydeposit_money_tv.setText(
                            "¥" + BigDecimalUtils.getMoneyValue(myrevenue.getCashAccountDTO().getCashMoney(), 2));

                    myrevenue_indeposit_money_tv.setText(
                            "¥" + BigDecimalUtils.getMoneyValue(myrevenue.getCashAccountDTO().getCashingMoney(), 2));

                    myrevenue_yetdeposit_money_tv.setText(
                            "¥" + BigDecimalUtils.getMoneyValue(myrevenue.getCashAccountDTO().getCashedMoney(), 2));

                }

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // On failure the previous amounts stay on screen; the toast shows the message
                // followed by the code in brackets.
                ToastUtil.showShort(mActivity, errorMsg + "(" + errorCode + ")");
            }
        });
    }

}
