/*
 * Shows one paid membership product, picked by the skuNo extra; after the user accepts an
 * agreement, it places an order and opens the cashier desk. onCreate starts two separate requests:
 * the platform config, which supplies the agreement dialog's content, and the product detail,
 * which fills the views and decides whether the buy button is enabled. Buying needs isRemakeSelect
 * set by the agreement dialog's callback. The order request reads its sku, type, price and uuid
 * from the model the detail request stored.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvavex.dev_business.model.PlatConfigModel;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.cart.OrderSuccessResponse;
import com.fenvavex.dev_business.model.mine.PayMemberProductDetailsResponse;
import com.fenvavex.dev_business.model.mine.PayMemberProductModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.login.fragment.RegisterRemakeDialogFragment;
import com.fenvavex.mall.mine.ui.activity.CashierDeskActivity;

public class PayMemberProductDetailsActivity extends BaseActivity {
    private TitleBar titleBar;
    private StatusLayout statusLayout;
    private String skuNo;
    private CircleLoadingDialog circleLoadingDialog;
    private RelativeLayout relBottom;
    private ImageView ivTopProduct;
    private TextView tvNote;
    private TextView tvProductName;
    private TextView tvProductPrice;
    private TextView tvProductAllPrice;
    private RelativeLayout relRemake;
    private ImageView ivRemake;
    private TextView tvFastbuy;
    /**
     * Set only by the agreement dialog's callback; while it is false the buy click shows a toast
     * and places no order.
     */
    private boolean isRemakeSelect;

    /**
     * Assigned only when the detail response carries non-empty data.
     */
    private PayMemberProductModel payMemberProductModel;
    /**
     * Stays null until a config request returns a non-empty config; the agreement row asks again
     * while it is null.
     */
    private PlatConfigModel platConfigModel;

    /**
     * The sku number travels as the "skuNo" extra and is read back in onCreate before the detail
     * request uses it.
     */
    public static void startActionActivit(Context context, String skuNo) {
        Intent intent = new Intent(context, PayMemberProductDetailsActivity.class);
        intent.putExtra("skuNo", skuNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_member_product_details);
        initView();
        // Starting at false means the user must open the agreement dialog and confirm before each
        // fresh visit can buy.
        isRemakeSelect = false;
        skuNo = getIntent().getStringExtra("skuNo");
        circleLoadingDialog = new CircleLoadingDialog(this);
        // Only the detail request's callbacks replace this loading state; the config request never
        // touches the status layout.
        statusLayout.showLoading();
        getPlatConfig();
        getPayMemberProductDetail();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        relBottom = (RelativeLayout) findViewById(R.id.pay_member_details_bottom_rel);
        statusLayout = findViewById(R.id.paymember_details_statuslayout);
        ivTopProduct = (ImageView) findViewById(R.id.pay_member_details_top_iv);
        tvNote = (TextView) findViewById(R.id.pay_member_details_note_tv);
        tvProductName = (TextView) findViewById(R.id.pay_member_details_product_name_tv);
        tvProductPrice = (TextView) findViewById(R.id.pay_member_details_product_price_tv);
        tvProductAllPrice = (TextView) findViewById(R.id.pay_member_details_allprice_tv);
        relRemake = (RelativeLayout) findViewById(R.id.pay_member_details_remake);
        ivRemake = (ImageView) findViewById(R.id.pay_member_details_img_remake);
        tvFastbuy = (TextView) findViewById(R.id.pay_member_details_fastbuy_tv);

        // The bottom bar stays hidden until setViewInfo has product data to show.
        relBottom.setVisibility(View.GONE);
        //--------操作能点击----------------
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        relRemake.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // While the config is missing, a tap only re-requests it, so the user must tap
                // again after it arrives to see the dialog.
                if (platConfigModel == null) {
                    getPlatConfig();
                    return;
                }
                RegisterRemakeDialogFragment dialogFragment = new RegisterRemakeDialogFragment(platConfigModel.getPaymentCustomerReg());
                dialogFragment.show(getSupportFragmentManager());
                // The icon and isRemakeSelect follow whatever the dialog reports, so declining
                // later clears an earlier acceptance.
                dialogFragment.setOnRegisterRemakeFinshListener(isSelect -> {
                    if (isSelect) {
                        ivRemake.setImageResource(R.mipmap.icon_check_on);
                    } else {
                        ivRemake.setImageResource(R.mipmap.icon_check_off);
                    }
                    isRemakeSelect = isSelect;
                });
            }
        });

        tvFastbuy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!isRemakeSelect) {
                    ToastUtil.showShort(PayMemberProductDetailsActivity.this, "请先同意协议");
                    return;
                }
                // Both order callbacks dismiss this dialog, whichever way the request ends.
                circleLoadingDialog.show();
                saveOrderForPLUS();
            }
        });
    }

    private void saveOrderForPLUS() {
        API.saveOrderForPLUS(payMemberProductModel.getSkuNo(), payMemberProductModel.getProductType(),
                payMemberProductModel.getSalePrice(), payMemberProductModel.getProductUuid(), new CommonCallback<OrderSuccessResponse>() {
                    @Override
                    public void onSuccess(OrderSuccessResponse response) {
                        circleLoadingDialog.dismiss();
                        // The pay number, remaining amount, group uuid and order number come from
                        // the order response, while the pay type comes from the stored product
                        // model.
                        CashierDeskActivity.startActionActivit(PayMemberProductDetailsActivity.this, response.getPayMainNo(), response.getOverageMoney(), response.getOrderGroupUuid(), payMemberProductModel.getPlusPayType(), "", "", response.getOrderNo(), true);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        circleLoadingDialog.dismiss();
                        ToastUtil.showShort(PayMemberProductDetailsActivity.this, message + "(" + code + ")");
                    }
                });
    }

    private void getPlatConfig() {
        API.getPlatConfig(new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                // StringUtils.isEmpty is applied to the config object itself; an empty result
                // leaves any earlier config in place.
                if (!StringUtils.isEmpty(response.getPlatConfig())) {
                    platConfigModel = response.getPlatConfig();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showShort(PayMemberProductDetailsActivity.this, message + "(" + code + ")");
            }
        });
    }

    private void getPayMemberProductDetail() {
        API.getPayMemberProductDetail(skuNo, new CommonCallback<PayMemberProductDetailsResponse>() {
            @Override
            public void onSuccess(PayMemberProductDetailsResponse response) {
                // With no data the empty view shows and the bottom bar stays hidden, yet the buy
                // button's state is still set from isBuy below.
                if (!StringUtils.isEmpty(response.getData())) {
                    payMemberProductModel = response.getData();
                    statusLayout.showContent();
                    setViewInfo(response.getData());
                } else {
                    statusLayout.showEmpty();
                    relBottom.setVisibility(View.GONE);
                }
                // An isBuy of "2" enables the buy button; any other value, null included, greys it
                // out.
                setFastbuyState(response.getIsBuy());
            }

            @Override
            public void onFailure(String code, String message) {
                setFastbuyState("2");
                relBottom.setVisibility(View.GONE);
                // The error view and the toast carry the same text, the message followed by the
                // code in brackets, e.g. "timeout(500)".
                statusLayout.showError();
                statusLayout.setErrorText(message + "(" + code + ")");
                ToastUtil.showShort(PayMemberProductDetailsActivity.this, message + "(" + code + ")");
            }
        });
    }

    private void setFastbuyState(String state) {
        // Calling equals on the constant lets a null state fall to the disabled branch instead of
        // throwing.
        if ("2".equals(state)) {
            tvFastbuy.setTextColor(getResources().getColor(R.color.white));
            tvFastbuy.setBackgroundColor(getResources().getColor(R.color.color_basic));
            tvFastbuy.setClickable(true);
        } else {
            tvFastbuy.setTextColor(getResources().getColor(R.color.white));
            tvFastbuy.setBackgroundColor(Color.parseColor("#D9D9D9"));
            // Once unclickable, the buy listener no longer fires, so neither the agreement check
            // nor the order request runs.
            tvFastbuy.setClickable(false);
        }
    }

    private void setViewInfo(PayMemberProductModel productModel) {
        relBottom.setVisibility(View.VISIBLE);
        QWImageLoader.getInstance().displayPlaceImage(productModel.getImgKey(), R.mipmap.def_palceholder, ivTopProduct);
        // BigDecimalUtils.getPrice formats every amount; the yearly saving gets a yuan suffix,
        // while the unit price and total both show the same sale price, as one item is bought.
        tvNote.setText(BigDecimalUtils.getPrice(productModel.getYearSaveMoney()) + "元");
        tvProductName.setText(String.format("%s", productModel.getProductName()));
        tvProductPrice.setText(BigDecimalUtils.getPrice(productModel.getSalePrice()));
        tvProductAllPrice.setText(BigDecimalUtils.getPrice(productModel.getSalePrice()));
    }
}
