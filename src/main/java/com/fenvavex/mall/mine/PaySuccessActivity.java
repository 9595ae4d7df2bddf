/*
 * Shows the result screen after an order is paid for or placed, and offers two ways out: back to
 * the home tab or on to an order list. startActionActivity packs every value into string extras,
 * and getIntentData reads them back under the same keys. onCreate must bind the views before it
 * reads the extras, because getIntentData writes into those views straight away. The orderType
 * extra picks which rows and texts are shown. The state extra is only used later, when the orders
 * button picks which list to open.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.homeV2.ui.fragment.HomeFragmentNew;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {
    private Activity mActivity;

    private TitleBar titleBar;
    private TextView payType_tv, payType_hint_tv, note_tv;
    private TextView orderNo_tv, orderNo_hint_tv;
    private TextView payprice_tv, payprice_hint_tv;
    private Button goorder_btn, gohome_btn;

    private String orderUid;
    private String payType;
    private String payprice;
    private String orderNo;
    private String pay_flag;
    private String orderTitle;
    private String state;
    /**
     * These keys are shared by startActionActivity and getIntentData; "orderType" and "state" are
     * written as literals in both places, so renaming a key means changing both sides.
     */
    public static final String INTENT_ORDER_ID = "order_id";
    public static final String INTENT_ORDER_PRICE = "order_price";
    public static final String INTENT_PAY_ORDER_NO = "orderNo";
    public static final String INTENT_ORDER_FLAG = "pay_now";

    public static final String INTENT_ORDER_PAYTYPE = "payType";

    /**
     * Every value may be null: an empty orderType gives the paid layout, and an empty state gives
     * the general order list.
     */
    public static void startActionActivity(Context context,String orderType, String orderUid, String pay_flag,
                                           String payprices, String payType, String orderNo, String state) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("orderType",orderType);
        intent.putExtra(INTENT_ORDER_ID, orderUid);
        intent.putExtra(INTENT_ORDER_FLAG, pay_flag);
        intent.putExtra(INTENT_ORDER_PRICE, payprices);
        intent.putExtra(INTENT_ORDER_PAYTYPE, payType);
        intent.putExtra(INTENT_PAY_ORDER_NO, orderNo);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        mActivity = this;
        // The EventBus registration made here is released in onDestroy through destroyEventBus.
        initEventBus(this);
        // initView must come first, since getIntentData calls setVisibility and setText on the
        // fields that initView fills.
        initView();
        getIntentData();
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    private void getIntentData() {
        if (getIntent() == null) return;

        payprice = getIntent().getStringExtra(INTENT_ORDER_PRICE);//价格
        orderUid = getIntent().getStringExtra(INTENT_ORDER_ID);
        pay_flag = getIntent().getStringExtra(INTENT_ORDER_FLAG);
        payType = getIntent().getStringExtra(INTENT_ORDER_PAYTYPE);
        orderNo = getIntent().getStringExtra(INTENT_PAY_ORDER_NO);
        orderTitle = getIntent().getStringExtra("orderType");
        state = getIntent().getStringExtra("state");

        // An empty title shows the price, pay type and order number rows. The order-placed title
        // hides the price and pay type rows. Any other non-empty title leaves the layout's default
        // visibility and the title bar unchanged.
        if (TextUtils.isEmpty(orderTitle)) {
            orderTitle = "我的订单";
            payprice_hint_tv.setVisibility(View.VISIBLE);
            payprice_tv.setVisibility(View.VISIBLE);
            payType_hint_tv.setVisibility(View.VISIBLE);
            payType_tv.setVisibility(View.VISIBLE);
            orderNo_tv.setVisibility(View.VISIBLE);
            orderNo_hint_tv.setVisibility(View.VISIBLE);
            note_tv.setText("订单支付成功");
            titleBar.setTitle("支付成功");
        } else if ("下单成功".equals(orderTitle)) {
            payprice_hint_tv.setVisibility(View.GONE);
            payprice_tv.setVisibility(View.GONE);
            payType_hint_tv.setVisibility(View.GONE);
            payType_tv.setVisibility(View.GONE);
            orderNo_tv.setVisibility(View.VISIBLE);
            orderNo_hint_tv.setVisibility(View.VISIBLE);
            note_tv.setText("订单下单成功(派单中)");
            titleBar.setTitle("下单成功");
        }
        // These three setters run in every mode, so the price text is filled even when its row is
        // hidden; the price is formatted with scale 2 and prefixed with the yuan sign.
        orderNo_tv.setText(orderNo);
        payprice_tv.setText("¥" + BigDecimalUtils.getMoneyValue(payprice, 2));
        payType_tv.setText(payType);
    }

    private void initView() {
        note_tv = findViewById(R.id.successful_note_tv);
        goorder_btn = (Button) findViewById(R.id.successful_goorder_btn);
        gohome_btn = (Button) findViewById(R.id.successful_gohome_btn);
        payType_tv = (TextView) findViewById(R.id.successful_payType_tv);
        payType_hint_tv = (TextView) findViewById(R.id.successful_payType_hint_tv);
        orderNo_tv = (TextView) findViewById(R.id.successful_orderNo_tv);
        orderNo_hint_tv = (TextView) findViewById(R.id.successful_orderNo_hint_tv);
        payprice_tv = (TextView) findViewById(R.id.successful_payprice_tv);
        payprice_hint_tv = (TextView) findViewById(R.id.successful_payprice_hint_tv);
        titleBar = findViewById(R.id.titleBar);

        gohome_btn.setOnClickListener(this);
        goorder_btn.setOnClickListener(this);
        titleBar.setOnLeftClickListener(() -> finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes this screen, and the key event is still handed on to super.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.successful_gohome_btn:
                // Subscribers get the home tab tag by event, and MainActivity gets the same tag as
                // the "tag" extra. CLEAR_TOP drops any activities above an existing MainActivity.
                EventBus.getDefault().post(new PublicEvent(HomeFragmentNew.TAG));
                Intent intent = new Intent(mActivity, MainActivity.class);
                intent.putExtra("tag", HomeFragmentNew.TAG);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.successful_goorder_btn:
                // The order list is started before this screen finishes, so the user lands on the
                // list and not on the screen below.
                toSuccess();
                finish();
                break;
        }
    }

    /**
     * Maps the state code to a destination. Empty state and unknown codes open the general order
     * list. "04", "05" and "07" open the service order list. The other known codes open
     * MyOrderActivity with their own title, always passing 2; for example "06" gives the
     * rental-order title.
     */
    private void toSuccess() {
        if (StringUtils.isEmpty(state)) {
            MyOrderActivity.startActionActivit(mActivity, "我的订单", 2);
            return;
        }
        switch (state) {
            case "11":
                MyOrderActivity.startActionActivit(mActivity, "虚拟订单", 2);
                break;
            case "01":
                MyOrderActivity.startActionActivit(mActivity, "我的订单", 2);
                break;
            case "06":
                MyOrderActivity.startActionActivit(mActivity, "租赁订单", 2);
                break;
            case "03":
                MyOrderActivity.startActionActivit(mActivity, "延保订单", 2);
                break;
            case "04":
            case "05":
            case "07":
                ServiceOrderListByCustomerUuidActivity.startActionActivit(mActivity, false);
                break;
            default:
                MyOrderActivity.startActionActivit(mActivity, "我的订单", 2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with mActivity, which onCreate set to this activity.
        destroyEventBus(mActivity);
    }
}
