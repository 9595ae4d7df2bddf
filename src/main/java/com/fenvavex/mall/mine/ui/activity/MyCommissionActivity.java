/*
 * Shows the user's commission figures and gold-bean balance, and opens detail and withdrawal
 * screens. initData renders a fixed HTML note and adjusts the toolbar and bean button by customer
 * type. It then calls getData, which sends two independent requests: one fills the four settlement
 * amounts, and one fills the bean balance for the current month. The withdrawable amount from the
 * first request is kept in canSettlementMoney, and turnBeans reads it before it opens
 * DepositActivity. Clicks on the cards pass a type code to StaySettlementMoneyActivity.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.mine.MyRevenueResponse;
import com.fenvavex.dev_business.model.walletbean.PeasResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mine.DepositActivity;
import com.fenvavex.mall.mine.StaySettlementMoneyActivity;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;

import java.util.Calendar;

public class MyCommissionActivity extends BaseMvpActivity {

    @BindView(R.id.toolbar)
    TitleBar mToolBar;
    @BindView(R.id.tv_can_settlement)
    TextView tvCanSettlement;
    @BindView(R.id.tv_stay_settlement)
    TextView tvStaySettlement;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_has_settlement)
    TextView tvHasSettlement;
    @BindView(R.id.tv_balance_v)
    TextView tvBalance;
    @BindView(R.id.btn_wallet_turn_beans)
    TextView mBtnTurnBeans;

    @BindView(R.id.tv_note_hint)
    TextView tvNoteHint;

    private boolean isEngineer;

    /**
     * Filled only by a successful myRevenue response and formatted to two decimals. It stays null
     * until then, so turnBeans does nothing.
     */
    private String canSettlementMoney;

    /**
     * Html.fromHtml treats "\n" as plain whitespace, so only the <br /> tags break lines; &nbsp;
     * provides the indentation.
     */
    private String noteHintStr = "说明:\n" +
            "  <br /> 1、小哥豆以不含税方式兑付结算:\n" +
            "  <br /> &nbsp; &nbsp;订单金额*佣金比例/税率\n" +
            "  <br /> &nbsp; &nbsp;(即延保订单金额100元*23%/1.06=21.698元)\n" +
            "  <br /> \n" +
            "  <br /> 2、小哥豆使用将还原税率抵扣:\n" +
            "  <br /> &nbsp; &nbsp;例1: 延保订单金额100元，使用50个金豆.\n" +
            "  <br /> &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; 剩余支付金额=100-50*1.06=47元\n" +
            "  <br /> &nbsp; &nbsp;例2: 整机订单金额100元，使用50个金豆.\n" +
            "  <br /> &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; 剩余支付金额=100-50*1.13=43.5元\n" +
            "  <br /> \n" +
            "  <br /> 3、因2022年1-2月兑付为含税兑付,6%的税率部分将暂时冻结,逐步扣减\n" +
            "  <br />";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_commission;
    }

    @Override
    public void initListener() {
        mToolBar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Appends the parsed HTML, so any text the layout already gives the view stays in front of
        // it.
        tvNoteHint.append(Html.fromHtml(noteHintStr));
        isEngineer = "4".equals(UserDataCenter.getCustomerType(mContext));
        // For customer type "4" the bean button is hidden and the right toolbar text is empty.
        // Every other type gets a "金豆明细" action that opens PeasActivity with "flag_peas_gold".
        if ("4".equals(UserDataCenter.getCustomerType(mContext))) {
            mBtnTurnBeans.setVisibility(View.GONE);
            mToolBar.setRightText("");
        } else {
            mToolBar.setRightText("金豆明细");
            mToolBar.getDefaultRight().setOnClickListener(v -> {
                PeasActivity.startActionActivit(MyCommissionActivity.this, "flag_peas_gold");
            });
        }
        mToolBar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getData();
    }

    /**
     * Each card maps to a type code for StaySettlementMoneyActivity: withdrawable "21", under
     * review "22", pending "20", settled "23".
     */
    @OnClick({R.id.btn_wallet_turn_beans, R.id.cl_can_settlement, R.id.cl_stay_review, R.id.cl_stay_settlement, R.id.cl_stay_has_settlement})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wallet_turn_beans:
                //豆结算
                turnBeans();
                break;
            case R.id.cl_can_settlement:
                //可结算金额
                enterStaySettlementMoneyActivity("21");
                break;
            case R.id.cl_stay_review:
                //审核中
                enterStaySettlementMoneyActivity("22");
                break;
            case R.id.cl_stay_settlement:
                //待结算
                enterStaySettlementMoneyActivity("20");
                break;
            case R.id.cl_stay_has_settlement:
                //已结算
                enterStaySettlementMoneyActivity("23");
                break;
        }
    }

    private void turnBeans() {
        // Returns quietly when the revenue request has not succeeded yet, or when its result was
        // null.
        if (TextUtils.isEmpty(canSettlementMoney)) {
            return;
        }
        // Only a compareTo result of 1 continues. For example, "0.00" compared with "0.00" gives
        // 0, so the toast is shown and nothing opens.
        if (1 != BigDecimalUtils.compareTo(canSettlementMoney, "0.00")) {
            ToastUtil.showShort(mContext, "可提现金额为0");
            return;
        }
        Intent intent = new Intent(mContext, DepositActivity.class);
        // DepositActivity receives the amount as the same two-decimal string that is shown on
        // screen.
        intent.putExtra("money", canSettlementMoney);
        startActivity(intent);
    }

    private void getData() {
        // The two requests below are sent together, and their callbacks can arrive in either
        // order, because each one writes only its own views.
        API.myRevenue(new CommonCallback<MyRevenueResponse>() {
            @Override
            public void onSuccess(MyRevenueResponse result) {
                // A null result leaves all four amounts as they were. The values are read through
                // getCashAccountDTO without a null check.
                if (result != null) {
                    //待结算
                    tvStaySettlement.setText("¥" + BigDecimalUtils.getMoneyValue(result.getCashAccountDTO().getAnticipatedCash(), 2));
                    //可结算金额
                    canSettlementMoney = BigDecimalUtils.getMoneyValue(result.getCashAccountDTO().getCashMoney(), 2);
                    tvCanSettlement.setText("¥" + canSettlementMoney);
                    //审核中
                    tvReview.setText("¥" + BigDecimalUtils.getMoneyValue(result.getCashAccountDTO().getCashingMoney(), 2));
                    //已结算
                    tvHasSettlement.setText("¥" + BigDecimalUtils.getMoneyValue(result.getCashAccountDTO().getCashedMoney(), 2));

                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Shows the server message with its code, for example "msg(500)". The amounts keep
                // their previous text.
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
            }
        });

        Calendar instance = Calendar.getInstance();
        int nowYear = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March returns 2 and the +1 turns it into 3 for the
        // request.
        int nowMonth = instance.get(Calendar.MONTH) + 1;

        // Asks for page 1 with 20 rows for the current year and month, passed as strings. Only the
        // gold-bean balance is read from the reply.
        API.getXgdListByCustomerUuid(1, 20, "1", "1", nowYear + "", nowMonth + "", new CommonCallback<PeasResponse>() {
            @Override
            public void onSuccess(PeasResponse result) {

                // Falls back to "0.00" when the result or its data is null, so the label always
                // shows a value.
                String balance = "0.00";
                if (null != result && null != result.getData()) {
                    balance = BigDecimalUtils.getMoneyValue(result.getData().getGoldBeanBalance(), 2);
                }
                tvBalance.setText("¥" + balance);

            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the balance is shown as ¥0.00 and the error is toasted.
                tvBalance.setText("¥0.00");
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
            }
        });
    }

    private void enterStaySettlementMoneyActivity(String type) {
        Intent intent = new Intent(mContext, StaySettlementMoneyActivity.class);
        // The type string set in onClick is passed on as the "type" extra.
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
