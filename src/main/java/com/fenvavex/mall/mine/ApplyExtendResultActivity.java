/*
 * Lets a user look up the review state of an application by phone number and a picture captcha.
 * onCreate loads a captcha from the server, which returns a session id kept in sessionCodeId and
 * an encoded image shown in icon; tapping the image loads a new one. The submit button checks the
 * phone and the code, then sends them together with the current sessionCodeId. On success it opens
 * ApplyExtendSearchResultActivity with the returned state and state name.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvavex.dev_business.model.mine.ApplyResultCodeResponse;
import com.fenvavex.dev_business.model.mine.ApplyResultResponse;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;

/**
 * 申请查询
 */
public class ApplyExtendResultActivity extends BaseActivity {
    private TitleBar titleBar;
    private EditText phone;
    private EditText code;
    private ImageView icon;
    private TextView bt;

    /**
     * Held so the anonymous listeners and callbacks can pass the activity as a Context for toasts
     * and navigation.
     */
    private Activity mActivity;
    /**
     * Ties the typed code to the captcha image it was issued with, and each reload replaces it. It
     * stays null until the first captcha call succeeds.
     */
    private String sessionCodeId;

    public static void startActionActivit(Context context) {
        Intent intent = new Intent(context, ApplyExtendResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_extend_result);
        mActivity = this;
        initView();
        initListener();
        getCodeData();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        phone = (EditText) findViewById(R.id.et_apply_extend_result_phone);
        code = (EditText) findViewById(R.id.et_apply_extend_result_code);
        icon = (ImageView) findViewById(R.id.iv_apply_extend_result_icon);
        bt = (TextView) findViewById(R.id.tvv_apply_extend_result_bt);
    }

    private void initListener() {
        icon.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Loading a new captcha also replaces sessionCodeId, so a code typed for the old
                // image goes out with the new session id.
                getCodeData();
            }
        });

        bt.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String phoneStr = phone.getText().toString().trim();
                String codeStr = code.getText().toString().trim();
                // Empty input is rejected before the format check, and both cases show the same
                // phone prompt.
                if (TextUtils.isEmpty(phoneStr) || !VerifyUtils.isMobile(phoneStr)) {
                    ToastUtil.showShort(mActivity, "请正确填写手机号");
                    return;
                }
                if (TextUtils.isEmpty(codeStr)) {
                    ToastUtil.showShort(mActivity, "请填写验证码");
                    return;
                }

                // The parameter order is code first, then phone.
                getData(codeStr, phoneStr);
            }
        });
    }

    public void getCodeData() {
        API.applyResultCode(new CommonCallback<ApplyResultCodeResponse>() {
            @Override
            public void onSuccess(ApplyResultCodeResponse response) {
                sessionCodeId = response.getSessionCodeId();
                // StringUtils.stringToBitmap turns the response's code string into the bitmap that
                // is shown.
                icon.setImageBitmap(StringUtils.stringToBitmap(response.getCode()));
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // Errors appear as the message followed by the code in parentheses, for example
                // "timeout(500)".
                ToastUtil.showShort(mActivity, msg + "(" + errorCode + ")");
            }
        });
    }

    public void getData(String code, String phone) {
        // Both callback branches call hideLoading, so the indicator is dismissed on success and on
        // failure alike.
        showLoading(false);
        API.applyResult(sessionCodeId, code, phone, new CommonCallback<ApplyResultResponse>() {
            @Override
            public void onSuccess(ApplyResultResponse response) {
                hideLoading();
                ApplyExtendSearchResultActivity.startActionActivit(mActivity, response.getState(), response.getStateName());
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                hideLoading();
                ToastUtil.showShort(mActivity, msg + "(" + errorCode + ")");
            }
        });
    }
}
