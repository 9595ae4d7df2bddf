/*
 * Shows the payment-failure screen. Both the title bar's back control and the go-home button only
 * call finish(), which drops back to whatever screen lies beneath this one in the task.
 * startActionActivity opens it with no extras, so the screen shows nothing order-specific.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;

public class PayFailureAvtivity extends BaseActivity {

    private TitleBar titleBar;
    private Button failure_gohome_btn;

    public static void startActionActivity(Context context) {
        Intent intent = new Intent(context, PayFailureAvtivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_failure);
        initView();
    }

    private void initView() {
        failure_gohome_btn = (Button) findViewById(R.id.failure_gohome_btn);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        //--------操作能点击----------------
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // Unlike the back control, this uses a plain click listener, so quick repeated taps each
        // reach finish(), which is harmless once the activity is finishing.
        failure_gohome_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
