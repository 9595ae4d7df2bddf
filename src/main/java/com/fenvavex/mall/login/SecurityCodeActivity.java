/*
 * Handles the SMS-code step for four flows, chosen by the activity_flag extra: fast login,
 * new-user registration, forgot password, and binding a phone number to the account identified by
 * openId and unionId. dealActvityFlag maps the flag to a title, a button label and an SMS type
 * code. It requests a code at once in every flow except binding, which waits for the user to type
 * a number and tap send. The submit button is refused until a send has succeeded. After that it
 * either logs in and stores the session, validates the code and moves on to SetFinishActivity, or
 * binds the number. After a login or bind, enterMain posts EventBus tags to other screens and
 * closes.
 */
package com.fenvavex.mall.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.UserResponse;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.utils.CountTimerUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SecurityCodeActivity extends BaseMvpActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;

    @BindView(R.id.et_phone_no)
    EditText etPhoneNo;

    @BindView(R.id.et_validation_code)
    EditText etValidationCode;

    @BindView(R.id.tv_btn)
    TextView tvLogin;

    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private CountTimerUtils countTimer;
    /**
     * phoneNo comes from the Intent, except in the bind flow, where sendMsg overwrites it with the
     * text in etPhoneNo.
     */
    private String phoneNo, activityFlag, loginContext, openId, unionId;
    /**
     * SMS purpose code sent with each code request, set by dealActvityFlag; for an unknown flag it
     * stays null.
     */
    private String type;
    /**
     * Set true when a code request succeeds and false when one fails; next() will not proceed
     * until it is true.
     */
    private boolean isSendSms = false;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_mobile_fast_login;
    }

    /**
     * One debounced listener serves both buttons. In the bind flow the send button goes through
     * sendMsg, so the typed number is read and checked before any request is made.
     */
    private OnNoDoubleClickListener mOnNoDoubleClickListener = new OnNoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.tv_btn:
                    next();
                    break;
                case R.id.tv_send_code:
                    if ("bind_phone_no".equals(activityFlag)) {
                        sendMsg();
                    } else {
                        getMobileCode();
                    }
                    break;
            }
        }
    };

    @Override
    public void initListener() {
        tvLogin.setOnClickListener(mOnNoDoubleClickListener);
        tvSendCode.setOnClickListener(mOnNoDoubleClickListener);
        toolbar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        initEventBus(this);
        phoneNo = getIntent().getStringExtra("mobile_phone_no");
        activityFlag = getIntent().getStringExtra("activity_flag");
        loginContext = getIntent().getStringExtra("loginContext");
        openId = getIntent().getStringExtra("openId");
        unionId = getIntent().getStringExtra("unionId");
        dealActvityFlag();
        // Masks characters 3 to 6 of the number; for example, 12345678901 becomes 123****8901.
        if (!TextUtils.isEmpty(phoneNo)) {
            StringBuilder builder = new StringBuilder(phoneNo);
            builder.replace(3, 7, "****");
            tvPhone.setText(builder.toString());
        } else {
            tvPhone.setVisibility(View.GONE);
        }
    }

    /**
     * Each known flag sets its type code. An unknown flag sets no title, label or type and sends
     * no code.
     */
    private void dealActvityFlag() {
        if ("fast_login".equals(activityFlag)) {
            toolbar.setTitle(getResources().getString(R.string.mobile_fast_login));
            tvLogin.setText(getResources().getString(R.string.immediately_login));
            type = "10";
            sendMsg();
        } else if ("new_user_register".equals(activityFlag)) {
            toolbar.setTitle(getResources().getString(R.string.new_user_register));
            tvLogin.setText(getResources().getString(R.string.next_step));
            type = "1";
            sendMsg();
        } else if ("forget_psw".equals(activityFlag)) {
            toolbar.setTitle(getResources().getString(R.string.forget_psw));
            tvLogin.setText(getResources().getString(R.string.next_step));
            type = "2";
            sendMsg();
        } else if ("bind_phone_no".equals(activityFlag)) {
            toolbar.setTitle(getResources().getString(R.string.bind_phone_no));
            tvLogin.setText(getResources().getString(R.string.immediately_binding));
            // The bind flow reveals the number field and sends nothing here, because the number is
            // unknown until the user types it.
            type = "11";
            etPhoneNo.setVisibility(View.VISIBLE);

        }
    }

    /**
     * In the bind flow the typed number is read and validated first, and an invalid number returns
     * before any request is made. Every other flow goes straight to the request with the number
     * from the Intent.
     */
    public void sendMsg() {
        if ("bind_phone_no".equals(activityFlag)) {
            phoneNo = etPhoneNo.getText().toString();
            if (!VerifyUtils.isMobile(phoneNo)) {
                ToastUtil.showShort(mContext, getResources().getString(R.string.toast_tel));
                return;
            }
        }
        getMobileCode();
    }

    private void getMobileCode() {
        API.getMobileCode(phoneNo, type,
                new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse response) {
                        // Marks the code as sent and starts the 60-second countdown on tvSendCode.
                        isSendSms = true;
                        startCountTimer();
                        ToastUtil.showShort(mContext,
                                R.string.toast_send_yzm);
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        isSendSms = false;
                        ToastUtil.showShort(mContext,
                                message + "(" + errorCode + ")");
                    }

                });
    }


    private void startCountTimer() {
        // Runs for 60 * 1000 ms with 1000 ms ticks, giving sixty one-second updates. A new timer
        // is created on each successful send.
        countTimer = new CountTimerUtils(60 * 1000, 1000, tvSendCode);
        countTimer.start();
    }

    private void next() {
        if (!isSendSms) {
            ToastUtil.showShort(mContext, R.string.toast_update_yzm_str);
            return;
        }
        // The trimmed text decides whether the field is empty, but the untrimmed text is what gets
        // submitted.
        String yzm = etValidationCode.getText().toString();
        if (StringUtils.isEmpty(yzm.trim())) {
            ToastUtil.showShort(mContext, R.string.toast_yzm_str);
            return;
        }
        // Routes the code by flag. forget_psw passes it straight on to SetFinishActivity, while
        // registration first validates it with the server.
        if ("fast_login".equals(activityFlag)) {
            fastLogin(yzm);
        } else if ("new_user_register".equals(activityFlag)) {
            validateCodeRegister(yzm);
        } else if ("forget_psw".equals(activityFlag)) {
            enterSetFinishActivity(yzm);
        } else if ("bind_phone_no".equals(activityFlag)) {
            bindPhoneNo(yzm);
        }
    }

    private void bindPhoneNo(String yzm) {
        API.bindMobileAndWeixin(phoneNo, openId, unionId, yzm, new CommonCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                ToastUtil.showShort(mContext, "绑定成功");
                saveUserInfo(response);
                enterMain();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtil.showShort(mContext, message + "(" + errorCode + ")");
            }
        });
    }

    /**
     * User data is saved only when the response carries a customer; the cart count is written in
     * either case.
     */
    private void saveUserInfo(UserResponse response) {
        if (response.getCustomer() != null) {
            UserDataCenter.setUserData(mContext, phoneNo, "",
                    response.getToken(), response.getSessionId(), response.getCustomer());
        }
        CartNumUtil.setCartNum(mContext, response.getCartCount());
    }

    /**
     * Shows the success toast and hides the keyboard before posting events and finishing.
     */
    private void enterMain() {
        ToastUtil.showShort(mContext, getResources().getString(R.string.login_success));
        hintKeyBoard();
        // 发送eventbus消息
        if (!TextUtils.isEmpty(loginContext)) {
            EventBus.getDefault().post(new EventBean<>(loginContext));
            EventBus.getDefault().post(new PublicEvent(loginContext));
        } else {
            EventBus.getDefault().post(new EventBean<>(HomeFragmentNew.TAG));
        }
        // 'closs_all' closes RegisterActivity1 as well as this activity's own subscriber, and then
        // 'showCoupon' is posted.
        EventBus.getDefault().post(new EventBean<>("closs_all"));
        EventBus.getDefault().post(new EventBean<>("showCoupon"));
        finish();
    }

    private void validateCodeRegister(String yzm) {
        // Validates with type "1", the same code dealActvityFlag sets for new_user_register.
        API.validateCode(phoneNo, "1", yzm,
                new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse response) {
                        enterSetFinishActivity(yzm);
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        ToastUtil.showShort(mContext,
                                message + "(" + errorCode + ")");
                    }
                });
    }

    private void enterSetFinishActivity(String yzm) {
        // Passes the phone number, code, flag and login context on to SetFinishActivity. This
        // screen stays open underneath and finishes when a 'closs_all' event arrives.
        Intent intent = new Intent(mContext, SetFinishActivity.class);
        intent.putExtra("mobile_phone_no", phoneNo);
        intent.putExtra("mobile_phone_yzm", yzm);
        intent.putExtra("activity_flag", activityFlag);
        intent.putExtra("loginContext", loginContext);
        startActivity(intent);
    }

    private void fastLogin(String yzm) {
        // Both callbacks hide the loading indicator before doing anything else, so it never stays
        // up after the request completes.
        showLoading(true);
        API.validateCodeToLogin(phoneNo, yzm,
                new CommonCallback<UserResponse>() {
                    @Override
                    public void onSuccess(UserResponse response) {
                        hideLoading();
                        saveUserInfo(response);
                        enterMain();
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        hideLoading();
                        ToastUtil.showShort(mContext,
                                message + "(" + errorCode + ")");
                    }
                });
    }

    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.tag.equals("closs_all")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyEventBus(this);
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; otherwise it does nothing.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
