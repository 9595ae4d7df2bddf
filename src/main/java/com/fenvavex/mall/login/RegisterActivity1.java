/*
 * Shows a registration screen, or a forgot-password screen when the activity_flag extra asks for
 * one. Three registration fragments sit in one container, and tapping one of three tab labels
 * changes which fragment is visible. startActionActivity puts the flag, login context and customer
 * name into the Intent, and initData reads them back, sets the title and builds the fragments. For
 * new-user registration, initData also requests the platform config. The fragments call back into
 * mAgreementCallBack to open the agreement or privacy HTML in a dialog, which only succeeds once
 * that request has stored platConfigModel. A 'closs_all' EventBus event closes the screen.
 */
package com.fenvavex.mall.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.PlatConfigModel;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.login.fragment.RegEnterpriseFragment;
import com.fenvavex.mall.login.fragment.RegPersonageFragment;
import com.fenvavex.mall.login.fragment.RegUserFragment;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.utils.statusbar.StatusBarUtil;
import com.timmy.tdialog.TDialog;

import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity1 extends BaseMvpActivity {

    @BindView(R.id.titlebar_reg)
    TitleBar mTitleBar;
    @BindView(R.id.ll_reg)
    LinearLayout mLlReg;
    @BindView(R.id.tv_user_reg)
    TextView tvUser;
    @BindView(R.id.tv_enterprise_reg)
    TextView tvEnterprise;
    @BindView(R.id.tv_personage_reg)
    TextView tvPersonage;
    /**
     * Tag of the fragment currently visible; onClick keeps it in step with the tags that initData
     * passes to transaction.add.
     */
    private String mCurrentTag = "UserRegFragment";
    private String mActivityFlag;
    private String mLoginContext;
    private String mCustomerName;
    private RegUserFragment mRegUserFragment;
    private RegEnterpriseFragment mRegEnterpriseFragment;
    private RegPersonageFragment mRegPersonageFragment;
    /**
     * Set only by getPlatConfig's success callback, and that request is made only for
     * new_user_register. On any other path it stays null, so both agreement callbacks show the
     * error toast.
     */
    private PlatConfigModel platConfigModel;
    private String customerReg;

    /**
     * One instance is shared by all three fragments. Each method checks that the config and the
     * requested HTML have loaded before opening the dialog, passing type 0 for the user agreement
     * and 1 for the privacy policy.
     */
    AgreementCallBack mAgreementCallBack = new AgreementCallBack() {
        @Override
        public void showCustomerReg() {
            if (platConfigModel == null || platConfigModel.getCustomerReg() == null) {
                ToastUtil.showShort(mContext, "数据异常,请稍后重试");
            } else {
                showAgreementDialog(platConfigModel.getCustomerReg(), 0);
            }
        }

        @Override
        public void showCustomerPrivacy() {
            if (platConfigModel == null || platConfigModel.getCustomerPrivacy() == null) {
                ToastUtil.showShort(mContext, "数据异常,请稍后重试");
            } else {
                showAgreementDialog(platConfigModel.getCustomerPrivacy(), 1);
            }
        }
    };

    @Override
    @OnClick({R.id.tv_user_reg, R.id.tv_enterprise_reg, R.id.tv_personage_reg})
    public void onClick(View view) {
        // All three tabs are reset to the unselected style first, so only the tapped one ends up
        // highlighted after the switch.
        clearState(tvUser);
        clearState(tvEnterprise);
        clearState(tvPersonage);
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // Every fragment is hidden in the same transaction and then only the tapped one is shown.
        // All three stay added, so switching hides them rather than recreating them.
        hideFragments(transaction);
        switch (view.getId()) {
            case R.id.tv_user_reg:
                mCurrentTag = "UserRegFragment";
                selectState(tvUser);
                transaction.show(mRegUserFragment);
                break;
            case R.id.tv_personage_reg:
                mCurrentTag = "RegPersonageFragment";
                selectState(tvPersonage);
                transaction.show(mRegPersonageFragment);
                break;
            case R.id.tv_enterprise_reg:
                mCurrentTag = "RegEnterpriseFragment";
                selectState(tvEnterprise);
                transaction.show(mRegEnterpriseFragment);
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after the activity's state has been
        // saved, at the cost of the change being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Overload for callers with no customer name; the null it passes comes back as null from
     * getStringExtra in initData.
     */
    public static void startActionActivity(Context context,
                                           String activityFlag, String loginContext) {
        startActionActivity(context, activityFlag, loginContext, null);
    }

    public static void startActionActivity(Context context,
                                           String activityFlag, String loginContext, String customerName) {
        // These extra keys must match the getStringExtra keys read in initData.
        Intent intent = new Intent(context, RegisterActivity1.class);
        intent.putExtra("activity_flag", activityFlag);
        intent.putExtra("loginContext", loginContext);
        intent.putExtra("customer_name", customerName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_register1;
    }

    @Override
    public void initData() {
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        initEventBus(this);
        if (getIntent() != null) {
            mActivityFlag = getIntent().getStringExtra("activity_flag");
            mLoginContext = getIntent().getStringExtra("loginContext");
            mCustomerName = getIntent().getStringExtra("customer_name");
        }
        // Only these two flags change the title. On the forgot-password path the tab row is
        // hidden, so only the user fragment can be reached.
        if ("forget_psw".equals(mActivityFlag)) {
            mTitleBar.setTitle(getResources().getString(R.string.forget_psw));
            mLlReg.setVisibility(View.GONE);
        } else if ("new_user_register".equals(mActivityFlag)) {
            mTitleBar.setTitle(getResources().getString(R.string.fast_registered));
            mLlReg.setVisibility(View.VISIBLE);
            // The agreement HTML is fetched only on this path, and the request runs asynchronously
            // while the fragments are being built below.
            getPlatConfig();
        }
        mTitleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // Fragments already held under these tags, such as ones the FragmentManager restored after
        // the activity was recreated, are removed before fresh instances are added. Without this,
        // copies would pile up in fl_reg.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (String tag : new String[]{"UserRegFragment", "RegEnterpriseFragment", "RegPersonageFragment"}) {
            Fragment old = fm.findFragmentByTag(tag);
            if (old != null) {
                transaction.remove(old);
            }
        }
        // Only the user fragment receives the flag, login context and customer name. It is added
        // shown while the other two are added hidden, matching the selectState(tvUser) call below.
        mRegUserFragment = new RegUserFragment(mActivityFlag, mLoginContext, mCustomerName,mAgreementCallBack);
        transaction.add(R.id.fl_reg, mRegUserFragment, "UserRegFragment").show(mRegUserFragment);
        mRegEnterpriseFragment = new RegEnterpriseFragment(mAgreementCallBack);
        transaction.add(R.id.fl_reg, mRegEnterpriseFragment, "RegEnterpriseFragment").hide(mRegEnterpriseFragment);
        mRegPersonageFragment = new RegPersonageFragment(mAgreementCallBack);
        transaction.add(R.id.fl_reg, mRegPersonageFragment, "RegPersonageFragment").hide(mRegPersonageFragment);
        transaction.commitAllowingStateLoss();
        selectState(tvUser);
    }

    @Override
    public void initListener() {
    }

    /**
     * Unselected tab style: 16sp, grey_color4, normal weight. selectState applies the opposite
     * style: 20sp, grey_color5, fake bold.
     */
    private void clearState(TextView textView) {
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(this, R.color.grey_color4));
        textView.getPaint().setFakeBoldText(false);
    }

    private void selectState(TextView textView) {
        textView.setTextSize(20);
        textView.setTextColor(ContextCompat.getColor(this, R.color.grey_color5));
        textView.getPaint().setFakeBoldText(true);
    }

    /**
     * The null checks cover a call made before initData has created the fragments.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mRegUserFragment != null) {
            transaction.hide(mRegUserFragment);
        }
        if (mRegEnterpriseFragment != null) {
            transaction.hide(mRegEnterpriseFragment);
        }
        if (mRegPersonageFragment != null) {
            transaction.hide(mRegPersonageFragment);
        }
    }

    /**
     * Closes this screen whenever an event tagged 'closs_all' is posted, as SecurityCodeActivity
     * does after a successful login or phone binding.
     */
    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.tag.equals("closs_all")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        destroyEventBus(this);
        super.onDestroy();
    }

    private void getPlatConfig() {
        API.getPlatConfig(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                // The config is kept only when StringUtils.isEmpty reports it present. Otherwise
                // platConfigModel stays null and the agreement links keep showing the error toast.
                if (!StringUtils.isEmpty(response.getPlatConfig())) {
                    platConfigModel = response.getPlatConfig();
                } else {
                    ToastUtil.showShort(mContext, "协议加载异常,请重新进入");
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtil.showShort(mContext, "协议加载异常,请重新进入");
            }
        });
    }

    /**
     * Implemented by mAgreementCallBack and passed into each fragment's constructor, so the
     * fragments can open the agreement texts without holding the config themselves.
     */
    public interface AgreementCallBack {
        void showCustomerReg();

        void showCustomerPrivacy();
    }

    /**
     * type 0 titles the dialog as the user agreement and any other value as the privacy policy.
     * The HTML is loaded into the WebView as inline data with no base URL. The dialog takes 85% of
     * the screen width and 80% of its height, ignores touches outside it, and is dismissed by the
     * iv_back button.
     */
    private void showAgreementDialog(String html, int type) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_agreement)
                .setScreenWidthAspect(this, 0.85f)
                .setScreenHeightAspect(this, 0.8f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(viewHolder -> {
                    TextView title = viewHolder.getView(R.id.tv_agreement_title);
                    title.setText(type == 0 ? "用户协议" : "隐私政策");
                    WebView webView = viewHolder.getView(R.id.register_html_tv);
                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                })
                .addOnClickListener(R.id.iv_back)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {
                    switch (view.getId()) {
                        case R.id.iv_back:
                            tDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                })
                .create()
                .show();
    }
}
