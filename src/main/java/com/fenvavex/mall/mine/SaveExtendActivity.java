/*
 * Lets the signed-in user apply to become a promoter. On creation it builds the views, wires the
 * click handlers, requests the current application status and prepares a one-entry ID-type picker.
 * The status reply stores the shared state field and restyles the submit button. The submit click
 * reads that state and, for codes 0 and 2 or when no code has arrived yet, calls getData. getData
 * validates the name, ID type and ID number, posts the application, and on success closes this
 * screen and opens the success page.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_common.utils.VerifyUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.login.SuccessfulActivity;
import com.fenvavex.mall.utils.picker.reasons.ReasonPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SaveExtendActivity extends BaseActivity {

    private TitleBar titleBar;

    /* 推广员申请 */
    private EditText et_name, et_idcard, et_extend;

    /**
     * Starts this screen with no extras; the activity gets its status from the server rather than
     * from the intent.
     */
    public static void startActionActivit(Context context) {
        Intent intent = new Intent(context, SaveExtendActivity.class);
        context.startActivity(intent);
    }

    private Activity mActivity;

    /**
     * Sole option offered by the ID-type picker; initData wraps it as the reasons list, so picker
     * index 0 maps back to this entry.
     */
    private String[] string_reasons = new String[]{"身份证"};

    /**
     * Last application status code from getInitData; null until that request succeeds, and left
     * unchanged if it fails.
     */
    private String state;

    private TextView tv_idcard_type, tv_extend_bt;

    OptionsPickerView pvOptions;

    /**
     * Starts as an empty list and is replaced in initData by a fixed-size view of string_reasons.
     */
    private List<String> reasons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_extend);
        mActivity = this;
        initView();
        initListener();
        // The status request is asynchronous, so the button can be tapped before state is set.
        getInitData();
        // initData must run before initReasonView because the picker is filled from reasons; in
        // the other order it would get the empty initial list.
        initData();
        initReasonView();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        tv_idcard_type = (TextView) findViewById(R.id.tv_idcard_type);
        tv_extend_bt = (TextView) findViewById(R.id.tv_extend_bt);

        et_name = (EditText) findViewById(R.id.et_name);
        et_idcard = (EditText) findViewById(R.id.et_idcard);
        et_extend = (EditText) findViewById(R.id.et_extend);

        // Disables the button up front when the cached user model already marks the user as a
        // promoter, independent of the server status request.
        if (UserDataCenter.isMyStoreClick(UserDataCenter.getUserModel(mActivity).getIsExtendPerson())) {
            tv_extend_bt.setEnabled(false);
            tv_extend_bt.setText("您已成为推广员了!");
            tv_extend_bt.setBackgroundResource(R.drawable.shape_rect_c2c2c2_soild_3);
        }
    }

    private void initListener() {
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        tv_idcard_type.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // pvOptions is created by initReasonView during onCreate, so it exists by the time
                // a click arrives.
                pvOptions.show();
            }
        });

        tv_extend_bt.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checked again on click so the cached user flag takes precedence over any status
                // code.
                if (UserDataCenter.isMyStoreClick(UserDataCenter.getUserModel(mActivity).getIsExtendPerson())) {
                    ToastUtil.showShort(mActivity, "您已成为推广员了，请勿重复操作！");
                } else {
                    // state stays null until the status request has succeeded
                    switch (state == null ? "" : state) {
                        case "0":
                        case "2":
                            getData();
                            break;
                        case "1":
                            /* 审核中 */
                            ToastUtil.showShort(mActivity, "您已申请，审核中，请勿重复操作！");
                            break;
                        case "3":
                            /* 已通过 */
                            ToastUtil.showShort(mActivity, "您已成为推广员了，请勿重复操作！");
                            break;
                        // Reached for a null state (request pending or failed) and for any
                        // unrecognised code, so submission is still allowed then.
                        default:
                            getData();
                            break;
                    }
                }

            }
        });
    }

    private void initData() {
        reasons = Arrays.asList(string_reasons);
    }

    private void initReasonView() {
        if (pvOptions == null) {
            pvOptions = ReasonPicker.getInstance().showReasonPicker(mActivity, "选择身份证类型", new ReasonPicker.OnReasonPickerListener() {
                @Override
                public void onSuccess(int options1, int options2, int options3, View view) {
                    // options1 is the selected index into reasons, the same list that was passed
                    // to setPicker.
                    tv_idcard_type.setText(reasons.get(options1));
                }
            });
            pvOptions.setPicker(reasons);
        }
    }

    public void getData() {
        // The type check below rejects only the exact placeholder text; any other label on
        // tv_idcard_type passes.
        String selectIdCardType = tv_idcard_type.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String idcard = et_idcard.getText().toString().trim();
        String extend = et_extend.getText().toString().trim();

        // Checks run in order and stop at the first failure, showing one toast: the name first,
        // then the ID type, then the ID number via VerifyUtils.
        if (TextUtils.isEmpty(name) || VerifyUtils.hasEmoji(name)) {
            ToastUtil.showShort(mActivity, "请输入姓名或姓名不得包含Emoji表情");
        } else if ("请选择".equals(selectIdCardType)) {
            ToastUtil.showShort(mActivity, "请选择身份证类型");
        } else if (TextUtils.isEmpty(idcard) || !VerifyUtils.isValidate18Idcard(idcard)) {
            ToastUtil.showShort(mActivity, "请正确输入证件号");
        } else {
            // The extend field is sent as typed, even when empty, since it has no validation.
            API.saveExtend(name, 1, idcard, extend, new CommonCallback<MKBaseResponse>() {

                @Override
                public void onSuccess(MKBaseResponse mkBaseResponse) {
                    // The activity finishes first, so going back from the success screen does not
                    // return to this form.
                    finish();
                    SuccessfulActivity.startActionActivit(mActivity, "申请成功",
                            "完成", "恭喜你申请成功！", null);
                }

                @Override
                public void onFailure(String code, String message) {
                    ToastUtil.showShort(mActivity, message + "(" + code + ")");
                }
            });
        }
    }

    /**
     * 获取推广员状态
     */
    private void getInitData() {
        API.extendCustomer(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse mkBaseResponse) {
                // Stored for the submit click; the switch below only restyles the button, and an
                // unlisted code leaves the button as initView set it.
                state = mkBaseResponse.getState();
                switch (mkBaseResponse.getState()) {
                    case "0":
                        // Codes 0 and 2 keep the button enabled so the click handler can reach
                        // getData; codes 1 and 3 disable it.
                        tv_extend_bt.setEnabled(true);
                        tv_extend_bt.setText("提交申请!");
                        tv_extend_bt.setBackgroundResource(R.drawable.shape_rect_f06018_solid_5);
                        break;
                    case "1":
                    /* 审核中 */
                        tv_extend_bt.setEnabled(false);
                        tv_extend_bt.setText("已申请，审核中!");
                        tv_extend_bt.setBackgroundResource(R.drawable.shape_rect_c2c2c2_soild_3);
                        break;
                    case "2":
                        // 驳回
                        tv_extend_bt.setEnabled(true);
                        tv_extend_bt.setText("申请驳回，请联系工作人员!");
                        tv_extend_bt.setBackgroundResource(R.drawable.shape_rect_f06018_solid_5);
                        break;
                    case "3":
                    /* 已通过 */
                        tv_extend_bt.setEnabled(false);
                        tv_extend_bt.setText("您已成为推广员了!");
                        tv_extend_bt.setBackgroundResource(R.drawable.shape_rect_c2c2c2_soild_3);
                        break;
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // On failure state stays null, so a later click still falls through to getData.
                ToastUtil.showShort(mActivity, message + "(" + code + ")");
            }
        });
    }
}
