/*
 * Login screen that signs a user in either with an account name and password or through WeChat
 * authorization, as a personal or enterprise customer chosen with two tabs. onCreate builds the
 * views, starts an asynchronous fetch of platform config that supplies the agreement texts behind
 * the privacy links, reads the loginContext extra, and configures the share SDK. Both login paths
 * show the loading dialog and call the API. On success they store the session through
 * UserDataCenter and post an EventBean naming the screen to refresh. The activity finishes on any
 * EventBean it receives, including the one it posts itself after logging in.
 */
package com.fenvavex.mall.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.fenvavex.dev_business.model.PlatConfigModel;
import com.fenvavex.dev_business.model.UserResponse;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.HexUtil;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.HTMLView;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.socks.library.KLog;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:   登录界面
 * <p>
 */
public class LoginActivity1 extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private EditText et_phone, et_pwd;
    private LinearLayout llWx;
    private TextView login_tv_retrieve, login_tv_regist, login_tv_login,
            personage_login_tv, company_login_tv,tv_sms_validation;
    private ImageView login_wechat;
    private View company_login_line, personage_login_line;
    /**
     * Either "0" (personal, the default) or "1" (enterprise). It is switched by the two tab
     * labels, sent to the login API, and mapped for the password recovery screen.
     */
    private String customerType;
    private Activity mActivity;

    /**
     * Shared by both login paths: shown before each request and dismissed in both the success and
     * the failure callbacks.
     */
    private CircleLoadingDialog circleLoadingDialog;

    private String loginContext;//是从哪个页面跳转到登录页面，从loginContext来区别要刷新那个页面
    private TextView mTvPrivacyTips;
    /**
     * Null until getPlatConfig's request succeeds; while it is null, tapping either agreement link
     * does nothing.
     */
    private PlatConfigModel platConfigModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initEventBus(this);
        mActivity = this;
        circleLoadingDialog = new CircleLoadingDialog(this);
        //客户默认  0:个人 ,1:企业
        customerType = "0";
        initView();
        //获取是从哪个页面跳转过来的
        getIntentData();
        // Configures the share SDK to authorize whenever user info is fetched, which applies to
        // the WeChat profile lookup in UMShareAPILogin.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mActivity).setShareConfig(config);
    }

    /**
     * Reads the optional loginContext extra; when it is absent the field stays null and successful
     * logins post HomeFragmentNew.TAG instead.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (getIntent() != null) {
            loginContext = intent.getStringExtra("loginContext");
        }
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        // The toolbar arrow goes through goBack, so a user who already has stored data is sent to
        // MainActivity rather than only closing the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        llWx = findViewById(R.id.ll_wx);
        company_login_line = findViewById(R.id.company_login_line);
        personage_login_line = findViewById(R.id.personage_login_line);
        personage_login_tv = findViewById(R.id.personage_login_tv);
        personage_login_tv.setOnClickListener(this);
        company_login_tv = findViewById(R.id.company_login_tv);
        company_login_tv.setOnClickListener(this);
        et_phone = findViewById(R.id.login_et_phone);
        et_pwd = findViewById(R.id.login_et_password);
        login_tv_retrieve = findViewById(R.id.login_tv_retrieve);
        login_tv_retrieve.setOnClickListener(this);
        login_tv_regist = findViewById(R.id.login_tv_regist);
        login_tv_regist.setOnClickListener(this);
        login_tv_login = findViewById(R.id.login_tv_login);
        login_tv_login.setOnClickListener(this);

        login_wechat = findViewById(R.id.login_wechat);
        login_wechat.setOnClickListener(this);
        tv_sms_validation=findViewById(R.id.tv_sms_validation);
        tv_sms_validation.setOnClickListener(this);
        mTvPrivacyTips=findViewById(R.id.tv_privacy_tips);
        // The config arrives asynchronously, after setAgree has already built the links. The click
        // handlers read platConfigModel when tapped, not at setup, so they work once the config
        // has loaded.
        getPlatConfig();
        setAgree();
    }

    private void getPlatConfig(){
        API.getPlatConfig(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                // An empty config keeps the previous value, and failures are ignored, so the links
                // stay inert until a later success.
                if (!StringUtils.isEmpty(response.getPlatConfig())) {
                    platConfigModel = response.getPlatConfig();
                }
            }
            @Override
            public void onFailure(String code, String msgs) {

            }
        });
    }

    /**
     * Builds the privacy line from a string resource, finding the two key phrases with indexOf.
     * Each phrase gets the basic color, a 14dp size and a tap handler with no underline. The first
     * phrase opens the customer registration text (flag 0), the second the privacy text (flag 1).
     */
    private void setAgree(){
        String previousTips = getResources().getString(R.string.privacy_tips);
        String privacy_tips_key1 = getResources().getString(R.string.privacy_tips_key1);
        String privacy_tips_key2 = getResources().getString(R.string.privacy_tips_key2);
        int index = previousTips.indexOf(privacy_tips_key1);
        int index2 = previousTips.indexOf(privacy_tips_key2);
        SpannableString span = new SpannableString(previousTips);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_basic));
        span.setSpan(colorSpan, index, index + privacy_tips_key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_basic)), index2, index2 + privacy_tips_key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true flag makes the size 14 density-independent pixels rather than 14 raw pixels.
        AbsoluteSizeSpan absoluteSizeSpannotice = new AbsoluteSizeSpan(14,true);
        span.setSpan(absoluteSizeSpannotice,index ,index+privacy_tips_key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(14,true) ,index2 ,index2+privacy_tips_key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (platConfigModel!=null && platConfigModel.getCustomerReg()!=null){
                    showAgreementDialog(platConfigModel.getCustomerReg(),0);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, index, index + privacy_tips_key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (platConfigModel!=null && platConfigModel.getCustomerPrivacy()!=null){
                    showAgreementDialog(platConfigModel.getCustomerPrivacy(),1);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, index2, index2 + privacy_tips_key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
        // highlight stops a tapped phrase from flashing a background color.
        mTvPrivacyTips.setHighlightColor(Color.TRANSPARENT);
        mTvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());
        mTvPrivacyTips.setText(span);
    }
    /**
     * Shows HTML text in a centered dialog sized to 85% of screen width and 80% of screen height.
     * Flag 0 titles it 用户协议 and any other value 隐私政策. Touches outside do not close it; only the
     * iv_back view does.
     */
    private void showAgreementDialog(String content,int flag) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_agreement)
                .setScreenWidthAspect(this, 0.85f)
                .setScreenHeightAspect(this, 0.8f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView textView = viewHolder.getView(R.id.tv_agreement_title);
                        textView.setText(flag==0?"用户协议":"隐私政策");
                        HTMLView tv = (HTMLView) viewHolder.getView(R.id.register_html_tv);
                        // A null content is shown as an empty page.
                        tv.setText(content==null?"":content);
                    }
                })
                .addOnClickListener(R.id.iv_back)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_back:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // Dispatches taps from the views registered in initView. The two tab cases only change
        // visibility, colors and customerType, so the type sent at login is whichever tab was
        // tapped last.
        switch (v.getId()) {
            case R.id.login_tv_retrieve:
                Intent intent = new Intent(mActivity, UpdatePwdActivity.class);
                // Maps the login type for the recovery screen: enterprise "1" becomes "3", and
                // anything else becomes "0".
                intent.putExtra("customerType", "1".equals(customerType) ? "3" : "0");
                startActivity(intent);
                break;
            case R.id.login_tv_regist:
                mkStartActivity(RegisterActivity.class,false);
                break;
            case R.id.login_tv_login:
                // The account field is checked after trimming but the password is not, so a
                // password made only of spaces passes this check.
                if (StringUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtil.showShort(mActivity, getResources().getString(R.string.toast_tel_username_str));
                    return;
                }
                if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                    ToastUtil.showShort(mActivity, getResources().getString(R.string.toast_pwd_str));
                    return;
                }
                // The password goes through HexUtil.getEncryptedPwd before sending, and that
                // transformed value is also what customerToLogin stores on success.
                customerToLogin(customerType, et_phone.getText().toString(), HexUtil.getEncryptedPwd(et_pwd.getText().toString()));
                break;
            case R.id.login_wechat:
                UMShareAPILogin();
                break;

            case R.id.tv_sms_validation:
                smsValidationLogin();
                break;

            // Personal tab: shows the register and recovery links and the WeChat row.
            case R.id.personage_login_tv:
                company_login_line.setVisibility(View.INVISIBLE);
                personage_login_line.setVisibility(View.VISIBLE);
                login_tv_regist.setVisibility(View.VISIBLE);
                login_tv_retrieve.setVisibility(View.VISIBLE);
                personage_login_tv.setTextColor(getResources().getColor(R.color.color_basic));
                personage_login_line.setBackgroundColor(getResources().getColor(R.color.color_basic));
                company_login_tv.setTextColor(getResources().getColor(R.color.grey_color1));

                //客户默认
                customerType = "0";
                llWx.setVisibility(View.VISIBLE);
                login_wechat.setVisibility(View.VISIBLE);

                break;
            // Enterprise tab: hides registration and WeChat login, leaving only password login and
            // recovery.
            case R.id.company_login_tv:
                personage_login_line.setVisibility(View.INVISIBLE);
                company_login_line.setVisibility(View.VISIBLE);
                login_tv_regist.setVisibility(View.GONE);
                login_tv_retrieve.setVisibility(View.VISIBLE);

                personage_login_tv.setTextColor(getResources().getColor(R.color.grey_color1));
                company_login_line.setBackgroundColor(getResources().getColor(R.color.color_basic));
                company_login_tv.setTextColor(getResources().getColor(R.color.color_basic));

                //企业
                customerType = "1";
                llWx.setVisibility(View.GONE);
                login_wechat.setVisibility(View.GONE);

                break;

            default:
                break;
        }
    }

    /**
     * Fetches the WeChat profile through the share SDK. On completion, the openid, unionid and
     * name go to wechatLogin with type "WX", and the SDK's stored authorization is then deleted,
     * with that outcome only logged. An error or a cancel shows a toast.
     */
    private void UMShareAPILogin() {
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                KLog.v("loginWeixin", "成功了!");
                wechatLogin(map.get("openid"), map.get("unionid"), "WX", map.get("name"));
                UMShareAPI.get(mActivity).deleteOauth(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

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
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                KLog.v("loginWeixin", "失败!");
                ToastUtil.showShort(mActivity, "失败!");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                KLog.v("loginWeixin", "取消了!");
                ToastUtil.showShort(mActivity, "取消了!");
            }
        });
    }

    private void smsValidationLogin() {
    }

    /**
     * 账号登录
     *
     * @param customerType 类型
     * @param loginName    账号
     * @param password     密码
     */
    private void customerToLogin(String customerType, final String loginName, final String password) {
        // customerType here is the parameter passed at tap time, which matches the field when
        // called from onClick.
        circleLoadingDialog.show();
        API.customerToLogin(customerType, loginName, password, new CommonCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse userResponse) {
                circleLoadingDialog.dismiss();
                // On a non-empty response, analytics record a phone login and the customer uuid
                // becomes the analytics alias. The session is saved with the typed login name and
                // the transformed password, but only when a customer object is present;
                // customerType and the cart count are saved either way.
                if (!StringUtils.isEmpty(userResponse)) {
                    analysysLogin(true, true);
                    if (userResponse.getCustomer() != null) {
                        Analysys.alias(mActivity, userResponse.getCustomer().getUuid());
                    }
                    if (userResponse.getCustomer() != null) {
                        UserDataCenter.setUserData(mActivity, loginName, password, userResponse.getToken(), userResponse.getSessionId(), userResponse.getCustomer());
                    }
                    QWStorage.setStringValue(mActivity, "customerType", customerType);
                    CartNumUtil.setCartNum(mActivity, userResponse.getCartCount());
                    // The posted event tells the originating screen to refresh and also reaches
                    // this activity's own subscriber, which finishes it.
                    if (!TextUtils.isEmpty(loginContext)) {
                        EventBus.getDefault().post(new EventBean(loginContext));
                    } else {
                        EventBus.getDefault().post(new EventBean(HomeFragmentNew.TAG));
                    }
                } else {
                    ToastUtil.showShort(mActivity, "userInfo is empty");
                }
            }

            @Override
            public void onFailure(String errCode, String msgs) {
                // Failure is shown as the message followed by the code in parentheses; for
                // example, message "error" and code "12" display "error(12)".
                analysysLogin(false, true);
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, msgs + "(" + errCode + ")");
            }
        });
    }


    /**
     * Server login with WeChat identifiers. On success it stores the session using the mobile and
     * password from the returned customer, since nothing was typed. Unlike customerToLogin, it
     * does not save customerType.
     */
    private void wechatLogin(String openid, String unionId, final String type, final String nickName) {
        circleLoadingDialog.show();

        API.wechatLogin(openid, unionId, type, new CommonCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse userResponse) {
                circleLoadingDialog.dismiss();
                if (!StringUtils.isEmpty(userResponse)) {
                    analysysLogin(true, false);
                    if (userResponse.getCustomer() != null) {
                        Analysys.alias(mActivity, userResponse.getCustomer().getUuid());
                    }
                    if (userResponse.getCustomer() != null) {
                        UserDataCenter.setUserData(mActivity, userResponse.getCustomer().getMobile(), userResponse.getCustomer().getPassword(), userResponse.getToken(), userResponse.getSessionId(), userResponse.getCustomer());
                    }
                    CartNumUtil.setCartNum(mActivity, userResponse.getCartCount());

                    if (!TextUtils.isEmpty(loginContext)) {
                        EventBus.getDefault().post(new EventBean(loginContext));
                    } else {
                        EventBus.getDefault().post(new EventBean(HomeFragmentNew.TAG));
                    }
                } else {
                    ToastUtil.showShort(mActivity, "userInfo is empty");
                }
            }

            @Override
            public void onFailure(String errCode, String msgs) {
                analysysLogin(false, false);
                circleLoadingDialog.dismiss();
                // Error code "5" opens BindAccountActivity with the login context, type,
                // identifiers and nickname instead of showing a toast; every other code is shown
                // as message(code).
                if ("5".equals(errCode)) {
                    BindAccountActivity.startActionActivit(mActivity, loginContext, type, openid, unionId, nickName);
                } else {
                    ToastUtil.showShort(mActivity, msgs + "(" + errCode + ")");
                }
            }
        });
    }

    private void analysysLogin(boolean success, boolean isPhone) {
        // Reports the attempt to analytics, labeled 手机号 for password login or 微信 for WeChat login.
        Analysys.loginIn(mActivity, success, isPhone ? "手机号" : "微信");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initEventBus in onCreate so this activity stops receiving events after it is
        // destroyed.
        destroyEventBus(mActivity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goBack();
    }

    /**
     * With no stored user model it only finishes, returning to the previous screen; otherwise it
     * starts MainActivity before finishing.
     */
    public void goBack() {
        if (UserDataCenter.getUserModel(mActivity) == null) {
            finish();
        } else {
            startActivity(new Intent(mActivity, MainActivity.class));
            finish();
        }
    }

    /**
     * Finishes on any EventBean, not only ones about login, for as long as the activity is
     * subscribed.
     */
    @Subscribe
    public void onEventMainThread(EventBean event) {
        finish();
    }

}
