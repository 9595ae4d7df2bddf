/*
 * Collects a personal registration. The user requests an SMS code for a mobile number, picks a
 * region from a three-level picker, enters and confirms a password, accepts the agreement, and
 * submits everything to the register API. onClick is the single entry point for all taps and
 * dispatches by view id. A successful SMS request sets isSendSms and starts a 60-second countdown
 * on the code button, and submission refuses to proceed until that flag is set. On a successful
 * submit the hosting activity is finished.
 */
package com.fenvavex.mall.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.login.RegisterActivity1;
import com.fenvavex.mall.mvp.base.BaseMvpFragment;
import com.fenvavex.mall.utils.CountTimerUtils;
import com.fenvavex.mall.utils.picker.city.CityPickerNew_2208UI;

public class RegPersonageFragment extends BaseMvpFragment {
    public static final String TAG = "RegPersonageFragment";

    @BindView(R.id.et_mobile_reg_personage)
    EditText etMobile;
    @BindView(R.id.tv_mobile_time_reg_personage)
    TextView tvMobileTime;
    @BindView(R.id.et_auth_code_reg_personage)
    EditText etAuthCode;
    @BindView(R.id.tv_reg_address_reg_personage)
    TextView tvAddress;
    @BindView(R.id.et_password_reg_personage)
    EditText etPassword;
    @BindView(R.id.et_repet_password_reg_personage)
    EditText etRepetPassword;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    private CountTimerUtils countTimer;
    /**
     * Set by sendMsg from the input before the code is requested. Submission sends this stored
     * value rather than rereading etMobile, so edits made after the request are not sent.
     */
    private String mobile;
    /**
     * True only after the most recent code request succeeded; a failed request resets it to false.
     */
    private boolean isSendSms = false;
    private String authCode;
    /**
     * These three fields are filled by the region picker callback. An empty registerProvince means
     * no region has been chosen yet.
     */
    private String registerProvince;
    private String registerCity;
    private String registerRegion;
    private String password;
    private String repetPassword;
    private String serviceType = "0";
    /**
     * Null when the no-argument constructor is used, in which case taps on the agreement links do
     * nothing.
     */
    private RegisterActivity1.AgreementCallBack mAgreementCallBack;

    public RegPersonageFragment(RegisterActivity1.AgreementCallBack agreementCallBack) {
        mAgreementCallBack = agreementCallBack;
    }

    public RegPersonageFragment() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_reg_personage;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_mobile_time_reg_personage, R.id.tv_reg_address_reg_personage, R.id.tv_commit_reg_personage, R.id.tv_agreement1, R.id.tv_agreement2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mobile_time_reg_personage:
                sendMsg();
                break;

            case R.id.tv_reg_address_reg_personage:
                // The picker is asked for three levels. Its callback supplies the display text
                // shown in tvAddress and the province, city and county names kept for submission;
                // the id arguments are ignored.
                CityPickerNew_2208UI.showPickerView(mActivity, 3, (s, province, city, county, provinceId, cityId, countyId) -> {
                    tvAddress.setText(s);
                    registerProvince = province;
                    registerCity = city;
                    registerRegion = county;
                });
                break;

            case R.id.tv_commit_reg_personage:
                // The checks run in a fixed order and stop at the first failure with a toast: code
                // requested, code entered, region chosen, password present and well-formed,
                // confirmation present and equal, agreement ticked.
                if (!isSendSms) {
                    ToastUtil.showShort(mActivity, R.string.toast_update_yzm_str);
                    return;
                }
                // Text fields are trimmed before they are checked, so input made only of spaces
                // counts as empty.
                authCode = etAuthCode.getText().toString().trim();
                if (StringUtils.isEmpty(authCode)) {
                    ToastUtil.showShort(mActivity, R.string.toast_yzm_str);
                    return;
                }
                if (StringUtils.isEmpty(registerProvince)) {
                    ToastUtil.showShort(mActivity, "请选择注册所在地");
                    return;
                }
                password = etPassword.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    ToastUtil.showShort(mActivity, "请设置密码");
                    return;
                }
                if (!VerifyUtils.isPassword(password)) {
                    ToastUtil.showShort(mActivity, R.string.toast_pwd);
                    return;
                }
                repetPassword = etRepetPassword.getText().toString().trim();
                if (StringUtils.isEmpty(repetPassword)) {
                    ToastUtil.showShort(mActivity, "请确认密码");
                    return;
                }
                // The passwords are compared after trimming, so "abc " and "abc" match.
                if (!password.equals(repetPassword)) {
                    ToastUtil.showShort(mActivity, "密码与确认密码不一致");
                    return;
                }
                if (!cbAgreement.isChecked()) {
                    ToastUtil.showShort(mActivity, "请勾选同意《注册协议》和《隐私政策》");
                    return;
                }

                // Sends the stored mobile, the trimmed code and passwords, and the three region
                // names. On success it shows a toast and closes the activity. On failure it shows
                // the server message followed by its error number in parentheses, for example
                // "msg(1001)".
                API.externalServiceRegister(mobile, authCode, registerProvince, registerCity, registerRegion, password, repetPassword, new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse response) {
                        ToastUtil.showShort(mActivity, "申请提交成功");
                        mActivity.finish();
                    }

                    @Override
                    public void onFailure(String error_no, String error_info) {
                        ToastUtil.showShort(mActivity, error_info + "(" + error_no + ")");
                    }
                });
                break;

            case R.id.tv_agreement1:
                if (mAgreementCallBack != null) {
                    mAgreementCallBack.showCustomerReg();
                }
                break;
            case R.id.tv_agreement2:
                if (mAgreementCallBack != null) {
                    mAgreementCallBack.showCustomerPrivacy();
                }
                break;
        }
    }

    /**
     * Re-reads and stores the mobile number on each tap. An invalid number shows a toast and no
     * request is sent.
     */
    public void sendMsg() {
        mobile = etMobile.getText().toString().trim();
        if (!VerifyUtils.isMobile(mobile)) {
            ToastUtil.showShort(mActivity, getResources().getString(R.string.toast_tel));
            return;
        }
        getMobileCode();
    }

    private void getMobileCode() {
        // The literal second argument is sent unchanged along with the number. Success enables
        // submission and starts the countdown.
        API.getMobileCode(mobile, "6", new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                isSendSms = true;
                startCountTimer();
                ToastUtil.showShort(mActivity, R.string.toast_send_yzm);
            }

            @Override
            public void onFailure(String error_no, String error_info) {
                isSendSms = false;
                ToastUtil.showShort(mActivity, error_info + "(" + error_no + ")");
            }
        });
    }

    private void startCountTimer() {
        // Counts down 60000 ms in 1000 ms steps on tvMobileTime, using the "%sS" pattern for the
        // displayed text.
        countTimer = new CountTimerUtils(60000, 1000, tvMobileTime, "%sS");
        countTimer.start();
    }

}
