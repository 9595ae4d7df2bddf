/*
 * Finishes one of two flows after the phone code step, resetting a forgotten password or
 * registering a new user, chosen by the "activity_flag" extra. dealWithIntent reads the phone
 * number, code and optional loginContext and sets the texts for the flow. The debounced button
 * runs next, which validates the password and calls the matching API. On success the user data and
 * cart count are saved, then enterMain posts EventBus events and closes the screen. On failure a
 * toast shows the message with its code in brackets.
 */
package com.fenvavex.mall.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.UserResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.HexUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.fenvavex.mall.login.view.EditTextPsw;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录密码设置页
 */
public class SetFinishActivity extends BaseMvpActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.tv_set_hint)
    TextView tvHint;
    @BindView(R.id.et_set_password)
    EditTextPsw etPsw;
    @BindView(R.id.tv_set_note)
    TextView tvNote;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Selects both the screen texts and the request sent. Any other value, including null, matches
     * no branch: the layout's default texts stay, and a valid password then triggers no request.
     */
    private String activityFlag;//forget_psw.忘记登录密码,new_user_register.新用户注册
    private String phoneNo;//手机号码
    private String yzmCode;//验证码
    /**
     * Set in next and read later by saveUserInfo, which runs inside the network callback, so it
     * must hold the password that was actually sent.
     */
    private String psw;
    /**
     * When non-empty, it is posted back through EventBus after success in place of the home
     * fragment tag.
     */
    private String loginContext;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_set_psw;
    }

    @Override
    public void initListener() {
        // The debounced listener ignores rapid repeat taps, so one tap cannot send two reset or
        // register requests.
        tvBtn.setOnClickListener(mOnNoDoubleClickListener);
        toolbar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        initEventBus(this);
        dealWithIntent();
    }

    private OnNoDoubleClickListener mOnNoDoubleClickListener = new OnNoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            if (view.getId() == R.id.tv_btn) {
                SetFinishActivity.this.next();
            }
        }
    };

    private void dealWithIntent() {
        Intent intent = getIntent();
        activityFlag = intent.getStringExtra("activity_flag");
        phoneNo = intent.getStringExtra("mobile_phone_no");
        yzmCode = intent.getStringExtra("mobile_phone_yzm");
        loginContext = intent.getStringExtra("loginContext");

        if ("forget_psw".equals(activityFlag)) {//找回密码
            toolbar.setTitle(getResources().getString(R.string.forget_psw));
            etPsw.setHint(getResources().getString(R.string.hint_forget_psw));
            tvHint.setText(getResources().getString(R.string.hint_set_login_psw));
            tvNote.setText(getResources().getString(R.string.note_set_login_psw));
            tvBtn.setText(getResources().getString(R.string.finish));
        } else if ("new_user_register".equals(activityFlag)) {//新用户注册
            toolbar.setTitle(getResources().getString(R.string.new_user_register));
            etPsw.setHint(getResources().getString(R.string.hint_register));
            tvHint.setText(getResources().getString(R.string.hint_set_psw));
            tvNote.setText(getResources().getString(R.string.note_set_psw));
            tvBtn.setText(getResources().getString(R.string.finish_register));
        }
        // Both flows clear the password field's right-side text, whichever branch ran above.
        etPsw.setRightText("");
    }

    private void next() {
        psw = etPsw.getPassword();

        // A password that fails VerifyUtils.isPassword only shows a toast, with no loading
        // indicator and no request.
        if (!VerifyUtils.isPassword(psw)) {
            ToastUtil.showShort(mContext, R.string.toast_pwd);
            return;
        }

        if ("forget_psw".equals(activityFlag)) {
            forgetPassword();
        } else if ("new_user_register".equals(activityFlag)) {
            newUserRegister();

        }
    }

    /**
     * 忘记登录密码
     */
    private void forgetPassword() {
        showLoading(true);
        // The argument order here is phone, code, password; customerRegisterNew below takes phone,
        // password, code.
        API.resetCustomerPwd(phoneNo, yzmCode, psw, new CommonCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                hideLoading();
                // An empty response hides the loading indicator but neither saves data nor leaves
                // the screen, so the user can try again.
                if (!StringUtils.isEmpty(response)) {
                    saveUserInfo(response);
                    enterMain();
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                hideLoading();
                ToastUtil.showShort(mContext, msg + "(" + errCode + ")");
            }
        });
    }

    /**
     * 新用户注册
     */
    private void newUserRegister() {
        showLoading(true);
        API.customerRegisterNew(phoneNo, psw, yzmCode, new CommonCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                hideLoading();
                if (!StringUtils.isEmpty(response)) {
                    if (response.getCustomer() != null) {
                        // The analytics alias uses the customer's uuid and is skipped when the
                        // response has no customer. The success event is still recorded.
                        Analysys.alias(mContext,response.getCustomer().getUuid());
                    }
                    Analysys.register(mContext, true, "");
                    saveUserInfo(response);
                    enterMain();
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                // A failed registration is also recorded in analytics, with the server message as
                // the reason.
                Analysys.register(mContext, false, msg);
                hideLoading();
                ToastUtil.showShort(mContext, msg + "(" + errCode + ")");
            }
        });
    }

    /**
     * Runs only after a successful response and saveUserInfo. The toast text follows the same flag
     * as next.
     */
    private void enterMain() {
        if ("forget_psw".equals(activityFlag)) {
            ToastUtil.showShort(mContext, R.string.pwd_reset_successful);
        } else if ("new_user_register".equals(activityFlag)) {
            ToastUtil.showShort(mContext, R.string.register_success);
        }
        hintKeyBoard();
        // With a loginContext, the same string goes out as both an EventBean and a PublicEvent.
        // Without one, only an EventBean carrying the home fragment tag is posted.
        if (!TextUtils.isEmpty(loginContext)) {
            EventBus.getDefault().post(new EventBean(loginContext));
            EventBus.getDefault().post(new PublicEvent(loginContext));
        } else {
            EventBus.getDefault().post(new EventBean(com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew.TAG));
        }
        // These two broadcasts go to whatever subscribers listen for these strings, before this
        // screen finishes.
        EventBus.getDefault().post(new EventBean("closs_all"));
        EventBus.getDefault().post(new EventBean("showCoupon"));
        finish();
    }

    /**
     * 保存用户基本信息
     *
     * @param response
     */
    private void saveUserInfo(UserResponse response) {
        // The login data is stored only when the response has a customer. The stored password is
        // the HexUtil.getEncryptedPwd result, not the raw text. The cart count below is stored
        // either way.
        if (response.getCustomer() != null) {
            UserDataCenter.setUserData(mContext, phoneNo, HexUtil.getEncryptedPwd(psw), response.getToken(), response.getSessionId(),
                    response.getCustomer());
        }
        CartNumUtil.setCartNum(mContext, response.getCartCount());
    }

    //隐藏软键盘
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以 SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
