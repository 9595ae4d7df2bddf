/*
 * Confirms an order before payment. It loads an order preview in one of two ways: for an immediate
 * purchase, when the launch intent carries a sku or quantity, or from cart items. It shows the
 * preview through a recycler adapter and lets the user change the address, coupons, store
 * promotions, silver and gold bean use and invoice details, and every such change goes back
 * through checkSource. checkSource picks the group-buy, fast-buy or cart request, and all three
 * report to one shared callback that stores the response in mRespones and redraws the bottom bar.
 * Submitting first reads the form values the adapter collected and validates them; for product
 * type "03" it uploads the chosen images on a worker thread and resumes through a Handler before
 * posting the order. Invoice edits made on another screen come back as EventBus events and are
 * written into the stored response for their store group.
 */
package com.fenvavex.mall.cart.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.YBCacheModel;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.cart.CartManagerDetailModel;
import com.fenvavex.dev_business.model.cart.CartManagerModel;
import com.fenvavex.dev_business.model.cart.CommitOrderModelResponse;
import com.fenvavex.dev_business.model.cart.CouponDetailsModel;
import com.fenvavex.dev_business.model.cart.InvoiceModel;
import com.fenvavex.dev_business.model.cart.OrderSuccessResponse;
import com.fenvavex.dev_business.model.mine.ConsigneeModel;
import com.fenvavex.dev_business.model.mine.CustomerAddInvoiceBean;
import com.fenvavex.dev_business.model.product.VirtualCardsModel;
import com.fenvavex.dev_business.model.product.VirtualCardsRespone;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.TimeUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.cart.InvoiceInfoActivity;
import com.fenvavex.mall.cart.ZxingScanActivity;
import com.fenvavex.mall.cart.adapter.ConfrimOrderAdapter1;
import com.fenvavex.mall.cart2.model.WarrantyCardModel;
import com.fenvavex.mall.constants.Constants;
import com.fenvavex.mall.mine.ConsigneeEditActivity;
import com.fenvavex.mall.mine.ConsigneeManagerActivity;
import com.fenvavex.mall.mine.PaySuccessActivity;
import com.fenvavex.mall.mine.ui.activity.CashierDeskActivity;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.search.fragment.StoreActivityPromotionsFragment;
import com.fenvavex.mall.search.fragment.StoreCouponFragment;
import com.fenvavex.mall.search.multipitem.DetailMultipleData;
import com.fenvavex.mall.utils.BusinessUtils;
import com.fenvavex.mall.utils.GetDate;
import com.fenvavex.mall.utils.PermissionsUtils;
import com.fenvavex.mall.utils.ValidatorUtils;
import com.fenvavex.mall.utils.view.FocusNoLayoutManager;
import com.hjq.permissions.Permission;
import com.lzy.imagepicker.bean.ImageItem;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Activity whose state lives in many fields set from the launch intent, from adapter callbacks and
 * from server responses. Most handlers read mRespones, so they depend on at least one successful
 * order load having arrived first.
 */
public class ConfirmOrderActivity1 extends BaseMvpActivity {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.recycler_view_confirm_order)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_bottom_layout_confirm_order)
    ConstraintLayout mClBottom;
    @BindView(R.id.tv_total_money_title)
    TextView mTvTotalMoneyTitle;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_gold_deduction)
    TextView mTvGoldDeduction;
    @BindView(R.id.tv_tax_reduction)
    TextView mTvTaxReduction;
    @BindView(R.id.tv_total_number)
    TextView mTvTotalNum;
    @BindView(R.id.tv_btn_confirm_order)
    TextView mBtnConfirmOrder;
    @BindView(R.id.status_layout_confirm_order)
    StatusLayout mStatusLayout;
    /**
     * Image names returned by the last successful upload, in upload order; the list is cleared and
     * refilled on each upload and sent with the fast-buy or group-buy order.
     */
    private ArrayList<String> imageName = new ArrayList<>();

    private ConfrimOrderAdapter1 mAdapter;

    /**
     * The first group comes from the launch intent; a non-null skuNo or buyNumber selects the
     * immediate-purchase path in every branch of this class. The form values (machineSize,
     * buyMachineDate, factoryDate, idCardNum) are filled by setYBCacheData just before validation.
     */
    private String productUuid, storeUuid, skuNo, buyNumber, productType, specialType, productPromotion, customerType, assembleCusType, machineSize, buyMachineDate, factoryDate, idCardNum;
    /**
     * Slot index into selImageList chosen by the adapter; going by the upload prompts at
     * submission, 0 is the purchase invoice, 1 the machine serial photo, 2 the identity card and 3
     * the photo with the user and machine.
     */
    private int imgKeyType;//图片上传点击类型
    private final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Request code for the gallery pick, matched in onActivityResult to store the chosen image
     * path.
     */
    public static final int REQUEST_CODE_SELECT = 110;
    public static final int REQUEST_CODE_PREVIEW = 111;
    /**
     * couponId is sent as the store coupon and mPlatCouponId as the platform coupon on every
     * reload and fast-buy submission; the remaining fields hold the form values copied out of the
     * adapter by setYBCacheData.
     */
    private String couponId, mPlatCouponId, promotionUuid, promotionsName_str, orderPlacer, provinceAddress, streetAddress, contact, phoneNum, buyMachinePrice,
            serviceDate, serviceTime, machineTypeCode, brandCode, machineNo, machineType, activityUuid, orderAssembleUuid, mCollocationSkuNo;
    /**
     * Default invoice built by setInvoiceData's helpers; setCommonData uses it only when the
     * adapter holds no per-store invoices, and noticeSetInvoice falls back to it when handed null.
     */
    private InvoiceModel mInvoiceModel;
    private int MACHINE_CODE = 200;
    /**
     * Latest order preview, replaced on each successful load and also changed in place (chosen
     * address, per-group invoice and service fields) before its group array is submitted.
     */
    private CommitOrderModelResponse mRespones;
    /**
     * Sent with every load and submission; when it is non-empty, each group's pay money goes into
     * payMoneylist instead of onto the group itself.
     */
    private String virtualCardId;
    private List<VirtualCardsModel> virtualCardsModelList;
    private List<String> productTypeList;
    private ConsigneeModel consigneeModel;
    private boolean isStoreActivity = false;
    private boolean isUseCoupon = false;
    /**
     * One-shot switch: while false, a failed load shows only a toast and the switch resets to true
     * instead of the error page replacing the content.
     */
    private boolean isAllowShowError = true, donationFlag;//是否允许显示错误页面
    /**
     * "1" asks the server to apply silver beans; choosing either kind of coupon resets it to "0"
     * and unticks the adapter's silver option, and enabling silver clears couponId.
     */
    private String silveryBeanCheck = "0";
    /**
     * True only for customer type "3"; it must be set before initRecyclerView, which hands it to
     * the adapter.
     */
    private boolean isServiceProviders = false;
    private boolean isSetDefaultPlainInvoice = false;//设置默认普通发票
    private CircleLoadingDialog circleLoadingDialog;
    private List<ImageItem> selImageList = new ArrayList<>();
    private List<String> payMoneylist = new ArrayList<>();
    /**
     * Passed to the invoice screen; set to false once a company invoice default has been applied
     * for a service provider.
     */
    private boolean isChangeInvpiceType = true;
    private String dkType = "0", suitType;//0-普通发票 1-抵扣票
    private boolean isAllowConfirmOrder = true;//是否允许下单
    /**
     * When false, the next successful load updates only the bottom totals and then resets the flag
     * to true, leaving the list as it is; a failed load also resets it.
     */
    private boolean isRefresh = true;
    /**
     * Shared result handler for all three order-preview requests (group buy, fast buy, cart).
     */
    private CommonCallback<CommitOrderModelResponse> mCommonCallback = new CommonCallback<CommitOrderModelResponse>() {
        @Override
        public void onSuccess(CommitOrderModelResponse respones) {
            // A null response shows the empty layout and leaves the previous mRespones in place.
            if (respones != null) {
                // The loading dialog is dismissed here and in onFailure, so every path that shows
                // it before a reload relies on this callback to hide it.
                circleLoadingDialog.dismiss();
                mRespones = respones;
                /**
                 * 设置底部信息
                 */
                setBottonData();

                if (isRefresh) {
                    // Reads the first group, so a successful response is expected to contain at
                    // least one group; suitType then steers the service date and time rules at
                    // submission.
                    suitType = respones.getCartManagerList()[0].getSuitType();
                    consigneeModel = mRespones.getChoosedAddress();
                    mStatusLayout.showContent();
                    mAdapter.setOrderData(respones);
                    // Invoice defaults are recomputed on each full refresh from the response's
                    // company invoice data.
                    setInvoiceData(respones.getInvoice());
                    // Recomputes the allowed price range from the first item; fast-buy validation
                    // for product type "03" compares against it.
                    setYBBeginEndPrice();
                } else {
                    // A partial refresh (gold-bean toggle) skips the list rebuild once and then
                    // restores full refreshes.
                    isRefresh =true;
                }
            } else {
                mStatusLayout.showEmpty();
            }
        }

        @Override
        public void onFailure(String code, String msg) {
            circleLoadingDialog.dismiss();
            isRefresh = true;
            if (isAllowShowError) {
                mStatusLayout.showError();
            } else {
                isAllowShowError = true;
            }
            ToastUtil.showShort(mContext, msg + "(" + code + ")");
        }
    };
    /**
     * Price or size bounds taken from the first item's first attribute; see setYBBeginEndPrice.
     */
    private String beginPrice, endPrice;//购机价格范围
    /**
     * False for gift items and for service providers without usable company invoice data; passed
     * to the invoice screen as "special_ticket".
     */
    private boolean isSpecialTicket = true;//是否有发票

    /**
     * Callbacks from the adapter's rows; most of them change a selection field and then reload the
     * preview so the totals match.
     */
    private ConfrimOrderAdapter1.OnConfrimOrderListener mOnConfrimOrderListener = new ConfrimOrderAdapter1.OnConfrimOrderListener() {
        @Override
        public void onNewAddress() {
            Intent intent = new Intent(mContext, ConsigneeEditActivity.class);
            // Both new and changed addresses use request code 3, and onActivityResult reads the
            // "consignee" extra only for result code 0.
            intent.putExtra("enter_type", 1);
            startActivityForResult(intent, 3);
        }

        @Override
        public void onChangeAddress() {
            // Address changes are ignored for donation orders opened with DONATION_FLAG.
            if (!donationFlag) {
                Intent intent = new Intent(mContext, ConsigneeManagerActivity.class);
                intent.putExtra("enter_type", 1);
                startActivityForResult(intent, 3);
            }
        }

        @Override
        public void onMachineCodeScan() {
            // Below API 23 the camera permission is granted at install time, so the scanner is
            // started directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionsUtils.with(mContext, () -> {
                    Intent intent = new Intent(mContext, ZxingScanActivity.class);
                    startActivityForResult(intent, MACHINE_CODE);
                }, Manifest.permission.CAMERA);
            } else {
                Intent intent = new Intent(mContext, ZxingScanActivity.class);
                startActivityForResult(intent, MACHINE_CODE);
            }
        }

        @Override
        public void addImagePreview(int position, boolean isScan) {
            // The tapped slot is remembered so the gallery result in onActivityResult lands in the
            // same index of selImageList.
            imgKeyType = position;
            choosePicture();
        }

        @Override
        public void delImagePreview(int itemPosition) {
            // Resetting the slot to an empty ImageItem makes its path empty, so submission asks
            // for that image again and the upload task skips it.
            mAdapter.setImagePreview("", itemPosition);
            selImageList.set(itemPosition, new ImageItem());
        }

        @Override
        public void storeAction(CartManagerModel data) {
            StoreActivityPromotionsFragment fragment = new StoreActivityPromotionsFragment(data.getPromotions());
            fragment.show(getSupportFragmentManager(), "storeActivityPromotions");
            // The sheet reports the chosen promotion name and uuid; the uuid is sent on the next
            // fast-buy reload, and the name becomes the label in the cart path.
            fragment.setOnStoreActivityPromotionsFinshListener((promotionsName, promotionsActivityUuid) -> {
                promotionUuid = promotionsActivityUuid;
                promotionsName_str = promotionsName;
                isStoreActivity = true;
                //店铺活动也会改变总额，需重新获取订单数据
                if (skuNo != null || buyNumber != null) {
                    /**
                     * 立即购买
                     */
                    getOrderDataBuyNow();
                } else {
                    // In the cart path the choice is first posted to the server, and the reload
                    // happens only after that succeeds.
                    chooseStorePromotion(data.getStoreUuid(), promotionsActivityUuid);
                }

            });
        }

        @Override
        public void onCoupons(CartManagerModel data) {
            StoreCouponFragment fragment = new StoreCouponFragment(data.getAvailableCouponsList(), "2");
            fragment.show(getSupportFragmentManager(), "storeCouponFragment");
            fragment.setOnStoreCouponFinshListener(new StoreCouponFragment.OnStoreCouponFinshListener() {
                @Override
                public void onStoreCouponFinshListener(String couponType, String couponTypeName, String couponDetailUuid, int tag) {
                    circleLoadingDialog.show();
                    // A store coupon and silver beans are not kept together: picking a coupon
                    // turns silver off in both the field and the adapter checkbox.
                    isUseCoupon = true;
                    couponId = couponDetailUuid;
                    silveryBeanCheck = "0";
                    mAdapter.setUseSilver(false);
                    if (buyNumber != null || skuNo != null) {
                        // Keeps a failing reload from swapping the page for the error layout, so
                        // the user stays on the filled form.
                        isAllowShowError = false;
                        getOrderDataBuyNow();
                    } else {
                        // The cart path posts the coupon for this store group, and useCoupon
                        // reloads on success.
                        useCoupon(data.getStoreUuid(), couponDetailUuid, data.getUuid(), couponTypeName);
                    }

                }
            });
        }

        @Override
        public void onPlatCoupons(List<CouponDetailsModel> list, CartManagerModel[] cartManagerModels, int postion) {
            List<CouponDetailsModel> couponList = list;
            // With a position of -1 the existing check marks are kept; otherwise only that entry
            // is marked. The passed list itself is changed, and the same list is given to the
            // sheet.
            if (postion != -1) {
                for (int i = 0; i < couponList.size(); i++) {
                    couponList.get(i).setCheck(false);
                }
                couponList.get(postion).setCheck(true);
            }
            StoreCouponFragment fragment = new StoreCouponFragment(list, "2");
            fragment.show(getSupportFragmentManager(), "storeCouponFragment");
            fragment.setOnStoreCouponFinshListener(new StoreCouponFragment.OnStoreCouponFinshListener() {
                @Override
                public void onStoreCouponFinshListener(String couponType, String couponTypeName, String couponDetailUuid, int checkPos) {
                    circleLoadingDialog.show();
                    isUseCoupon = true;
                    mPlatCouponId = couponDetailUuid;
                    silveryBeanCheck = "0";
                    mAdapter.setUseSilver(false);
                    // The chosen index goes back to the adapter so it can show which platform
                    // coupon is selected.
                    mAdapter.setCurPlatCheckPos(checkPos);
                    if (buyNumber != null || skuNo != null) {
                        getOrderDataBuyNow();
                    } else {
                        // Joins the uuids of every group with commas; for groups a and b the
                        // buffer holds "a,b," and the substring below removes the last comma,
                        // giving "a,b".
                        StringBuffer stringBuffer = new StringBuffer();
                        String cartUuidStr = "";
                        for (int j = 0; j < cartManagerModels.length; j++) {
                            cartUuidStr = stringBuffer.append(cartManagerModels[j].getUuid()).append(",").toString();
                        }
                        cartUuidStr = cartUuidStr.substring(0, cartUuidStr.length() - 1);

                        usePlatCoupon(mPlatCouponId, cartUuidStr, couponTypeName);
                    }
                }
            });
        }

        @Override
        public void defPlatCoupons(String uuid) {
            mPlatCouponId = uuid;
        }

        @Override
        public void invoiceInfo(CartManagerModel data, int groupPosition) {
            // Groups without an invoice type or category cannot open the invoice editor; the
            // editor answers through onEvent with this group's index as the event position.
            if (data.getInvoiceType() == null || data.getInvoiceCate() == null) {
                ToastUtil.showShort(mContext, "请下单后联系店铺客服开票");
            } else {
                Intent intent = new Intent(mContext, InvoiceInfoActivity.class);
                intent.putExtra("section", groupPosition);
                intent.putExtra("invoice_key", data);
                // The adapter keeps invoices keyed by store uuid; a store with no entry sends
                // null.
                intent.putExtra("invoice", (InvoiceModel) mAdapter.getInvoiceHashMapInfo().get(data.getStoreUuid()));
                intent.putExtra("dktype", dkType);
                intent.putExtra("isSetDefaultPlainInvoice", isSetDefaultPlainInvoice);
                intent.putExtra("isChangeInvpiceType", isChangeInvpiceType);
                intent.putExtra("special_ticket", isSpecialTicket);
                startActivity(intent);
            }
        }

        @Override
        public void onNeedInstallFlag(boolean vis, String flag) {
            // The install question counts only while its row is shown: validation requires an
            // answer then, and the submission sends the flag only in that case.
            mShowNeedInstallFlag = vis;
            mNeedInstallFlag = flag;
        }

        @Override
        public void noticeSetInvoice(InvoiceModel data, String Affix) {
            // Null falls back to the default invoice. A type containing "普" gives an "电票-" label
            // and any other type gives "专票-", so type "电子普通发票" with title "个人" shows "电票-个人".
            if (data == null) {
                data = mInvoiceModel;
            }
            if (data != null && data.getInvoiceType() != null && data.getInvoiceCate() != null) {
                if (data.getInvoiceType().contains("普")) {
                    mAdapter.setInvoiceInfo("电票-" + data.getInvoiceTitle());
                } else {
                    mAdapter.setInvoiceInfo("专票-" + data.getInvoiceTitle());
                }
            } else {
                mAdapter.setInvoiceInfo("未选择");
            }
        }

        @Override
        public void checkUseSilver(boolean isEnable) {
            if (isEnable) {
                // Turning silver on clears the store coupon. In the cart path each group's coupon
                // is posted as empty, and each success calls checkSource, so two groups cause two
                // reloads.
                silveryBeanCheck = "1";
                couponId = "";
                if (buyNumber != null || skuNo != null) {
                    circleLoadingDialog.show();
                    getOrderDataBuyNow();
                } else {
                    List<CartManagerModel> cartManagerModelList = Arrays.asList(mRespones.getCartManagerList());
                    for (int i = 0; i < cartManagerModelList.size(); i++) {
                        useCoupon(cartManagerModelList.get(i).getStoreUuid(), "", cartManagerModelList.get(i).getUuid(), "");
                    }
                }

            } else {
                // Turning silver off needs no coupon change, only a reload with silveryBeanCheck
                // "0".
                silveryBeanCheck = "0";
                circleLoadingDialog.show();
                checkSource();
            }

        }

        @Override
        public void warrantyCard(String mMachineCode) {
            getWarrantyCard(mMachineCode);
        }

        @Override
        public void checkUseGold(String goldType) {
            circleLoadingDialog.show();
            // The new gold-bean state is sent with the reload; isRefresh false limits the response
            // to the bottom totals.
            goldenBeanEnable = goldType;
            isRefresh = false;
            checkSource();
        }

        @Override
        public void isShowBuyMachineInvoice(boolean isShow) {
            // Decides whether a purchase invoice image is required and whether the purchase date
            // is derived from the factory date.
            isShowBuyMachineInvoice = isShow;

            setBuyMachineDate();
        }

        @Override
        public void setFactoryDate() {
            setBuyMachineDate();
        }

        @Override
        public void wattageRequestData(String wattage) {
            calculateGuangfuFun(wattage);
        }
    };
    private boolean isShowBuyMachineInvoice = true;

    /**
     * Asks the server for an amount for the entered wattage; on return code "0" the adapter shows
     * it, and other codes or failures change nothing and show no message.
     */
    private void calculateGuangfuFun(String wattage) {
        API.calculateGuangfu(wattage, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse res) {
                if ("0".equals(res.getReturn_code())) {
                    mAdapter.setWattageAmount(res.getMoney(), wattage);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    private void getWarrantyCard(String mMachineCode) {
        // An empty serial does nothing: no request is made and the submission gate is left as it
        // was.
        if (TextUtils.isEmpty(mMachineCode)) {
            return;
        }

        circleLoadingDialog.show();
        API.getWarrantyCard(mMachineCode, new CommonCallback<WarrantyCardModel>() {
            @Override
            public void onSuccess(WarrantyCardModel res) {
                circleLoadingDialog.dismiss();
                if ("0".equals(res.getReturn_code())) {
                    if (res.getData() != null && res.getData().size() > 0) {
                        // The first record's start time, formatted yyyy-MM-dd, becomes
                        // machineData, which the submit button's message shows when the gate is
                        // closed.
                        machineData = GetDate.getStringByFormat(res.getData().get(0).getStartTime(), "yyyy-MM-dd");

                        isAllowConfirmOrder = true;

                        if (!TextUtils.isEmpty(machineData)) {
                            // The limit date is derived from the order's extended type; when
                            // compareDate reports that the purchase date fails that limit,
                            // submission is blocked.
                            String extendedData = BusinessUtils.getExtendedData(mRespones.getExtendedType());
                            mAdapter.setBuyMachineDate(machineData);

                            if (!GetDate.compareDate(machineData, extendedData)) {  //如果购机时间早于时效
                                isAllowConfirmOrder = false;
                            }
                        } else {
                            // A record without a usable date leaves submission allowed and lets
                            // the factory-date rule fill the purchase date.
                            mAdapter.setBuyMachineDate("");
                            isAllowConfirmOrder = true;

                            setBuyMachineDate();
                        }
                    } else {
                        mAdapter.setBuyMachineDate("");
                        isAllowConfirmOrder = true;

                        setBuyMachineDate();
                    }
                } else {//未查到该序列号购机日期
                    // A non-zero return code means no purchase record for this serial, so
                    // submission is blocked until another lookup succeeds.
                    mAdapter.setBuyMachineDate("");
                    isAllowConfirmOrder = false;

                    setBuyMachineDate();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed lookup also blocks submission, and the date is still derived from the
                // factory date when no invoice is shown.
                isAllowConfirmOrder = false;

                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mContext, msg + "(" + code + ")");

                setBuyMachineDate();
            }
        });
    }

    /**
     * 设置购机日期
     */
    private void setBuyMachineDate() {
        if (!isShowBuyMachineInvoice) { //不上传发票，按出厂日期推算购机日期
            // Reads the factory date typed into the adapter; when it is empty the shown purchase
            // date is left unchanged.
            String factoryDate = mAdapter.getTextSwitchers().get(Constants.FLAG_YB_FACTORY_DATE);
            if (!TextUtils.isEmpty(factoryDate)) {
                // destDate is the factory date plus 90 days; compareDate picks it when it is
                // before today, otherwise today's date is used.
                String destDate = TimeUtils.getAfterDayData(factoryDate, 90);
                String currentDate = TimeUtils.getCurrentTimeStr();
                if (TimeUtils.compareDate(destDate, currentDate)) { //出厂日期加90天小于当天，购机日期为出厂后加90天
                    mAdapter.setBuyMachineDate(destDate);
                } else {
                    mAdapter.setBuyMachineDate(currentDate);
                }
            }
        } else { //上传发票
            // When an invoice is uploaded, the derived date is cleared so the user enters the
            // purchase date.
            mAdapter.setBuyMachineDate("");
        }
    }

    /**
     * Overwritten from the adapter at submission and by checkUseGold; it is sent on every reload
     * and order.
     */
    private String goldenBeanEnable = "1"; //小哥金豆默认是1启用
    /**
     * Handles group-buy and fast-buy submissions; on success it clears the cached form so the next
     * visit starts empty, then moves on to payment or the success page.
     */
    private CommonCallback<OrderSuccessResponse> mOrderCommonCallback = new CommonCallback<OrderSuccessResponse>() {
        @Override
        public void onSuccess(OrderSuccessResponse respones) {
            circleLoadingDialog.dismiss();
            QWStorage.setObjectValue(mContext, "ybCacheModel", null);
            gotoIntent(respones);
        }

        @Override
        public void onFailure(String code, String msg) {
            circleLoadingDialog.dismiss();
            ToastUtil.showShort(mContext, msg + "(" + code + ")");
        }
    };
    /**
     * Purchase date from the warranty lookup, shown in the message when submission is blocked.
     */
    private String machineData = "";
    private boolean mShowNeedInstallFlag;
    private String mNeedInstallFlag;

    @Override
    public void initListener() {
        title_bar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The order here matters: the dialog exists before any request, intent values are read
        // before the path is chosen, the image slots are filled before the adapter, and the
        // adapter exists before checkSource, because the shared callback writes to it.
        circleLoadingDialog = new CircleLoadingDialog(this);
        initEventBus(this);
        getIntentData();
        customerType = UserDataCenter.getCustomerType(this);

        initSelImageList();

        // The customer type is read from user data; it must be known before initRecyclerView
        // passes it on.
        if ("3".equals(UserDataCenter.getCustomerType(mContext))) {
            isServiceProviders = true;
        }

        initRecyclerView();

        // The rows read the order, so they stay hidden until it arrives (as on retry).
        mStatusLayout.showLoading();
        checkSource();

        // Retry shows the loading layout again and repeats the same path choice as the first load.
        mStatusLayout.setRetryListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mStatusLayout.showLoading();
                checkSource();
            }
        });
    }

    /**
     * Keeps exactly four slots because submission, delete and gallery results address indexes 0 to
     * 3. Any image key cached from an earlier visit is put back into its slot as the path.
     */
    private void initSelImageList() {
        selImageList.add(new ImageItem());
        selImageList.add(new ImageItem());
        selImageList.add(new ImageItem());
        selImageList.add(new ImageItem());

        YBCacheModel ybCacheModel = (YBCacheModel) QWStorage.getObjectValue(mContext, "ybCacheModel");
        if (ybCacheModel != null) {
            if (!StringUtils.isEmpty(ybCacheModel.getInvoiceImageKey())) {
                ImageItem invoiceItem = new ImageItem();
                invoiceItem.path = ybCacheModel.getInvoiceImageKey();
                selImageList.set(0, invoiceItem);
            }
            if (!StringUtils.isEmpty(ybCacheModel.getMochineTypeImgKey())) {
                ImageItem machineItem = new ImageItem();
                machineItem.path = ybCacheModel.getMochineTypeImgKey();
                selImageList.set(1, machineItem);
            }
            if (!StringUtils.isEmpty(ybCacheModel.getIdentityNumImgKey())) {
                ImageItem identityNumItem = new ImageItem();
                identityNumItem.path = ybCacheModel.getIdentityNumImgKey();
                selImageList.set(2, identityNumItem);
            }
            if (!StringUtils.isEmpty(ybCacheModel.getPhotoWallImgKey())) {
                ImageItem doorItem = new ImageItem();
                doorItem.path = ybCacheModel.getPhotoWallImgKey();
                selImageList.set(3, doorItem);
            }
        }
    }

    private void getIntentData() {
        // Without an intent every launch field stays null, which selects the cart path.
        if (getIntent() == null) return;
        productUuid = getIntent().getStringExtra("item_uid");
        storeUuid = getIntent().getStringExtra("store_id");
        skuNo = getIntent().getStringExtra("skuNo");
        buyNumber = getIntent().getStringExtra("buyNumber");
        productType = getIntent().getStringExtra("productType");
        specialType = getIntent().getStringExtra("specialType");
        productPromotion = getIntent().getStringExtra("productPromotion");
        mCollocationSkuNo = getIntent().getStringExtra("collocationSkuNo");
        // Donation orders lock the address: onChangeAddress checks this flag.
        donationFlag = getIntent().getBooleanExtra("DONATION_FLAG", false);
        productTypeList = getIntent().getStringArrayListExtra("productTypeList");
        //以下字段用于拼团
        assembleCusType = getIntent().getStringExtra("assemble_custype"); //拼团人群
        orderAssembleUuid = getIntent().getStringExtra("orderAssembleUuid"); //我参与的拼团顾客拼团记录uuid
        activityUuid = getIntent().getStringExtra("activityUuid");  //拼团活动记录uui
    }

    /**
     * Immediate purchase is chosen when skuNo or buyNumber is present; otherwise productTypeList
     * must be present, and each "04" entry in it starts its own card request. Card lookups run in
     * parallel with the order load.
     */
    private void checkSource() {
        if (skuNo != null || buyNumber != null) {
            /**
             * 立即购买
             */
            if ("04".equals(productType)) //网路产品
            {
                getValidVirtualCard(storeUuid);
            }
            getOrderDataBuyNow();
        } else {
            for (int i = 0; i < productTypeList.size(); i++) {
                if ("04".equals(productTypeList.get(i))) //网络产品
                {
                    getValidVirtualCard(storeUuid);
                }
            }
            /**
             * 根据订单项uuid拉取数据
             */
            getOrderDataByCart(null);
        }
    }

    private void getOrderDataBuyNow() {
        // assembleCusType "1" or "2" uses the group-buy request; anything else, including null,
        // uses the ordinary fast-buy request with both coupon ids.
        if (!TextUtils.isEmpty(assembleCusType) && ("1".equals(assembleCusType) ||
                "2".equals(assembleCusType))) { //1、2参与拼团 他人参与拼团
            API.assembleBuy(productUuid, skuNo, activityUuid,
                    buyNumber, assembleCusType, orderAssembleUuid, productType, specialType, productPromotion, couponId, promotionUuid,
                    "", virtualCardId, silveryBeanCheck, goldenBeanEnable, mCommonCallback);
        } else { //普通立即购买
            API.fastBuy(mPlatCouponId, activityUuid, productUuid, skuNo, buyNumber, customerType, specialType, productPromotion, "", couponId, productType, promotionUuid,
                    virtualCardId, silveryBeanCheck, goldenBeanEnable, mCollocationSkuNo, mCommonCallback);
        }
    }

    /**
     * The shown callers pass null; the cart preview is built from the current coupon and bean
     * choices.
     */
    private void getOrderDataByCart(HashMap<String, String> map) {
        API.toOrderConfirm(mPlatCouponId, productUuid, silveryBeanCheck, goldenBeanEnable, map, mCommonCallback);
    }

    private void setYBBeginEndPrice() {
        // The price range comes from the first attribute of the first item in the first group. A
        // value like "1000-3000" followed by one unit character loses that character and is split
        // on "-", giving 1000 and 3000. No attribute, "非规格", or a value without "-" (an ordinary
        // spec such as "白色") gives 0.00 to 9999999.00.
        CartManagerDetailModel CartManagerDetailModel = mRespones.getCartManagerList()[0].getCartManagerDetailList()[0];
        if (StringUtils.isEmpty(CartManagerDetailModel.getAttrValues()) || "非规格".equals(CartManagerDetailModel.getAttrValues()[0].getValue())
                || !CartManagerDetailModel.getAttrValues()[0].getValue().contains("-")) {
            beginPrice = "0.00";
            endPrice = "9999999.00";
        } else {
            String AttrValues = CartManagerDetailModel.getAttrValues()[0].getValue();
            String attrValue = AttrValues.substring(0, AttrValues.length() - 1);
            String str[] = attrValue.split("-");
            beginPrice = str[0];
            endPrice = str[1];
        }
    }

    /**
     * 获取当前店铺下的有效组合优惠
     *
     * @param storeUuid
     */
    private void getValidVirtualCard(String storeUuid) {

        // A successful reply replaces the card list; a null reply keeps the previous list, and a
        // failure only shows a toast.
        API.getValidVirtualCard(storeUuid, new CommonCallback<VirtualCardsRespone>() {

            @Override
            public void onSuccess(VirtualCardsRespone respone) {
                if (respone != null) {
                    virtualCardsModelList = respone.getVirtualCards();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 设置默认个人电子普通发票
     */
    private void setSetDefaultPersonInvoice() {
        // When the first group has no invoice type or category, the default invoice is left as it
        // was; otherwise it becomes a personal electronic plain invoice with content "商品明细".
        if (mRespones.getCartManagerList()[0].getInvoiceType() == null || mRespones.getCartManagerList()[0].getInvoiceCate() == null) {
        } else {
            mInvoiceModel = new InvoiceModel();
            String invoiceTitle = "个人";

            mInvoiceModel.setInvoiceTitle(invoiceTitle);
            mInvoiceModel.setInvoiceContent("商品明细");
            mInvoiceModel.setInvoiceCate("个人");
            mInvoiceModel.setInvoiceType("电子普通发票");
        }
    }

    /**
     * 设置公司电子普票
     *
     * @param bean
     */
    private void setDefaultPlainInvoice1(CustomerAddInvoiceBean bean) {
        // Builds a company electronic plain invoice from the customer's registered company data
        // and marks a plain-invoice default as applied.
        isSetDefaultPlainInvoice = true;
        mInvoiceModel = new InvoiceModel();
        mInvoiceModel.setInvoiceTitle(bean.getCompanyName());
        mInvoiceModel.setCustomerAddInvoiceId(bean.getUuid());
        mInvoiceModel.setInvoiceContent("商品明细");
        mInvoiceModel.setInvoiceCate("公司");
        mInvoiceModel.setInvoiceType("电子普通发票");
        mInvoiceModel.setInvoiceEmail("");
        mInvoiceModel.setInvoiceIdentification(bean.getTaxpayerIdCode());
        mInvoiceModel.setInvoiceBankAccount(bean.getBankAccount());
        mInvoiceModel.setInvoiceRegisterBank(bean.getBank());
        mInvoiceModel.setInvoiceRegisterPhone(bean.getRegisterMobile());
        mInvoiceModel.setInvoiceRegisterAddress(bean.getRegisterAddress());
    }

    /**
     * 设置服务商公司抵扣发票
     *
     * @param bean
     */
    private void setDefaultPlainInvoice(CustomerAddInvoiceBean bean) {
        // Builds a company invoice of type "增值税专票" from the registered data and resets dkType to
        // "0".
        dkType = "0";
        mInvoiceModel = new InvoiceModel();
        mInvoiceModel.setInvoiceTitle(bean.getCompanyName());
        mInvoiceModel.setCustomerAddInvoiceId(bean.getUuid());
        mInvoiceModel.setInvoiceContent("商品明细");
        mInvoiceModel.setInvoiceCate("公司");

        mInvoiceModel.setInvoiceType("增值税专票");

        mInvoiceModel.setInvoiceEmail("");
        mInvoiceModel.setInvoiceIdentification(bean.getTaxpayerIdCode());
        mInvoiceModel.setInvoiceBankAccount(bean.getBankAccount());
        mInvoiceModel.setInvoiceRegisterBank(bean.getBank());
        mInvoiceModel.setInvoiceRegisterPhone(bean.getRegisterMobile());
        mInvoiceModel.setInvoiceRegisterAddress(bean.getRegisterAddress());
    }

    /**
     * Gift orders (specialType present and not "00") get no invoice. Service providers buying type
     * "03" get a personal default with dkType "1", and other service-provider orders get the
     * company default when the condition below holds. Everyone else gets the personal default.
     */
    private void setInvoiceData(CustomerAddInvoiceBean invoice) {
        if (!TextUtils.isEmpty(specialType) && !"00".equals(specialType)) { //如果是赠品 不需要开票
            //赠品没有发票。后台也不允许修改
            isSpecialTicket = false;
        } else {
            if (isServiceProviders) {
                if ("03".equals(productType)) {
                    dkType = "1";
                    setSetDefaultPersonInvoice();
                } else { //如果不是大机
                    if (invoice != null) {
                        // && binds tighter than ||, so this reads as (company name present and
                        // service provider) or audit state "1" or audit state "3".
                        if (!TextUtils.isEmpty(invoice.getCompanyName()) && isServiceProviders || "1".equals(invoice.getAuditState())
                                || "3".equals(invoice.getAuditState())) {  //如果有注册的公司信息
                            isChangeInvpiceType = false;
                            isSetDefaultPlainInvoice = true;
                            setDefaultPlainInvoice(invoice);
                        } else { //会员用户
                            // Without company data a service provider gets a personal invoice and
                            // cannot choose a special invoice.
                            setSetDefaultPersonInvoice();
                            isSpecialTicket = false;
                        }
                    } else {
                        setSetDefaultPersonInvoice();
                        isSpecialTicket = false;
                    }
                }
            } else { //普通消费者 其中包含 12-AB C类客户
                setSetDefaultPersonInvoice();
            }
        }
    }

    private void initRecyclerView() {
        // The adapter builds its rows from the confirm-order layout list; the listener and the
        // service-provider flag must be set before data arrives.
        mAdapter = new ConfrimOrderAdapter1(DetailMultipleData.getConfrimOrderLayout());
        FocusNoLayoutManager focusNoLayoutManager = new FocusNoLayoutManager(this);
        mRecyclerView.setLayoutManager(focusNoLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnConfrimOrderListener(mOnConfrimOrderListener);
        mAdapter.setIsServiceProviders(isServiceProviders);
    }

    @Override
    @OnClick({R.id.tv_btn_confirm_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_confirm_order:
                /**
                 * 提交订单
                 */
                if (UserDataCenter.isFrozenStateAt2(mContext)) {
                    ToastUtil.showShort(mContext, "账户冻结，不允许下单");
                    return;
                }

                if (isAllowConfirmOrder) {
                    confirmOrder();
                } else {
                    // The message includes machineData, which is empty when the lookup returned no
                    // date.
                    ToastUtil.showShort(mContext, "购机日期" + machineData + "不满足，无法下单");
                }

                break;
        }
    }

    /**
     * 选择图片
     */
    private void choosePicture() {
        // Picture selection always goes through realChoosePicture, which asks for storage
        // permission first.
        realChoosePicture();
    }

    private void realChoosePicture() {
        // The picker runs only once the storage permission group is granted; ACTION_PICK on
        // external images returns a content uri under REQUEST_CODE_SELECT.
        PermissionsUtils.with(mContext, () -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }, Permission.Group.STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // For request code 0 a granted first permission reopens the picker; otherwise a
                // storage toast is shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    realChoosePicture();
                } else {
                    ToastUtil.showShort(this, getResources().getString(R.string.storage_is_not_grant));
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            //回调地址
            switch (resultCode) {
                case 0:
                    // An empty result leaves the address unchanged.
                    if (data == null) {
                        return;
                    }
                    ConsigneeModel consigneeModel = (ConsigneeModel) data.getSerializableExtra("consignee");
                    //设置管理地址
                    if (consigneeModel != null) {
                        this.consigneeModel = consigneeModel;
                        // The address is stored both in the field used for validation and in the
                        // response the adapter draws; row 0 is redrawn because it shows the
                        // address.
                        mRespones.setChoosedAddress(consigneeModel);
                        mAdapter.notifyItemChanged(0);
                    }
                    break;
            }
        } else if (requestCode == MACHINE_CODE) {
            if (data != null) {
                // The scanned serial is shown in the adapter and looked up for the warranty gate.
                String code = data.getStringExtra("code");
                if (mAdapter != null) {
                    mAdapter.setMachineCode(code);
                    getWarrantyCard(code);
                }
            }
        } else {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    //查询我们需要的数据
                    String[] filePathColumn = new String[]{MediaStore.Images.Media.DATA};
                    Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String picturePath = cursor.getString(columnIndex);
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = picturePath;
                    // Writes into the slot chosen by addImagePreview; slots outside 0 to 3 do not
                    // exist in selImageList.
                    selImageList.set(imgKeyType, imageItem);
                    mAdapter.setImagePreview(picturePath, imgKeyType);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(PublicEvent event) {

        // Plain and special invoice saves are handled the same way: event.pos is the group index
        // passed to the editor, the group gets the category, content and title, and the model is
        // stored per store, where setCommonData picks it up first.
        if ("plain_save".equals(event.loginCotext)) {
            //设置普通发票信息
            InvoiceModel invoiceModel = event.invoiceModel;
            int section = event.pos;
            mRespones.getCartManagerList()[section].setInvoiceCatec(invoiceModel.getInvoiceCate());
            mRespones.getCartManagerList()[section].setInvoiceContentc(invoiceModel.getInvoiceContent());
            mRespones.getCartManagerList()[section].setInvoiceTitlec(invoiceModel.getInvoiceTitle());
            mAdapter.setInvoiceHashMap(invoiceModel, mRespones.getCartManagerList()[section].getStoreUuid());

        } else if ("special_save".equals(event.loginCotext)) {
            //设置专业发票
            InvoiceModel invoiceModel = event.invoiceModel;
            int section = event.pos;
            mRespones.getCartManagerList()[section].setInvoiceCatec(invoiceModel.getInvoiceCate());
            mRespones.getCartManagerList()[section].setInvoiceContentc(invoiceModel.getInvoiceContent());
            mRespones.getCartManagerList()[section].setInvoiceTitlec(invoiceModel.getInvoiceTitle());
            mAdapter.setInvoiceHashMap(invoiceModel, mRespones.getCartManagerList()[section].getStoreUuid());
        }
    }

    /**
     * 店铺提交活动
     *
     * @param storeUuid
     * @param promotionsActivityUuid
     */
    private void chooseStorePromotion(String storeUuid, String promotionsActivityUuid) {
        // Posts the promotion choice for one store; on success the label is set and the preview
        // reloads, and on failure the label is cleared.
        circleLoadingDialog.show();
        API.chooseStorePromotion(storeUuid, promotionsActivityUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse respones) {
                circleLoadingDialog.dismiss();
                mAdapter.setPromotionName(promotionsName_str);

                // On success the promotion label and the launch extras are refreshed and the
                // order is reloaded.
                getIntentData();
                checkSource();
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                mAdapter.setPromotionName("");
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 店铺优惠
     *
     * @param storeUuid
     * @param couponDetailUuid
     * @param cartUuid
     */
    private void useCoupon(String storeUuid, String couponDetailUuid, String cartUuid, String couponTypeName) {
        // Posts a store coupon (empty to clear it) for one cart group; on success the label is
        // updated and the preview reloads.
        circleLoadingDialog.show();
        API.useCoupon(storeUuid, couponDetailUuid, cartUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse respones) {
                circleLoadingDialog.dismiss();
                mAdapter.setCouponTypeName(couponTypeName);

                /**
                 * 重新获取订单数据
                 */
                checkSource();
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
            }
        });
    }

    private void usePlatCoupon(String couponDetailUuid, String cartUuid, String couponTypeName) {
        // Posts a platform coupon against the comma-joined cart group uuids, then reloads the
        // preview on success.
        circleLoadingDialog.show();
        API.usePlatCoupon(couponDetailUuid, cartUuid, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse respones) {
                circleLoadingDialog.dismiss();
                mAdapter.setPlatCouponTypeName(couponTypeName);

                /**
                 * 重新获取订单数据
                 */
                checkSource();
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mContext, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 设置底部
     */
    private void setBottonData() {
        // Shows the bottom bar; the piece count is hidden when the server sends no total quantity.
        mClBottom.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(mRespones.getTotalBuyNum())) {
            mTvTotalNum.setVisibility(View.GONE);
        } else {
            mTvTotalNum.setVisibility(View.VISIBLE);
            mTvTotalNum.setText("共" + mRespones.getTotalBuyNum() + "件");
        }
        // The total is formatted to two decimals, for example "199.5" shows as "¥199.50".
        mTvTotalMoney.setText("¥" + BigDecimalUtils.getMoneyValue(mRespones.getOrderTotalMoney(), 2));
        mTvGoldDeduction.setText("小哥金豆抵扣" + mRespones.getGoldenBeanDeduct() + "元");

        // An empty allowance counts as "0", and the line is shown only when the amount is above
        // zero: "12.5" shows "税额还原¥12.50", while "" or "0" hides it.
        String taxReducationMoney = BigDecimalUtils.getMoneyValue(TextUtils.isEmpty(mRespones.getGoldenBeanAllowance()) ? "0" : mRespones.getGoldenBeanAllowance(), 2);
        if (BigDecimalUtils.compareTo(taxReducationMoney, "0") == 1) {
            mTvTaxReduction.setVisibility(View.VISIBLE);
            mTvTaxReduction.setText("税额还原¥" + taxReducationMoney);
        } else {
            mTvTaxReduction.setVisibility(View.GONE);
        }

        // Product types that show prices, or work2Flag "1", get the order label and the visible
        // total; other orders become an appointment with the total hidden.
        if (UserDataCenter.isShowPriceLayout(productType) || "1".equals(mRespones.getWork2Flag())) {
            mBtnConfirmOrder.setText("提交订单");
            mTvTotalMoneyTitle.setVisibility(View.VISIBLE);
            mTvTotalMoney.setVisibility(View.VISIBLE);
        } else {
            mBtnConfirmOrder.setText("提交预约");
            mTvTotalMoneyTitle.setVisibility(View.GONE);
            mTvTotalMoney.setVisibility(View.GONE);
        }
    }

    /**
     * 提交订单
     */
    private void confirmOrder() {
        // Copies the form out of the adapter and caches it before validation, since every check
        // below reads those fields.
        setYBCacheData();
        if (mAdapter != null) {
            // The adapter's current gold-bean choice overrides the last value sent with a reload.
            goldenBeanEnable = mAdapter.getGoldenBeanEnable();
        }
        if (buyNumber != null || skuNo != null) {
            /**
             * 立即购买
             */
            getOrderIdByFastBuy();

        } else {
            getOrderIdByCart();
        }
    }

    /**
     * 立即购买校验并提交订单
     */
    private void getOrderIdByFastBuy() {

        // Checks run in order; the first missing value shows a toast and stops the submission.
        if (isServiceProviders && StringUtils.isEmpty(orderPlacer)) {
            ToastUtil.showShort(mContext, "请填写下单人名称");
            return;
        }

        if (mShowNeedInstallFlag && StringUtils.isEmpty(mNeedInstallFlag)) {
            ToastUtil.showShort(mContext, "请选择是否需要一键安装");
            return;
        }
        if (consigneeModel == null) {
            ToastUtil.showShort(mContext, "请选择收货地址");
            return;
        }
        // Product type "03" needs the full machine form, a price or size inside the range and four
        // images, and it is submitted only after the upload.
        if ("03".equals(productType)) {
            if (StringUtils.isEmpty(provinceAddress)) {
                ToastUtil.showShort(mContext, "请选择所在地区");
                return;
            }

            if (StringUtils.isEmpty(streetAddress)) {
                ToastUtil.showShort(mContext, "请输入街道地址");
                return;
            }

            if (StringUtils.isEmpty(contact)) {
                ToastUtil.showShort(mContext, "请输入联系人");
                return;
            }

            if (StringUtils.isEmpty(phoneNum)) {
                ToastUtil.showShort(mContext, "请输入联系人电话");
                return;
            }

            if (StringUtils.isEmpty(machineTypeCode)) {
                ToastUtil.showShort(mContext, "请选择机器类型");
                return;
            }

            if (StringUtils.isEmpty(brandCode)) {
                ToastUtil.showShort(mContext, "请选择品牌");
                return;
            }

            if (StringUtils.isEmpty(machineType)) {
                ToastUtil.showShort(mContext, "请输入机型编码");
                return;
            }

            if (StringUtils.isEmpty(machineNo)) {
                ToastUtil.showShort(mContext, "请输入机器序列号");
                return;
            }

            // For self-support orders the serial length depends on the machine type code; for
            // example a 19-character serial for "KT-0001" is rejected because only 18 or 20 are
            // accepted.
            if ("1".equals(mRespones.getSelfSupport())) {  //规则校验
                if ("CD-001".equals(machineTypeCode)) {
                    if (machineNo.length() != 15) {
                        ToastUtil.showShort(mContext, "请输入15位的彩电机器序列号");
                        return;
                    }
                }

                if ("KT-0001".equals(machineTypeCode)) {
                    if (machineNo.length() != 18 && machineNo.length() != 20) {
                        ToastUtil.showShort(mContext, "请输入18或20位的空调序列号");
                        return;
                    }
                }

                if ("XXY-0001".equals(machineTypeCode)) {
                    if (machineNo.length() != 18 && machineNo.length() != 21 && machineNo.length() != 23) {
                        ToastUtil.showShort(mContext, "请输入18或21或23位的洗衣机机器序列号");
                        return;
                    }
                }

                if ("BX-0001".equals(machineTypeCode)) {
                    if (machineNo.length() != 18 && machineNo.length() != 21 && machineNo.length() != 23) {
                        ToastUtil.showShort(mContext, "请输入18或21或23位的冰箱机器序列号");
                        return;
                    }
                }

                if (StringUtils.isEmpty(buyMachinePrice)) {
                    ToastUtil.showShort(mContext, "请输入购机价格");
                    return;
                }

                if (StringUtils.isEmpty(machineSize)) {
                    ToastUtil.showShort(mContext, "请输入机器规格/尺寸");
                    return;
                }
            }

            // Extended type "5" checks the size against the range and all other types check the
            // price; with a range of 1000 to 3000, a price of 3500 compares as 1 against the end
            // and is rejected.
            if ("5".equals(mRespones.getExtendedType())) {
                try {
                    if (StringUtils.isEmpty(machineSize) || -1 == BigDecimalUtils.compareTo(machineSize, beginPrice)
                            || 1 == BigDecimalUtils.compareTo(machineSize, endPrice)) {
                        ToastUtil.showShort(mContext, "请输入" + BigDecimalUtils.getMoneyValue(beginPrice, 2) + "~" + BigDecimalUtils.getMoneyValue(endPrice, 2) + "之间的机器规格/尺寸");
                        return;
                    }
                } catch (Exception e) {
                    ToastUtil.showShort(mContext, "请输入正确的机器规格/尺寸");
                    return;
                }
            } else {
                try {
                    if (StringUtils.isEmpty(buyMachinePrice) || -1 == BigDecimalUtils.compareTo(buyMachinePrice, beginPrice)
                            || 1 == BigDecimalUtils.compareTo(buyMachinePrice, endPrice)) {
                        ToastUtil.showShort(mContext, "请输入" + BigDecimalUtils.getMoneyValue(beginPrice, 2) + "~" + BigDecimalUtils.getMoneyValue(endPrice, 2) + "之间的购机价格");
                        return;
                    }
                } catch (Exception e) {
                    ToastUtil.showShort(mContext, "请输入正确的购机价格");
                    return;
                }
            }

            if (StringUtils.isEmpty(buyMachineDate)) {
                ToastUtil.showShort(mContext, "请选择购机日期");
                return;
            }

            if (StringUtils.isEmpty(factoryDate)) {
                ToastUtil.showShort(mContext, "请选择出厂日期");
                return;
            }

            // Spaces and line breaks are reported separately before the card format is checked.
            if (StringUtils.isContainsEmpty(idCardNum)) {
                ToastUtil.showShort(mContext, "身份证号码不允许包含空格和换行");
                return;
            }

            if (StringUtils.isEmpty(idCardNum) || !ValidatorUtils.isValidIdCard(idCardNum)) {
                ToastUtil.showShort(mContext, "请输入正确的身份证号码");
                return;
            }

            // The invoice image is needed only while the purchase-invoice row is shown; the other
            // three slots are always required.
            if (StringUtils.isEmpty(selImageList.get(0).path) && isShowBuyMachineInvoice) {
                ToastUtil.showShort(mContext, "请上传发票图片");
                return;
            }

            if (StringUtils.isEmpty(selImageList.get(1).path)) {
                ToastUtil.showShort(mContext, "请上传机器序列码图片");
                return;
            }

            if (StringUtils.isEmpty(selImageList.get(2).path)) {
                ToastUtil.showShort(mContext, "请上传身份证图片");
                return;
            }
            if (StringUtils.isEmpty(selImageList.get(3).path)) {
                ToastUtil.showShort(mContext, "请上传用户&背景墙&机器启动合影");
                return;
            }

            //如果是大机开始上传图片
            circleLoadingDialog.show();
            // The upload runs off the main thread; the order is posted later from the Handler once
            // the upload reports back.
            new Thread(networkTask).start();
        } else {
            // Type "11" only needs a network connection and skips the service date and time
            // checks.
            if ("11".equals(productType)) {
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShort(mContext, getString(R.string.network_error));
                    return;
                }
                saveOrderForFastBuy();
                return;
            }

            // Service providers and customer type "4" submit without a chosen service date when
            // isShowServiceTime is true for this product and suit type.
            if (isServiceProviders || "4".equals(UserDataCenter.getCustomerType(mContext))) {
                if (UserDataCenter.isShowServiceTime(productType, suitType)) {
                    if (consigneeModel == null) {
                        ToastUtil.showShort(mContext, "请选择收货地址");
                        return;
                    }

                    saveOrderForFastBuy();
                    return;
                }
            }

            // Service products otherwise need both a service date and a time before submission.
            if (UserDataCenter.isShowServiceDataAndTime(productType, suitType)) {

                //企业或者会员售卖服务类产品
                if (consigneeModel == null) {
                    ToastUtil.showShort(mContext, "请选择收货地址");
                    return;
                }

                if (StringUtils.isEmpty(serviceDate)) {
                    ToastUtil.showShort(mContext, "请选择服务日期");
                    return;
                }
                if (StringUtils.isEmpty(serviceTime)) {
                    ToastUtil.showShort(mContext, "请选择服务时间");
                    return;
                }
                saveOrderForFastBuy();
                return;
            }
            if (consigneeModel == null) {
                ToastUtil.showShort(mContext, "请选择收货地址");
                return;
            }

            if (!NetworkUtils.isNetworkConnected(mContext)) {
                ToastUtil.showShort(mContext, getString(R.string.network_error));
                return;
            }
            saveOrderForFastBuy();
        }
    }

    private void gotoIntent(OrderSuccessResponse orderResponse) {
        // A stored points component code together with an order number triggers a points purchase
        // before moving on; otherwise the flow moves on directly.
        String addBuyPointsComponentCode = UserDataCenter.getAddBuyPointsComponentCode(this);
        //判断是否需要购买小哥金豆
        if (StringUtils.isEmpty(addBuyPointsComponentCode) || StringUtils.isEmpty(orderResponse.getOrderNo())) {
            gotoFun(orderResponse);
        } else {
            addBuyPointsFun(orderResponse, orderResponse.getOrderNo(), addBuyPointsComponentCode);
        }
    }

    private void gotoFun(OrderSuccessResponse orderResponse) {
        // A pay main number opens the cashier desk, an order number alone opens the success page,
        // and a response with neither leaves the user on this screen with a toast.
        if (!StringUtils.isEmpty(orderResponse.getPayMainNo())) {
            CashierDeskActivity.startActionActivit(this, orderResponse.getPayMainNo(), orderResponse.getOverageMoney()
                    , orderResponse.getOrderGroupUuid(), mRespones.getCartManagerList()[0].getProductType(), assembleCusType,
                    orderAssembleUuid, orderResponse.getOrderNo(), true);

            finish();
        } else if (!StringUtils.isEmpty(orderResponse.getOrderNo())) {
            PaySuccessActivity.startActionActivity(ConfirmOrderActivity1.this, "下单成功", orderResponse.getOrderGroupUuid(),
                    "0", "0", "无", orderResponse.getOrderNo(), mRespones.getCartManagerList()[0].getProductType());
            finish();
        } else
            ToastUtil.showShort(mContext, "结算异常,请联系客服");
    }

    /**
     * 小哥金豆充值
     */
    private void addBuyPointsFun(OrderSuccessResponse outData, String orderId, String componentCode) {
        // The stored component code is cleared on both success and failure so the purchase is
        // tried only once, and the flow continues in both cases.
        circleLoadingDialog.show();
        try {
            API.addBuyPoints(orderId, componentCode, new CommonCallback<OrderSuccessResponse>() {
                @Override
                public void onSuccess(OrderSuccessResponse data) {
                    circleLoadingDialog.dismiss();
                    UserDataCenter.setAddBuyPointsComponentCode(ConfirmOrderActivity1.this, "");

                    gotoFun(outData);
                }

                @Override
                public void onFailure(String code, String msg) {
                    circleLoadingDialog.dismiss();
                    UserDataCenter.setAddBuyPointsComponentCode(ConfirmOrderActivity1.this, "");
                    gotoFun(outData);
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void setYBCacheData() {
        // Reads the adapter's form map by key, copies the values into the fields used for
        // validation and submission, and saves address, contact, identity and image keys so
        // initSelImageList can restore them on the next visit.
        HashMap<Integer, String> textSwitchers = mAdapter.getTextSwitchers();
        if (textSwitchers != null) {
            provinceAddress = textSwitchers.get(Constants.FLAG_YB_CACHE_PROVINCE_ADDRESS);
            streetAddress = textSwitchers.get(Constants.FLAG_YB_CACHE_STREET_ADDRESS);
            contact = textSwitchers.get(Constants.FLAG_YB_CACHE_CONTACT);
            phoneNum = textSwitchers.get(Constants.FLAG_YB_CACHE_PHONE_NUM);
            idCardNum = textSwitchers.get(1004);
            String invoiceImageKey = textSwitchers.get(Constants.FLAG_YB_CACHE_BUY_MACHIN_INVOICE);
            String mochineTypeImgKey = textSwitchers.get(Constants.FLAG_YB_CACHE_MACHINE_TYPE);
            String identityNumImgKey = textSwitchers.get(1007);
            String photoWallImgKey = textSwitchers.get(Constants.FLAG_YB_CACHE_PHOTO_WALL);
            machineNo = textSwitchers.get(Constants.FLAG_YB_MACHINE_MODEL);
            machineType = textSwitchers.get(Constants.FLAG_YB_MACHINE_CODE);
            buyMachinePrice = textSwitchers.get(Constants.FLAG_YB_BUY_MACHINE_PRICE);
            machineSize = textSwitchers.get(Constants.FLAG_YB_MACHINE_SIZE);
            machineTypeCode = textSwitchers.get(Constants.FLAG_YB_MACHINE_TYPE_CODE);
            brandCode = textSwitchers.get(Constants.FLAG_YB_BRAND);
            buyMachineDate = textSwitchers.get(Constants.FLAG_YB_BUY_MACHINE_DATE);
            factoryDate = textSwitchers.get(Constants.FLAG_YB_FACTORY_DATE);
            serviceDate = textSwitchers.get(Constants.FLAG_SERVICE_DATA);
            serviceTime = textSwitchers.get(Constants.FLAG_SERVICE_TIME);


            YBCacheModel ybCacheModel = new YBCacheModel();
            ybCacheModel.setAddress(provinceAddress);
            ybCacheModel.setLinkNameAddress(streetAddress);
            ybCacheModel.setLinkName(contact);
            ybCacheModel.setLinkPhone(phoneNum);
            ybCacheModel.setIdNum(idCardNum);

            ybCacheModel.setInvoiceImageKey(invoiceImageKey);
            ybCacheModel.setMochineTypeImgKey(mochineTypeImgKey);
            ybCacheModel.setIdentityNumImgKey(identityNumImgKey);
            ybCacheModel.setPhotoWallImgKey(photoWallImgKey);

            QWStorage.setObjectValue(mContext, "ybCacheModel", ybCacheModel);
        }

        // The name of the person placing the order is kept in a separate adapter map.
        HashMap<Integer, String> textOrderPlacer = mAdapter.getTextOrderPlacer();
        if (textOrderPlacer != null) {
            orderPlacer = textOrderPlacer.get(Constants.FLAG_ORDER_PLACER);
        }
    }

    /**
     * 立即购买提交订单
     */

    private void saveOrderForFastBuy() {
        // Prepares each group in the response in place: invoice and note through setCommonData,
        // then service date and time, money, area and coupon fields copied from the response.
        for (int i = 0; i < mRespones.getCartManagerList().length; i++) {
            CartManagerModel data = setCommonData(i);
            // && binds tighter than ||: date and time are taken unless the customer is a service
            // provider or type "4" and isShowServiceTime holds, in which case they are sent empty.
            if (!isServiceProviders && !"4".equals(UserDataCenter.getCustomerType(mContext))
                    || !UserDataCenter.isShowServiceTime(productType, suitType)) {
                if (UserDataCenter.isShowServiceDataAndTime(productType, suitType)) {
                    data.setServiceDate(serviceDate);
                    // The selected period is turned into a code: "上午" becomes "AM", and any other
                    // value, including null, becomes "PM".
                    if ("上午".equals(serviceTime)) {
                        serviceTime = "AM";
                    } else {
                        serviceTime = "PM";
                    }

                    data.setServiceTime(serviceTime);
                } else {
                    data.setServiceDate(serviceDate = mRespones.getCartManagerList()[i].getServiceDate());
                    data.setServiceTime(serviceTime = mRespones.getCartManagerList()[i].getServiceTime());
                }
            } else {
                data.setServiceDate("");
                data.setServiceTime("");
            }


            data.setProductType(mRespones.getCartManagerList()[i].getProductType());
            data.setStoreTotalMoney(mRespones.getCartManagerList()[i].getTotalMoney());
            // Pay money goes onto the group when no virtual card is chosen; with a card it is
            // collected in payMoneylist and sent as a list.
            if (StringUtils.isEmpty(virtualCardId)) {
                data.setPayMoney(mRespones.getCartManagerList()[i].getPayMoney());
            } else {
                payMoneylist.add(mRespones.getCartManagerList()[i].getPayMoney());
            }
            data.setTotalMoney(mRespones.getCartManagerList()[i].getTotalMoney());
            data.setArea(consigneeModel.getCity());
            data.setArea(mRespones.getCartManagerList()[i].getArea());

            data.setAffix(mRespones.getCartManagerList()[i].getAffix());
            data.setNowPromotionUuid(mRespones.getCartManagerList()[i].getNowPromotionUuid());
            data.setNowCouponDetailUuid(mRespones.getCartManagerList()[i].getNowCouponDetailUuid());
            data.setNowCouponId(mRespones.getCartManagerList()[i].getNowCouponId());

            for (int j = 0; j < data.getCartManagerDetailList().length; j++) {
                CartManagerDetailModel model = mRespones.getCartManagerList()[i].getCartManagerDetailList()[j];
                model.setUuid(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getUuid());
                model.setSkuNo(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getSkuNo());
                model.setBuyNum(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getBuyNum());
                model.setNowPrice(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getNowPrice());
                // Service providers and customer type "4" send empty detail service fields when
                // isShowServiceTime holds; all others keep the detail's own values.
                if (isServiceProviders || "4".equals(UserDataCenter.getCustomerType(mContext))) {
                    if (UserDataCenter.isShowServiceTime(productType, suitType)) {
                        model.setServiceDate("");
                        model.setServiceTime("");
                    } else {
                        model.setServiceDate(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getServiceDate());
                        model.setServiceTime(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getServiceTime());
                    }

                } else {
                    model.setServiceDate(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getServiceDate());
                    model.setServiceTime(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getServiceTime());
                }
                model.setArea(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getArea());
                model.setType(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getType());
            }
        }
        circleLoadingDialog.show();
        // The city falls back to "" when the address has none.
        String city = "";
        if (!StringUtils.isEmpty(consigneeModel.getCity())) {
            city = consigneeModel.getCity();
        }
        try {
            // The request is chosen the same way as in getOrderDataBuyNow, so an order placed for
            // group-buy types "1" or "2" goes to the group-buy endpoint.
            if ("1".equals(assembleCusType) || "2".equals(assembleCusType)) {
                API.saveOrderForAssemble(orderPlacer, payMoneylist, "", virtualCardId, productPromotion, machineTypeCode, brandCode, buyMachinePrice, idCardNum, promotionUuid,
                        activityUuid, buyNumber, skuNo, productType, contact, provinceAddress + streetAddress, phoneNum, machineType, machineNo, imageName, buyMachineDate, factoryDate, serviceDate, serviceTime, city, "1", consigneeModel.getUuid(), mRespones.getCartManagerList(), mRespones.getAssembleUuid(), mRespones.getOrderAssembleUuid(), silveryBeanCheck, mOrderCommonCallback);
            } else {
                API.saveOrderForFastBuy(mPlatCouponId, orderPlacer, payMoneylist, "", virtualCardId, productPromotion, machineTypeCode, brandCode, buyMachinePrice, machineSize, idCardNum, promotionUuid,
                        activityUuid, buyNumber, skuNo, productType, specialType, contact, provinceAddress + streetAddress, phoneNum, machineType,
                        machineNo, imageName, buyMachineDate, factoryDate, serviceDate, serviceTime, city, "1",
                        consigneeModel.getUuid(), mRespones.getCartManagerList(), silveryBeanCheck, goldenBeanEnable,
                        mShowNeedInstallFlag ? mNeedInstallFlag : null, mCollocationSkuNo, mOrderCommonCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据订单项uuid获取订单号
     */
    private void getOrderIdByCart() {
        // Every group is checked before anything changes: service-product groups need an address,
        // date and time, and other groups need an address.
        for (int i = 0; i < mRespones.getCartManagerList().length; i++) {
            if (UserDataCenter.isShowServiceDataAndTime(mRespones.getCartManagerList()[i].getProductType(), null)) {
                //企业或者会员售卖服务类产品
                if (consigneeModel == null) {
                    ToastUtil.showShort(mContext, "请选择收货地址");
                    return;
                }
                if (StringUtils.isEmpty(mRespones.getCartManagerList()[i].getServiceDate())) {
                    ToastUtil.showShort(mContext, "请选择服务日期");
                    return;
                }
                if (StringUtils.isEmpty(mRespones.getCartManagerList()[i].getServiceTime())) {
                    ToastUtil.showShort(mContext, "请选择服务时间");
                    return;
                }
            } else if (consigneeModel == null) {
                ToastUtil.showShort(mContext, "请选择收货地址");
                return;
            }
        }

        if (isServiceProviders && StringUtils.isEmpty(orderPlacer)) {
            ToastUtil.showShort(mContext, "请填写下单人名称");
            return;
        }

        for (int i = 0; i < mRespones.getCartManagerList().length; i++) {
            CartManagerModel data = setCommonData(i);

            // When any group is a service product, group i gets its own service date and time, and
            // the serviceDate and serviceTime fields end up holding the last group's values.
            for (int j = 0; j < mRespones.getCartManagerList().length; j++) {
                if (UserDataCenter.isShowServiceDataAndTime(mRespones.getCartManagerList()[j].getProductType(), null)) {
                    data.setServiceDate(serviceDate = mRespones.getCartManagerList()[i].getServiceDate());
                    data.setServiceTime(serviceTime = mRespones.getCartManagerList()[i].getServiceTime());

                }
            }

            data.setProductType(mRespones.getCartManagerList()[i].getProductType());
            data.setStoreTotalMoney(mRespones.getCartManagerList()[i].getTotalMoney());
            for (int j = 0; j < data.getCartManagerDetailList().length; j++) {
                data.setPayMoney(mRespones.getCartManagerList()[i].getPayMoney());
                data.setTotalMoney(mRespones.getCartManagerList()[i].getTotalMoney());
            }
            data.setArea(mRespones.getCartManagerList()[i].getArea());
            data.setAffix(mRespones.getCartManagerList()[i].getAffix());
            data.setNowPromotionUuid(mRespones.getCartManagerList()[i].getNowPromotionUuid());

            for (int j = 0; j < data.getCartManagerDetailList().length; j++) {
                CartManagerDetailModel model = mRespones.getCartManagerList()[i].getCartManagerDetailList()[j];
                model.setUuid(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getUuid());
                model.setSkuNo(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getSkuNo());
                model.setBuyNum(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getBuyNum());
                model.setNowPrice(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getNowPrice());
                model.setServiceDate(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getServiceDate());
                model.setServiceTime(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getServiceTime());
                model.setArea(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getArea());
                model.setType(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getType());
                model.setNowPromotionUuid(mRespones.getCartManagerList()[i].getCartManagerDetailList()[j].getNowPromotionUuid());
            }
        }
        circleLoadingDialog.show();
        try {
            // The cart submission uses its own callback, which routes to payment but leaves the
            // cached form in storage.
            API.saveOrder(orderPlacer, payMoneylist, virtualCardId, "", consigneeModel.getUuid(), mRespones.getCartManagerList(), silveryBeanCheck,
                    goldenBeanEnable, new CommonCallback<OrderSuccessResponse>() {
                        @Override
                        public void onSuccess(OrderSuccessResponse respones) {
                            circleLoadingDialog.dismiss();
                            gotoIntent(respones);
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            circleLoadingDialog.dismiss();
                            ToastUtil.showShort(mContext, msg + "(" + code + ")");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private CartManagerModel setCommonData(int i) {
        // Returns the group object from mRespones itself, so every setter here changes the
        // response that is submitted.
        CartManagerModel data = mRespones.getCartManagerList()[i];

        InvoiceModel invoiceModel;
        // Invoice source order: the adapter's per-store map when it has any entries (a store
        // missing from it gets null); otherwise company data from the response, replaced by the
        // default invoice when one exists.
        if (mAdapter.getInvoiceHashMapInfo() != null && mAdapter.getInvoiceHashMapInfo().size() > 0) {
            invoiceModel = (InvoiceModel) mAdapter.getInvoiceHashMapInfo().get(data.getStoreUuid());
        } else {
            //使用返回的公司开票信息
            CustomerAddInvoiceBean invoiceBean = mRespones.getInvoice();
            if (invoiceBean != null && !StringUtils.isEmpty(invoiceBean.getCompanyName())) {
                invoiceModel = new InvoiceModel();
                invoiceModel.setInvoiceCate("公司");
                invoiceModel.setInvoiceTitle(invoiceBean.getCompanyName());
                invoiceModel.setInvoiceIdentification(invoiceBean.getTaxpayerIdCode());
                invoiceModel.setInvoiceRegisterAddress(invoiceBean.getRegisterAddress());
                invoiceModel.setInvoiceRegisterPhone(invoiceBean.getRegisterMobile());
                invoiceModel.setInvoiceRegisterBank(invoiceBean.getBank());
                invoiceModel.setInvoiceBankAccount(invoiceBean.getBankAccount());
            } else {
                invoiceModel = null;
            }

            //默认普票
            if (mInvoiceModel != null) {
                invoiceModel = mInvoiceModel;
            }
        }

        // A non-empty store note from the adapter overwrites the group's note.
        if (mAdapter.getNoteHashMap().get(data.getStoreUuid()) != null && mAdapter.getNoteHashMap().get(data.getStoreUuid()).toString().length() > 0) {
            data.setStoreNote(mAdapter.getNoteHashMap().get(data.getStoreUuid()));
        }
        // Each field below is copied only when it is non-empty, so an empty field keeps whatever
        // value the group already had.
        if (invoiceModel != null && invoiceModel.getCustomerAddInvoiceId() != null && invoiceModel.getCustomerAddInvoiceId().length() > 0) {
            data.setCustomerAddInvoiceId(invoiceModel.getCustomerAddInvoiceId());
        }

        if (invoiceModel != null && invoiceModel.getInvoiceContent() != null && invoiceModel.getInvoiceContent().length() > 0) {
            data.setInvoiceContentc(invoiceModel.getInvoiceContent());
        }

        if (invoiceModel != null && invoiceModel.getInvoiceTitle() != null && invoiceModel.getInvoiceTitle().length() > 0) {
            data.setInvoiceTitlec(invoiceModel.getInvoiceTitle());
        }

        if (invoiceModel != null && invoiceModel.getInvoiceCate() != null && invoiceModel.getInvoiceCate().length() > 0) {
            data.setInvoiceCatec(invoiceModel.getInvoiceCate());
        }

        if (invoiceModel != null && invoiceModel.getInvoiceType() != null && invoiceModel.getInvoiceType().length() > 0) {
            data.setInvoiceTypec(invoiceModel.getInvoiceType());
        }

        if (invoiceModel != null && invoiceModel.getInvoiceEmail() != null && invoiceModel.getInvoiceEmail().length() > 0) {
            data.setInvoiceEmailc(invoiceModel.getInvoiceEmail());
        }

        if (invoiceModel != null && invoiceModel.getInvoiceIdentification() != null && invoiceModel.getInvoiceIdentification().length() > 0) {
            data.setInvoiceIdentification(invoiceModel.getInvoiceIdentification());
        }

        if (invoiceModel != null && invoiceModel.getInvoiceRegisterAddress() != null && invoiceModel.getInvoiceRegisterAddress().length() > 0) {
            data.setRegisterAddress(invoiceModel.getInvoiceRegisterAddress());
        }

        // The identification is written to both the identification field and the identify code
        // field of the group.
        if (invoiceModel != null && invoiceModel.getInvoiceIdentification() != null && invoiceModel.getInvoiceIdentification().length() > 0) {
            data.setIdentifyCode(invoiceModel.getInvoiceIdentification());
        }

        if (invoiceModel != null && invoiceModel.getInvoiceRegisterPhone() != null && invoiceModel.getInvoiceRegisterPhone().length() > 0) {
            data.setRegisterMobile(invoiceModel.getInvoiceRegisterPhone());
        }

        if (invoiceModel != null && invoiceModel.getInvoiceBankAccount() != null && invoiceModel.getInvoiceBankAccount().length() > 0) {
            data.setBankAccount(invoiceModel.getInvoiceBankAccount());
        }

        if (invoiceModel != null && invoiceModel.getInvoiceRegisterBank() != null && invoiceModel.getInvoiceRegisterBank().length() > 0) {
            data.setBank(invoiceModel.getInvoiceRegisterBank());
        }
        return data;
    }

    /**
     * Runs on a worker thread started by getOrderIdByFastBuy. It collects files in slot order,
     * skipping empty paths and skipping the invoice when it is not required, so with all four set
     * and no invoice required three files are uploaded.
     */
    private Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            try {
                List<File> fileList = new ArrayList<>();
                if (selImageList.size() > 0) {
                    for (int i = 0; i < selImageList.size(); i++) {
                        if (i == 0) { //如果是发票图片
                            //仅在需要购机发票时上传
                            if (isShowBuyMachineInvoice && !StringUtils.isEmpty(selImageList.get(i).path)) {
                                fileList.add(new File(selImageList.get(i).path));
                            }
                        } else {
                            if (!StringUtils.isEmpty(selImageList.get(i).path)) {
                                fileList.add(new File(selImageList.get(i).path));
                            }
                        }
                    }
                    uploadFile(fileList);
                } else {
                    circleLoadingDialog.dismiss();
                    hideLoading();
                }
            } catch (Exception e) {
                circleLoadingDialog.dismiss();
                e.printStackTrace();
            }
        }
    };

    /**
     * On success the parsed reply supplies image names in file order: the first three are always
     * read, and a fourth only when four pictures come back. The result reaches the Handler as
     * "error" "0" with the names, or "1" on failure.
     */
    private void uploadFile(List<File> fileList) {
        API.upload(fileList, new FileResponseResult() {
            @Override
            public void onSuccess(String result) {
                //请求成功的回调
                UploadImageResponse widthDrawList = JSONUtil.parse(result, UploadImageResponse.class);
                // An unparseable reply hides the loading state and sends no message, so no order
                // is posted.
                if (widthDrawList == null) {
                    //请求失败
                    hideLoading();
                    return;
                }
                KLog.i("uploadFile======>", widthDrawList.toString());
                Message msg = new Message();
                Bundle bundle = new Bundle();
                if (imageName != null && imageName.size() > 0) {
                    imageName.clear();
                }
                imageName.add(widthDrawList.getPics()[0].getImgName());
                imageName.add(widthDrawList.getPics()[1].getImgName());
                imageName.add(widthDrawList.getPics()[2].getImgName());
                if (widthDrawList.getPics().length == 4) {
                    imageName.add(widthDrawList.getPics()[3].getImgName());
                }
                bundle.putStringArrayList("image_name", imageName);
                bundle.putString("error", "0");
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("error", "1");
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
    }

    /**
     * The Handler is created on the Activity's thread, so the order is posted from there after the
     * upload result arrives.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle data = msg.getData();
            // "0" posts the fast-buy order once a network is available; any other value reports
            // the upload failure and ends the submission.
            if (data != null && "0".equals(data.getString("error"))) {
                //订单提交
                hideLoading();
                circleLoadingDialog.dismiss();
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShort(mContext, getString(R.string.network_error));
                    return false;
                }
                saveOrderForFastBuy();

            } else {
                ToastUtil.showShort(mContext, "图片上传失败");

                hideLoading();
                circleLoadingDialog.dismiss();
                return false;
            }
            return false;
        }
    });

    @Override
    public int getLayoutResID() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_confirm_order1;
    }

    @Override
    public void onBackPressed() {
        // The form is cached before leaving so a later visit can restore the entered values and
        // image keys.
        setYBCacheData();
        super.onBackPressed();
    }
}
