/*
 * Collects a real name and an account number, checks that both are non-blank after trimming, and
 * submits them with API.updateCustomerAccount, closing the screen on success. A loading dialog
 * covers the request and is dismissed on either outcome. A failure shows the server message and
 * code in a toast and leaves the form open for another try.
 */
package com.fenvavex.mall.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;

public class SetDepositAccountActivity extends BaseActivity {

    private TitleBar titleBar;
    private EditText account_ed;
    private EditText account_name_ed;
    private Button commit_btn;

    private CircleLoadingDialog circleLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_account);
        initView();
        // Created after initView, but before any click can reach updateCustomerAccount, which is
        // the only method that uses it.
        circleLoadingDialog = new CircleLoadingDialog(this);
    }

    private void initView() {
        account_name_ed = findViewById(R.id.account_name_ed);
        account_ed = findViewById(R.id.account_ed);
        commit_btn = findViewById(R.id.commit_btn);
        titleBar = findViewById(R.id.titleBar);

        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked first, so when both fields are blank only the missing-name
                // message is shown.
                if (StringUtils.isEmpty(account_name_ed.getText().toString().trim())) {
                    ToastUtil.showShort(SetDepositAccountActivity.this, "请输入支付宝认证的真实姓名");
                } else if (StringUtils.isEmpty(account_ed.getText().toString().trim())) {
                    ToastUtil.showShort(SetDepositAccountActivity.this, "请输入提现收款的支付宝账号");
                } else {
                    updateCustomerAccount();
                }
            }
        });
    }

    //===============================以下是接口部分=====================================

    private void updateCustomerAccount() {
        circleLoadingDialog.show();
        // The first three arguments are fixed: "1" and two empty strings. Only the account and
        // name come from input, and both are trimmed again here.
        API.updateCustomerAccount("1", "", "", account_ed.getText().toString().trim(),
                account_name_ed.getText().toString().trim(), new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse mkBaseResponse) {
                        circleLoadingDialog.dismiss();
                        ToastUtil.showShort(SetDepositAccountActivity.this, "账号关联成功");
                        // The screen closes only after a successful response.
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        circleLoadingDialog.dismiss();
                        ToastUtil.showShort(SetDepositAccountActivity.this, message + "(" + code + ")");
                    }
                });
    }
}
