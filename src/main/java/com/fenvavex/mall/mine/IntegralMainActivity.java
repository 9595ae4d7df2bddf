/*
 * Shows the user's available and giftable points, fetched again on every resume, so the figures
 * update when the user comes back from the gift or detail screens. The details link opens
 * IntegralActivity. The gift button opens IntegralGivingActivity only when the giftable figure
 * shown is above zero, and passes that text on as the available amount.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.mine.MyIntegralResponse;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;

public class IntegralMainActivity extends BaseActivity {
    private TextView tvUsbPoints; //可用积分
    private TextView tvCanGiving; //可转赠积分
    private StatusLayout mStatusLayout;
    /**
     * Filled by IntegralMainActivity_ViewBinding, which assigns the field directly.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    public static void startActionActivit(Context context){
        context.startActivity(new Intent(context,IntegralMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_main);
        mStatusLayout = findViewById(R.id.integral_main_statuslayout);
        tvUsbPoints = findViewById(R.id.integral_main_num_tv);
        tvCanGiving = findViewById(R.id.integral_main_giving_num_tv);
        // Loading is shown only at creation; later resumes refresh the numbers without showing it
        // again.
        mStatusLayout.showLoading();
        initViewClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume covers both the first start and each return from another screen.
        getHttpData();
    }

    private void getHttpData(){
        API.getMyIntegral(new CommonCallback<MyIntegralResponse>() {
            @Override
            public void onSuccess(MyIntegralResponse model) {
                // A null response shows the empty view; a non-null one is used as is, with
                // getData() expected to be present.
                if (model != null){
                    mStatusLayout.showContent();
                    tvUsbPoints.setText(model.getData().getUsbIntegral());
                    tvCanGiving.setText(model.getData().getCanGiving());
                }else {
                    mStatusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                mStatusLayout.setErrorText(errorMsg + "(" + errorCode + ")");
                mStatusLayout.showError();
                ToastUtil.showShort(IntegralMainActivity.this, errorMsg + "(" + errorCode + ")");
            }
        });
    }


    private void initViewClick(){
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
               finish();
            }
        });

        findViewById(R.id.integral_main_details_tv).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                IntegralActivity.startActionActivit(IntegralMainActivity.this);
            }
        });


        findViewById(R.id.integral_main_giving_num_confirm_tv).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The giftable text must be a plain integer, as parseInt throws
                // NumberFormatException otherwise; "120" opens the gift screen, while "0" shows a
                // toast instead.
                if (Integer.parseInt(tvCanGiving.getText().toString().trim())>0){
                    IntegralGivingActivity.startActionActivit(IntegralMainActivity.this,tvCanGiving.getText().toString().trim());
                }else {
                    ToastUtil.showShort(IntegralMainActivity.this,"当前没有可转赠的积分");
                }

            }
        });

    }
}
