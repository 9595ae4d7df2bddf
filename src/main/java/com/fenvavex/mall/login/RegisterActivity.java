/*
 * Registration form with phone, SMS code, password, confirmation and an agreement checkbox. The
 * platform config is requested on creation, so tapping the agreement row can show the terms in a
 * dialog whose result sets the checkbox state. The send-code button checks for an 11-character
 * number, starts a 60-second countdown on that button and requests an SMS. The register button
 * runs verify(), then registers with the phone number as both mobile and name. Success opens
 * SuccessfulActivity and closes this form, each outcome is recorded through Analysys, and the
 * countdown is cancelled in onDestroy.
 */
package com.fenvavex.mall.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.PlatConfigModel;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.login.fragment.RegisterRemakeDialogFragment;
import com.fenvavex.mall.utils.CountTimerUtils;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar toolbar;
    private TextView send_yzm_tv, register_btn;
    private EditText regist_againpwd_ed, regist_pwd_ed, regist_yzm_ed, regist_tel_ed;
    private ImageView register_img_remake;
    private RelativeLayout register_rel_remake;
    /**
     * Replaced on each send-code tap; only the latest timer is cancelled in onDestroy.
     */
    private CountTimerUtils countTimer;
    /**
     * Set only by the agreement dialog's result and checked last in verify(), so registration
     * stays blocked until the user accepts the terms.
     */
    private boolean isRemakeSelect;
    /**
     * Remains null until getPlatConfig succeeds; the agreement row relies on that null to decide
     * whether to retry the request.
     */
    private PlatConfigModel platConfigModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        isRemakeSelect = false;
        getPlatConfig();

        initView();
    }

    /**
     * 启动接口获取服务条款
     */
    private void getPlatConfig() {
        API.getPlatConfig(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                if (!StringUtils.isEmpty(response.getPlatConfig())) {
                    platConfigModel = response.getPlatConfig();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShort(RegisterActivity.this, msg + "(" + code + ")");
            }

        });
    }

    private void initView() {
        send_yzm_tv = (TextView) findViewById(R.id.register_send_yzm_tv);
        regist_againpwd_ed = (EditText) findViewById(R.id.regist_againpwd_ed);
        regist_pwd_ed = (EditText) findViewById(R.id.regist_pwd_ed);
        regist_yzm_ed = (EditText) findViewById(R.id.regist_yzm_ed);
        regist_tel_ed = (EditText) findViewById(R.id.regist_tel_ed);
        register_btn = (TextView) findViewById(R.id.register_btn);
        register_img_remake = (ImageView) findViewById(R.id.register_img_remake);
        register_rel_remake = findViewById(R.id.register_rel_remake);
        toolbar = findViewById(R.id.toolbar);
        toolbar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        register_rel_remake.setOnClickListener(this);
        register_btn.setOnClickListener(this);
        send_yzm_tv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_rel_remake:
                // While the config is missing, a tap only re-requests it, and the user has to tap
                // again after it arrives to see the dialog.
                if (platConfigModel == null) {
                    getPlatConfig();
                    break;
                }
                RegisterRemakeDialogFragment dialogFragment = new RegisterRemakeDialogFragment(platConfigModel.getCustomerReg());
                dialogFragment.show(getSupportFragmentManager());
                // The checkbox icon and isRemakeSelect are updated together, so what is shown
                // always matches what verify() checks.
                dialogFragment.setOnRegisterRemakeFinshListener(select -> {
                    if (select) {
                        register_img_remake.setImageResource(R.mipmap.icon_check_on);
                    } else {
                        register_img_remake.setImageResource(R.mipmap.icon_check_off);
                    }
                    isRemakeSelect = select;
                });
                break;
            case R.id.register_send_yzm_tv:
                // Only the ends are trimmed, so the length counts inner characters: "13800138000 "
                // passes, but "138 0013 8000" (13 characters) fails.
                if (regist_tel_ed.getText().toString().trim().length() != 11) {
                    ToastUtil.showShort(this, R.string.toast_tel_str);
                    return;
                }
                // 60000 ms total at 1000 ms steps gives 60 ticks shown on the send button.
                countTimer = new CountTimerUtils(60000, 1000, send_yzm_tv);
                countTimer.start();
                sendMsg(regist_tel_ed.getText().toString(), "0");
                break;
            case R.id.register_btn:
                if (verify()) {
                    // Register type "0" is sent, and the trimmed phone number fills both the
                    // mobile and the customer-name arguments.
                    customerRegister("0", regist_tel_ed.getText().toString().trim(), regist_tel_ed.getText().toString().trim(), regist_yzm_ed.getText().toString().trim(),
                            regist_pwd_ed.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    //注册接口调用
    private void customerRegister(String register_type, String customer_mobile, String customer_name, String sms_code, String customer_pwd) {
        API.customerRegister(register_type, customer_mobile, customer_name, sms_code, customer_pwd, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                Intent intent = new Intent(RegisterActivity.this, SuccessfulActivity.class);
                intent.putExtra("titlebar", "注册成功");
                intent.putExtra("btn_str", "去登录");
                intent.putExtra("remake_str", "恭喜您注册成功！");
                startActivity(intent);
                // The form closes after the success screen starts, so Back from there does not
                // return to it; the success analytics event is sent after finish().
                finish();
                Analysys.register(RegisterActivity.this, true, "");
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failures are logged with the server message before the toast shows it with its
                // code.
                Analysys.register(RegisterActivity.this, false, msg);
                ToastUtil.showShort(RegisterActivity.this, msg + "(" + code + ")");
            }

        });
    }


    //发送短信接口
    public void sendMsg(String username, String type) {
        API.getSMS(username, 1, type, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                ToastUtil.showShort(RegisterActivity.this, R.string.toast_send_yzm);
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShort(RegisterActivity.this, msg + "(" + code + ")");
            }

        });
    }

    //点击按钮判断
    private boolean verify() {
        // Checks run in a fixed order, and only the first failing one shows its toast: phone
        // length, code, password, matching confirmation, then agreement.
        if (regist_tel_ed.getText().toString().trim().length() != 11) {
            ToastUtil.showShort(this, R.string.toast_tel_str);
            return false;
        }
        if (StringUtils.isEmpty(regist_yzm_ed.getText().toString().trim())) {
            ToastUtil.showShort(this, R.string.toast_yzm_str);
            return false;
        }
        if (StringUtils.isEmpty(regist_pwd_ed.getText().toString().trim())) {
            ToastUtil.showShort(this, R.string.toast_pwd_str);
            return false;
        }
        // Both entries are compared after trimming, so "abc " and "abc" count as a match.
        if (!regist_pwd_ed.getText().toString().trim().equals(regist_againpwd_ed.getText().toString().trim())) {
            ToastUtil.showShort(this, R.string.toast_againpwd_str);
            return false;
        }
        if (!isRemakeSelect) {
            ToastUtil.showShort(this, R.string.toast_xieyi_str);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops an unfinished countdown from updating the button after the
        // activity is destroyed.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }
}
