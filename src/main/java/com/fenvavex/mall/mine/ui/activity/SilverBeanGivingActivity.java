/*
 * Lets the user give part of their silver-bean balance to another account, identified by phone
 * number, after confirming with an SMS code. The allowed maximum arrives as the "canGivingNum"
 * extra and is read in initData. The send-code button calls getMobileCodeAtGiving; on success it
 * sets isSendSms and starts a countdown on that button. The give button runs validateCode, which
 * checks the fields in order, compares the amount with the maximum and verifies the code with the
 * server. Only then does it call givingNum to make the transfer, closing the screen on success.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.utils.CountTimerUtils;
import com.fenvavex.mall.utils.view.CashierInputFilter;

/**
 * <p>Description: 赠送小哥银豆</p>
 */
public class SilverBeanGivingActivity extends BaseMvpActivity {
    @BindView(R.id.et_giving_object)
    EditText mEtObject;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_giving_num)
    EditText mEtNum;
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.tv_send_code)
    TextView mBtnSendCode;
    @BindView(R.id.tv_btn_giving)
    TextView mBtnGiving;
    /**
     * Created anew after each successful code request; it drives the countdown shown on
     * mBtnSendCode.
     */
    private CountTimerUtils countTimer;
    /**
     * Set true only by a successful code request and false by a failed one; validateCode refuses
     * to submit while it is false.
     */
    private boolean isSendSms = false;
    private String captcha;
    /**
     * Maximum giftable amount as text, taken from the intent extra and parsed as a double in
     * validateCode.
     */
    private String canGivingNum;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_silver_bean_giving;
    }

    /**
     * num becomes the giftable maximum and must be a numeric string, because validateCode parses
     * it with Double.parseDouble.
     */
    public static void startActionActivit(Context context, String num) {
        Intent intent = new Intent(context, SilverBeanGivingActivity.class);
        intent.putExtra("canGivingNum", num);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        toolbar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Both buttons share one listener that dispatches on the view id.
        mBtnSendCode.setOnClickListener(mOnNoDoubleClickListener);
        mBtnGiving.setOnClickListener(mOnNoDoubleClickListener);
    }

    @Override
    public void initData() {
        canGivingNum = getIntent().getStringExtra("canGivingNum");
        // Numeric keyboard with a decimal point; setFilters then replaces any filters from the
        // layout with just CashierInputFilter.
        mEtNum.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters = {new CashierInputFilter()};
        mEtNum.setFilters(filters);
    }

    private OnNoDoubleClickListener mOnNoDoubleClickListener = new OnNoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.tv_send_code:
                    getMobileCode();
                    break;
                case R.id.tv_btn_giving:
                    validateCode();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Checks stop at the first failure with a toast, in this order: phone number, code requested,
     * code entered, amount entered, amount not above the maximum. For example, with maximum "10.5"
     * an input of "12" gives 12.0 > 10.5 and no request is sent, while "10.5" passes because only
     * a strictly larger amount is rejected.
     */
    private void validateCode() {
        String mobile = mEtObject.getText().toString();
        String verifyCode = mEtCode.getText().toString();
        String num = mEtNum.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort(mContext, "请输入赠送对象的手机号");
            return;
        }
        if (!isSendSms) {
            ToastUtil.showShort(mContext, R.string.toast_update_yzm_str);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showShort(mContext, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(num)) {
            ToastUtil.showShort(mContext, "请输入小哥银豆的数量");
            return;
        }

        // The comparison is on doubles, so "5" and "5.00" count as equal.
        double giving = Double.parseDouble(num);
        double canGiving = Double.parseDouble(canGivingNum);
        if (giving > canGiving) {
            ToastUtil.showShort(mContext, "赠送银豆不可大于可赠送银豆");
            return;
        }

        // The transfer starts only from this success callback, so a rejected code never moves any
        // beans; the code is checked against the same recipient number it was requested for.
        API.validateCode(mobile, verifyCode, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                givingNum(mobile, num);
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showShort(mContext, message + "(" + code + ")");
            }
        });
    }


    private void givingNum(String mobile, String num) {
        // Sends num from the logged-in user, identified by the uuid from UserDataCenter, to
        // mobile. On failure the screen stays open so the user can retry.
        API.updateGivingAndReceive(UserDataCenter.getUserUuid(mContext),
                mobile,
                num
                , new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse response) {
                        ToastUtil.showShort(mContext, "转赠成功");
                        finish();

                    }

                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtil.showShort(mContext, message + "(" + code + ")");
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getMobileCode() {
        String mobile = mEtObject.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort(mContext, "请输入赠送对象的手机号");
            return;
        }
        // A failure clears isSendSms, so an earlier successful request no longer unlocks
        // submission.
        API.getMobileCodeAtGiving(mobile, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse mkBaseResponse) {
                isSendSms = true;
                startCountTimer();
                ToastUtil.showShort(mContext, R.string.toast_send_yzm);
            }

            @Override
            public void onFailure(String code, String messageZH) {
                isSendSms = false;
                ToastUtil.showShort(mContext, messageZH + "(" + code + ")");
            }
        });
    }

    private void startCountTimer() {
        // 60000 ms in total with 1000 ms ticks, giving a 60-step countdown on the send-code
        // button.
        countTimer = new CountTimerUtils(60000L, 1000, mBtnSendCode);
        countTimer.start();
    }

}
