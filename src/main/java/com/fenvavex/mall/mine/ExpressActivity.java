/*
 * Shows shipment tracking for one order: the tracking number, carrier, state, product image and a
 * list of tracking entries. The order id and an after-sales flag come from the launching intent in
 * initData. Each onResume rebuilds the list adapter over the shared mExpressDatas list, then
 * requests either the after-sales logistics endpoint or the regular one, keyed by order_uid. Both
 * success paths write the same header views, refill mExpressDatas in place and push the latest
 * state string into the adapter. orderNum, set by a response, is what a tap on the tracking number
 * copies to the clipboard.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.AfterSalesLogisticsModel;
import com.fenvavex.dev_business.model.mine.DeliveryResponse;
import com.fenvavex.dev_business.model.mine.ExpressModel;
import com.fenvavex.dev_business.model.mine.LogisticsDataBean;
import com.fenvavex.dev_business.model.mine.LogisticsModel;
import com.fenvavex.dev_common.utils.ClipboardUtil;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.mine.adapter.ExpressAdapter;
import com.fenvavex.mall.utils.MineDataCenter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息页面
 */
public class ExpressActivity extends BaseActivity {

    public static final String INTENT_EXPRESS_INFO = "express_info";
    /**
     * Request key for every logistics call; initData reads the "order_id" extra only while this is
     * empty, so a value already held is kept.
     */
    private String order_uid;// 订单标识

    private RecyclerView mRecyclerView;
    private ExpressAdapter mAdapter;
    /**
     * Owned by the activity and handed to each new ExpressAdapter; responses change this list in
     * place rather than replacing it, and the current adapter shows the change after
     * notifyDataSetChanged.
     */
    private List<LogisticsDataBean> mExpressDatas = new ArrayList<>();
    private TitleBar titlebar;
    private TextView ship_num_content, ship_resource_content;
    /**
     * Tracking number from the last successful response; it stays null until then, so a tap on the
     * number before any response copies nothing.
     */
    private String orderNum;

    private ImageView iv_new_express_head;
    private TextView iv_new_express_time;
    private TextView iv_new_express_state;

    /**
     * Latest tracking state string, given to the adapter when it is built and again after each
     * refill, so rows render against the current state.
     */
    private String newState = "";

    private RelativeLayout rlNoData;
    private LinearLayout llContent;
    /**
     * When true, onResume uses the after-sales endpoint instead of the regular logistics one.
     */
    private boolean isAfter=false;


    /**
     * Open this activity
     *
     * @param context
     */
    public static void startActionActivity(Context context, String order_id) {
        // Without the "isAfter" extra, initData falls back to false and the regular logistics
        // endpoint is used.
        Intent mIntent = new Intent(context, ExpressActivity.class);
        mIntent.putExtra("order_id", order_id);
        context.startActivity(mIntent);
    }

    /**
     * Open this activity
     *
     * @param context
     */
    public static void startActionActivity(Context context, String order_id,boolean isAfter) {
        Intent mIntent = new Intent(context, ExpressActivity.class);
        mIntent.putExtra("order_id", order_id);
        mIntent.putExtra("isAfter", isAfter);
        context.startActivity(mIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        initView();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    private void initView() {
        titlebar = findViewById(R.id.titlebar);
        titlebar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        ship_num_content = (TextView) findViewById(R.id.ship_num_content);
        ship_resource_content = (TextView) findViewById(R.id.ship_resource_content);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_express);
        iv_new_express_head = (ImageView) findViewById(R.id.iv_new_express_head);
        iv_new_express_time = (TextView) findViewById(R.id.iv_new_express_time);
        iv_new_express_state = (TextView) findViewById(R.id.iv_new_express_state);
        rlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        llContent = (LinearLayout) findViewById(R.id.ll_content);

    }

    private void initData() {
        if (getIntent() != null) {
            // Reads the extra only while order_uid is empty, so an id already held is not
            // overwritten.
            if(TextUtils.isEmpty(order_uid)){
                order_uid = getIntent().getStringExtra("order_id");
            }
            // Defaults to false when the extra is absent, as with the one-argument launcher.
            isAfter=getIntent().getBooleanExtra("isAfter",false);
        }

        // 复制订单号
        ship_num_content.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Copies only after a response has supplied a tracking number.
                if (!TextUtils.isEmpty(orderNum)) {
                    ClipboardUtil.setClipBoard(ExpressActivity.this, orderNum);
                    ToastUtil.showShort(ExpressActivity.this, "已复制到剪贴板");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is rebuilt before the request starts, so the callbacks call setNewState and
        // notifyDataSetChanged on the adapter that is attached to the RecyclerView.
        setExpressRecyclerView();
        if(isAfter){
            getLogisticsForAfter();
        }else{
        // 初始化物流详情
        getLogisticsDetailsInfoData();
        }
    }

    //获取售后物流信息
    private void getLogisticsForAfter(){
        showLoading(false);
        API.getAfterSalesLogisticsInfo(order_uid, new CommonCallback<AfterSalesLogisticsModel>() {
            @Override
            public void onSuccess(AfterSalesLogisticsModel data) {
                // Only return code "0" fills the page; any other code leaves the content hidden
                // and just hides the loading indicator.
                if("0".equals(data.getReturn_code())){
                    llContent.setVisibility(View.VISIBLE);
                    hideLoading();
                    orderNum = data.getNu();
                    // Only the number is wrapped in the font tag, so after Html.fromHtml the
                    // localized label keeps its normal color and the number shows in blue.
                    String expressContent = getResources().getString(R.string.express_num) + "<font color='#0091FF'>" + orderNum + "</font>";
                    ship_num_content.setText(Html.fromHtml(expressContent));
                    ship_resource_content.setText(getResources().getString(R.string.express_company) + data.getCompanyName());
                    // The raw state string goes through MineDataCenter.checkExpressState, and the
                    // getState text of its result is shown after the label.
                    iv_new_express_state.setText(getResources().getString(R.string.express_state) + MineDataCenter.checkExpressState(data.getState()).getState());
                    QWImageLoader.getInstance().displayPlaceImage(data.getProductImage(), R.mipmap.def_palceholder, iv_new_express_head);

                    // The after-sales response sets no send time, so the time row keeps whatever
                    // text the layout gave it.
                    List<LogisticsDataBean> dataBeans = data.getData();
                    newState = data.getState();
                    // A null or empty entry list leaves mExpressDatas and the adapter untouched,
                    // so the entries already in the list stay visible.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        // 每次回到页面都会重新加载，先清掉旧数据
                        mExpressDatas.clear();
                        mExpressDatas.addAll(dataBeans);
                        // setNewState runs before notifyDataSetChanged so the rebound rows read
                        // the new state.
                        mAdapter.setNewState(newState);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    hideLoading();
                }

            }

            @Override
            public void onFailure(String error_code, String error_message) {
                hideLoading();
                // The content stays hidden; the toast shows the server message followed by the
                // code in parentheses.
                ToastUtil.showShort(ExpressActivity.this, error_message + "(" + error_code + ")");
            }
        });

    }

    /**
     * Callback for the regular logistics request, created once with the activity and reused on
     * every resume. Unlike the after-sales path it checks no return code. It takes all header
     * fields from the first element of data.getData(), including the send time from the delivery
     * object and the image from the order-detail object.
     */
    private CommonCallback mCommonCallback = new CommonCallback<LogisticsModel>() {
        @Override
        public void onSuccess(LogisticsModel data) {
            llContent.setVisibility(View.VISIBLE);
            hideLoading();
            ExpressModel model = data.getData().get(0);
            KLog.v("HttpCallback", "data：" + model);
            orderNum = model.getNu();
            String expressContent = getResources().getString(R.string.express_num) + "<font color='#0091FF'>" + orderNum + "</font>";
            ship_num_content.setText(Html.fromHtml(expressContent));
            ship_resource_content.setText(getResources().getString(R.string.express_company) + model.getAppOrderDeliveryDTO().getLogisCompanyName());
            iv_new_express_time.setText(getResources().getString(R.string.express_time) + model.getAppOrderDeliveryDTO().getSendTime());
            iv_new_express_state.setText(getResources().getString(R.string.express_state) + MineDataCenter.checkExpressState(model.getState()).getState());
            QWImageLoader.getInstance().displayPlaceImage(model.getAppOrderDetailDTO().getProductMainImageUrl(), R.mipmap.def_palceholder, iv_new_express_head);

            // Same refill rule as the after-sales path: a null or empty entry list keeps the
            // current entries and leaves the adapter state unchanged.
            List<LogisticsDataBean> dataBeans = model.getData();
            newState = model.getState();
            if (dataBeans != null && dataBeans.size() > 0) {
                // 每次回到页面都会重新加载，先清掉旧数据
                mExpressDatas.clear();
                mExpressDatas.addAll(dataBeans);
                mAdapter.setNewState(newState);
                mAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onFailure(String error_code, String error_message) {
            hideLoading();
            KLog.v("HttpCallback", "onFailure  error_code：" + error_code + "  error_message：" + error_message);
            // Only error code "1" reveals the no-data layout. Any other failure just clears the
            // loading indicator and leaves the content and no-data views as they were.
            if("1".equals(error_code)){
                rlNoData.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * 查看物流详情
     */
    private void getLogisticsDetailsInfoData() {
        // Both callbacks hide this loading indicator, on success as well as on failure.
        showLoading(false);
        API.getNewLogisticsInfo(order_uid, mCommonCallback);
    }

    private void setExpressRecyclerView() {
        // 初始化物流
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the current newState, so a rebuilt list renders with the last
        // known state before the new response arrives.
        mAdapter = new ExpressAdapter(mExpressDatas,newState);
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list does not pass its scroll events to a scrolling
        // parent in the layout.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 查看物流信息
     */
    private void getDeliveryInfoData() {
        showLoading(false);
        API.viewLogistics(order_uid, new CommonCallback<DeliveryResponse>() {
            @Override
            public void onSuccess(DeliveryResponse data) {
                hideLoading();
                orderNum = data.getDelivery().getLogicNo();
                ship_num_content.setText(getResources().getString(R.string.express_num) + orderNum);
                ship_resource_content.setText(getResources().getString(R.string.express_company) + data.getDelivery().getLogisCompany());
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                hideLoading();
                ToastUtil.showShort(ExpressActivity.this, error_message + "(" + error_code + ")");
            }
        });
    }


}
