/*
 * Runs a login screen with two modes, password and SMS code, switched by loginFlag; the main
 * button's meaning and enabled state follow that flag. Password login validates and encrypts the
 * password before calling the account API, while WeChat login first gets platform user info
 * through UMShareAPI and then calls the WeChat login API. Both successful paths go through
 * saveUserInfo and then enterMain, which posts EventBus events and finishes the screen. Platform
 * config is fetched at startup only to supply the agreement dialogs, and every login path first
 * requires the agreement checkbox to be ticked.
 */
package com.fenvavex.mall.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.PlatConfigModel;
import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.UserResponse;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.HexUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.fenvavex.mall.login.view.EditTextPsw;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.socks.library.KLog;
import com.timmy.tdialog.TDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页面
 */
public class LoginActivity extends BaseMvpActivity {
    /**
     * ButterKnife binds these views from R.layout.activity_login1; initListener and initData
     * dereference them directly, so they must be bound before either runs.
     */
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.et_username)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditTextPsw etPassword;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.tv_btn)
    TextView tvLogin;
    @BindView(R.id.tv_agreement1)
    TextView tvAgreement1;
    @BindView(R.id.tv_agreement2)
    TextView tvAgreement2;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;
    @BindView(R.id.iv_wx_login)
    TextView ivWxLogin;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    /**
     * 自定义加载提示框
     */
    private CircleLoadingDialog circleLoadingDialog;
    /**
     * Set to this in initData; used as the context for toasts, the loading dialog and the UMeng
     * calls, so it is null until initData runs.
     */
    private Activity mActivity;
    /**
     * Read from the launching intent and passed on to the SMS, register, forget-password and
     * bind-phone screens; enterMain also posts it as an event tag, and a null or empty value falls
     * back to the home tag.
     */
    private String loginContext;
    /**
     * Stays null until getPlatConfig succeeds; the agreement taps check it and show a toast while
     * it is missing.
     */
    private PlatConfigModel platConfigModel;

    /**
     * 当前登录页的loginFlag --> 密码登录:flag=0 验证码登录:flag=1
     */
    private int loginFlag = 0;

    /**
     * loginContext may be null; enterMain then posts HomeFragmentNew.TAG instead of a
     * caller-specific tag.
     */
    public static void startActionActivity(Context context, String loginContext) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("loginContext", loginContext);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login1;
    }

    @Override
    public void initListener() {
        // The login, register, WeChat and agreement views share one click handler that dispatches
        // on view id; tvSmsLogin is wired separately through @OnClick.
        etPassword.setForgetPswListener(mOnForgetPswListener);
        tvLogin.setOnClickListener(mOnNoDoubleClickListener);
        tvRegistered.setOnClickListener(mOnNoDoubleClickListener);
        ivWxLogin.setOnClickListener(mOnNoDoubleClickListener);
        tvAgreement1.setOnClickListener(mOnNoDoubleClickListener);
        tvAgreement2.setOnClickListener(mOnNoDoubleClickListener);

        // Both inputs feed the same watcher, so any edit to either field re-evaluates the login
        // button through checkLoginState.
        etUserName.addTextChangedListener(mTextWatcher);
        etPassword.getEditText().addTextChangedListener(mTextWatcher);

        toolbar.getDefaultLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The request is sent before the other fields are set; its callback only writes
        // platConfigModel.
        getPlatConfig();
        // Starts the button at the same 0.6 alpha that changeBtnLoginState uses for the disabled
        // look, matching the empty fields.
        tvLogin.setAlpha(0.6f);

        loginContext = getIntent().getStringExtra("loginContext");
        mActivity = this;
        // The loading dialog is built with mActivity, so mActivity has to be assigned on the line
        // before.
        circleLoadingDialog = new CircleLoadingDialog(mActivity);

        // Registers for EventBus so onEventMainThread receives events; onDestroy unregisters.
        initEventBus(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is the one used by the WeChat button; only grantResults[0] is checked,
        // and it is the first permission in that request, WRITE_EXTERNAL_STORAGE.
        switch (requestCode) {
            case 0:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    KLog.v("loginWeixin", "onRequestPermissionsResult!");
                    UMShareAPILogin();
                } else {
                    // Permission Denied
                    ToastUtil.showShort(this, getResources().getString(R.string.storage_is_not_grant));
                }
                break;
            default:
                break;

        }
    }

    /**
     * 切换登录方式的单击事件
     */
    @OnClick(R.id.tv_sms_login)
    public void smsLoginClick() {
        switchLoginWay();
    }

    /**
     * 快速登录(验证码)
     */
    private void smsLogin() {
        // The phone-number format is checked before the agreement box, so an invalid number gets
        // the phone toast whether or not the box is ticked.
        if (VerifyUtils.isMobile(etUserName.getText().toString())) {
            if (!cbAgreement.isChecked()) {
                ToastUtil.showShort(mActivity, "请勾选同意《注册协议》和《隐私政策》");
                return;
            }
            // Completion of SMS login happens in SecurityCodeActivity, which gets the number, the
            // "fast_login" flag and loginContext.
            Intent intent = new Intent(mContext, SecurityCodeActivity.class);
            intent.putExtra("mobile_phone_no", etUserName.getText().toString());
            intent.putExtra("activity_flag", "fast_login");
            intent.putExtra("loginContext", loginContext);
            startActivity(intent);
        } else {
            ToastUtil.showShort(mContext, getResources().getString(R.string.toast_tel));
        }
    }

    /**
     * 账号密码登录
     *
     * @param username username 可以为手机号, 用户名
     * @param pwd      密码
     */
    private void userLogin(String username, String pwd) {
        // Checks run in order (empty username, empty password, password format); the first failure
        // shows its toast and returns without any network call.
        if (StringUtils.isEmpty(username)) {
            ToastUtil.showShort(mContext, getResources().getString(R.string.toast_tel_username_str));
            return;
        } else if (TextUtils.isEmpty(pwd)) {//判断密码
            ToastUtil.showShort(mContext, getResources().getString(R.string.toast_pwd_str));
            return;
        } else if (!VerifyUtils.isPassword(pwd)) {
            ToastUtil.showShort(mContext, R.string.toast_pwd);
            return;
        }
        // Only the HexUtil-encrypted form of the password is passed on.
        customerToLogin(username, HexUtil.getEncryptedPwd(pwd));
    }

    private void customerToLogin(String username, String encryptedPwd) {
        // The agreement check comes after the field validation, so input errors are reported
        // before the missing checkbox.
        if (!cbAgreement.isChecked()) {
            ToastUtil.showShort(mActivity, "请勾选同意《注册协议》和《隐私政策》");
            return;
        }
        // The dialog is dismissed in both callbacks, so every response closes it.
        circleLoadingDialog.show();

        API.customerToLoginNew(username, encryptedPwd, new CommonCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse userInfo) {
                circleLoadingDialog.dismiss();
                // On a non-empty response, the success is logged with the phone-number label, the
                // analytics id is aliased to the customer uuid when a customer is present, and the
                // session is then stored before leaving.
                if (!StringUtils.isEmpty(userInfo)) {
                    analysysLogin(true, true);
                    if (userInfo.getCustomer() != null) {
                        Analysys.alias(mContext, userInfo.getCustomer().getUuid());
                    }

                    saveUserInfo(userInfo);
                    enterMain();
                } else {
                    ToastUtil.showShort(mActivity, "userInfo is empty");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // The failure toast appends the code in parentheses, e.g. msg "wrong password"
                // with code "1001" shows "wrong password(1001)".
                analysysLogin(false, true);
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 切换登录方式
     */
    private void switchLoginWay() {
        // Flag 0 to 1 hides the password field, relabels the button as get-code and relabels the
        // link as username login; the else branch reverses each change.
        if (loginFlag == 0) {
            loginFlag = 1;
            etUserName.setHint(getResources().getString(R.string.hint_sms_login_phone_num));
            etPassword.setVisibility(View.GONE);
            tvLogin.setText(getResources().getString(R.string.get_code));
            tvSmsLogin.setText(getResources().getString(R.string.login_username));

        } else {
            loginFlag = 0;
            etUserName.setHint(getResources().getString(R.string.hint_sms_login));
            etPassword.setVisibility(View.VISIBLE);
            tvLogin.setText(getResources().getString(R.string.login));
            tvSmsLogin.setText(getResources().getString(R.string.login_sms_code));
        }
        // The required fields differ by mode, so the button is re-evaluated: username "138" with
        // an empty password is enabled in code mode (flag 1) but disabled in password mode (flag
        // 0).
        checkLoginState();
    }

    /**
     * 登录结果统计
     *
     * @param status 登录状态
     * @param isMobileLogin 登录方式
     */
    private void analysysLogin(boolean status, boolean isMobileLogin) {
        // true produces the phone-number label and false the WeChat label.
        Analysys.loginIn(mContext, status, isMobileLogin ? "手机号" : "微信");
    }

    private void checkLoginState() {
        if (loginFlag == 0) {
            // Only lengths are tested here; the format checks happen on click in userLogin and
            // smsLogin.
            changeBtnLoginState(etUserName.getText().toString().length() > 0 && etPassword.getPassword().length() > 0);
        } else {
            changeBtnLoginState(etUserName.getText().toString().length() > 0);
        }
    }

    private void changeBtnLoginState(boolean isSuccessLogin) {
        // Alpha and enabled state always change together.
        if (isSuccessLogin) {
            tvLogin.setAlpha(1.0f);
            tvLogin.setEnabled(true);
        } else {
            /*若登录控件不可用，稍微改变其透明度*/
            tvLogin.setAlpha(0.6f);
            tvLogin.setEnabled(false);
        }
    }

    private void UMShareAPILogin() {
        // onComplete reads the "openid", "unionid" and "name" keys from the returned map and
        // starts the server login with login type "WX".
        UMShareAPI.get(mContext).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                KLog.v("loginWeixin", "成功了!");
                String openId = data.get("openid");
                String unionId = data.get("unionid");
                String nickName = data.get("name");
                wechatLogin(openId, unionId, "WX", nickName);

                // The WeChat authorization is revoked right after the asynchronous server login is
                // started, so it runs while that request is pending; its outcome is only logged.
                UMShareAPI.get(mContext).deleteOauth(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {}

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        KLog.v("deleteOauth", "成功了!");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        KLog.v("deleteOauth", "失败!");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        KLog.v("deleteOauth", "取消了!");
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                KLog.v("loginWeixin", "微信登录失败，失败原因： " + t.toString());
                ToastUtil.showShort(mActivity, "微信登录失败，请重试");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                KLog.v("loginWeixin", "取消了!");
                ToastUtil.showShort(mActivity, "取消了!");
            }
        });
    }

    /**
     * 微信登录
     */
    private void wechatLogin(String openId, String unionId, String loginType, String nickName) {
        // The success path mirrors customerToLogin but logs analytics with the WeChat label.
        circleLoadingDialog.show();
        API.wechatLogin(openId, unionId, loginType, new CommonCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse userInfo) {
                circleLoadingDialog.dismiss();
                if (!StringUtils.isEmpty(userInfo)) {
                    analysysLogin(true, false);
                    if (userInfo.getCustomer() != null) {
                        Analysys.alias(mContext, userInfo.getCustomer().getUuid());
                    }
                    saveUserInfo(userInfo);
                    enterMain();
                } else {
                    ToastUtil.showShort(mActivity, "userInfo is empty");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                analysysLogin(false, false);
                circleLoadingDialog.dismiss();
                // Code "5" sends the user to SecurityCodeActivity in "bind_phone_no" mode with
                // openId and unionId instead of showing a toast; every other code shows the
                // message with the code.
                if ("5".equals(code)) {
                    Intent intent = new Intent(mContext, SecurityCodeActivity.class);
                    intent.putExtra("activity_flag", "bind_phone_no");
                    intent.putExtra("loginContext", loginContext);
                    intent.putExtra("openId", openId);
                    intent.putExtra("unionId", unionId);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(mActivity, msg + "(" + code + ")");
                }
            }
        });
    }

    /**
     * The user data is stored only when a customer is present, but the cart count from the
     * response is stored either way.
     */
    private void saveUserInfo(UserResponse userInfo) {
        if (userInfo.getCustomer() != null) {
            UserDataCenter.setUserData(mContext,
                    userInfo.getCustomer().getMobile(),
                    userInfo.getCustomer().getPassword(),
                    userInfo.getToken(),
                    userInfo.getSessionId(),
                    userInfo.getCustomer());
        }
        CartNumUtil.setCartNum(mContext, userInfo.getCartCount());
    }

    private void enterMain() {
        // With a loginContext, both an EventBean and a PublicEvent carry it; without one, only an
        // EventBean with HomeFragmentNew.TAG is posted; "showCoupon" is always posted before
        // finishing.
        ToastUtil.showShort(mContext, getResources().getString(R.string.login_success));
        if (!TextUtils.isEmpty(loginContext)) {
            EventBus.getDefault().post(new EventBean<String>(loginContext));
            EventBus.getDefault().post(new PublicEvent(loginContext));
        } else {
            EventBus.getDefault().post(new EventBean<String>(HomeFragmentNew.TAG));
        }
        EventBus.getDefault().post(new EventBean<String>("showCoupon"));

        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyEventBus(this);
        // Releases the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onBackPressed() {
        // goBack runs after the default back handling, and both of its branches start MainActivity
        // and finish.
        super.onBackPressed();
        goBack();
    }

    /**
     * 返回时进入 Main 页面
     */
    public void goBack() {
        // A null user model means no login was stored, and only in that case is a PublicEvent with
        // the home tag posted before going to MainActivity.
        if (UserDataCenter.getUserModel(LoginActivity.this) == null) {
            EventBus.getDefault().post(new PublicEvent(HomeFragmentNew.TAG));
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }

    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        // Every EventBean posted on the bus reaches here, including the ones enterMain posts; only
        // the tag "closs_all" closes this screen.
        if (eventBean.tag.equals("closs_all")) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so the WeChat authorization started in
        // UMShareAPILogin can report back through its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The UMShareAPI state is saved alongside the activity state.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    private void getPlatConfig() {
        // Failure is ignored, so platConfigModel stays null and the agreement taps fall back to
        // the error toast.
        API.getPlatConfig(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                if (!StringUtils.isEmpty(response.getPlatConfig())) {
                    platConfigModel = response.getPlatConfig();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    /**
     * The main button calls userLogin when loginFlag is 0 and smsLogin otherwise; the text watcher
     * has already set its enabled state.
     */
    private OnNoDoubleClickListener mOnNoDoubleClickListener = new OnNoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_btn:// 登录
                    if (loginFlag == 0) {
                        userLogin(etUserName.getText().toString(), etPassword.getPassword());
                    } else {
                        smsLogin();
                    }
                    break;
                case R.id.tv_registered:// 立即注册
                    // Registration uses RegisterActivity1 in "new_user_register" mode and passes
                    // loginContext along.
                    RegisterActivity1.startActionActivity(mActivity, "new_user_register", loginContext);
                    // 注册获取验证码
                    break;
                case R.id.iv_wx_login:  //微信授权登录
                    // All three permissions must already be granted to start WeChat auth at once;
                    // otherwise all three are requested with code 0 and onRequestPermissionsResult
                    // resumes the login.
                    if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    ) {
                        UMShareAPILogin();
                    } else {
                        ActivityCompat.requestPermissions(LoginActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                                0);
                    }
                    break;
                case R.id.tv_agreement1:
                    // tv_agreement1 opens the registration agreement with index 0 and
                    // tv_agreement2 the privacy policy with index 1, and each needs its own config
                    // field to be non-null.
                    if (platConfigModel != null && platConfigModel.getCustomerReg() != null) {
                        showAgreementDialog(platConfigModel.getCustomerReg(), 0);
                    } else {
                        ToastUtil.showShort(mActivity, "数据异常,请稍后重试");
                    }
                    break;
                case R.id.tv_agreement2:
                    if (platConfigModel != null && platConfigModel.getCustomerPrivacy() != null) {
                        showAgreementDialog(platConfigModel.getCustomerPrivacy(), 1);
                    } else {
                        ToastUtil.showShort(mActivity, "数据异常,请稍后重试");
                    }
                    break;
            }
        }
    };

    private EditTextPsw.OnForgetPswListener mOnForgetPswListener = new EditTextPsw.OnForgetPswListener() {
        @Override
        public void onClick() {
            // 跳转到忘记密码的N步操作
            RegisterActivity1.startActionActivity(mActivity, "forget_psw", loginContext, etUserName.getText().toString());
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Only afterTextChanged acts, so the button state reflects the final text of each edit.
        @Override
        public void afterTextChanged(Editable s) {
            // 判断 ID 、 PWD 状态
            checkLoginState();
        }
    };

    /**
     * 显示用户协议或隐私政策的弹窗
     *
     * @param richText 协议的 HTML 内容
     * @param i 0:用户协议  1:隐私政策
     */
    private void showAgreementDialog(final String richText, final int i) {
        // The dialog takes 85% of the screen width and 80% of the height, ignores taps outside,
        // and closes only through iv_back.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_agreement)
                .setScreenWidthAspect(this, 0.85f)
                .setScreenHeightAspect(this, 0.80f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(viewHolder -> {
                    ((TextView) viewHolder.getView(R.id.tv_agreement_title)).setText(i == 0 ? "用户协议" : "隐私政策");
                    WebView tvHtml = viewHolder.getView(R.id.register_html_tv);
                    // The agreement HTML from the platform config is rendered in the WebView with
                    // a null base URL.
                    tvHtml.loadDataWithBaseURL(null, richText, "text/html", "UTF-8", null);
                })
                .addOnClickListener(R.id.iv_back)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    switch (view.getId()) {
                        case R.id.iv_back:
                            tDialog.dismiss();
                            break;
                    }
                })
                .create()
                .show();
    }
}
