/*
 * Backs the settings screen of the mine section. It shows the cache size and app version, and lets
 * the user clear the cache and check for updates. It also opens feedback, shows agreement texts
 * fetched from the server, logs out after a confirm dialog, and deletes the account after a
 * second, full-screen confirm dialog. onCreate binds views, builds the logout dialog, attaches
 * listeners and then loads data, in that order. One click dispatcher serves both the screen rows
 * and the logout dialog's buttons. The agreement texts come from platConfigModel, which an async
 * request fills after the screen opens. Logging out and a successful account deletion both end in
 * the same logout routine, which clears local user state and closes the screen.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvavex.dev_business.model.History.DataHelper;
import com.fenvavex.dev_business.model.PlatConfigModel;
import com.fenvavex.dev_business.model.UpdateVersionModel;
import com.fenvavex.dev_business.model.UpdateVersionResponse;
import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.utils.DataCleanManager;
import com.fenvavex.mall.utils.UpdateService;
import com.fenvavex.mall.utils.UpdateVersion;
import com.sobot.chat.ZCSobotApi;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Every clickable row and both logout dialog buttons route through the single clickListener field,
 * which dispatches on view id.
 */
public class SettingActivity extends BaseActivity {
    private LinearLayout ll_setting_clear, ll_setting_about;
    private TextView tv_setting_clear,
            tv_setting_feedback, tv_setting_about, tv_setting_extend_bt,
            mTvUserAgreement, mTvPrivacyPolicy, mTvPersonalInformation,
            mTvThirdInformationSharing, mTvPrivacyPolicySummary, tv_unregister;
    /**
     * Holds this activity so anonymous listeners can pass it as a Context; it is set in onCreate
     * before any listener can fire.
     */
    private Activity mActivity;
    private TitleBar titleBar;
    /**
     * Built once by initDialog and reused each time the exit row is tapped.
     */
    private Dialog logoutDialog;
    /**
     * Stays null until getPlatConfig succeeds; until then, taps on the agreement rows do nothing.
     */
    private PlatConfigModel platConfigModel; // 协议

    /**
     * 启动Activity
     */
    public static void startActionActivit(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initListener and initData, because both use the view fields and
        // would hit nulls otherwise. initDialog can use clickListener here because that field is
        // set when the object is constructed, before onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mActivity = this;
        initView();
        initDialog();
        initListener();
        initData();
    }

    private void initData() {
        try {
            // The size lookup can throw; if it does, the exception is caught and the label keeps
            // whatever text the layout gave it.
            String cacheSize = DataCleanManager.getTotalCacheSize(this);
            tv_setting_clear.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null version name shows an empty label; otherwise the name gets a "V" prefix, e.g.
        // "2.3.1" becomes "V2.3.1".
        tv_setting_about.setText(AppUtils.getVersionName(mActivity) == null ? "" : "V" + AppUtils.getVersionName(mActivity));
        // The request is asynchronous, so the agreement rows work only once its success callback
        // has stored the model.
        getPlatConfig();
    }

    private void initView() {
        titleBar = findViewById(R.id.toolbar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        ll_setting_clear = findViewById(R.id.ll_setting_clear);
        ll_setting_about = findViewById(R.id.ll_setting_about);

        tv_setting_clear = findViewById(R.id.tv_setting_clear);
        tv_setting_feedback = findViewById(R.id.tv_setting_feedback);
        tv_setting_about = findViewById(R.id.tv_setting_about);
        tv_setting_extend_bt = findViewById(R.id.tv_setting_extend_bt);

        mTvUserAgreement = findViewById(R.id.tv_user_agreement);
        mTvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        mTvPersonalInformation = findViewById(R.id.tv_personal_information);
        mTvThirdInformationSharing = findViewById(R.id.tv_third_information_sharing);
        mTvPrivacyPolicySummary = findViewById(R.id.tv_privacy_policy_summary);
        tv_unregister = findViewById(R.id.tv_unregister);
    }

    private void initDialog() {
        // The null check keeps the dialog from being rebuilt if this method runs again.
        if (logoutDialog == null) {
            logoutDialog = new Dialog(this, R.style.dialog_loaing);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);

            TextView labelText = dialogView.findViewById(R.id.pay_type_label);
            labelText.setText("确定要退出吗？");
            // Both buttons go to clickListener: method_one only dismisses, while method_two
            // dismisses and then logs out.
            dialogView.findViewById(R.id.method_one).setOnClickListener(clickListener);
            dialogView.findViewById(R.id.method_two).setOnClickListener(clickListener);

            logoutDialog.setContentView(dialogView);
            // Back press and touches outside the dialog close it without logging out.
            logoutDialog.setCancelable(true);
            logoutDialog.setCanceledOnTouchOutside(true);
        }
    }

    private void initListener() {
        ll_setting_clear.setOnClickListener(clickListener);
        ll_setting_about.setOnClickListener(clickListener);
        tv_setting_feedback.setOnClickListener(clickListener);
        tv_setting_extend_bt.setOnClickListener(clickListener);
        mTvUserAgreement.setOnClickListener(clickListener);
        mTvPrivacyPolicy.setOnClickListener(clickListener);
        mTvPersonalInformation.setOnClickListener(clickListener);
        mTvThirdInformationSharing.setOnClickListener(clickListener);
        mTvPrivacyPolicySummary.setOnClickListener(clickListener);
        tv_unregister.setOnClickListener(clickListener);
    }

    private void getPlatConfig() {
        API.getPlatConfig(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse mkBaseResponse) {
                // A response without a config leaves the earlier model in place. onFailure is
                // empty, so a failed request leaves platConfigModel null and the agreement rows
                // inert.
                if (!StringUtils.isEmpty(mkBaseResponse.getPlatConfig())) {
                    platConfigModel = mkBaseResponse.getPlatConfig();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorDesc) {

            }
        });
    }

    /**
     * 注销确认弹窗
     */
    private void showConfirmDialog() {
        // The dialog fills the whole screen and ignores outside touches, so it closes only through
        // its two buttons.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_comfirm_exit)
                .setScreenWidthAspect(this, 1f)
                .setScreenHeightAspect(this, 1f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvTitle = viewHolder.getView(R.id.tv_common_title);
                        TextView tvBtnLeft = viewHolder.getView(R.id.tv_btn_left);
                        TextView tvBtnRight = viewHolder.getView(R.id.tv_btn_right);
                        TextView tv_common_desc = viewHolder.getView(R.id.tv_common_desc);

                        tvTitle.setText("确定要注销账号吗？");
                        tv_common_desc.setText("注销账号后我们将停止为您提供产品或服务，并将删除您的个人信息。");
                        tvBtnLeft.setText("取消");
                        tvBtnRight.setText("确定");
                    }
                })
                .addOnClickListener(R.id.tv_btn_left, R.id.tv_btn_right)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_btn_left:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_btn_right:
                                // unregister only starts an async request, so the dialog closes at
                                // once; the result is shown later by a toast.
                                unregister();
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 协议内容展示
     */
    private void showAgreementDialog(String title, String html) {
        // The dialog is sized to 85% of the screen width and 80% of its height. It closes only
        // through the back icon, because outside touches are disabled.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_agreement)
                .setScreenWidthAspect(this, 0.85f)
                .setScreenHeightAspect(this, 0.80f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(viewHolder -> {
                    viewHolder.setText(R.id.tv_agreement_title, title);
                    WebView tvAgreement = viewHolder.getView(R.id.register_html_tv);
                    // The HTML string is rendered with a null base URL, so any relative links or
                    // resources in it have nothing to resolve against.
                    tvAgreement.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                })
                .addOnClickListener(R.id.iv_back)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    int id = view.getId();
                    if (id == R.id.iv_back) {
                        tDialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void unregister() {
        try {
            UserModel userModel = UserDataCenter.getUserModel(this);
            // With no stored user or no mobile number, the screen just closes and no request is
            // sent to the server.
            if (userModel == null || TextUtils.isEmpty(userModel.getMobile())) {
                finish();
                return;
            }
            // On success, logout clears the session and finishes the activity. On failure, the
            // error is logged, a toast is shown and the user stays on this screen. The surrounding
            // try catches only exceptions thrown while the request is being set up, not errors
            // reported later through the callback.
            API.unregister(userModel.getMobile(), new CommonCallback<UpdateVersionResponse>() {
                @Override
                public void onSuccess(UpdateVersionResponse updateVersionResponse) {
                    ToastUtil.show(SettingActivity.this, "注销账户成功，退出登录。", Toast.LENGTH_LONG);
                    logout();
                }

                @Override
                public void onFailure(String errorCode, String errorDesc) {
                    Log.e("SettingActivity", "注销账户失败：" + errorDesc);
                    ToastUtil.show(SettingActivity.this, "注销账户失败", Toast.LENGTH_LONG);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This one dispatcher handles the screen rows and also the method_one and method_two buttons
     * inside logoutDialog.
     */
    private OnNoDoubleClickListener clickListener = new OnNoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_setting_extend_bt://退出
                    logoutDialog.show();
                    break;
                case R.id.tv_user_agreement://用户协议
                    // Each agreement row opens its dialog only after the platform config has
                    // arrived. Until then, a tap is silently ignored.
                    if (platConfigModel != null && platConfigModel.getCustomerReg() != null) {
                        showAgreementDialog("用户协议", platConfigModel.getCustomerReg());
                    }
                    break;
                case R.id.tv_privacy_policy://隐私政策
                    if (platConfigModel != null && platConfigModel.getCustomerPrivacy() != null) {
                        showAgreementDialog("隐私政策", platConfigModel.getCustomerPrivacy());
                    }
                    break;
                case R.id.tv_personal_information://个人信息收集清单
                    if (platConfigModel != null && platConfigModel.getCustomerPrivacy() != null) {
                        showAgreementDialog("个人信息收集清单", platConfigModel.getPersonalInformation());
                    }
                    break;
                case R.id.tv_third_information_sharing://第三方信息共享清单
                    if (platConfigModel != null && platConfigModel.getCustomerPrivacy() != null) {
                        showAgreementDialog("第三方信息共享清单", platConfigModel.getThirdInformationSharing());
                    }
                    break;
                case R.id.tv_privacy_policy_summary://隐私政策摘要
                    if (platConfigModel != null && platConfigModel.getCustomerPrivacy() != null) {
                        showAgreementDialog("隐私政策摘要", platConfigModel.getPrivacyPolicySummary());
                    }
                    break;
                case R.id.tv_unregister: //注销
                    // Tapping this row only asks for confirmation; unregister runs after the user
                    // confirms in the dialog.
                    showConfirmDialog();
                    break;
                case R.id.tv_setting_feedback://意见反馈
                    FeedbackActivity.startActionActivity(mActivity);
                    break;
                case R.id.method_one:
                    logoutDialog.dismiss();
                    break;
                case R.id.method_two:
                    logoutDialog.dismiss();
                    logout();
                    break;
                // The cache is cleared first and then measured again, so the label shows what is
                // left. If measuring throws, the label is set to an empty string.
                case R.id.ll_setting_clear://清理缓存
                    DataCleanManager.clearAllCache(SettingActivity.this);
                    String cacheSize = "";
                    try {
                        cacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_setting_clear.setText(cacheSize);
                    // Clearing the cache also resets the stored coupon count to 0 and the coupon
                    // uuid to empty.
                    QWStorage.setIntValue(mActivity, "mainCouponNum", 0);
                    QWStorage.setStringValue(mActivity, "mainCouponUuid", "");
                    break;
                case R.id.ll_setting_about: //检查更新
                    initUpdate();
                    break;
            }
        }
    };

    private void initUpdate() {
        UpdateVersion updateVersion = new UpdateVersion(this);
        try {
            // The current version name is sent to UpdateService. The result is passed to
            // updateVersion.update through runOnUiThread, so that step runs on the main thread.
            UpdateService.updateVersion(updateVersion.getVersionName(), new UpdateService.VersionListener() {
                @Override
                public void getVersion(UpdateVersionModel updateVersionModel) {
                    runOnUiThread(() -> updateVersion.update(updateVersionModel));
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the check is only printed, and the user gets no
            // feedback.
            e.printStackTrace();
        }
    }

    /**
     * Logout ends the analytics profile, deletes the product browsing history and clears all
     * stored user data. It then signs the current user out of the customer-service SDK and sets
     * the cart badge count to zero. After that it posts a "logout" EventBean so other subscribers
     * can reset, and finally closes this screen.
     */
    private void logout() {
        MobclickAgent.onProfileSignOff();
        DataHelper.deleteProductHistoryList(this);
        UserDataCenter.clearUserAllData(mActivity);
        ZCSobotApi.outCurrentUserZCLibInfo(mActivity);
        CartNumUtil.setCartNum(SettingActivity.this, 0);
        // The event is posted before finish, so any subscriber registered on the default bus
        // receives "logout" while this screen is still closing.
        EventBus.getDefault().post(new EventBean("logout"));
        finish();
    }
}
