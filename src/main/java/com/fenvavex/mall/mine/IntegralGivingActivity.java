/*
 * Form for giving points to another user: it takes the amount available from the launching intent,
 * checks the target and the amount on confirm, and then opens IntegralGivingDialog with both. The
 * dialog sends the request, and when it reports success this screen finishes.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;

public class IntegralGivingActivity extends BaseActivity {
    /**
     * Filled by IntegralGivingActivity_ViewBinding, which assigns the field directly, so it must
     * not be private.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private EditText edGivingPeople ;//转赠的人
    private EditText edGivingNum ;//转赠的数量
    /**
     * Read from the "canGivingNum" extra in onCreate; it stays null if the screen is started
     * without that extra.
     */
    private String canGivingNum; //当前可转赠积分数量

    /**
     * The available amount travels as a string extra, read back under the same key in onCreate.
     */
    public static void startActionActivit(Context context,String canGivingNum){
        Intent intent =new Intent(context,IntegralGivingActivity.class);
        intent.putExtra("canGivingNum",canGivingNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_giving);
        edGivingPeople = findViewById(R.id.integral_giving_people_ed);
        edGivingNum = findViewById(R.id.integral_giving_num_ed);
        canGivingNum = getIntent().getStringExtra("canGivingNum");
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                IntegralGivingActivity.this.finish();
            }
        });

        findViewById(R.id.integral_giving_confirm_tv).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Checks run in order and stop at the first failure: target present, amount
                // present and not "0", amount not above the available amount.
                if (StringUtils.isEmpty(edGivingPeople.getText().toString().trim())){
                    ToastUtil.showShort(IntegralGivingActivity.this,"请输入手机号/工程师输入工号");
                    return;
                }
                if (StringUtils.isEmpty(edGivingNum.getText().toString().trim()) || "0".equals(edGivingNum.getText().toString().trim())){
                    ToastUtil.showShort(IntegralGivingActivity.this,"请输入赠送积分的数量");
                    return;
                }
                //输入数量跟默认的数量做比较是否能赠送积分
                if (BigDecimalUtils.compareTo(edGivingNum.getText().toString().trim(),canGivingNum)==1){
                    ToastUtil.showShort(IntegralGivingActivity.this,"当前可赠送积分数量是"+canGivingNum);
                    return;
                }
                // One dialog instance is made lazily and reused on later confirms, each show
                // resetting its arguments.
                if (integralGivingDialog==null){
                    integralGivingDialog =new IntegralGivingDialog();
                }
                integralGivingDialog.show(getSupportFragmentManager(),edGivingPeople.getText().toString().trim(),edGivingNum.getText().toString().trim());
                // The callback is set after show but before the user can press the dialog's
                // confirm, so a successful gift always finds it.
                integralGivingDialog.setDialogCallBack(()->{
                    //积分转赠申请成功 返回上一级页面
                    finish();
                });

            }
        });
    }
    private IntegralGivingDialog integralGivingDialog;
}
