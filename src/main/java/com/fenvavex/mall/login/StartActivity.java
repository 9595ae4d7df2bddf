/*
 * Splash screen. It starts fetching platform config, then after a 1500 ms delay on the main thread
 * branches on a stored "version" value. If that value differs from the app's version name, it
 * shows the agreement dialog. If it matches, it sets up the third-party SDKs and opens
 * MainActivity on the home tab. Accepting the dialog stores the current version, sets up the SDKs
 * and opens MainActivity, while declining or pressing back just finishes. Two phrases in the
 * dialog text open the user agreement or privacy policy HTML from the fetched config.
 */
package com.fenvavex.mall.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fenvavex.dev_business.model.PlatConfigModel;
import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseApplication;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;
import com.fenvavex.mall.jpush.JPushUtils;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.sobot.chat.ZCSobotApi;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * 启动页
 */
public class StartActivity extends BaseMvpActivity {

    /**
     * Filled asynchronously by getPlatConfig. While it is null, before the response arrives or
     * after a failed request, tapping either phrase in the agreement text does nothing.
     */
    private PlatConfigModel platConfigModel;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_start;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Intent intentRouter = getIntent();
        boolean isOrderEnter = intentRouter.getBooleanExtra("isOrderEnter", false);

        if (isOrderEnter) {
            String username = intentRouter.getStringExtra("username");
            String password = intentRouter.getStringExtra("password");
            UserModel userModel = UserDataCenter.getUserModel(StartActivity.this);

            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                if (null != userModel) {
                    userModel.getCustomerName().equals(username);
                }
            }
        }

        // The config request is sent before the delay starts, so it has that time to arrive before
        // the agreement links can be tapped.
        getPlatConfig();
        Handler handler = new Handler(getMainLooper());

        Runnable runnable = () -> {
            runOnUiThread(() -> {

                //是否是第一次启动应用或者更新版本，是提示同意
                String version = QWStorage.getStringValue(StartActivity.this, "version", "");
                // A missing stored value, or one left by an older build, does not equal the
                // current version name, so the agreement dialog appears on first launch and after
                // each update.
                if (!version.equals(AppUtils.getVersionName(StartActivity.this))) {

                    showAgreementHintDialog();

                } else {
                    // SDK setup runs here only because consent was already stored for this
                    // version. The splash then finishes, so back from MainActivity does not return
                    // to it.
                    initPrivacyData();
                    startMainActivity();
                    finish();
                }

            });
        };
        handler.postDelayed(runnable, 1500);

    }

    /**
     * 进入首页
     */
    private void startMainActivity() {
        Intent mainIntent = new Intent(StartActivity.this, MainActivity.class);
        // The "tag" extra selects which fragment MainActivity opens, here the home one.
        mainIntent.putExtra("tag", HomeFragmentNew.TAG);
        startActivity(mainIntent);
    }

    /**
     * 用户协议提示对话框
     */
    private void showAgreementHintDialog() {

        // The dialog takes 80% of screen width and 45% of height. Touches outside it are ignored,
        // so only the two buttons or back can close it.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_agreement_start)
                .setScreenWidthAspect(StartActivity.this, 0.8f)
                .setScreenHeightAspect(StartActivity.this, 0.45f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvContent = viewHolder.getView(R.id.tv_agreement_content);
                        setAgreement(tvContent);
                    }
                })
                .addOnClickListener(R.id.tv_agreement_no, R.id.tv_agreement_yes)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_agreement_no:
                                tDialog.dismiss();
                                finish();
                                break;

                            case R.id.tv_agreement_yes:
                                // The version is stored before setup, so the next launch with the
                                // same version skips the dialog. Then come SDK setup,
                                // MainActivity, dismiss and finish, in that order.
                                QWStorage.setStringValue(StartActivity.this, "version", AppUtils.getVersionName(StartActivity.this));
                                initPrivacyData();
                                startMainActivity();
                                tDialog.dismiss();
                                finish();
                                break;
                            default:
                                break;

                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true consumes the back key, so the dialog is not closed on its
                        // own while the splash activity finishes.
                        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                            //点击返回按钮要做的操作。
                            finish();
                            return true;
                        }
                        return false;
                    }
                })
                .create()
                .show();

    }

    /**
     * 配置第三方信息
     */
    private void initPrivacyData() {
        //bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //初始化极光推送,先初始化才能绑定
        initJPush();

        //初始化客服
        ZCSobotApi.initSobotSDK(getApplicationContext(), getResources().getString(R.string.sobot_appkey), "");
        // Sets up the customer-service SDK's platform union for this activity, after the SDK
        // itself was initialised with the app key from resources.
        ZCSobotApi.initPlatformUnion(StartActivity.this, "YOUR_SOBOT_PLATFORM_ID", "YOUR_SOBOT_PLATFORM_KEY");
        ZCSobotApi.setSwitchMarkStatus(16, true);

        //友盟
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", BaseApplication.getChannelName(this), UMConfigure.DEVICE_TYPE_PHONE, "");
        // Reports granted consent to the analytics SDK. This always matches, because
        // initPrivacyData runs only after consent or with the version already accepted.
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        // Registers the share platform keys. The four FileProvider lines below give every share
        // platform the same authority string.
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWXFileProvider("com.fenvavex.mall.fileProvider");
        PlatformConfig.setSinaFileProvider("com.fenvavex.mall.fileProvider");
        PlatformConfig.setQQFileProvider("com.fenvavex.mall.fileProvider");
        PlatformConfig.setDingFileProvider("com.fenvavex.mall.fileProvider");
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);    // 关闭调试日志
        // JPush must be initialised before JPushUtils.bindJiGuang, as the comment above initJPush
        // states.
        JPushInterface.init(mContext);            // 初始化 JPush

        JPushUtils.bindJiGuang(mContext);   //绑定极光
        // Binds once now, and again each time UserDataCenter reports a login through this
        // listener.
        UserDataCenter.setLoginListener(() -> {
            JPushUtils.bindJiGuang(mContext);
        });
        KLog.d("registrationID", JPushInterface.getRegistrationID(mContext));
    }


    /**
     * 用户协议弹窗
     *
     * @param customerReg
     */
    private void showAgreementDialog(String customerReg, int flag) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_agreement)
                .setScreenWidthAspect(StartActivity.this, 0.85f)
                .setScreenHeightAspect(StartActivity.this, 0.8f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView title = viewHolder.getView(R.id.tv_agreement_title);
                        // flag 0 titles the dialog as the user agreement; any other value titles
                        // it as the privacy policy.
                        title.setText(flag == 0 ? "用户协议" : "隐私政策");
                        WebView webView = viewHolder.getView(R.id.register_html_tv);
                        // The HTML string is loaded directly as UTF-8 text/html with no base URL,
                        // so relative links in it have no base to resolve against.
                        webView.loadDataWithBaseURL(null, customerReg, "text/html", "UTF-8", null);
                    }
                })
                .addOnClickListener(R.id.iv_back)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            // Only the back icon is wired, and it dismisses just this inner
                            // dialog, leaving the agreement dialog open.
                            case R.id.iv_back:
                                tDialog.dismiss();
                                break;

                            default:
                                break;

                        }
                    }
                })
                .create()
                .show();
    }


    /**
     * 设置用户协议
     */
    private void setAgreement(TextView appContact) {
        String startCodeTips = getResources().getString(R.string.privacy_start_tips);
        String usageTips = getResources().getString(R.string.privacy_tips_key1);
        String privacyTips = getResources().getString(R.string.privacy_tips_key2);
        // Locates the two key phrases inside the full tips text. Each phrase then gets a colour
        // span, a 14 dp size span and a clickable span over [index, index + length). For example,
        // a phrase found at index 10 with length 4 covers characters 10 to 13.
        int indexUsage = startCodeTips.indexOf(usageTips);
        int indexPrivacy = startCodeTips.indexOf(privacyTips);

        SpannableString spanString = new SpannableString(startCodeTips);

        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_basic)), indexUsage, usageTips.length() + indexUsage,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_basic)), indexPrivacy, privacyTips.length() + indexPrivacy,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The true argument makes 14 a dip value, so the size scales with screen density.
        spanString.setSpan(new AbsoluteSizeSpan(14, true), indexUsage, usageTips.length() + indexUsage,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(14, true), indexPrivacy, privacyTips.length() + indexPrivacy,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Opens the user agreement only when config has arrived with that text. updateDrawState
        // skips the parent's link styling, so the ForegroundColorSpan colour shows and no
        // underline is drawn.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (platConfigModel != null && platConfigModel.getCustomerReg() != null) {
                    showAgreementDialog(platConfigModel.getCustomerReg(), 0);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, indexUsage, usageTips.length() + indexUsage, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Same pattern as above for the privacy phrase, passing flag 1 so the dialog gets the
        // privacy title.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (platConfigModel != null && platConfigModel.getCustomerPrivacy() != null) {
                    showAgreementDialog(platConfigModel.getCustomerPrivacy(), 1);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, indexPrivacy, privacyTips.length() + indexPrivacy, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // A highlight colour of 0 is transparent, so tapping a phrase leaves no visible selection
        // background.
        appContact.setHighlightColor(0);
        appContact.setMovementMethod(LinkMovementMethod.getInstance());//先要设置，这样点击事件才有效
        appContact.setText(spanString);
    }

    private void getPlatConfig() {
        API.getPlatConfig(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                // Only a non-empty config replaces platConfigModel and persists the two colour
                // strings to QWStorage.
                if (!StringUtils.isEmpty(response.getPlatConfig())) {
                    platConfigModel = response.getPlatConfig();
                    QWStorage.setStringValue(StartActivity.this, "BackgroundHeadColor", response.getPlatConfig().getBackgroundHeadColor());
                    QWStorage.setStringValue(StartActivity.this, "TitleWordColor", response.getPlatConfig().getTitleWordColor());
                }
            }

            // A failure is ignored: platConfigModel stays null and the stored colours are left
            // unchanged.
            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

}
