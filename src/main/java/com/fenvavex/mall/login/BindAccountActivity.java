/*
 * Links a third-party sign-in (the oauth type, uid, unionid and nickname passed in the launching
 * intent) to a shop account, either by logging into an existing account or by creating a new one
 * with an SMS code. onCreate reads the extras, requests the platform config and selects the bind
 * tab; onClick then routes each button through validation to customerToLogin or
 * createAndBindCustomer. Fields carry state between steps: sessionId comes from the send-code
 * reply, platConfigModel enables the agreement dialog, and isRemakeSelect gates registration. Both
 * network paths end the same way, storing user data, posting an EventBus event and finishing.
 */
package com.fenvavex.mall.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvavex.dev_business.model.PlatConfigModel;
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
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.fenvavex.mall.login.fragment.RegisterRemakeDialogFragment;
import com.fenvavex.mall.utils.CountTimerUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Two tabs switch between bind_layout_login and bind_layout_register inside one screen, and only
 * one of the two is visible at a time.
 */
public class BindAccountActivity extends BaseActivity implements View.OnClickListener {

    TextView tv_bind_bind;
    TextView tv_bind_new;

    private Activity mActivity;

    /**
     * Filled from intent extras in getData. loginContext picks the event tag posted after a
     * successful bind; the other four are forwarded unchanged to the bind requests.
     */
    private String loginContext, oauthType, oauthUid, unionid, nickName;
    /**
     * Stays null until a sendOauthCode reply arrives; createAndBindCustomer sends whatever value
     * it holds at that moment.
     */
    private String sessionId;

    TitleBar mTitleBar;

    /**
     * 当前选中注册状态
     */
    private boolean isRemakeSelect;
    /**
     * Null until getPlatConfig succeeds with a non-empty config, and the agreement row needs it to
     * build its dialog.
     */
    private PlatConfigModel platConfigModel;

    /**
     * 注册
     */
    private EditText regist_tel_ed;
    private EditText regist_pwd_ed;
    private EditText regist_yzm_ed;
    private EditText regist_againpwd_ed;
    private TextView register_btn;
    private ImageView register_img_remake;
    private RelativeLayout register_rel_remake;

    /**
     * 登录
     */
    private EditText et_phone;
    private EditText et_pwd;
    TextView login_tv_retrieve;
    TextView login_tv_login;

    /**
     * 公共
     */
    private TextView send_yzm_tv;
    private CircleLoadingDialog circleLoadingDialog;
    /**
     * A new timer is created on each valid send-code tap; onDestroy cancels the one held here.
     */
    private CountTimerUtils countTimer;

    View bind_layout_login;
    View bind_layout_register;

    /**
     * The extra keys here must match those read in getData. sessionId is not passed in; it is
     * obtained later from the send-code request.
     */
    public static void startActionActivit(Context context, String loginContext, String oauthType, String oauthUid, String unionid, String nickName) {
        Intent intent = new Intent(context, BindAccountActivity.class);
        intent.putExtra("oauthType", oauthType);
        intent.putExtra("oauthUid", oauthUid);
        intent.putExtra("unionid", unionid);
        intent.putExtra("nickName", nickName);
        intent.putExtra("loginContext", loginContext);
        context.startActivity(intent);
    }

    /**
     * initView must run before performClick because it wires tv_bind_bind's listener. The click
     * then shows the bind-existing layout as the starting tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account);
        mActivity = this;
        initView();
        getData();
        // The request runs asynchronously; until it succeeds, tapping the agreement row only shows
        // a toast.
        getPlatConfig();
        tv_bind_bind.performClick();
    }

    /**
     * A missing extra leaves its field null. A null or empty loginContext falls back to the home
     * tag after binding.
     */
    private void getData() {
        loginContext = getIntent().getStringExtra("loginContext");
        oauthType = getIntent().getStringExtra("oauthType");
        oauthUid = getIntent().getStringExtra("oauthUid");
        unionid = getIntent().getStringExtra("unionid");
        nickName = getIntent().getStringExtra("nickName");
    }

    private void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mTitleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });

        tv_bind_bind = findViewById(R.id.tv_bind_bind);
        tv_bind_new = findViewById(R.id.tv_bind_new);
        bind_layout_login = findViewById(R.id.bind_layout_login);
        bind_layout_register = findViewById(R.id.bind_layout_register);
        tv_bind_bind.setOnClickListener(this);
        tv_bind_new.setOnClickListener(this);

        et_phone = findViewById(R.id.login_et_phone);
        et_pwd = findViewById(R.id.login_et_password);

        login_tv_retrieve = findViewById(R.id.login_tv_retrieve);
        // The login form here submits a bind request, so its retrieve link is hidden and its
        // button text replaced.
        login_tv_retrieve.setVisibility(View.GONE);
        login_tv_login = findViewById(R.id.login_tv_login);
        login_tv_login.setText("绑定");
        login_tv_login.setOnClickListener(this);

        send_yzm_tv = findViewById(R.id.register_send_yzm_tv);
        send_yzm_tv.setOnClickListener(this);
        regist_againpwd_ed = findViewById(R.id.regist_againpwd_ed);
        regist_pwd_ed = findViewById(R.id.regist_pwd_ed);
        regist_yzm_ed = findViewById(R.id.regist_yzm_ed);
        regist_tel_ed = findViewById(R.id.regist_tel_ed);
        register_btn = findViewById(R.id.register_btn);

        register_btn.setText("新建账号并绑定");
        register_btn.setOnClickListener(this);
        register_img_remake = findViewById(R.id.register_img_remake);
        register_rel_remake = findViewById(R.id.register_rel_remake);
        register_rel_remake.setOnClickListener(this);

        // One dialog instance is shown and dismissed by both bind requests.
        circleLoadingDialog = new CircleLoadingDialog(mActivity);
    }

    @Override
    public void onClick(View view) {
        // Routes every view given this listener in initView; any other id falls through the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.register_send_yzm_tv:
                // The trimmed phone must be exactly 11 characters. A 10-character entry shows a
                // toast and starts neither the timer nor the request.
                if (regist_tel_ed.getText().toString().trim().length() != 11) {
                    ToastUtil.showShort(mActivity, R.string.toast_tel_str);
                    return;
                }
                // The countdown is 60000 ms ticking every 1000 ms, i.e. 60 ticks, bound to
                // send_yzm_tv. It starts before the request, whatever the reply turns out to be.
                countTimer = new CountTimerUtils(60000L, 1000L, send_yzm_tv);
                countTimer.start();
                sendOauthCode(regist_tel_ed.getText().toString().trim());
                break;
            case R.id.register_btn:
                if (verify()) {
                    // The trimmed password passes through HexUtil.getEncryptedPwd before it is
                    // sent; the phone and code are sent trimmed.
                    createAndBindCustomer(regist_tel_ed.getText().toString().trim(), regist_yzm_ed.getText().toString().trim(), HexUtil.getEncryptedPwd(regist_pwd_ed.getText().toString().trim()));
                }
                break;

            case R.id.register_rel_remake:
                // Without a loaded config the dialog cannot be built, so the user is asked to
                // reopen the page instead.
                if (platConfigModel != null) {
                    RegisterRemakeDialogFragment registerRemakeDialogFragment = new RegisterRemakeDialogFragment(platConfigModel.getCustomerReg());
                    registerRemakeDialogFragment.show(getSupportFragmentManager());
                    registerRemakeDialogFragment.setOnRegisterRemakeFinshListener(new RegisterRemakeDialogFragment.OnRegisterRemakeFinshListener() {
                        @Override
                        public void onRegisterRemakeFinshListener(boolean res) {
                            // The dialog result sets both the checkbox image and the flag that
                            // verify checks, so the image and the flag match.
                            if (res) {
                                register_img_remake.setImageResource(R.mipmap.icon_check_on);
                            } else {
                                register_img_remake.setImageResource(R.mipmap.icon_check_off);
                            }
                            isRemakeSelect = res;
                        }
                    });
                } else {
                    ToastUtil.showShort(mActivity, "请退出重新打开此页面");
                }

                break;
            case R.id.login_tv_login:
                // On this form the phone is checked with VerifyUtils.isUserName and the password
                // only for emptiness. customerToLogin receives the untrimmed texts.
                if (!VerifyUtils.isUserName(et_phone.getText().toString().trim())) {
                    ToastUtil.showShort(mActivity, getResources().getString(R.string.toast_tel_username_str));
                    return;
                }
                if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                    ToastUtil.showShort(mActivity, getResources().getString(R.string.toast_pwd_str));
                    return;
                }
                customerToLogin(et_phone.getText().toString(), HexUtil.getEncryptedPwd(et_pwd.getText().toString()));
                break;
            case R.id.tv_bind_bind:
                // Tab switch: the active tab gets color_basic and the other grey_color3, and the
                // matching layout is shown while the other is set to GONE.
                tv_bind_bind.setTextColor(ContextCompat.getColor(mActivity, R.color.color_basic));
                tv_bind_new.setTextColor(ContextCompat.getColor(mActivity, R.color.grey_color3));
                bind_layout_login.setVisibility(View.VISIBLE);
                bind_layout_register.setVisibility(View.GONE);
                break;
            case R.id.tv_bind_new:
                tv_bind_bind.setTextColor(ContextCompat.getColor(mActivity, R.color.grey_color3));
                tv_bind_new.setTextColor(ContextCompat.getColor(mActivity, R.color.color_basic));
                bind_layout_login.setVisibility(View.GONE);
                bind_layout_register.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void customerToLogin(String customerMobile, String password) {
        // Shown before the request and dismissed in both callbacks.
        circleLoadingDialog.show();
        API.bindCustomer(customerMobile, password, oauthType, oauthUid, unionid, new CommonCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                circleLoadingDialog.dismiss();
                // Any non-empty response counts as success. User data is stored only when a
                // customer is present, but the cart count, the event and finish happen either way.
                if (!StringUtils.isEmpty(response)) {
                    if (response.getCustomer() != null) {
                        UserDataCenter.setUserData(mActivity,
                                response.getCustomer().getMobile(), response.getCustomer().getPassword(),
                                response.getToken(), response.getSessionId(), response.getCustomer());
                    }
                    CartNumUtil.setCartNum(mActivity, response.getCartCount());
                    // The event tag tells listeners where to go next: loginContext if the caller
                    // supplied one, otherwise HomeFragmentNew.TAG.
                    if (!TextUtils.isEmpty(loginContext)){
                        EventBus.getDefault().post(new EventBean<>(loginContext));
                    }else {
                        EventBus.getDefault().post(new EventBean<>(HomeFragmentNew.TAG));
                    }
                    finish();
                } else {
                    ToastUtil.showShort(mActivity, "userInfo is empty");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                // The toast joins the message and the code, e.g. msg "fail" with code "500" shows
                // "fail(500)".
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 获取注册配置信息
     */
    private void getPlatConfig() {
        // On failure only a toast appears and platConfigModel stays null, so the agreement dialog
        // remains unavailable.
        API.getPlatConfig(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                // An empty config is ignored rather than overwriting the field.
                if (!StringUtils.isEmpty(response.getPlatConfig())) {
                    platConfigModel = response.getPlatConfig();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendOauthCode(String tel) {
        API.sendOauthCode(tel, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                // Kept for createAndBindCustomer, which sends it along with the code. A later send
                // replaces the earlier value.
                sessionId = response.getSessionId();
                ToastUtil.showShort(mActivity, R.string.toast_send_yzm);
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 注册验证
     */
    private boolean verify() {
        // Checks run in order and stop at the first failure, so only one toast appears: phone
        // length, code, password, matching confirmation, then the agreement flag.
        if (regist_tel_ed.getText().toString().trim().length() != 11) {
            ToastUtil.showShort(mActivity, R.string.toast_tel_str);
            return false;
        }

        if (StringUtils.isEmpty(regist_yzm_ed.getText().toString().trim())) {
            ToastUtil.showShort(mActivity, R.string.toast_yzm_str);
            return false;
        }
        if (StringUtils.isEmpty(regist_pwd_ed.getText().toString().trim())) {
            ToastUtil.showShort(mActivity, R.string.toast_pwd_str);
            return false;
        }
        // The comparison uses trimmed text, so "abc " and "abc" count as equal.
        if (!regist_pwd_ed.getText().toString().trim().equals(regist_againpwd_ed.getText().toString().trim())) {
            ToastUtil.showShort(mActivity, R.string.toast_againpwd_str);
            return false;
        }
        if (!isRemakeSelect) {
            ToastUtil.showShort(mActivity, R.string.toast_xieyi_str);
            return false;
        }
        return true;
    }

    /**
     * 新建用户并且绑定
     */
    private void createAndBindCustomer(String customerMobile, String code, String pwd) {
        circleLoadingDialog.show();
        // Sends the phone, the code, the processed password, the oauth fields from the intent and
        // the stored sessionId. Success and failure handling match customerToLogin.
        API.createAndBindCustomer(customerMobile, code, pwd, oauthType, oauthUid, unionid, nickName, sessionId, new CommonCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                circleLoadingDialog.dismiss();
                if (!StringUtils.isEmpty(response)) {
                    if (response.getCustomer() != null) {
                        UserDataCenter.setUserData(mActivity,
                                response.getCustomer().getMobile(), response.getCustomer().getPassword(),
                                response.getToken(), response.getSessionId(), response.getCustomer());
                    }
                    CartNumUtil.setCartNum(mActivity, response.getCartCount());
                    if (!TextUtils.isEmpty(loginContext)){
                        EventBus.getDefault().post(new EventBean<>(loginContext));
                    }else {
                        EventBus.getDefault().post(new EventBean<>(HomeFragmentNew.TAG));
                    }
                    finish();
                } else {
                    ToastUtil.showShort(mActivity, "userInfo is empty");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // countTimer is null if no code was ever requested on this screen.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }
}
