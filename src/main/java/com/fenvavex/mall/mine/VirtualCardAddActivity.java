/*
 * Binds a virtual card to the user from a card number and password typed on this screen. The
 * submit button checks that both trimmed fields are non-empty, hides the keyboard for each field,
 * and passes the values to getData. getData wraps API.bindCard in a loading indicator. On a
 * success reply with return code "0" it confirms and clears both fields so another card can be
 * entered; the screen stays open until the title bar back button is tapped.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.SoftInputUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;

/**
 * Attribute:  绑定虚拟卡
 */

public class VirtualCardAddActivity extends BaseActivity {

    private Activity mActivity;

    /**
     * 控件
     */
    private TitleBar title_bar;
    /**
     * Card number and password inputs; both are read trimmed and cleared after a successful bind.
     */
    private EditText et_virtual_card_add_id, et_virtual_card_add_pw;

    public static void startActionActivit(Context context) {
        Intent intent = new Intent(context, VirtualCardAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_card_add);

        mActivity = this;
        initView();

    }

    private void initView() {

        et_virtual_card_add_id = findViewById(R.id.et_virtual_card_add_id);
        et_virtual_card_add_pw = findViewById(R.id.et_virtual_card_add_pw);
        title_bar = findViewById(R.id.title_bar);

        title_bar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        findViewById(R.id.tv_virtual_card_add_bt).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String cardNumber = et_virtual_card_add_id.getText().toString().trim();
                String password = et_virtual_card_add_pw.getText().toString().trim();

                // The card number is checked before the password, so when both are empty only
                // "请输入卡号" is shown.
                if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtil.showShort(mActivity, "请输入卡号");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort(mActivity, "请输入卡密");
                } else {
                    // The keyboard is hidden for both fields, because either one may hold focus.
                    SoftInputUtils.hideSoftInput(et_virtual_card_add_id, mActivity);
                    SoftInputUtils.hideSoftInput(et_virtual_card_add_pw, mActivity);
                    getData(cardNumber, password);
                }
            }
        });
    }

    /*********************************************************网络请求********************************************************************/
    private void getData(String cardNumber, String password) {
        // The indicator comes from BaseActivity; both callback branches hide it.
        showLoading(false);

        API.bindCard(cardNumber, password, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse data) {
                hideLoading();
                // Only a return code of "0" shows the confirmation and clears the inputs; any
                // other code in a success reply leaves the fields unchanged and shows no message.
                if ("0".equals(data.getReturn_code())) {
                    ToastUtil.showShort(mActivity, "绑定成功!");
                    et_virtual_card_add_id.setText("");
                    et_virtual_card_add_pw.setText("");
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                hideLoading();
                // On failure the entered values are kept for a retry; the message is the text
                // followed by the code in parentheses.
                ToastUtil.showShort(mActivity, errorMsg + "(" + code + ")");
            }
        });
    }
}
