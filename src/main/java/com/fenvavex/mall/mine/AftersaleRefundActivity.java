/*
 * Offers two after-sale choices for one order and forwards that order to AfterApplyActivity.
 * startActionActivit packs the order title, tab index, OrderDetailResponse and the order's
 * position into the intent. onCreate wires the views and then copies those extras into fields, and
 * the click handler passes them on with type 1 for return-and-refund or type 3 for exchange.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvavex.dev_business.model.mine.OrderDetailResponse;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.mine.ui.activity.AfterApplyActivity;

public class AftersaleRefundActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private RelativeLayout rl_tuihuotuikuan;
    private RelativeLayout rl_replacing;
    private String orderTitle;
    private OrderDetailResponse orderResponse;
    private int orderIndex;
    private int tabSelect;

    /**
     * The extra keys must match the ones getIntentData reads; the response is read back with
     * getSerializableExtra under the same key.
     */
    public static void startActionActivit(Context context, String orderTitle, int tabSelect, OrderDetailResponse orderDetailResponse, int position) {
        Intent intent = new Intent(context, AftersaleRefundActivity.class);
        intent.putExtra("orderType", orderTitle);
        intent.putExtra("tabSelect", tabSelect);
        intent.putExtra("OrderDetailResponse", orderDetailResponse);
        intent.putExtra("order_detail_index", position);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_refund);

        initView();
        // The fields are filled before onCreate returns, so they are set before any click can
        // reach onClick.
        getIntentData();
    }

    private void getIntentData() {
        // With no intent the fields keep null and 0, and those defaults are what onClick forwards.
        if (getIntent() == null) {
            return;
        }
        orderTitle = getIntent().getStringExtra("orderType");
        tabSelect = getIntent().getIntExtra("tabSelect", 0);
        orderResponse = (OrderDetailResponse) getIntent().getSerializableExtra("OrderDetailResponse");
        // A missing index defaults to 0, which points at the first order entry.
        orderIndex = getIntent().getIntExtra("order_detail_index", 0);
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        rl_tuihuotuikuan = (RelativeLayout) findViewById(R.id.rl_tuihuotuikuan);
        rl_tuihuotuikuan.setOnClickListener(this);
        rl_replacing = (RelativeLayout) findViewById(R.id.rl_replacing);
        rl_replacing.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps on any other view fall through without doing anything.
        switch (view.getId()) {
            case R.id.rl_tuihuotuikuan:
                //1.退货退款、2.退款、3.换货
                AfterApplyActivity.startActionActivit(AftersaleRefundActivity.this,
                        1, 0, orderTitle, orderResponse, orderIndex, null);
                break;
            case R.id.rl_replacing:
                AfterApplyActivity.startActionActivit(AftersaleRefundActivity.this,
                        3, 0, orderTitle, orderResponse, orderIndex, null);
                break;
        }
    }
}
