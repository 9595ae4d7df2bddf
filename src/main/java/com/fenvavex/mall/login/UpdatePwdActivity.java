/*
 * First step of a password reset: the user enters a phone number, taps the send text to request an
 * SMS verification code through API.getSMS, then enters the code and moves on to
 * UpdatePwdNextActivity. Sending starts a countdown on the send text view and fires the request.
 * The isSendSms flag, set only by a successful send, gates the submit button. The code is not
 * checked on this screen; it is passed on, with the phone number and customerType, to the next
 * screen, which submits it.
 */
package com.fenvavex.mall.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.utils.CountTimerUtils;

public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener {
    private EditText update_yzm_ed, update_tel_ed;
    private Button update_btn;
    private TextView seng_yzm_tv;
    private CountTimerUtils countTimer;
    /**
     * Set true only by a successful getSMS callback and false by a failed one, so submit requires
     * at least one successful send first.
     */
    private boolean isSendSms = false;
    private TitleBar titleBar;
    private String customerType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepwd);
        // Read from the launching intent and passed unchanged to both the SMS request and the next
        // screen; null if the caller did not supply it.
        customerType=getIntent().getStringExtra("customerType");
        initView();
    }

    private void initView() {
        update_yzm_ed = findViewById(R.id.update_yzm_ed);
        update_tel_ed = findViewById(R.id.update_tel_ed);
        update_btn = findViewById(R.id.update_btn);
        seng_yzm_tv = findViewById(R.id.update_send_yzm_tv);
        titleBar = findViewById(R.id.titleBar);
        seng_yzm_tv.setOnClickListener(this);
        update_btn.setOnClickListener(this);
        titleBar.getDefaultLeft().setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The title bar's back view is matched by identity before the id switch, because it is
        // registered with this listener in initView.
        if (v == titleBar.getDefaultLeft()) {
            finish();
            return;
        }
        switch (v.getId()) {
            case R.id.titleBar:
                finish();
                break;
            case R.id.update_send_yzm_tv:
                // The number is validated with VerifyUtils.isMobile before any countdown or
                // request starts.
                boolean mobile = VerifyUtils.isMobile(update_tel_ed.getText().toString());
                if (!mobile) {
                    ToastUtil.showShort(this, getString(R.string.toast_tel_str));
                } else {
                    // A new timer is made on each valid tap: 60000 ms in 1000 ms ticks, or 60
                    // ticks. It starts before the request returns, so the countdown runs even if
                    // sending fails.
                    countTimer = new CountTimerUtils(60000, 1000, seng_yzm_tv);
                    countTimer.start();
                    //此处调用验证码的接口。
                    sendMsg(update_tel_ed.getText().toString(),customerType);
                }
                break;
            case R.id.update_btn:
                // Submit checks only that the number has exactly 11 characters; for example,
                // "12345678901" passes this check.
                if (update_tel_ed.getText().toString().length() != 11) {
                    ToastUtil.showShort(this, getString(R.string.toast_tel_str));
                    return;
                }
                // The check order is number, then a successful send, then a non-empty code. The
                // first failing check shows its toast and stops.
                if (!isSendSms) {
                    ToastUtil.showShort(this, R.string.toast_update_yzm_str);
                    return;

                }
                if (StringUtils.isEmpty(update_yzm_ed.getText().toString().trim())) {
                    ToastUtil.showShort(this, R.string.toast_yzm_str);
                    return;

                }
                // The untrimmed code text is forwarded, although only its trimmed form was checked
                // for emptiness.
                Intent intent = new Intent(this, UpdatePwdNextActivity.class);
                intent.putExtra("tel", update_tel_ed.getText().toString());
                intent.putExtra("yzmCode", update_yzm_ed.getText().toString());
                intent.putExtra("customerType", customerType);
                startActivity(intent);
                // Finishing here means that going back from the next screen skips this one.
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * //短信（验证码）
     */
    public void sendMsg(String phone,String customerType) {
        // The second argument is always 2 on this screen.
        API.getSMS(phone, 2, customerType, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                isSendSms = true;
                ToastUtil.showShort(UpdatePwdActivity.this,R.string.toast_send_yzm);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                isSendSms=false;
                ToastUtil.showShort(UpdatePwdActivity.this, errorMessage + "(" + errorCode + ")");
            }
        });
    }
}
