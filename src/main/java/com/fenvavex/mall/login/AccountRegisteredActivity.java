/*
 * Lets a user whose number already has an account go to login, or go back and try another number.
 * initListener finds the views and wires the clicks, and initData then fills them from the intent
 * extras. The login and back text buttons share one listener that dispatches on the view id. The
 * title bar's left button closes the screen, just like the back text.
 */
package com.fenvavex.mall.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;

/**
 * 手机号已注册页面: opened by RegUserFragment and NextStepActivity when the number entered for
 * registration already has an account. Shows the number ("mobile_phone_no") and offers to log in
 * or to go back and enter another number. "loginContext" is passed on to the login screen.
 */
public class AccountRegisteredActivity extends BaseMvpActivity {

    private TitleBar toolbar;
    private TextView tvPhone;
    private TextView tvLogin;
    private TextView tvBack;

    private String loginContext;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_account_registered;
    }

    @Override
    public void initListener() {
        // initData writes to tvPhone, so these lookups must run before it or that call would hit a
        // null field.
        toolbar = findViewById(R.id.toolbar);
        tvPhone = findViewById(R.id.tv_phone_account_registered);
        tvLogin = findViewById(R.id.tv_login_account_registered);
        tvBack = findViewById(R.id.tv_back_account_registered);

        toolbar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both buttons go through the one listener below. Its switch on the view id picks the
        // action.
        tvLogin.setOnClickListener(mOnNoDoubleClickListener);
        tvBack.setOnClickListener(mOnNoDoubleClickListener);
    }

    @Override
    public void initData() {
        // This may be null when the starter passed no value. It is only forwarded to
        // LoginActivity, never read here.
        loginContext = getIntent().getStringExtra("loginContext");
        tvPhone.setText(getIntent().getStringExtra("mobile_phone_no"));
    }

    /**
     * Ids other than the two text buttons fall through the switch and do nothing.
     */
    private OnNoDoubleClickListener mOnNoDoubleClickListener = new OnNoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_login_account_registered:
                    enterLogin();
                    break;
                case R.id.tv_back_account_registered:
                    // Back to the number screen to enter another number.
                    finish();
                    break;
            }
        }
    };

    /**
     * Returns to the login screen the registration was started from (CLEAR_TOP closes the
     * registration screens above it), or opens one if there is none.
     */
    private void enterLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("loginContext", loginContext);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // This screen is closed either way. With CLEAR_TOP an existing login screen already
        // removes it, and when a new login screen is opened this keeps it from staying underneath.
        finish();
    }
}
