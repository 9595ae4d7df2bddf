/*
 * Runs the first step of the user registration flow by validating a mobile number and handing it
 * to the next activity. When the flag is "new_user_register", the agreement row is shown and must
 * be ticked, and the server is asked whether the number is already registered; the answer leads
 * either to AccountRegisteredActivity or to SecurityCodeActivity. With any other flag the number
 * goes straight to SecurityCodeActivity. The login context received in the constructor is
 * forwarded as an intent extra in both cases, and the flag is forwarded on the security code path.
 */
package com.fenvavex.mall.login.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.login.AccountRegisteredActivity;
import com.fenvavex.mall.login.RegisterActivity1;
import com.fenvavex.mall.login.SecurityCodeActivity;
import com.fenvavex.mall.mvp.base.BaseMvpFragment;

public class RegUserFragment extends BaseMvpFragment {
    public static final String TAG = "UserRegFragment";

    @BindView(R.id.et_phone_reg_user)
    EditText etPhone;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    /**
     * Decides which flow runs. It is null when the no-argument constructor is used, which takes
     * the non-registration path and hides the agreement row.
     */
    private String mActivityFlag;
    private String mLoginContext;
    /**
     * Prefilled into the phone field when it is not empty.
     */
    private String mCustomerName;
    private RegisterActivity1.AgreementCallBack mAgreementCallBack;

    public RegUserFragment(String activityFlag, String loginContext, String customerName, RegisterActivity1.AgreementCallBack agreementCallBack) {
        mActivityFlag = activityFlag;
        mLoginContext = loginContext;
        mCustomerName = customerName;
        mAgreementCallBack = agreementCallBack;
    }

    public RegUserFragment() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_reg_user;
    }

    @Override
    public void initData() {
        if (!StringUtils.isEmpty(mCustomerName))
            etPhone.setText(mCustomerName);

        // The agreement row is visible only for the registration flow, which is the only path that
        // checks cbAgreement.
        rootView.findViewById(R.id.ll_agreement).setVisibility("new_user_register".equals(mActivityFlag) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_next_reg_user, R.id.tv_agreement1, R.id.tv_agreement2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next_reg_user:
                // The network is checked before the number, so an offline device gets the network
                // toast even when the number is invalid.
                if (!NetworkUtils.isNetworkConnected(mActivity)) {
                    ToastUtil.showShort(mActivity, getResources().getString(R.string.network_error));
                    return;
                }
                // The number is re-read and trimmed here and again in each later step, so every
                // step uses the current field text.
                if (VerifyUtils.isMobile(etPhone.getText().toString().trim())) {
                    if ("new_user_register".equals(mActivityFlag))
                        checkMobileExist();
                    else
                        enterSecurityCodeActivity();
                } else
                    ToastUtil.showShort(mActivity, getResources().getString(R.string.toast_tel));
                break;

            case R.id.tv_agreement1:
                if (mAgreementCallBack != null)
                    mAgreementCallBack.showCustomerReg();
                break;
            case R.id.tv_agreement2:
                if (mAgreementCallBack != null)
                    mAgreementCallBack.showCustomerPrivacy();
                break;
            default:
                break;
        }
    }

    private void checkMobileExist() {
        // Checked only on this path; the other flow never reads the checkbox.
        if (!cbAgreement.isChecked()) {
            ToastUtil.showShort(mActivity, "请勾选同意《注册协议》和《隐私政策》");
            return;
        }
        API.checkMobileExist(etPhone.getText().toString().trim(), new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                // Only return code "0" means the number is free and leads to SecurityCodeActivity.
                // Any other code, such as "1", is treated as already registered.
                enterAccountRegisteredActivity(!"0".equals(response.getReturn_code()));
            }

            // Code "1" means the number is already registered; any other failure shows the
            // error and stays on this screen
            @Override
            public void onFailure(String error_no, String error_info) {
                if ("1".equals(error_no)) {
                    enterAccountRegisteredActivity(true);
                    return;
                }
                // An empty server message falls back to the generic network error string.
                ToastUtil.showShort(mActivity, StringUtils.isEmpty(error_info) ? mActivity.getString(R.string.network_error) : error_info);
            }
        });
    }

    /**
     * When isExist is true, AccountRegisteredActivity opens with the number and login context but
     * without the flag. When it is false, the flow continues to code entry.
     */
    private void enterAccountRegisteredActivity(boolean isExist) {
        if (isExist) {
            Intent intent = new Intent(mActivity, AccountRegisteredActivity.class);
            intent.putExtra("mobile_phone_no", etPhone.getText().toString().trim());
            intent.putExtra("loginContext", mLoginContext);
            startActivity(intent);
        } else
            enterSecurityCodeActivity();
    }

    /**
     * Passes the current number, the flag and the login context under fixed extra keys.
     */
    private void enterSecurityCodeActivity() {
        Intent intent = new Intent(mActivity, SecurityCodeActivity.class);
        intent.putExtra("mobile_phone_no", etPhone.getText().toString().trim());
        intent.putExtra("activity_flag", mActivityFlag);
        intent.putExtra("loginContext", mLoginContext);
        startActivity(intent);
    }

}
