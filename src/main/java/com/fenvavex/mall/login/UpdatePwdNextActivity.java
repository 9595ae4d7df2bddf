/*
 * Second step of the password reset: collects a new password twice and submits it with the phone
 * number, verification code and customerType carried over from UpdatePwdActivity. A valid submit
 * calls API.forgetPassword behind a loading indicator. On success it opens SuccessfulActivity with
 * the texts to display and closes itself. On failure it shows the server's message and code and
 * keeps the screen open for a retry.
 */
package com.fenvavex.mall.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;

public class UpdatePwdNextActivity extends BaseActivity{
    private TitleBar title_bar;
    private EditText next_pwd_ed, next_againpwd_ed;
    private Button next_btn;
    private String tel,yzmCode,customerType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwdnext);
        // initView can run before the extras are read, because the listeners read tel, yzmCode and
        // customerType only when they are clicked.
        initView();
        tel = getIntent().getStringExtra("tel");
        yzmCode = getIntent().getStringExtra("yzmCode");
        customerType = getIntent().getStringExtra("customerType");
    }

    private void initView() {
        title_bar = findViewById(R.id.title_bar);
        next_pwd_ed = findViewById(R.id.next_pwd_ed);
        next_againpwd_ed = findViewById(R.id.next_againpwd_ed);
        next_btn = findViewById(R.id.next_btn);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(next_pwd_ed.getText().toString().trim())) {
                    ToastUtil.showShort(UpdatePwdNextActivity.this, getString(R.string.toast_pwd_str));
                    return;
                }
                // Both fields are compared after trimming, so "abc " and "abc" count as a match,
                // and the trimmed value is what gets submitted.
                if (!next_againpwd_ed.getText().toString().trim().equals(next_pwd_ed.getText().toString().trim())) {
                    ToastUtil.showShort(UpdatePwdNextActivity.this, getString(R.string.toast_againpwd_str));
                    return;
                }
                //修改密码
                forgetPassword(next_pwd_ed.getText().toString().trim(), customerType);

            }
        });
        // The back action uses OnNoDoubleClickListener, so rapid repeated taps on it are filtered.
        title_bar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void forgetPassword(String pwd, String customerType) {
        // Each result path calls hideLoading, so the indicator is cleared whether the request
        // succeeds or fails.
        showLoading(true);
        API.forgetPassword(tel, yzmCode, pwd, customerType, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse mkBaseResponse) {
                hideLoading();
                // The extras give the success screen its title ("Modified successfully"), its
                // button label ("Log in now") and its message text.
                Intent intent = new Intent(UpdatePwdNextActivity.this, SuccessfulActivity.class);
                intent.putExtra("titlebar", "修改成功");
                intent.putExtra("btn_str", "立即登录");
                intent.putExtra("remake_str", "恭喜您密码重置成功！");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                hideLoading();
                ToastUtil.showShort(UpdatePwdNextActivity.this, errorMessage + "(" + errorCode + ")");
            }
        });
    }
}
