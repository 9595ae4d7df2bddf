/*
 * Shows one store's detail page and lets the user favourite or unfavourite that store. onCreate
 * reads store_id and store_model from the intent, then requests the store info. The response fills
 * the page and is kept in storeInfoModel, which the click listeners and onEvent read and change
 * later. Adding or cancelling a favourite goes through the API; on success the callback updates
 * the model and posts a PublicEvent on the default EventBus. onEvent reacts to these events and to
 * the login return (tagged with TAG), and it is there that the favourite count changes. initView
 * must run before initListener because the listeners attach to the views it finds.
 */
package com.fenvavex.mall.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.store.GetStroeInfoResponse;
import com.fenvavex.dev_business.model.store.StoreInfoModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;

import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StoreInfoActivity extends BaseActivity {
    /**
     * Sent to LoginActivity as loginContext; an event whose loginCotext equals it makes onEvent
     * repeat the favourite toggle the user asked for before logging in.
     */
    public static String TAG = "store_info_handle";
    private Context context;
    private TitleBar titlebar_store_ifo;
    private String storeUuid = "";
    /**
     * Written only by onEvent on an add_store event, then copied into storeInfoModel.
     */
    private String storeFavoriteUuid = "";
    /**
     * 0 when the intent has no store_model extra; only a value equal to STORE_MODEL makes the
     * go-home button finish instead of opening the store home.
     */
    private int intentModel = 0;
    private LinearLayout goHome;
    private LinearLayout storeAll;   //全部商品
    private LinearLayout storeNew;   //新品
    private LinearLayout storeCoupon; //优惠卷
    private ImageView img_store_icon;  //店铺logo
    private TextView tv_store_name; //店铺名称
    private TextView tv_store_favorite; //收藏店铺
    private TextView tv_store_favorite_count; //收藏量
    private TextView tv_store_score; //店铺评分
    private TextView tv_info_all_value; //全部商品数量
    private TextView tv_info_new_value; //销量
    private TextView tv_info_coupon_value; //收藏数量
    private TextView tv_phone_value; //客服电话
    private TextView tv_store_synopsis_value; //商铺简介
    private TextView tv_shop_time; //营业时间

    private StoreInfoModel storeInfoModel;
    private StatusLayout store_info_statuslayout;
    //返回时直接关闭页面的打开方式
    public static int STORE_MODEL = 1;
    /**
     * Formats the store score; its minimum fraction digits are set again on each successful load.
     */
    private NumberFormat percentFormat = NumberFormat.getPercentInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        initEventBus(this);
        initView();
        initListener();
        Intent itent = getIntent();
        storeUuid = itent.getStringExtra("store_id");
        intentModel = itent.getIntExtra("store_model", 0);
        // A missing or empty store_id shows the error state and sends no request, so
        // storeInfoModel stays null and onEvent ignores every event.
        if (storeUuid != null && storeUuid.length() > 0) {
            store_info_statuslayout.showLoading();
            getStoreDetailInfo();
        } else {
            store_info_statuslayout.showError();
        }
    }

    private void initView() {
        context = this;
        store_info_statuslayout = (StatusLayout) findViewById(R.id.store_info_statuslayout);
        goHome = (LinearLayout) findViewById(R.id.linear_info_go_home);
        storeAll = (LinearLayout) findViewById(R.id.linear_info_all);
        storeNew = (LinearLayout) findViewById(R.id.linear_info_new);
        storeCoupon = (LinearLayout) findViewById(R.id.linear_info_coupon);
        img_store_icon = (ImageView) findViewById(R.id.img_store_icon);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        tv_store_favorite = (TextView) findViewById(R.id.tv_store_favorite);
        tv_store_favorite_count = (TextView) findViewById(R.id.tv_store_favorite_count);
        tv_store_score = (TextView) findViewById(R.id.tv_store_score);
        tv_info_all_value = (TextView) findViewById(R.id.tv_info_all_value);
        tv_info_new_value = (TextView) findViewById(R.id.tv_info_new_value);
        tv_info_coupon_value = (TextView) findViewById(R.id.tv_info_coupon_value);
        tv_phone_value = (TextView) findViewById(R.id.tv_phone_value);
        tv_store_synopsis_value = (TextView) findViewById(R.id.tv_store_synopsis_value);
        tv_shop_time = (TextView) findViewById(R.id.tv_shop_time);

        titlebar_store_ifo = (TitleBar) findViewById(R.id.titlebar_store_ifo);
        // The title-bar back button always finishes, whatever intentModel is.
        titlebar_store_ifo.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    private void initListener() {
        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: opened with store_model=1, the page closes back to its caller; opened
                // with 0 or no extra, StoreHomeActivity_v2 starts for the same store_id.
                if (intentModel == STORE_MODEL) {
                    finish();
                } else {
                    Intent intent = new Intent(context, StoreHomeActivity_v2.class);
                    intent.putExtra("store_id", storeUuid);
                    startActivity(intent);
                }
            }
        });
        tv_store_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in is sent to login tagged with TAG; the favourite
                // action is not performed here.
                if (!UserDataCenter.isLogin(StoreInfoActivity.this)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("loginContext", TAG);
                    startActivity(intent);
                } else {
                    // State "0" adds; state "1" with a known favourite uuid cancels. Any other
                    // state, or "1" without a uuid, does nothing.
                    if (storeInfoModel.getFavoriteState().equals("0")) {
                        addToCollectionForStore();
                    } else {
                        if (storeInfoModel.getStoreFavoriteUuid() != null && storeInfoModel.getFavoriteState().equals("1")) {
                            cancelCollectForStore(storeInfoModel.getStoreFavoriteUuid());
                        }
                    }

                }
            }
        });
    }

    /**
     * Type 0 subtracts one and type 1 adds one; any other value rewrites the same count. Example:
     * tag "12" with type 1 gives 13, and both counters show "13" and "13人已收藏", unabbreviated. The
     * tag must already hold a plain integer, set on load, or parseInt throws.
     */
    private void modifyFavoriteCount(int modifyType) {
        // The raw count is kept in the view's tag, since the shown text may be abbreviated.
        int couponCount = Integer.parseInt(tv_info_coupon_value.getTag().toString().trim());
        switch (modifyType) {
            case 0://减一
                couponCount -= 1;
                break;
            case 1://加一
                couponCount += 1;
                break;
        }
        tv_info_coupon_value.setText(String.valueOf(couponCount));
        tv_info_coupon_value.setTag(String.valueOf(couponCount));
        tv_store_favorite_count.setText(String.valueOf(couponCount) + "人已收藏");
    }

    private void getStoreDetailInfo() {
        API.getStroeInfo(storeUuid, new CommonCallback<GetStroeInfoResponse>() {
            @Override
            public void onSuccess(GetStroeInfoResponse getStroeInfoResponse) {
                store_info_statuslayout.showContent();
                storeInfoModel = getStroeInfoResponse.getStoreInfo();
                // The logo is requested only when the URL is non-empty; otherwise the image view
                // keeps what the layout gave it.
                if (storeInfoModel != null && storeInfoModel.getLogo() != null && storeInfoModel.getLogo().length() > 0) {
                    QWImageLoader.getInstance().displayPlaceImage(storeInfoModel.getLogo(), R.mipmap.def_palceholder, img_store_icon);
                }
                if (storeInfoModel != null) {
                    tv_store_name.setText(storeInfoModel.getStoreName());
                    tv_store_favorite_count.setText(StringUtils.formatBigNum(storeInfoModel.getFavoriteCount()) + "人已收藏");
                    //店铺评分
                    percentFormat.setMinimumFractionDigits(2);
                    // The score is divided by 5 to get a fraction for percent formatting. Example:
                    // "4.5" gives 0.9, shown as "店铺评分: 90.00%" in a locale such as en_US.
                    float score = (float) (Double.parseDouble(storeInfoModel.getStoreScore()) / 5);
                    tv_store_score.setText("店铺评分: " + percentFormat.format(score));
                    //全部商品
                    tv_info_all_value.setText(StringUtils.formatBigNum(storeInfoModel.getProductCount()));
                    //销量
                    tv_info_new_value.setText(StringUtils.formatBigNum(storeInfoModel.getSaleCount()));
                    //商铺收藏量
                    tv_info_coupon_value.setText(StringUtils.formatBigNum(storeInfoModel.getFavoriteCount()));
                    // The tag keeps the exact count, which modifyFavoriteCount parses, while the
                    // text shows the formatBigNum form.
                    tv_info_coupon_value.setTag(String.valueOf(storeInfoModel.getFavoriteCount()));
                    //客服电话
                    tv_phone_value.setText(storeInfoModel.getCustomerService());
                    //商铺简介
                    tv_store_synopsis_value.setText(storeInfoModel.getCompanyIntroduct());
                    //营业时间
                    tv_shop_time.setText(storeInfoModel.getOpenTime());
                    // Only "1" shows the favourited label; any other state shows the add label.
                    if (storeInfoModel.getFavoriteState().equals("1")) {
                        tv_store_favorite.setText("已收藏");
                    } else {
                        tv_store_favorite.setText("收藏店铺");
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // The same "msg(code)" text, e.g. "timeout(500)", goes to the error view and a
                // toast.
                store_info_statuslayout.setErrorText(msg + "(" + errorCode + ")");
                store_info_statuslayout.showError();
                ToastUtil.showShort(StoreInfoActivity.this, msg + "(" + errorCode + ")");
            }
        });
    }

    private void addToCollectionForStore() {
        API.addStoreFavorite(storeUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse mkBaseResponse) {
                ToastUtil.showShort(StoreInfoActivity.this, "店铺收藏成功");
                tv_store_favorite.setText("已收藏");
                // The server-issued favourite uuid is stored so a later cancel can send it. The
                // posted event carries the same uuid, so onEvent takes the add_store branch rather
                // than reloading.
                storeInfoModel.setStoreFavoriteUuid(mkBaseResponse.getStoreFavoriteUuid());
                storeInfoModel.setFavoriteState("1");
                EventBus.getDefault().post(new PublicEvent("add_store", mkBaseResponse.getStoreFavoriteUuid()));
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ToastUtil.showShort(StoreInfoActivity.this, msg + "(" + errorCode + ")");
            }
        });
    }

    private void cancelCollectForStore(String id) {
        API.deleteStoreFavorite(id, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse mkBaseResponse) {
                tv_store_favorite.setText("收藏店铺");
                // The favourite uuid stays in the model; the delete_store event posted next
                // carries this id, which matches it, so onEvent decrements instead of reloading.
                storeInfoModel.setFavoriteState("0");
                ToastUtil.showShort(StoreInfoActivity.this, "取消店铺收藏成功");
                EventBus.getDefault().post(new PublicEvent("delete_store", id));
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ToastUtil.showShort(StoreInfoActivity.this, msg + "(" + errorCode + ")");
            }
        });
    }

    @Subscribe
    public void onEvent(PublicEvent event) {
        // Events arriving before storeInfoModel loads are ignored. An event for another favourite
        // record (another store's, or one made on the store home page) reloads this store's data
        // instead.
        if (storeInfoModel == null) {
            return;
        }
        // Example: a delete_store event with uuid "a" while the model holds "b" (or null) reloads
        // the page and skips the count change. A null event uuid always reloads.
        if (("add_store".equals(event.loginCotext) || "delete_store".equals(event.loginCotext))
                && (event.uuid == null || !event.uuid.equals(storeInfoModel.getStoreFavoriteUuid()))) {
            getStoreDetailInfo();
            return;
        }
        // Same toggle rule as the favourite button's click, run when the login flow returns with
        // this page's TAG.
        if (TAG.equals(event.loginCotext)) {
            if (storeInfoModel.getFavoriteState().equals("0")) {
                addToCollectionForStore();
            } else {
                if (storeInfoModel.getStoreFavoriteUuid() != null && storeInfoModel.getFavoriteState().equals("1")) {
                    cancelCollectForStore(storeInfoModel.getStoreFavoriteUuid());
                }
            }
        }
        // The favourite count is updated only here, from the add_store event, not in
        // addToCollectionForStore; the uuid is needed later to cancel.
        if ("add_store".equals(event.loginCotext)) {
            storeFavoriteUuid = event.uuid;
            storeInfoModel.setStoreFavoriteUuid(storeFavoriteUuid);
            storeInfoModel.setFavoriteState("1");
            tv_store_favorite.setText("已收藏");
            modifyFavoriteCount(1);
        }
        if ("delete_store".equals(event.loginCotext)) {
            storeInfoModel.setFavoriteState("0");
            // The label here is "收藏", while load and cancel use "收藏店铺".
            tv_store_favorite.setText("收藏");
            modifyFavoriteCount(0);
        }
    }
}
