/*
 * Shows one order's full detail screen and the actions its current state allows. The screen opens
 * with an order title, a tab index and an order ID. onResume fetches the detail, and the callback
 * stores the response in orderResponse before showOrderInfo fills every section and picks the
 * bottom buttons through initServiceButton or initButton. The button listeners are inner classes
 * that read orderResponse and then start other screens or call the order API to cancel, delete,
 * confirm receipt or check for a complaint. A Handler-driven countdown shows the remaining pay
 * time, and a DownloadManager download with a completion receiver fetches the invoice PDF.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.OrderCancelResponse;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_business.model.mine.OrderDetailResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.ChildListView;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.ScrollForRecyclerView;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.mine.adapter.CardPwdAdapter;
import com.fenvavex.mall.mine.adapter.CxGiveAdapter;
import com.fenvavex.mall.mine.adapter.DiscountAdapter;
import com.fenvavex.mall.mine.adapter.LogListAdapter;
import com.fenvavex.mall.mine.adapter.MyOrderChildAdapter_SuitInfo;
import com.fenvavex.mall.mine.adapter.OrderProductAdapter;
import com.fenvavex.mall.mine.ui.activity.CashierDeskActivity;
import com.fenvavex.mall.mine.ui.activity.CommentActivity;
import com.fenvavex.mall.search.WebViewActivity;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;
import com.fenvavex.mall.utils.picker.reasons.ReasonPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Most fields are view references bound once in initView. The rest hold the loaded response and
 * per-screen state that the listeners read later, so any listener that runs before the first
 * successful detail load sees orderResponse as null.
 */
public class OrderDetailActivity extends BaseActivity {
    private TextView statusView, daTextView, numView, totalView, addressView, use_integral_content,
            userView, agreementTextView, store_coupon_content, phoneView, expressView, ship_resource,
            ship_resource_hint, ship_num_hint, ship_num, ship_mobile, ship_mobile_hint,verification_code,notmainEndTime_tv,mainEndTime_tv;
    private TextView leftButton, centerButton, rightButton, wxjhButton, dkxdButton;
    public FrameLayout backLayout;
    private RelativeLayout bottom, rl_ship, rl_words;
    private ChildListView listView;
    private ImageView  iv_order_detail_image0, iv_order_detail_image1, iv_order_detail_image2;
    private LinearLayout product_promotion_relative,invoice_linear,mainEndTime_linear,loglist_linear,back_coupon_linear;
    private TextView tv_order_detail_machine_Type_Code_Name, tv_order_detail_brand_code_name, tv_order_detail_machine_type,
            tv_order_detail_machine_no, tv_order_detail_machine_buy_date,lock_invoice_tv,download_invoice_tv;
    private ScrollView scrollView;
    private TextView tv_after_sale_orde_day, tv_after_sale_orde_hour, tv_after_sale_orde_minute,
            tv_after_sale_orde_second, receipt_title, agreement_title, services_phone, receipt_cate, receipt_statestr,
            total_free, dptotal_free, receipt_type, receipt_content, num_title, date_title,
            order_total_title, express_title, product_promotion,store_name,tvClip,words_content,back_coupon;
    private LinearLayout ll_order_detail_customer,statusViewTime,rl_receipt;
    private LinearLayout ll_order_detail_machine_Type_Code_Name, ll_order_detail_brand_code_name, ll_order_detail_machine_type,
            ll_order_detail_machine_no, ll_order_detail_machine_buy_date, ll_order_detail_image0, ll_order_detail_image1,
            ll_order_detail_image2;
    private RelativeLayout content_bottom_rel, rl_services_phone, linear_store, rl_address, rl_store_coupon, rl_integral;

    /**
     * Loading spinner used only around the invoice download; the other requests use showLoading
     * and hideLoading from the base class instead.
     */
    private CircleLoadingDialog circleLoadingDialog;

    /**
     * The countdown runnable sends message 1 when it reaches zero. Removing all callbacks and
     * messages here drops any pending repost, which stops the ticker. Returning false lets the
     * Handler also run its own handleMessage, which does nothing by default.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if(message.what==1){
                mHandler.removeCallbacksAndMessages(null);
            }
            return false;
        }
    });
    private Dialog cancelOrderDialog;
    private Dialog deleteOrderDialog;
    private Dialog callOrderDialog;//呼叫订单电话
    /**
     * Order ID from the launch intent. When it is empty, onResume skips the detail request and the
     * screen stays unfilled.
     */
    private String order_uid;
    /**
     * Copy of the order main state, set only in the goods branch of showOrderInfo and passed to
     * OrderProductAdapter. It stays null until that branch has run once.
     */
    private String state;
    private String state_service; // 保存服务订单的状态
    /**
     * Countdown parts, seeded by showTime from the server's time block and decremented once a
     * second by its runnable. When a part borrows, hour wraps to 23 and minute and second wrap to
     * 59.
     */
    private int day1;
    private int hour1;
    private int minute;
    private int second;
    /**
     * These recycler lists get a new layout manager and adapter on each detail load, so a reload
     * replaces their contents rather than adding to them.
     */
    private ScrollForRecyclerView list_suitinfo, discount_list, card_list, log_rv,store_coupon_content_rv;
    private Activity mActivity;
    private CardPwdAdapter cardPwdAdapter;
    private String orderTitle;
    /**
     * Cancel-reason picker, created once in initReasonView; its items are reset from reasons each
     * time it is shown.
     */
    OptionsPickerView pvOptions;
    /**
     * Tab index from the launch intent, handed back to MyOrderActivity and to the refund screens
     * so they reopen on the same tab.
     */
    private int tabSelect;
    /**
     * Latest detail response. It is replaced only on a successful, non-null fetch, and nearly
     * every listener reads it, so those actions need a prior successful load.
     */
    private OrderDetailResponse orderResponse;
    private OrderProductAdapter adapter;
    /**
     * Cancel reasons. The list starts empty and is replaced by the server list, so the cancel
     * picker stays closed until that request succeeds.
     */
    private List<String> reasons = new ArrayList<>();
    /**
     * Pay type panel; the background tap handler and the back key both check whether it is showing
     * before closing it.
     */
    private PayTypeFragment payTypeFragment;
    private TitleBar title_bar;
    /**
     * Receiver for download completion, registered by listener and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Builds the launch intent. The extra keys orderType, tabSelect and order_id are the ones
     * onCreate reads back, so both places must change together.
     */
    public static void startActionActivity(Context context, String orderTitle, int tabSelect, String order_uid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderType", orderTitle);
        intent.putExtra("tabSelect", tabSelect);
        intent.putExtra("order_id", order_uid);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        circleLoadingDialog = new CircleLoadingDialog(this);
        mActivity = this;
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderTitle = getIntent().getStringExtra("orderType");
            tabSelect = getIntent().getIntExtra("tabSelect", 0);
            order_uid = getIntent().getStringExtra("order_id");
        }
        initView();
        initDialog();
        initReasonView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Address row visibility is settled before the fetch because showOrderInfo fills the
        // address text only while this row is visible. A virtual order title (虚拟订单) hides the row.
        if("虚拟订单".equals(orderTitle)){
            rl_address.setVisibility(View.GONE);
        }else{
            rl_address.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(order_uid)) {
            getOrderDetail();
        }
        getCancelOrderReson();
    }

    @Subscribe
    public void onEvent(PublicEvent event) {
        if (event.loginCotext.equals("after_sales_success")) {
            if (!StringUtils.isEmpty(order_uid)) {
                getOrderDetail();
            }
        }
    }



    /**
     * Binds every view field once; showOrderInfo and the listeners assume these fields are
     * non-null. Some hint and content pairs are crossed: ship_resource_hint holds the
     * ship_resource view while ship_resource holds ship_resource_content, and ship_num and
     * ship_mobile follow the same pattern.
     */
    private void initView() {
        title_bar = findViewById(R.id.title_bar);
        // The back arrow finishes the screen, through a listener that ignores rapid repeat taps.
        title_bar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        mainEndTime_tv = findViewById(R.id.mainEndTime_tv);
        notmainEndTime_tv = findViewById(R.id.notmainEndTime_tv);
        mainEndTime_linear = findViewById(R.id.mainEndTime_linear);
        invoice_linear = findViewById(R.id.invoice_linear);
        lock_invoice_tv = findViewById(R.id.lock_invoice_tv);
        download_invoice_tv = findViewById(R.id.download_invoice_tv);
        log_rv = findViewById(R.id.log_rv);
        loglist_linear = findViewById(R.id.loglist_linear);
        content_bottom_rel = findViewById(R.id.content_bottom_rel);
        verification_code = findViewById(R.id.verification_code);
        statusView =  findViewById(R.id.order_status);
        statusViewTime =  findViewById(R.id.order_status_time);
        tv_after_sale_orde_day =  findViewById(R.id.tv_after_sale_orde_day);
        tv_after_sale_orde_hour =  findViewById(R.id.tv_after_sale_orde_hour);
        tv_after_sale_orde_minute =  findViewById(R.id.tv_after_sale_orde_minute);
        tv_after_sale_orde_second =  findViewById(R.id.tv_after_sale_orde_second);
        numView =  findViewById(R.id.num);
        tvClip =  findViewById(R.id.tv_clip);
        num_title =  findViewById(R.id.num_title);
        daTextView =  findViewById(R.id.date);
        date_title =  findViewById(R.id.date_title);
        agreement_title =  findViewById(R.id.agreement_title);
        agreementTextView =  findViewById(R.id.agreement);
        expressView =  findViewById(R.id.express);
        express_title =  findViewById(R.id.express_title);
        totalView =  findViewById(R.id.total);
        order_total_title =  findViewById(R.id.order_total_title);
        rl_address =  findViewById(R.id.rl_address);
        addressView =  findViewById(R.id.address);
        userView =  findViewById(R.id.user);
        phoneView =  findViewById(R.id.phone);
        listView =  findViewById(R.id.list);
        scrollView =  findViewById(R.id.scrollView1);
        leftButton =  findViewById(R.id.btn_left_detail);
        centerButton =  findViewById(R.id.btn_center_detail);
        rightButton =  findViewById(R.id.btn_right_detail);
        dkxdButton =  findViewById(R.id.btn_dkxd_detail);
        wxjhButton =  findViewById(R.id.btn_wxjh_detail);
        backLayout =  findViewById(R.id.black_background);
        linear_store =  findViewById(R.id.linear_store_name);
        store_name =  findViewById(R.id.store_name);
        bottom =  findViewById(R.id.bottom);
        services_phone =  findViewById(R.id.services_phone);
        rl_words =  findViewById(R.id.rl_words);
        words_content =  findViewById(R.id.words_content);
        ll_order_detail_customer =  findViewById(R.id.ll_order_detail_customer);
        ll_order_detail_machine_Type_Code_Name =  findViewById(R.id.ll_order_detail_machine_Type_Code_Name);
        ll_order_detail_brand_code_name =  findViewById(R.id.ll_order_detail_brand_code_name);
        ll_order_detail_machine_type =  findViewById(R.id.ll_order_detail_machine_type);
        ll_order_detail_machine_no =  findViewById(R.id.ll_order_detail_machine_no);
        ll_order_detail_machine_buy_date =  findViewById(R.id.ll_order_detail_machine_buy_date);
        ll_order_detail_image0 =  findViewById(R.id.ll_order_detail_image0);
        ll_order_detail_image1 =  findViewById(R.id.ll_order_detail_image1);
        ll_order_detail_image2 =  findViewById(R.id.ll_order_detail_image2);
        tv_order_detail_machine_Type_Code_Name =  findViewById(R.id.tv_order_detail_machine_Type_Code_Name);
        tv_order_detail_brand_code_name =  findViewById(R.id.tv_order_detail_brand_code_name);
        tv_order_detail_machine_type =  findViewById(R.id.tv_order_detail_machine_type);
        tv_order_detail_machine_no =  findViewById(R.id.tv_order_detail_machine_no);
        tv_order_detail_machine_buy_date =  findViewById(R.id.tv_order_detail_machine_buy_date);
        iv_order_detail_image0 =  findViewById(R.id.iv_order_detail_image0);
        iv_order_detail_image1 =  findViewById(R.id.iv_order_detail_image1);
        iv_order_detail_image2 =  findViewById(R.id.iv_order_detail_image2);
        rl_receipt =  findViewById(R.id.rl_receipt);
        receipt_title =  findViewById(R.id.receipt_title);
        receipt_cate =  findViewById(R.id.receipt_cate);
        receipt_statestr =  findViewById(R.id.receipt_statestr);
        receipt_type =  findViewById(R.id.receipt_type);
        receipt_content =  findViewById(R.id.receipt_content);
        rl_ship =  findViewById(R.id.rl_ship);
        ship_resource_hint =  findViewById(R.id.ship_resource);
        ship_resource =  findViewById(R.id.ship_resource_content);
        ship_num_hint =  findViewById(R.id.ship_num);
        ship_num =  findViewById(R.id.ship_num_content);
        ship_mobile =  findViewById(R.id.ship_mobile_content);
        ship_mobile_hint =  findViewById(R.id.ship_mobile);
        product_promotion_relative =  findViewById(R.id.product_promotion_relative);
        product_promotion =  findViewById(R.id.product_promotion);
        back_coupon_linear =  findViewById(R.id.back_coupon_relative);
        back_coupon =  findViewById(R.id.back_coupon);
        use_integral_content =  findViewById(R.id.use_integral_content);
        store_coupon_content =  findViewById(R.id.store_coupon_content);
        store_coupon_content_rv =  findViewById(R.id.store_coupon_content_rv);
        rl_store_coupon = findViewById(R.id.rl_store_coupon);
        rl_integral = findViewById(R.id.rl_integral);
        rl_services_phone =  findViewById(R.id.rl_services_phone);
        total_free =  findViewById(R.id.total_free);
        dptotal_free =  findViewById(R.id.dptotal_free);
        card_list =  findViewById(R.id.card_list);
        discount_list =  findViewById(R.id.discount_list);
        list_suitinfo =  findViewById(R.id.list_suitinfo);
        log_rv.setFocusableInTouchMode(false);
        log_rv.requestFocus();

    }

    /**
     * 显示卡片或卡密显示
     */
    private void setShowCardandCardpwdLayout(OrderDetailResponse orderMain) {
        // The card list appears only for order type 9 whose status name reads 交易成功 (transaction
        // succeeded). Its rows come from the order's out list, through a new adapter each time;
        // every other order hides the list.
        if ("9".equals(orderResponse.getOrderMain().getOrderType()) && "交易成功".equals(orderResponse.getOrderMain().getOrderStatusName())) {
            card_list.setVisibility(View.VISIBLE);
            cardPwdAdapter = new CardPwdAdapter(this);
            card_list.setLayoutManager(new LinearLayoutManager(this));
            cardPwdAdapter.setListModels(orderResponse.getOrderMain().getOutList());
            card_list.setAdapter(cardPwdAdapter);
        } else {
            card_list.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the picker only once. The selected first-column index is used to read reasons, so
     * the picker's items must be that same list. OnCancelOrderListener keeps them matched by
     * calling setPicker with reasons right before showing the picker.
     */
    private void initReasonView() {
        if (pvOptions == null) {
            pvOptions = ReasonPicker.getInstance().showReasonPicker(mActivity, "选择取消原因", new ReasonPicker.OnReasonPickerListener() {
                @Override
                public void onSuccess(int options1, int option2, int options3, View v) {
                    cancelOrder(order_uid, reasons.get(options1));
                }
            });
        }
    }

    /**
     * Builds the cancel and delete confirm dialogs from the shared choice layout. In each dialog,
     * button method_one closes the dialogs and method_two carries the action. The null checks stop
     * repeated calls from building a second copy.
     */
    private void initDialog() {
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new Dialog(this, R.style.dialog_loaing);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
            TextView title = view.findViewById(R.id.pay_type_label);
            title.setText("这么好的店铺，确定不要了吗？");

            cancelOrderDialog.setContentView(view);
            cancelOrderDialog.setCancelable(true);
            cancelOrderDialog.setCanceledOnTouchOutside(true);
            Button button_confirm = cancelOrderDialog.findViewById(R.id.method_one);
            Button button_cancel = cancelOrderDialog.findViewById(R.id.method_two);

            button_confirm.setOnClickListener(new OnDialogCancelListener());
            button_cancel.setOnClickListener(new OnDialogCancelOrderListener());
        }
        if (deleteOrderDialog == null) {
            deleteOrderDialog = new Dialog(this, R.style.dialog_loaing);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
            TextView title = view.findViewById(R.id.pay_type_label);
            title.setText("确定要删除吗？");

            deleteOrderDialog.setContentView(view);
            deleteOrderDialog.setCancelable(true);
            deleteOrderDialog.setCanceledOnTouchOutside(true);
            Button button_confirm = deleteOrderDialog.findViewById(R.id.method_one);
            Button button_cancel = deleteOrderDialog.findViewById(R.id.method_two);

            button_confirm.setOnClickListener(new OnDialogCancelListener());
            button_cancel.setOnClickListener(new OnDialogDeleteListener());
        }

    }

    /**
     * 呼叫订单电话
     */
    private void initCallDialog() {
        // Called after each successful detail load because its title shows the customer service
        // number. The null guard means the dialog is built on the first load and reused
        // afterwards.
        if (callOrderDialog == null) {
            callOrderDialog = new Dialog(this, R.style.dialog_loaing);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
            TextView title = view.findViewById(R.id.pay_type_label);
            // The title falls back to an empty number when the response carries no company info.
            title.setText("呼叫 " + (orderResponse.getCompanyInfo() != null ? orderResponse.getCompanyInfo().getCustomerService() : "") + " ?");

            callOrderDialog.setContentView(view);
            callOrderDialog.setCancelable(true);
            callOrderDialog.setCanceledOnTouchOutside(true);
            Button button_confirm = callOrderDialog.findViewById(R.id.method_one);
            Button button_cancel = callOrderDialog.findViewById(R.id.method_two);
            button_confirm.setOnClickListener(new OnDialogCancelListener());
            button_cancel.setOnClickListener(new OnCallOrderListener());
        }
    }

    private void initListener() {

        // Tapping the dim background closes the pay type panel with the slide-out animation and
        // fades the background out. It does nothing while that panel is absent or hidden.
        // commitAllowingStateLoss lets the removal go through even after the activity state has
        // been saved.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payTypeFragment != null && payTypeFragment.isVisible()) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).remove(payTypeFragment).commitAllowingStateLoss();
                    Animation fadeout = AnimationUtils.loadAnimation(OrderDetailActivity.this, R.anim.fast_fade_out);
                    backLayout.startAnimation(fadeout);
                    backLayout.setVisibility(View.GONE);
                }
            }
        });

        rl_services_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dial dialog opens only when a detail is loaded and its customer service
                // number is neither empty nor the placeholder 暂无 (none). In every other case a
                // toast reports an empty phone number.
                if (orderResponse != null && orderResponse.getCompanyInfo() != null
                        && !StringUtils.isEmpty(orderResponse.getCompanyInfo().getCustomerService())
                        && !"暂无".equals(orderResponse.getCompanyInfo().getCustomerService())) {

                    callOrderDialog.show();
                } else {
                    ToastUtil.showShort(OrderDetailActivity.this, "电话号码不能为空");
                }

            }
        });

        // Opens the store home page for the order's store UUID; this needs a loaded detail.
        linear_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderDetailActivity.this, StoreHomeActivity_v2.class);
                intent.putExtra("store_id", orderResponse.getOrderMain().getStoreUuid());
                startActivity(intent);
            }
        });

        lock_invoice_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort(OrderDetailActivity.this, "查看发票");
            }
        });
        // The loading dialog is shown first, and the download receiver dismisses it when the
        // matching completion broadcast arrives. The invoice row is visible only when the invoice
        // URL is non-empty, and this call relies on that.
        download_invoice_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                circleLoadingDialog.show();
                downloadInvoice(orderResponse.getInvoice().getInvoiceUrl());
            }
        });

        agreementTextView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (orderResponse == null) {
                    return;
                }
                // Fills the order ID into one of two protocol page addresses with String.format.
                // The lease order title (租赁订单) selects one page, and every other title selects the
                // other.
                String linkUrl;
                linkUrl = "租赁订单".equals(orderTitle) ? String.format("https://m.mall.example/cw/cw/protocolWater.html?" +
                        "orderId=%s", orderResponse.getOrderMain().getOrderId())
                        : String.format("https://m.mall.example/cw/cw/protocol.html?" +
                        "orderId=%s", orderResponse.getOrderMain().getOrderId());
                // Opens the page in the in-app web view titled 电子协议 (e-agreement).
                WebViewActivity.startActionActivit(OrderDetailActivity.this, "电子协议", linkUrl, 1, false);
            }
        });
    }

    /**
     * Shared close action for the first button of all three dialogs. It dismisses every dialog,
     * whichever one is showing.
     */
    private class OnDialogCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            cancelOrderDialog.dismiss();
            deleteOrderDialog.dismiss();
            callOrderDialog.dismiss();
        }
    }

    private class OnDialogCancelOrderListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Delete dialog action: it closes the dialog and shows the loading indicator.
     */
    private class OnDialogDeleteListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            deleteOrderDialog.dismiss();
            showLoading(false);
        }
    }

    private class OnDialogRefundListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * 呼叫订单
     */
    private class OnCallOrderListener implements View.OnClickListener {

        /**
         * Opens the dialer with a tel: URI built from the customer service number. ACTION_DIAL
         * only fills in the number and leaves placing the call to the user. When the number is
         * empty the tap does nothing.
         */
        @Override
        public void onClick(View view) {
            if (StringUtils.isEmpty(orderResponse.getCompanyInfo().getCustomerService())) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderResponse.getCompanyInfo().getCustomerService()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 取消订单
     */
    private class OnCancelOrderListener implements View.OnClickListener {
        /**
         * The picker is shown only when reasons have loaded and the picker exists. setPicker runs
         * on every tap so the picker shows the latest list fetched in onResume.
         */
        @Override
        public void onClick(View v) {
            if (StringUtils.isNotEmptyCollection(reasons) && pvOptions != null) {
                pvOptions.setPicker(reasons);
                pvOptions.show();
            }
        }
    }

    /**
     * 立即支付
     */
    private class OnPayListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Passes the pay number, total and order ID to the cashier, together with a state code
            // chosen by order title. A service title gives 04, lease gives 06, extended warranty
            // gives 03 and virtual gives 11. Any other title, including null, gives 01.
            Intent intent = new Intent(OrderDetailActivity.this, CashierDeskActivity.class);
            intent.putExtra("orderNo", orderResponse.getPayMainNo());
            intent.putExtra("orderPrice", orderResponse.getOrderMain().getTotalMoney());
            intent.putExtra("orderId", orderResponse.getOrderMain().getOrderId());
            if ("服务订单".equals(orderTitle)) {
                intent.putExtra("state", "04");
            } else if ("租赁订单".equals(orderTitle)) {
                intent.putExtra("state", "06");
            } else if ("延保订单".equals(orderTitle)) {
                intent.putExtra("state", "03");
            } else if ("虚拟订单".equals(orderTitle)) {
                intent.putExtra("state", "11");
            } else {
                intent.putExtra("state", "01");
            }
            startActivity(intent);
            // Finishing here takes this screen off the back stack, so backing out of the cashier
            // does not return to this detail.
            finish();
        }
    }

    /**
     * 物流
     */
    private class OnDeliveryListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the logistics screen for the order ID.
            ExpressActivity.startActionActivity(mActivity, orderResponse.getOrderMain().getOrderId());
        }
    }

    /**
     * 确认收货
     */
    private class OnReceiveListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Confirms receipt by order ID with no reason.
            confirmReceivedOrder(orderResponse.getOrderMain().getOrderId(), null);
        }
    }

    /**
     * 评价订单
     */
    private class OnCommentListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Copies the detail array into an ArrayList because CommentActivity takes a list. The
            // order UUID, not the order ID, identifies the order there.
            ArrayList<OrderDetailModel> orderDetailModels = new ArrayList<>();
            for (OrderDetailModel partOrder : orderResponse.getDetailList()) {
                orderDetailModels.add(partOrder);
            }

            CommentActivity.startActionActivity(mActivity, false, orderTitle,
                    null, orderResponse.getOrderMain().getUuid(), orderDetailModels);
        }

        /**
         * Maps status codes to labels. 1, 4 and 6 become awaiting payment, awaiting shipment and
         * awaiting receipt, and the literal 待评价 becomes 已完成 (completed). Anything else yields an
         * empty string. A null status would throw, because a switch on a String dereferences it.
         */
        private String getOrderStatus(String status) {
            String str = "";
            switch (status) {
                case "1":
                    str = "待付款";
                    break;
                case "4":
                    str = "待发货";
                    break;
                case "6":
                    str = "待收货";
                    break;
                case "待评价":
                    str = "已完成";
                    break;
            }
            return str;
        }
    }

    /**
     * 维修计划
     */
    private class OnMaintenancePlanOrderListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the maintenance plan screen for the order UUID.
            MaintenancePlanActivity.startActionActivity(OrderDetailActivity.this, orderResponse.getOrderMain().getUuid());
        }
    }

    /**
     * 删除
     */
    private class OnDeleteListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Shows the delete confirm dialog and sends the delete request in the same tap.
            deleteOrderDialog.show();

            deleteOrder(orderResponse.getOrderMain().getUuid());
        }
    }

    /**
     * 代客下单
     */
    private class OnValetOrdersListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Valet ordering works from the first detail line only, passing its UUID and buy
            // quantity.
            Intent intent = new Intent(mActivity, ValetOrdersActivity.class);
            intent.putExtra("orderDetailUuid", orderResponse.getDetailList()[0].getUuid());
            intent.putExtra("buyNum", orderResponse.getDetailList()[0].getBuyNum());
            startActivity(intent);
        }
    }

    /**
     * 投诉订单
     */
    private class OnComplaintOrderListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Checks, with type 1 and the order's UUID and ID, whether a complaint already exists.
            // A response state of 1 means one was already filed, and only a toast appears. Any
            // other state opens the complaint form for the whole order. Loading is hidden on every
            // outcome.
            showLoading(false);
            API.checkOrderIsComplainted("1", orderResponse.getOrderMain().getUuid(), orderResponse.getOrderMain().getOrderId(), new CommonCallback<MKBaseResponse>() {
                @Override
                public void onSuccess(MKBaseResponse response) {
                    hideLoading();
                    if (response.getState().equals("1")) {
                        ToastUtil.showShort(OrderDetailActivity.this, "您已提交过投诉申请");
                    } else {
                        ApplyForComplaintActivity.startActionActivity(OrderDetailActivity.this, "1", null, orderResponse);
                    }
                }

                @Override
                public void onFailure(String code, String error) {
                    hideLoading();
                    ToastUtil.showShort(mActivity, error + "(" + code + ")");

                }
            });
        }
    }

    /**
     * 申请售后退款
     */
    private void refundFunc() {
        // Reuses the center button as the refund button for the first detail line. It overwrites
        // any text and listener set earlier in initButton.
        centerButton.setVisibility(View.VISIBLE);
        centerButton.setText("申请退款");
        centerButton.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                RefundMoneyServiceEditActivity.startActionActivit(OrderDetailActivity.this, 0, orderTitle, tabSelect, orderResponse.getOrderMain(), orderResponse.getDetailList()[0], null, "1");
            }
        });
    }

    /**
     * 代客下单显示
     */
    private void dkxdShow() {

        // Shows the bottom bar, then decides on the valet button. The button is visible only when
        // dkedNum is present, the title is lease order, dkedNum compares below the first line's
        // buyNum and the customer type is 3 or 4.
        bottom.setVisibility(View.VISIBLE);

        if (orderResponse.getOrderMain().getDkedNum() != null) {

            // A flag of -1, the usual compareTo sign when the first value is smaller, is the only
            // result that allows the button.
            int flag = BigDecimalUtils.compareTo(orderResponse.getOrderMain().getDkedNum(), orderResponse.getDetailList()[0].getBuyNum());

            if ("租赁订单".equals(orderTitle) && flag == -1) {
                if ("3".equals(UserDataCenter.getCustomerType(this)) || "4".equals(UserDataCenter.getCustomerType(this))) {
                    dkxdButton.setVisibility(View.VISIBLE);
                    dkxdButton.setText("代客下单");
                    dkxdButton.setOnClickListener(new OnValetOrdersListener());
                } else {
                    dkxdButton.setVisibility(View.GONE);
                }
            } else {
                dkxdButton.setVisibility(View.GONE);
            }
        } else {
            dkxdButton.setVisibility(View.GONE);
        }
    }


    private void getCancelOrderReson() {
        API.getOrderCancelReason(new CommonCallback<OrderCancelResponse>() {
            @Override
            public void onSuccess(OrderCancelResponse response) {
                // The server sends the reasons as one semicolon-separated string, so a;b;c becomes
                // three picker items. Arrays.asList returns a fixed-size list, so code must not
                // add to reasons. On failure the previous list stays.
                reasons = Arrays.asList(response.getCancelRespons().split(";"));
            }

            @Override
            public void onFailure(String code, String error) {
                ToastUtil.showShort(mActivity, error + "(" + code + ")");
            }
        });
    }

    private void getOrderDetail() {
        // Loading is shown before the request, and mCommonCallback hides it on either outcome.
        showLoading(false);
        API.getOrderDetail(order_uid, mCommonCallback);
    }

    /**
     * Shared detail callback. A null response only hides loading. Otherwise the response is stored
     * before showOrderInfo reads it and before initCallDialog builds the dial dialog title from
     * it.
     */
    private CommonCallback<OrderDetailResponse> mCommonCallback = new CommonCallback<OrderDetailResponse>() {
        @Override
        public void onSuccess(OrderDetailResponse response) {
            hideLoading();
            if (response == null) {
                return;
            }
            orderResponse = response;
            showOrderInfo();
            initCallDialog();
        }

        @Override
        public void onFailure(String code, String error) {
            hideLoading();
            ToastUtil.showShort(mActivity, error + "(" + code + ")");
        }
    };

    /**
     * Redraws the whole screen from orderResponse using one of three layouts. The first is a
     * service-order title whose type name lacks 清洗 (cleaning), the second is a cleaning type under
     * any other title, and the third is a goods order. Only the goods layout calls initButton and
     * sets the state field; the two service layouts set state_service and use initServiceButton.
     * The sections after that run for every layout: notes, customer info, warranty, invoice,
     * phones, prices, address, coupons, cards, discounts, suits and the product list.
     */
    private void showOrderInfo() {
        numView.setText(orderResponse.getOrderMain().getOrderId());
        // The copy button copies the current text of numView, which was just set to the order ID.
        tvClip.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", numView.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShort(OrderDetailActivity.this, "已复制到剪贴板");
            }
        });
        daTextView.setText(orderResponse.getOrderMain().getOrderTime());

        // The agreement link appears only for main state 7 under the lease or extended warranty
        // (延保订单) title.
        if ("7".equals(orderResponse.getOrderMain().getState()) && ("租赁订单".equals(orderTitle) || "延保订单".equals(orderTitle))) {
            agreement_title.setVisibility(View.VISIBLE);
            agreementTextView.setVisibility(View.VISIBLE);
        } else {
            agreement_title.setVisibility(View.GONE);
            agreementTextView.setVisibility(View.GONE);
        }

        // The invoice download row needs an invoice with a non-empty URL, which the download click
        // handler then reads.
        if (orderResponse.getInvoice()!=null && !StringUtils.isEmpty(orderResponse.getInvoice().getInvoiceUrl())){
            invoice_linear.setVisibility(View.VISIBLE);
        }else{
            invoice_linear.setVisibility(View.GONE);
        }
        // The service log section shows only for a non-empty log array, with a fresh adapter on
        // each load.
        if (orderResponse.getOrderServiceLogList()!=null && orderResponse.getOrderServiceLogList().length>0){
            loglist_linear.setVisibility(View.VISIBLE);
            LogListAdapter logListAdapter = new LogListAdapter(this,"2");
            log_rv.setLayoutManager(new LinearLayoutManager(this));
            log_rv.setAdapter(logListAdapter);
            logListAdapter.setLogListModels(orderResponse.getOrderServiceLogList());
        }else{
            loglist_linear.setVisibility(View.GONE);
        }

        // Service titles take this branch only when the type name does not contain 清洗.
        // getOrderTypeName must be non-null here or contains throws.
        if ("服务订单".equals(orderTitle) && !orderResponse.getOrderMain().getOrderTypeName().contains("清洗")) {
            content_bottom_rel.setVisibility(View.GONE);
            express_title.setVisibility(View.GONE);
            expressView.setVisibility(View.GONE);
            rl_services_phone.setVisibility(View.GONE);
            ship_resource.setVisibility(View.GONE);
            ship_resource_hint.setVisibility(View.GONE);

            // Relabels the shared rows for a service order: paid amount, apply time, service
            // number, service time and service type. The shipping rows are reused to show the
            // service date and type.
            order_total_title.setText("实付款:");
            date_title.setText("申请时间:");
            num_title.setText("服务单号:");
            ship_num_hint.setText("服务时间:");
            ship_mobile_hint.setText("服务类型:");
            ship_mobile.setText(orderResponse.getOrderMain().getOrderTypeName());
            // ServiceTime AM appends 上午 (morning); any other value, including null, appends 下午
            // (afternoon).
            if ("AM".equals(orderResponse.getOrderMain().getServiceTime())) {
                ship_num.setText(orderResponse.getOrderMain().getServiceDate() + "  上午");
            } else {
                ship_num.setText(orderResponse.getOrderMain().getServiceDate() + "  下午");
            }
            // Only order state 1 shows the pay button. States 02, 03, 5 and 6 set a status label
            // and hide the bottom bar. Any other state hides the bar and leaves statusView with
            // whatever text it had before.
            if ("1".equals(orderResponse.getOrderMain().getOrderState())) {
                statusView.setText("等待买家付款");
                initServiceButton(true);
            } else if ("02".equals(orderResponse.getOrderMain().getOrderState())) {
                statusView.setText("派单中");
                initServiceButton(false);
            } else if ("03".equals(orderResponse.getOrderMain().getOrderState())) {
                statusView.setText("服务中");
                initServiceButton(false);
            } else if ("5".equals(orderResponse.getOrderMain().getOrderState())) {
                statusView.setText("交易成功");
                initServiceButton(false);
            } else if ("6".equals(orderResponse.getOrderMain().getOrderState())) {
                statusView.setText("交易关闭");
                initServiceButton(false);
            } else {
                initServiceButton(false);
            }

            // 保存服务状态，在列表显示
            state_service = orderResponse.getOrderMain().getOrderState();
        } else {
            // Goods and cleaning orders restore the default labels and visibility, because the
            // service branch may have changed these views on an earlier load and views keep that
            // state across reloads.
            content_bottom_rel.setVisibility(View.VISIBLE);
            express_title.setVisibility(View.VISIBLE);
            expressView.setVisibility(View.VISIBLE);
            rl_services_phone.setVisibility(View.VISIBLE);
            order_total_title.setText("实付款(含运费):");
            date_title.setText("订单时间:");
            num_title.setText("订单编号:");
            // 清洗订单

            if (!StringUtils.isEmpty(orderResponse.getOrderMain().getOrderTypeName()) && orderResponse.getOrderMain().getOrderTypeName().contains("清洗")) {
                if ("1".equals(orderResponse.getOrderMain().getOrderState())) {
                    // 付款
                    statusView.setText("等待买家付款");
                    initServiceButton(true);
                } else if ("02".equals(orderResponse.getOrderMain().getOrderState())) {
                    // 派单
                    statusView.setText("派单中");
                    initServiceButton(false);
                } else if ("03".equals(orderResponse.getOrderMain().getOrderState())) {
                    statusView.setText("服务中");
                    initServiceButton(false);
                } else if ("5".equals(orderResponse.getOrderMain().getOrderState())) {
                    statusView.setText("交易成功");
                    initServiceButton(false);
                } else if ("6".equals(orderResponse.getOrderMain().getOrderState())) {
                    statusView.setText("交易关闭");
                    initServiceButton(false);
                } else {
                    initServiceButton(false);
                }
                ship_resource.setVisibility(View.GONE);
                ship_resource_hint.setVisibility(View.GONE);
                // 保存服务状态，在列表显示
                state_service = orderResponse.getOrderMain().getOrderState();
                // 赋值
                ship_num_hint.setText("服务时间:");
                ship_mobile_hint.setText("服务类型:");
                ship_mobile.setText(orderResponse.getOrderMain().getOrderTypeName());
                if ("AM".equals(orderResponse.getOrderMain().getServiceTime())) {
                    ship_num.setText(orderResponse.getOrderMain().getServiceDate() + "  上午");
                } else {
                    ship_num.setText(orderResponse.getOrderMain().getServiceDate() + "  下午");
                }
            } else {
                ship_resource.setVisibility(View.VISIBLE);
                ship_resource_hint.setVisibility(View.VISIBLE);
                ship_num_hint.setText("运单编号:");
                ship_mobile_hint.setText("官方电话:");
                // Stored for OrderProductAdapter further down.
                state = orderResponse.getOrderMain().getState();
                statusView.setText(orderResponse.getOrderMain().getOrderStatusName());

                // A lease title with 租赁 (lease) in the type name never shows the shipping row.
                if ("租赁订单".equals(orderTitle) && (orderResponse.getOrderMain().getOrderTypeName().contains("租赁"))) {
                    rl_ship.setVisibility(View.GONE);
                } else {
                    // The shipping row needs a main state other than 1, 4 and 5 and a delivery
                    // record with a non-empty delivery UUID; it then shows the carrier, waybill
                    // number and carrier phone.
                    if (!"1".equals(orderResponse.getOrderMain().getState()) && !"4".equals(orderResponse.getOrderMain().getState()) && !"5".equals(orderResponse.getOrderMain().getState())) {
                        if (orderResponse.getDeliveryOrder() != null && orderResponse.getDeliveryOrder().getDeliveryUuid().length() > 0) {
                            rl_ship.setVisibility(View.VISIBLE);
                            ship_mobile.setText(orderResponse.getDeliveryOrder().getLogisCompanyTel());
                            ship_num.setText(orderResponse.getDeliveryOrder().getLogicNo());
                            ship_resource.setText(orderResponse.getDeliveryOrder().getLogisCompany());
                        } else {
                            rl_ship.setVisibility(View.GONE);
                        }
                    } else {
                        rl_ship.setVisibility(View.GONE);
                    }
                }
                initButton();
            }


            // Affixation must parse as a number. Exactly zero shows 包邮 (free shipping), and any
            // other value shows a ¥ amount formatted by getMoneyValue with 2 as its scale
            // argument.
            if (0.0 == Double.valueOf(orderResponse.getOrderMain().getAffixation())) {
                expressView.setText("包邮");
            } else {
                expressView.setText("¥" + BigDecimalUtils.getMoneyValue(orderResponse.getOrderMain().getAffixation(), 2));
            }

        }
        // The buyer's note row shows only for a non-null, non-empty note.
        if (orderResponse.getOrderMain().getNote() != null && orderResponse.getOrderMain().getNote().length() > 0) {
            rl_words.setVisibility(View.VISIBLE);
            words_content.setText(orderResponse.getOrderMain().getNote());
        } else {
            rl_words.setVisibility(View.GONE);
        }

        // 客户信息显示

        if ((orderResponse != null) && (orderResponse.getOrderMain() != null) && (orderResponse.getOrderMain().getOrderCustomerInfo() != null)) {
            ll_order_detail_customer.setVisibility(View.VISIBLE);

            // 机型编码，机型名称
            StringUtils.stringIsNullGone(orderResponse.getOrderMain().getOrderCustomerInfo().getMachineTypeCodeName(),
                    tv_order_detail_machine_Type_Code_Name,
                    ll_order_detail_machine_Type_Code_Name);

            //品牌编码，品牌名称
            StringUtils.stringIsNullGone(orderResponse.getOrderMain().getOrderCustomerInfo().getBrandCodeName(),
                    tv_order_detail_brand_code_name,
                    ll_order_detail_brand_code_name);

            // 机型
            StringUtils.stringIsNullGone(orderResponse.getOrderMain().getOrderCustomerInfo().getMachineType(),
                    tv_order_detail_machine_type,
                    ll_order_detail_machine_type);

            // 机身序列号
            StringUtils.stringIsNullGone(orderResponse.getOrderMain().getOrderCustomerInfo().getMachineNo(),
                    tv_order_detail_machine_no,
                    ll_order_detail_machine_no);

            // 购买日期
            StringUtils.stringIsNullGone(orderResponse.getOrderMain().getOrderCustomerInfo().getMachineBuyDate(),
                    tv_order_detail_machine_buy_date,
                    ll_order_detail_machine_buy_date);

            // The three invoice image keys each go to their own image view and row through the
            // same helper.
            StringUtils.urlIsNullGone(orderResponse.getOrderMain().getOrderCustomerInfo().getInvoiceImageKey(),
                    iv_order_detail_image0,
                    ll_order_detail_image0);

            StringUtils.urlIsNullGone(orderResponse.getOrderMain().getOrderCustomerInfo().getInvoiceImageKeyTwo(),
                    iv_order_detail_image1,
                    ll_order_detail_image1);

            StringUtils.urlIsNullGone(orderResponse.getOrderMain().getOrderCustomerInfo().getInvoiceImageKeyThree(),
                    iv_order_detail_image2,
                    ll_order_detail_image2);
        } else {
            ll_order_detail_customer.setVisibility(View.GONE);
        }

        // Warranty end times show only when the status text on screen reads 交易成功 and the first
        // detail line has at least one end time. The test reads statusView, so it follows
        // whichever branch above set that text.
        if ("交易成功".equals(statusView.getText().toString().trim())&&orderResponse!=null&&orderResponse.getDetailList()!=null&&
                (!StringUtils.isEmpty(orderResponse.getDetailList()[0].getNotMainEndTime())||
                        !StringUtils.isEmpty(orderResponse.getDetailList()[0].getMainEndTime()))){
            mainEndTime_linear.setVisibility(View.VISIBLE);
            mainEndTime_tv.setText("主要部件: "+orderResponse.getDetailList()[0].getMainEndTime());
            notmainEndTime_tv.setText("非主要部件: "+orderResponse.getDetailList()[0].getNotMainEndTime());
        }else{
            mainEndTime_linear.setVisibility(View.GONE);
        }
        //获取发票信息
        if (orderResponse.getInvoice() != null) {
            // Each invoice field row hides when its tested value is empty and otherwise shows a
            // label followed by a value passed through stringIsNullto.
            rl_receipt.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(orderResponse.getInvoice().getInvoiceTitle())) {
                receipt_title.setVisibility(View.GONE);
            } else {
                receipt_title.setVisibility(View.VISIBLE);
                receipt_title.setText("发票种类:  " + StringUtils.stringIsNullto(orderResponse.getInvoice().getInvoiceCate()));
            }
            if (TextUtils.isEmpty(orderResponse.getInvoice().getInvoiceCate())) {
                receipt_cate.setVisibility(View.GONE);
            } else {
                receipt_cate.setVisibility(View.VISIBLE);
                receipt_cate.setText("发票抬头:  " + StringUtils.stringIsNullto(orderResponse.getInvoice().getInvoiceTitle()));
            }
            if (TextUtils.isEmpty(orderResponse.getInvoice().getInvoiceStateStr())) {
                receipt_statestr.setVisibility(View.GONE);
            } else {
                receipt_statestr.setVisibility(View.VISIBLE);
                receipt_statestr.setText("发票状态:  " + StringUtils.stringIsNullto(orderResponse.getInvoice().getInvoiceStateStr()));
            }
            if (TextUtils.isEmpty(orderResponse.getInvoice().getInvoiceType())) {
                receipt_type.setVisibility(View.GONE);
            } else {
                receipt_type.setVisibility(View.VISIBLE);
                receipt_type.setText("发票类型:  " + StringUtils.stringIsNullto(orderResponse.getInvoice().getInvoiceType()));
            }
            // The content row is also hidden for the 增值税专票 (special VAT invoice) type.
            if ("增值税专票".equals(orderResponse.getInvoice().getInvoiceType()) || TextUtils.isEmpty(orderResponse.getInvoice().getInvoiceContent())) {
                receipt_content.setVisibility(View.GONE);
            } else {
                receipt_content.setVisibility(View.VISIBLE);
                receipt_content.setText("发票内容:  " + StringUtils.stringIsNullto(orderResponse.getInvoice().getInvoiceContent()));
            }
        } else {
            rl_receipt.setVisibility(View.GONE);
        }

        // Shows the company service number first; for order type 2 it is then replaced by the
        // address phone when that phone is non-empty.
        if (orderResponse.getCompanyInfo() != null && orderResponse.getCompanyInfo().getCustomerService().length() > 0) {
            services_phone.setText(orderResponse.getCompanyInfo().getCustomerService());
        }
        if ("2".equals(orderResponse.getOrderMain().getOrderType())) {

            if (!TextUtils.isEmpty(orderResponse.getOrderAddress().getTel())) {
                services_phone.setText(orderResponse.getOrderAddress().getTel());
            }

            // For order type 2 the verification code is shown unless the order state is a
            // substring of 16, which covers 1, 6 and 16.
            if (!"16".contains(orderResponse.getOrderMain().getOrderState())) {
                verification_code.setVisibility(View.VISIBLE);
                verification_code.setText("核 销 码 ：" + orderResponse.getOrderMain().getVerificationCode());
            } else {
                verification_code.setVisibility(View.GONE);
            }
        } else {
            verification_code.setVisibility(View.GONE);
        }
        store_name.setText(orderResponse.getOrderMain().getStoreName());

        // The total line shows the pay money, formatted with 2 as its scale argument.
        totalView.setText("¥" + BigDecimalUtils.getMoneyValue(orderResponse.getOrderMain().getPayMoney(), 2));

        // Freight line: freight minus tempFreight, then minus orderFreePrice, with 2 passed as the
        // last argument to each sub call.
        String totalFree = BigDecimalUtils.sub(
                BigDecimalUtils.sub(orderResponse.getOrderMain().getFreight(), orderResponse.getOrderMain().getTempFreight(), 2),
                orderResponse.getOrderMain().getOrderFreePrice(), 2);
        total_free.setText("¥" + totalFree);

        // Store discount line: orderFreePrice minus totalFreePrice, shown after a fixed -¥ prefix.
        String dpTotalFree = BigDecimalUtils.sub(orderResponse.getOrderMain().getOrderFreePrice(),
                orderResponse.getOrderMain().getTotalFreePrice(), 2);
        dptotal_free.setText("-¥" + dpTotalFree);


        // The address fields are filled only while the address row is visible, as set in onResume,
        // and only when an address exists. The name additionally has to be non-empty.
        if (orderResponse.getOrderAddress() != null && rl_address.getVisibility() == View.VISIBLE) {
            phoneView.setText(orderResponse.getOrderAddress().getMobile());
        }
        if (orderResponse.getOrderAddress() != null && rl_address.getVisibility() == View.VISIBLE) {
            addressView.setText(orderResponse.getOrderAddress().getAddress());
        }
        if (orderResponse.getOrderAddress() != null && !TextUtils.isEmpty(orderResponse.getOrderAddress().getName()) && rl_address.getVisibility() == View.VISIBLE) {
            userView.setText(orderResponse.getOrderAddress().getName());
        }

        // 显示 优惠券  2代表优惠券
        if (orderResponse.getDiscountList().length > 0) {
            rl_store_coupon.setVisibility(View.GONE);
            for (int i = 0; i < orderResponse.getDiscountList().length; i++) {
                if ("2".equals(orderResponse.getDiscountList()[i].getOrderFreeType())) {
                    rl_store_coupon.setVisibility(View.VISIBLE);
                    store_coupon_content.setText(StringUtils.isEmpty(orderResponse.getDiscountList()[i].getDesc()) ? "无" : orderResponse.getDiscountList()[i].getDesc());

                    // An entry with a gift product list shows it in the nested list; an entry
                    // without one hides that list.
                    if (orderResponse.getDiscountList()[i].getGiftProductModelList()!=null){
                        store_coupon_content_rv.setVisibility(View.VISIBLE);
                        CxGiveAdapter cxGiveAdapter = new CxGiveAdapter(this ,true,"1",false,orderResponse.getDiscountList()[i].getGiftProductModelList());
                        store_coupon_content_rv.setLayoutManager(new LinearLayoutManager(this));
                        store_coupon_content_rv.setAdapter(cxGiveAdapter);
                    }else{
                        store_coupon_content_rv.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            rl_store_coupon.setVisibility(View.GONE);
        }
        // 显示  商品卡片或卡密
        setShowCardandCardpwdLayout(orderResponse);

        // 显示 满减优惠
        if (orderResponse.getOrderMain().getDiscountModel() != null && orderResponse.getOrderMain().getDiscountModel().size() > 0) {
            discount_list.setVisibility(View.VISIBLE);
            DiscountAdapter discountAdapter = new DiscountAdapter(orderResponse.getOrderMain().getDiscountModel(), this);
            discount_list.setLayoutManager(new LinearLayoutManager(this));
            discount_list.setAdapter(discountAdapter);
        } else {
            discount_list.setVisibility(View.GONE);
        }

        // The suit list hides when the list is null. Tapping an item opens product details by that
        // item's SKU number, read by position from the same list the adapter shows.
        if (orderResponse.getOrderMain().getSuitInfoList() == null) {
            list_suitinfo.setVisibility(View.GONE);

        } else {
            list_suitinfo.setVisibility(View.VISIBLE);
            MyOrderChildAdapter_SuitInfo goodsInfoAdapter = new MyOrderChildAdapter_SuitInfo(this);
            list_suitinfo.setLayoutManager(new LinearLayoutManager(this));
            list_suitinfo.setAdapter(goodsInfoAdapter);
            goodsInfoAdapter.setSuitInfoListBeans(orderResponse.getOrderMain().getSuitInfoList());
            goodsInfoAdapter.setItemClickListener(new MyOrderChildAdapter_SuitInfo.OnChildItemClickListener() {
                @Override
                public void onChildItemClickListener(View itemView, int position) {
                    String itemUuid = orderResponse.getOrderMain().getSuitInfoList().get(position).getSkuNo();
                    Intent intent = new Intent(OrderDetailActivity.this, ProductDetailsActivity.class);
                    intent.putExtra("item_uid", itemUuid);
                    startActivity(intent);
                }
            });
        }
        // The product adapter is rebuilt on each load with the current state and state_service.
        // Tapping a row opens product details for that line's product UUID.
        adapter = new OrderProductAdapter(OrderDetailActivity.this, orderResponse.getOrderMain(), orderResponse.getDiscountList(), orderResponse.getDetailList(), state, state_service, orderResponse.getOrderMain().getOrderType(), new OrderProductAdapter.ItemOnClick() {
            @Override
            public void onClick(int Position) {
                String prouctId = orderResponse.getDetailList()[Position].getProductUuid();
                Intent intent = new Intent(OrderDetailActivity.this, ProductDetailsActivity.class);
                intent.putExtra("item_uid", prouctId);
                startActivity(intent);
            }
        });
        adapter.setOnItemSalesClickListener(new OrderProductAdapter.OnItemSalesClickListener() {
            @Override
            public void onItemSalesClickListener(View itemView, int type, int position, String Tag) {
                // Per-line after-sales action. Type 1 opens the refund form and type 0 the return
                // form. Any other type first checks for an existing complaint, using type 2 and
                // the line's UUID, and opens the complaint form for that line only when none
                // exists.
                OrderDetailModel detailModel = orderResponse.getDetailList()[position];
                String orderIds = orderResponse.getOrderMain().getOrderId();
                if (type == 1) {
                    // 仅退款 , 退货退款
                    RefundMoneyServiceEditActivity.startActionActivit(OrderDetailActivity.this, 0, orderTitle, tabSelect, orderResponse.getOrderMain(), detailModel, null, 1 + "");

                } else if (type == 0) {
                    // 售后退货
                    AftersaleRefundActivity.startActionActivit(OrderDetailActivity.this, orderTitle, tabSelect, orderResponse, position);
                } else {
                    showLoading(false);
                    API.checkOrderIsComplainted("2", detailModel.getUuid(), orderIds, new CommonCallback<MKBaseResponse>() {
                        @Override
                        public void onSuccess(MKBaseResponse response) {
                            hideLoading();
                            if (response.getState().equals("1")) {
                                ToastUtil.showShort(OrderDetailActivity.this, "您已提交过投诉申请");
                            } else {
                                ApplyForComplaintActivity.startActionActivity(OrderDetailActivity.this, "2", detailModel, orderResponse);
                            }
                        }

                        @Override
                        public void onFailure(String code, String error) {
                            hideLoading();
                            ToastUtil.showShort(mActivity, error + "(" + code + ")");

                        }
                    });
                }
            }
        });
        // The title and type name are set after setAdapter, and notifyDataSetChanged then rebinds
        // the rows so they use both values.
        listView.setAdapter(adapter);
        adapter.setOrderTitle(orderTitle);
        adapter.setOrderTypeName(orderResponse.getOrderMain().getOrderTypeName());
        adapter.notifyDataSetChanged();
    }

    /**
     * The service pay flag shows only the pay button on the bar; every other case hides the bar.
     * The countdown row is hidden in both cases.
     */
    private void initServiceButton(boolean isServicePayBtn) {
        if (isServicePayBtn) {
            bottom.setVisibility(View.VISIBLE);
            statusViewTime.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("立即支付");
            rightButton.setOnClickListener(new OnPayListener());
        } else {
            bottom.setVisibility(View.GONE);
            statusViewTime.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the bottom buttons from the main state of a goods order. The same left, center and
     * right buttons serve every state, so each case sets what it needs. Anything a case leaves
     * alone keeps its value from an earlier load or from the layout.
     */
    private void initButton() {
        switch (orderResponse.getOrderMain().getState()) {
            // In state 0 the bar stays hidden unless the comment state is 1 or 0, in which case
            // complaint and comment actions are wired and the bar's visibility is decided below.
            case "0":
                bottom.setVisibility(View.GONE);
                statusViewTime.setVisibility(View.GONE);
                leftButton.setVisibility(View.VISIBLE);
                centerButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftButton.setText("投诉");
                leftButton.setOnClickListener(new OnComplaintOrderListener());
                if (orderResponse.getOrderMain().getCommentState().equals("1") || orderResponse.getOrderMain().getCommentState().equals("0")) {
                    //已完成,待评价
                    statusViewTime.setVisibility(View.GONE);
                    leftButton.setVisibility(View.VISIBLE);
                    centerButton.setVisibility(View.GONE);
                    leftButton.setText("投诉");
                    rightButton.setText("评价订单");
                    leftButton.setOnClickListener(new OnComplaintOrderListener());
                    rightButton.setOnClickListener(new OnCommentListener());

                    // The maintenance plan button shows for the lease title when the customer type
                    // is 0, or when the type is 3 or 4 and getJzOrgOrderId is non-empty. It is
                    // hidden in every other case.
                    if ("租赁订单".equals(orderTitle)) {
                        if ("0".equals(UserDataCenter.getCustomerType(this))) {
                            wxjhButton.setVisibility(View.VISIBLE);
                        } else if ("3".equals(UserDataCenter.getCustomerType((this))) || "4".equals(UserDataCenter.getCustomerType(this))) {
                            if (StringUtils.isEmpty(orderResponse.getOrderMain().getJzOrgOrderId())) {
                                wxjhButton.setVisibility(View.GONE);
                            } else {
                                wxjhButton.setVisibility(View.VISIBLE);
                            }
                        } else {
                            wxjhButton.setVisibility(View.GONE);
                        }
                    } else {
                        wxjhButton.setVisibility(View.GONE);
                    }


                    wxjhButton.setOnClickListener(new OnMaintenancePlanOrderListener());

                    // When sunState or appraiseState is 1, both the bar and the comment button are
                    // hidden; otherwise both are shown.
                    if ("1".equals(orderResponse.getOrderMain().getSunState()) || "1".equals(orderResponse.getOrderMain().getAppraiseState())) {
                        bottom.setVisibility(View.GONE);
                        rightButton.setVisibility(View.GONE);
                    } else {
                        bottom.setVisibility(View.VISIBLE);
                        rightButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    bottom.setVisibility(View.GONE);
                    statusViewTime.setVisibility(View.GONE);
                }

                break;
            case "1":
                // 待支付
                bottom.setVisibility(View.VISIBLE);
                statusViewTime.setVisibility(View.VISIBLE);
                // remindSeconds must parse as an integer. A value of 0 hides the countdown, and
                // any other value starts it through showTime. The left button is hidden in this
                // state even though its text and listener are set.
                if (Integer.parseInt(orderResponse.getTime().getRemindSeconds()) == 0) {
                    statusViewTime.setVisibility(View.GONE);
                } else {
                    showTime(orderResponse.getTime().getDay(), orderResponse.getTime().getHour(), orderResponse.getTime().getMinute(), orderResponse.getTime().getSecond());
                }
                leftButton.setVisibility(View.GONE);
                centerButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setText("投诉");
                centerButton.setText("取消订单");
                rightButton.setText("立即支付");
                leftButton.setOnClickListener(new OnComplaintOrderListener());
                centerButton.setOnClickListener(new OnCancelOrderListener());
                rightButton.setOnClickListener(new OnPayListener());
                break;

            // The center button becomes the refund button, and dkxdShow decides the valet button
            // and shows the bar again.
            case "4":
                // 待发货
                bottom.setVisibility(View.VISIBLE);
                statusViewTime.setVisibility(View.GONE);
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                leftButton.setText("投诉");
                leftButton.setOnClickListener(new OnComplaintOrderListener());
                refundFunc();
                dkxdShow();
                break;

            // The buttons are complaint, view logistics and confirm receipt, and the valet button
            // is decided by dkxdShow.
            case "6":
                // 待收货
                bottom.setVisibility(View.VISIBLE);
                statusViewTime.setVisibility(View.GONE);
                leftButton.setVisibility(View.VISIBLE);
                centerButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setText("投诉");
                centerButton.setText("查看物流");
                rightButton.setText("确认收货");
                leftButton.setOnClickListener(new OnComplaintOrderListener());
                centerButton.setOnClickListener(new OnDeliveryListener());
                rightButton.setOnClickListener(new OnReceiveListener());
                dkxdShow();
                break;
            case "7":

                // State 7 acts only when the comment state is 1, and otherwise hides the bar.
                // Unlike state 0 it also runs dkxdShow, which makes the bar visible again.
                if (orderResponse.getOrderMain().getCommentState().equals("1")) {
                    //已完成,待评价
                    statusViewTime.setVisibility(View.GONE);
                    leftButton.setVisibility(View.VISIBLE);
                    centerButton.setVisibility(View.GONE);
                    leftButton.setText("投诉");
                    rightButton.setText("评价订单");
                    leftButton.setOnClickListener(new OnComplaintOrderListener());
                    rightButton.setOnClickListener(new OnCommentListener());
                    if ("租赁订单".equals(orderTitle)) {
                        if ("0".equals(UserDataCenter.getCustomerType(this))) {
                            wxjhButton.setVisibility(View.VISIBLE);
                        } else if ("3".equals(UserDataCenter.getCustomerType((this))) || "4".equals(UserDataCenter.getCustomerType(this))) {
                            if (StringUtils.isEmpty(orderResponse.getOrderMain().getJzOrgOrderId())) {
                                wxjhButton.setVisibility(View.GONE);
                            } else {
                                wxjhButton.setVisibility(View.VISIBLE);
                            }
                        } else {
                            wxjhButton.setVisibility(View.GONE);
                        }
                    } else {
                        wxjhButton.setVisibility(View.GONE);
                    }


                    wxjhButton.setOnClickListener(new OnMaintenancePlanOrderListener());

                    if ("1".equals(orderResponse.getOrderMain().getSunState()) || "1".equals(orderResponse.getOrderMain().getAppraiseState())) {
                        bottom.setVisibility(View.GONE);
                        rightButton.setVisibility(View.GONE);
                    } else {
                        bottom.setVisibility(View.VISIBLE);
                        rightButton.setVisibility(View.VISIBLE);
                    }
                    dkxdShow();
                } else {
                    bottom.setVisibility(View.GONE);
                    statusViewTime.setVisibility(View.GONE);
                }


                break;
            // A refund in progress only rewires the center button; bar visibility stays as it was.
            case "15":
                // 退款中
                refundFunc();
                break;
            // Unlisted states hide the bar and the countdown.
            default:
                bottom.setVisibility(View.GONE);
                statusViewTime.setVisibility(View.GONE);


        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (payTypeFragment != null && payTypeFragment.isVisible()) {
                FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).remove(payTypeFragment).commitAllowingStateLoss();
                Animation fadeout = AnimationUtils.loadAnimation(this, R.anim.fast_fade_out);
                backLayout.startAnimation(fadeout);
                backLayout.setVisibility(View.GONE);
                return true;
            }
            finish();
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * On success this opens MyOrderActivity on the saved tab; this screen itself is not finished
     * here.
     */
    private void cancelOrder(String orderid, String reason) {
        showLoading(false);
        API.cancelOrder(orderid, reason, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                ToastUtil.showShort(mActivity, "取消订单成功");
                MyOrderActivity.startActionActivit(mActivity, orderTitle, tabSelect);
            }

            @Override
            public void onFailure(String code, String error) {
                hideLoading();
                ToastUtil.showShort(mActivity, error + "(" + code + ")");
            }
        });
    }

    /**
     * 更新订单支付倒计时
     */

    private void showTime(String day, String hours, String minuts, String second) {
        // Shows the countdown and seeds the fields, turning null or empty parts into 0. The parses
        // run in the order second, minute, hour, day, so a part that fails to parse leaves itself
        // and every later field at its old value.
        statusViewTime.setVisibility(View.VISIBLE);
        if (day == null || day.equals("")) {
            day = "0";
        }
        if (hours == null || hours.equals("")) {
            hours = "0";
        }
        if (minuts == null || minuts.equals("")) {
            minuts = "0";
        }
        if (second == null || second.equals("")) {
            second = "0";
        }

        tv_after_sale_orde_day.setText(day);
        tv_after_sale_orde_hour.setText(hours);
        tv_after_sale_orde_minute.setText(minuts);
        tv_after_sale_orde_second.setText(second);

        try {
            this.second = Integer.parseInt(second);
            this.minute = Integer.parseInt(minuts);
            this.hour1 = Integer.parseInt(hours);
            this.day1 = Integer.parseInt(day);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Clearing pending runnables first stops a reload from starting a second ticker beside the
        // first.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {

            // Each tick borrows like a clock. From 0 d 0 h 1 m 0 s, the first tick sets second to
            // 59 and minute to 0. Fifty-nine ticks later second is 0 again, so minute wraps to 59
            // and hour wraps to 23. With day at 0 the runnable then sends message 1 and returns
            // without reposting.
            public void run() {
                if (OrderDetailActivity.this.second != 0) {
                    OrderDetailActivity.this.second--;
                    tv_after_sale_orde_second.setText("" + OrderDetailActivity.this.second);
                } else {
                    OrderDetailActivity.this.second = 59;

                    if (OrderDetailActivity.this.minute != 0) {
                        OrderDetailActivity.this.minute--;
                        tv_after_sale_orde_second.setText("" + OrderDetailActivity.this.second);
                        tv_after_sale_orde_minute.setText("" + OrderDetailActivity.this.minute);
                    } else {
                        OrderDetailActivity.this.minute = 59;
                        if (OrderDetailActivity.this.hour1 != 0) {
                            OrderDetailActivity.this.hour1--;
                            tv_after_sale_orde_hour.setText("" + OrderDetailActivity.this.hour1);
                        } else {
                            OrderDetailActivity.this.hour1 = 23;
                            if (day1 == 0) {
                                mHandler.sendEmptyMessage(1);
                                return;
                            } else {
                                OrderDetailActivity.this.day1--;
                                tv_after_sale_orde_day.setText("" + OrderDetailActivity.this.day1);
                                tv_after_sale_orde_hour.setText("" + OrderDetailActivity.this.hour1);
                            }
                        }
                        tv_after_sale_orde_minute.setText("" + OrderDetailActivity.this.minute);
                    }
                    tv_after_sale_orde_second.setText("" + OrderDetailActivity.this.second);
                }
                // Reposting itself with a one-second delay keeps the tick going until day 0 is
                // reached.
                mHandler.postDelayed(this, 1000);
            }

        }, 1000);
    }

    /**
     * The API is called with the order UUID passed in by OnDeleteListener. On success this opens
     * MyOrderActivity on the saved tab.
     */
    private void deleteOrder(String orderId) {
        showLoading(false);
        API.deleteOrder(orderId, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                ToastUtil.showShort(mActivity, "删除订单成功！");
                MyOrderActivity.startActionActivit(mActivity, orderTitle, tabSelect);
            }

            @Override
            public void onFailure(String code, String error) {
                hideLoading();
                ToastUtil.showShort(mActivity, error + "(" + code + ")");
            }
        });
    }

    /**
     * On success this opens MyOrderActivity on the saved tab; on failure it shows a toast with the
     * error and code.
     */
    private void confirmReceivedOrder(String orderId, String reason) {
        showLoading(false);
        API.orderConfirmReceive(orderId, reason, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                ToastUtil.showShort(mActivity, "收货成功！");
                MyOrderActivity.startActionActivit(mActivity, orderTitle, tabSelect);
            }

            @Override
            public void onFailure(String code, String error) {
                hideLoading();
                ToastUtil.showShort(mActivity, error + "(" + code + ")");
            }
        });
    }

    /**
     * 下载文件
     */
    private void downloadInvoice(String url) {
        // Queues the URL with the system DownloadManager, which is allowed to use Wi-Fi only, so
        // the download waits while only mobile data is available. The file goes to the public
        // Downloads folder as invoice.pdf, with a notification once it completes. The returned ID
        // is passed to listener so it can match the completion broadcast.
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setTitle("下载");
        request.setDescription("正在下载");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "invoice.pdf");
        long reference = downloadManager.enqueue(request);
        listener(reference);
    }
    /**
     * 下载监听
     * 利用广播监听来判断下载完成与否
     */

    private void listener(final long downloadId) {
        // Registers a receiver for every download completion broadcast. Only the broadcast whose
        // ID matches this download re-enables the button, closes the loading dialog and reports
        // completion. A broadcast with another ID disables the button and reports that downloading
        // continues.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (completeDownLoadId == downloadId) {
                    download_invoice_tv.setClickable(true);
                    circleLoadingDialog.dismiss();
                    ToastUtil.showShort(OrderDetailActivity.this, "发票下载完成");
                } else {
                    download_invoice_tv.setClickable(false);
                    ToastUtil.showShort(OrderDetailActivity.this, "正在下载");
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }
}
