/*
 * Collects a phone number for either the forgot-password flow or new-user registration, chosen by
 * the "activity_flag" extra, and routes to the next screen. In the registration flow the agreement
 * text is read from local storage or fetched from the server, cached, and shown in a dialog whose
 * cancel button closes this screen. Tapping the button checks the network and the number's format.
 * Registration then asks the server whether the number exists and opens either
 * AccountRegisteredActivity or SecurityCodeActivity, while forgot-password goes straight to
 * SecurityCodeActivity. The screen registers with the event bus in initData, unregisters in
 * onDestroy, and closes itself on a "closs_all" event.
 */
package com.fenvavex.mall.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.diaolog.OnClickListener;
import com.fenvavex.mall.diaolog.ShowAgreementDialog;
import com.fenvavex.mall.login.view.EditTextClear;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 输入手机号页面（忘记密码 / 新用户注册）
 */

public class NextStepActivity extends BaseMvpActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.et_forget_psw_username)
    EditTextClear etUsername;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * activityFlag selects the flow, customerReg holds the agreement text shown in the dialog, and
     * loginContext is passed through unchanged to whichever screen opens next.
     */
    private String activityFlag, customerReg, loginContext;

    @Override
    public void initListener() {
        // The shared no-double-click listener stops one quick double tap from starting the next
        // screen twice.
        tvBtn.setOnClickListener(mOnNoDoubleClickListener);

        toolbar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Registering here pairs with destroyEventBus in onDestroy, so the subscriber is removed
        // when the screen goes away.
        initEventBus(this);
        dealIntentData();
    }

    /**
     * The switch only reacts to tv_btn, so attaching this listener to any other view has no
     * effect.
     */
    private OnNoDoubleClickListener mOnNoDoubleClickListener = new OnNoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_btn:
                    next();
                    break;
            }
        }
    };

    /**
     * Fills the number from "customer_name" only when it is non-empty, so a missing extra leaves
     * the field blank. An unknown or absent "activity_flag" keeps the default title and skips the
     * agreement step, and next() then treats it like forgot-password.
     */
    private void dealIntentData() {
        //接受传递的值
        String username = getIntent().getStringExtra("customer_name");
        loginContext = getIntent().getStringExtra("loginContext");
        if (!TextUtils.isEmpty(username)) {
            etUsername.setText(username);
        }
        activityFlag = getIntent().getStringExtra("activity_flag");
        if ("forget_psw".equals(activityFlag)) {//忘记密码进入
            toolbar.setTitle(getResources().getString(R.string.forget_psw));
            etUsername.setTvTitle(getResources().getString(R.string.account));
        } else if ("new_user_register".equals(activityFlag)) {//新用户注册进入
            toolbar.setTitle(getResources().getString(R.string.fast_registered));
            etUsername.setTvTitle("");
            // A value cached by an earlier getPlatConfig success lets the dialog open without a
            // network call. Only an empty or absent value triggers a fetch.
            String savedCustomerReg = QWStorage.getStringValue(mContext, "customer_reg", "");
            if (!TextUtils.isEmpty(savedCustomerReg)) {
                customerReg = savedCustomerReg;
                showAgreementDialog();
            } else {
                getPlatConfig();
            }
        }
        // The button text and hint are set the same way for both flows, after the flow-specific
        // setup.
        tvBtn.setText(getResources().getString(R.string.next_step));
        etUsername.setHint(getResources().getString(R.string.hint_sms_login_phone_num));
    }

    public void next() {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            ToastUtil.showShort(mContext, getResources().getString(R.string.network_error));
            return;
        }
        // Any flow other than "new_user_register" skips the existence check and goes directly to
        // the code screen.
        if (VerifyUtils.isMobile(etUsername.getText())) {//手机号格式正确
            if ("new_user_register".equals(activityFlag)) {
                checkMobileExist();//校验手机号是否存在
            } else {
                enterSecurityCodeActivity();
            }
        } else {
            ToastUtil.showShort(mContext, getResources().getString(R.string.toast_tel));
        }
    }

    /**
     * 校验手机号是否被注册
     */
    private void checkMobileExist() {
        API.checkMobileExist(etUsername.getText(), new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                // Only a return code of exactly "0" counts as not registered; any other code,
                // including null, is treated as an existing account.
                boolean isExist = !"0".equals(response.getReturn_code());
                enterAccountRegisteredActivity(isExist);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed check is handled like an existing number, so the user lands on
                // AccountRegisteredActivity instead of the code screen.
                enterAccountRegisteredActivity(true);
            }

        });
    }

    /**
     * 验证手机号是否存在之后跳转的界面
     */
    private void enterAccountRegisteredActivity(boolean isExist) {
        if (isExist) {
            Intent intent = new Intent(mContext, AccountRegisteredActivity.class);
            intent.putExtra("mobile_phone_no", etUsername.getText());
            intent.putExtra("loginContext", loginContext);
            startActivity(intent);
        } else {
            enterSecurityCodeActivity();
        }

    }

    /**
     * 获取注册服务条款配置
     */
    private void getPlatConfig() {
        // Any outcome other than a stored agreement text ends in finish(), so registration cannot
        // continue without the terms.
        API.getPlatConfig(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                if (!StringUtils.isEmpty(response.getPlatConfig())) {
                    customerReg = response.getPlatConfig().getCustomerReg();
                    if (customerReg != null && customerReg != null) {
                        // Storing under "customer_reg" is what dealIntentData reads on later
                        // visits to skip this request.
                        QWStorage.setStringValue(mContext, "customer_reg", customerReg);
                        showAgreementDialog();
                        return;
                    }
                }
                ToastUtil.showShort(mContext, "数据异常");
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                // The server message and code appear together, for example "busy(500)", before the
                // screen closes.
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
                finish();
            }
        });
    }

    /**
     * 验证码界面
     */
    private void enterSecurityCodeActivity() {
        // The code screen receives the number, the flow flag and loginContext, so it can tell the
        // two flows apart.
        Intent intent = new Intent(mContext, SecurityCodeActivity.class);
        intent.putExtra("mobile_phone_no", etUsername.getText());
        intent.putExtra("activity_flag", activityFlag);
        intent.putExtra("loginContext", loginContext);
        startActivity(intent);
    }

    /**
     * 显示注册协议对话框
     */
    private void showAgreementDialog() {
        // Only cancel has an effect here: it closes the screen, while confirm leaves the user on
        // the number input.
        ShowAgreementDialog.getInstance(mFragmentActivity).showDialog(customerReg, new OnClickListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_next_step;
    }

    //------------------------------------------eventbus----------------------------------------------------

    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        // Any other tag is ignored; a null tag would throw, because equals is called on the tag.
        if (eventBean.tag.equals("closs_all")) {//关闭所有页面
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyEventBus(this);
    }
}
