/*
 * A RecyclerView adapter that lays out an order-confirmation screen as four kinds of row: shipping
 * address, product list, price totals, and silver/golden bean deduction. convert sends each row to
 * its own binder. Every binder reads the CommitOrderModelResponse stored by setOrderData, so that
 * call must come before any row is bound. The product row builds a nested
 * ConfrimOrderProductAdapter and passes that adapter's events up to the single
 * OnConfrimOrderListener. Later setters push chosen values (machine code, invoice, coupons,
 * wattage) either into that nested adapter or into fields here, and then rebind the rows that use
 * them.
 */
package com.fenvavex.mall.cart.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.cart.AppSilveryBeanModel;
import com.fenvavex.dev_business.model.cart.CartManagerModel;
import com.fenvavex.dev_business.model.cart.CommitOrderModelResponse;
import com.fenvavex.dev_business.model.cart.CouponDetailsModel;
import com.fenvavex.dev_business.model.cart.InvoiceModel;
import com.fenvavex.dev_business.model.mine.ConsigneeModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.constants.Constants;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 提交订单
 */
public class ConfrimOrderAdapter1 extends BaseMultiItemQuickAdapter<DetailMultipleItem, BaseViewHolder> {
    /**
     * Nested adapter for the product row. It is rebuilt on every bind of that row and stays null
     * until the first bind, so the delegating setters below do nothing before then.
     */
    private ConfrimOrderProductAdapter mAdapter;
    /**
     * Receives every user action from this adapter and from the nested adapter. Each call site
     * checks it for null except the default platform-coupon callback in setTotalInfo.
     */
    private OnConfrimOrderListener mListener;

    /**
     * Local copy of the nested adapter's text map, replaced each time getTextSwitchers runs.
     */
    private HashMap<Integer, String> mTextSwitchers = new HashMap<>();
    /**
     * Order-placer input text, keyed by the watcher's flag and written on every edit.
     */
    private HashMap<Integer, String> mTextOrderPlacer = new HashMap<>();

    /**
     * Server response for the whole order. setOrderData must set it before any row binds.
     */
    private CommitOrderModelResponse mDatas;
    /**
     * Cart items from the response. Binders read element 0's product type, so the array must have
     * at least one element.
     */
    private CartManagerModel[] cartManagerList;
    private String platCouponName;
    /**
     * Copied from the response. When it equals "1", the price rows are shown whatever the product
     * type.
     */
    private String Work2Flag;
    /**
     * Latest wattage value, set by setWattageAmount or by typing into the wattage field.
     */
    private String wattageInit;
    /**
     * Index of the chosen platform coupon in the coupon list, or -1 when none is chosen. It is
     * passed to onPlatCoupons when the coupon row is tapped.
     */
    int curCheckPos = -1;
    /**
     * Decides whether the order-placer input row is shown.
     */
    private boolean isServiceProviders;

    /**
     * Maps each of the four row types to its layout, so convert only receives these types.
     */
    public ConfrimOrderAdapter1(List<DetailMultipleItem> data) {
        super(data);

        addItemType(DetailMultipleItem.ITEM_CONFIRM_ORDER_SHIPPING_ADDRESS, R.layout.layout_item_confirm_order_shipping_address);
        addItemType(DetailMultipleItem.ITEM_CONFIRM_ORDER_PRODUCT_LIST, R.layout.layout_item_confirm_order_product_list);
        addItemType(DetailMultipleItem.ITEM_CONFIRM_ORDER_TOTAL_INFO, R.layout.layout_item_confirm_order_total_info);
        addItemType(DetailMultipleItem.ITEM_CONFIRM_ORDER_SILVER_DEDUCTION, R.layout.layout_item_confirm_order_silver_deduction);
    }
    public void setIsServiceProviders(boolean sp){
        isServiceProviders = sp;
    }
    /**
     * Stores the response and its derived cart array and flag, then rebinds positions 1 to 3.
     * Position 0 is not rebound by this call.
     */
    public void setOrderData(CommitOrderModelResponse data) {
        mDatas = data;
        cartManagerList = mDatas.getCartManagerList();
        Work2Flag = mDatas.getWork2Flag();
        notifyItemChanged(1);
        notifyItemChanged(2);
        notifyItemChanged(3);
    }

    /**
     * Picks the binder by row type. The deduction row binds both the silver section and the golden
     * bean section from one view holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, DetailMultipleItem item) {
        int itemViewType = item.getItemType();
        switch (itemViewType) {
            case DetailMultipleItem.ITEM_CONFIRM_ORDER_SHIPPING_ADDRESS:
                setShippingAddress(helper);
                break;
            case DetailMultipleItem.ITEM_CONFIRM_ORDER_PRODUCT_LIST:
                setProductList(helper);
                break;
            case DetailMultipleItem.ITEM_CONFIRM_ORDER_TOTAL_INFO:
                setTotalInfo(helper);
                break;
            case DetailMultipleItem.ITEM_CONFIRM_ORDER_SILVER_DEDUCTION:
                setSilverDeductionData(helper);
                setGoldenBeanInfo(helper);
                break;
        }
    }

    /**
     * A product type of "11" on the first cart item hides the filled address block. In every other
     * case, either the filled block or the empty placeholder is shown, depending on whether a
     * chosen address exists.
     */
    private void setShippingAddress(BaseViewHolder helper) {
        ConstraintLayout clAddressLayout = helper.getView(R.id.cl_order_shipping_address);
        if ("11".equals(cartManagerList[0].getProductType())) {
            clAddressLayout.setVisibility(View.GONE);
        } else {
            ConstraintLayout clAddressLayoutNull = helper.getView(R.id.cl_order_shipping_address_null);

            // With an address, the address line joins province, city, region, street and detail
            // address with no separators. Tapping asks the listener to change the address.
            ConsigneeModel choosedAddress = mDatas.getChoosedAddress();
            if (choosedAddress != null) {
                clAddressLayout.setVisibility(View.VISIBLE);
                clAddressLayoutNull.setVisibility(View.GONE);
                helper.setText(R.id.tv_order_shipping_people, choosedAddress.getConsignee())
                        .setText(R.id.tv_order_shipping_phone, choosedAddress.getMobile())
                        .setText(R.id.tv_order_shipping_address, choosedAddress.getProvinceName() + choosedAddress.getCityName()
                                + choosedAddress.getRegionName() + choosedAddress.getStreetName() + choosedAddress.getAddress());
                clAddressLayout.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (mListener != null) {
                            mListener.onChangeAddress();
                        }
                    }
                });
            } else {
                // With no chosen address, the placeholder is shown and a tap asks the listener for
                // a new address.
                clAddressLayoutNull.setVisibility(View.VISIBLE);
                clAddressLayoutNull.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (mListener != null) {
                            mListener.onNewAddress();
                        }
                    }
                });
            }

        }
    }

    /**
     * Each bind creates a fresh nested adapter over the cart array and replaces mAdapter. Values
     * previously pushed into the old instance are not carried over by this method.
     */
    private void setProductList(BaseViewHolder helper) {
        RecyclerView rvProductList = helper.getView(R.id.recycler_view_product_list);

        mAdapter = new ConfrimOrderProductAdapter(Arrays.asList(cartManagerList));

        rvProductList.setLayoutManager(new LinearLayoutManager(mContext));

        rvProductList.setAdapter(mAdapter);
        // The full response and the flag are handed to the nested adapter after it is attached.
        mAdapter.setAllDatas(mDatas);
        mAdapter.setWork2Flag(Work2Flag);
        // Every bind of the product row reports an empty invoice (null model, empty name) to the
        // listener.
        if (mListener != null) {
            mListener.noticeSetInvoice(null, "");
        }
        // Each callback of the nested adapter is forwarded unchanged to mListener when one is set.
        mAdapter.setOnConfrimOrderProductListener(new ConfrimOrderProductAdapter.OnConfrimOrderProductListener() {
            @Override
            public void onMachineCodeScan() {
                if (mListener != null) {
                    mListener.onMachineCodeScan();
                }
            }

            @Override
            public void addImagePreview(int curpsition, boolean isAdd) {
                if (mListener != null) {
                    mListener.addImagePreview(curpsition, isAdd);
                }
            }

            @Override
            public void delImagePreview(int position) {
                if (mListener != null) {
                    mListener.delImagePreview(position);
                }
            }

            @Override
            public void storeAction(CartManagerModel data) {
                if (mListener != null) {
                    mListener.storeAction(data);
                }
            }

            @Override
            public void onCoupons(CartManagerModel data) {
                if (mListener != null) {
                    mListener.onCoupons(data);
                }
            }

            @Override
            public void invoiceInfo(CartManagerModel data, int position) {
                if (mListener != null) {
                    mListener.invoiceInfo(data, position);
                }
            }

            @Override
            public void onNeedInstallFlag(boolean isNeed, String content) {
                if (mListener != null) {
                    mListener.onNeedInstallFlag(isNeed, content);
                }
            }

            @Override
            public void warrantyCard(String warrantyCard) {
                if (mListener != null) {
                    mListener.warrantyCard(warrantyCard);
                }
            }

            @Override
            public void isShowBuyMachineInvoice(boolean b) {
                if (mListener != null) {
                    mListener.isShowBuyMachineInvoice(b);
                }
            }

            @Override
            public void setFactoryDate() {
                if (mListener != null) {
                    mListener.setFactoryDate();
                }
            }

        });


        // Stops the nested list from taking focus in touch mode.
        rvProductList.setFocusableInTouchMode(false);

    }

    /**
     * Lets the host record which platform coupon index was picked. setTotalInfo may later
     * overwrite it when a selected UUID matches.
     */
    public void setCurPlatCheckPos(int curPlat) {
        curCheckPos = curPlat;
    }

    /**
     * "1" means golden beans are used and "0" means they are not. setGoldenBeanInfo recomputes it
     * on each bind of the deduction row.
     */
    private String goldenBeanEnable = "1";

    public String getGoldenBeanEnable(){
        return goldenBeanEnable;
    }
    /**
     * Wattage total as text, shown after "¥" in the totals row.
     */
    private String wattageAmount = "0";
    public String getWattageAmount(){
        return wattageAmount;
    }
    /**
     * Stores the new total and the raw wattage, then rebinds the totals row (position 2).
     */
    public void setWattageAmount(String wattageTotal,String wattage){
        wattageAmount = wattageTotal;
        wattageInit = wattage ;
        notifyItemChanged(2);
    }
    /**
     * Holds the wattage field from the most recent bind.
     */
    private EditText etWattage;
    /**
     * One watcher instance per field, created once, so each rebind can detach it before attaching
     * it again.
     */
    private final TextSwitcher mOrderPlacerWatcher = new TextSwitcher(Constants.FLAG_ORDER_PLACER);
    private final WattageTextSwitcher mWattageWatcher = new WattageTextSwitcher();
    /**
     * Binds the totals row: order-placer and wattage inputs, platform coupons, and the price
     * breakdown.
     */
    private void setTotalInfo(BaseViewHolder helper) {
        ConstraintLayout clOrderPlacer = helper.getView(R.id.cl_order_placer);
        EditText etOrderPlacer = helper.getView(R.id.et_order_placer);
        // Removing before adding keeps exactly one copy of each watcher on a recycled EditText.
        // Without it, every rebind would stack another watcher and fire duplicate wattage
        // requests.
        etOrderPlacer.removeTextChangedListener(mOrderPlacerWatcher);
        etOrderPlacer.addTextChangedListener(mOrderPlacerWatcher);
        etWattage = helper.getView(R.id.et_order_wattage);
        etWattage.removeTextChangedListener(mWattageWatcher);
        etWattage.addTextChangedListener(mWattageWatcher);

        TextView txtWattageAmount = helper.getView(R.id.tv_order_wattage_amount);
        txtWattageAmount.setText("¥" + wattageAmount);

        ConstraintLayout clPlatCoupons = helper.getView(R.id.cl_plat_coupons);
        TextView tvPlatCoupons = helper.getView(R.id.tv_plat_coupons);
        TextView tvPlatCouponsHint = helper.getView(R.id.tv_plat_coupons_hint);


        // The order-placer row shows only when setIsServiceProviders(true) was called.
        if (isServiceProviders) {
            clOrderPlacer.setVisibility(View.VISIBLE);
        } else {
            clOrderPlacer.setVisibility(View.GONE);
        }

        ConstraintLayout clProductAmount = helper.getView(R.id.cl_product_amount);
        ConstraintLayout clTotalFreight = helper.getView(R.id.cl_total_freight);
        ConstraintLayout clDiscountPrice = helper.getView(R.id.cl_discount_price);
        ConstraintLayout clCouponDeduction = helper.getView(R.id.cl_coupon_deduction);

        TextView tvProductAmount = helper.getView(R.id.tv_product_amount);
        TextView tvTotalFreight = helper.getView(R.id.tv_total_freight);
        TextView tvDiscountPrice = helper.getView(R.id.tv_discount_price);
        TextView tvStoreTogether = helper.getView(R.id.tv_store_together);

        // The coupon row hides when StringUtils.isEmpty reports the list empty. Otherwise it shows
        // the count, e.g. 3 coupons give "3张可用".
        if (StringUtils.isEmpty(mDatas.getCouponDetailsPlatList())) {
            clPlatCoupons.setVisibility(View.GONE);
        } else {
            clPlatCoupons.setVisibility(View.VISIBLE);
            tvPlatCouponsHint.setText(mDatas.getCouponDetailsPlatList().size() + "张可用");
        }
        // Without a name from setPlatCouponTypeName, the displayed amount comes from the server's
        // selected UUID. Example with 3 coupons where index 1 matches: i=0 sets the hint, i=1 sets
        // text "-¥money", sets curCheckPos=1 and reports the UUID, and i=2 sets the hint again.
        // The matched text still shows because a hint only appears when the text is empty.
        if (StringUtils.isEmpty(platCouponName)) {
            if (mDatas.getCouponDetailsPlatList() == null || mDatas.getCouponDetailsPlatList().size() <= 0) {
                tvPlatCoupons.setHint("请选择");
            } else {
                for (int i = 0; i < mDatas.getCouponDetailsPlatList().size(); i++) {
                    if (TextUtils.isEmpty(mDatas.getSelectedPlatCouponDetailUuid())) {
                        tvPlatCoupons.setHint("请选择");
                    } else {
                        if (mDatas.getSelectedPlatCouponDetailUuid().equals(mDatas.getCouponDetailsPlatList().get(i).getUuid())) {
                            tvPlatCoupons.setText("-\u00A5" + mDatas.getCouponDetailsPlatList().get(i).getMoney());
                            curCheckPos = i;
                            mListener.defPlatCoupons(mDatas.getCouponDetailsPlatList().get(i).getUuid());
                        } else {
                            tvPlatCoupons.setHint("请选择");
                        }
                    }
                }
            }
        } else {
            // A name set from outside takes priority and is shown as a negative amount.
            tvPlatCoupons.setText("-\u00A5" + platCouponName);
        }
        // The tap passes the coupon list, the cart array and the current index so the picker can
        // preselect one.
        clPlatCoupons.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPlatCoupons(mDatas.getCouponDetailsPlatList(), mDatas.getCartManagerList(), curCheckPos);
            }
        });

        // Price rows show when UserDataCenter allows it for the first item's product type or when
        // Work2Flag is "1". Otherwise all four rows are hidden.
        if (UserDataCenter.isShowPriceLayout(cartManagerList[0].getProductType()) || "1".equals(Work2Flag)) {
            clProductAmount.setVisibility(View.VISIBLE);
            clTotalFreight.setVisibility(View.VISIBLE);
            clDiscountPrice.setVisibility(View.VISIBLE);
            clCouponDeduction.setVisibility(View.VISIBLE);

            // Each amount is formatted to 2 decimals by BigDecimalUtils. The discount and coupon
            // rows get a leading minus sign.
            tvProductAmount.setText("¥" + BigDecimalUtils.getMoneyValue(mDatas.getOrderTotalMoney(), 2));
            tvTotalFreight.setText("¥" + BigDecimalUtils.getMoneyValue(mDatas.getTotalAffix(), 2));
            tvDiscountPrice.setText("-\u00A5" + BigDecimalUtils.getMoneyValue(mDatas.getPreferential(), 2));
            tvStoreTogether.setText("-\u00A5" + BigDecimalUtils.getMoneyValue(mDatas.getCouponOfferMoney(), 2));
        } else {
            clProductAmount.setVisibility(View.GONE);
            clTotalFreight.setVisibility(View.GONE);
            clDiscountPrice.setVisibility(View.GONE);
            clCouponDeduction.setVisibility(View.GONE);
        }
    }

    /**
     * Whether silver beans are used. It stays set across rebinds and setOrderData calls.
     */
    private boolean isUseSilver = false;

    public void setUseSilver(boolean b) {
        isUseSilver = b;
    }

    /**
     * The silver section is hidden when the model is missing, when either access value is empty,
     * or when either equals "0". Only a model with both values present and not "0" reaches the
     * visible branch.
     */
    private void setSilverDeductionData(BaseViewHolder helper) {
        ConstraintLayout clSilver = helper.getView(R.id.cl_silver);
        AppSilveryBeanModel appSilveryBeanModel = mDatas.getAppSilveryBeanModel();
        if (appSilveryBeanModel == null) {
            clSilver.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(appSilveryBeanModel.getSilveryBeanAccess()) ||
                TextUtils.isEmpty(appSilveryBeanModel.getSilveryBeanPayAccess())) {
            clSilver.setVisibility(View.GONE);
            return;
        }
        if ("0".equals(appSilveryBeanModel.getSilveryBeanAccess()) ||
                "0".equals(appSilveryBeanModel.getSilveryBeanPayAccess())) {
            clSilver.setVisibility(View.GONE);
            return;
        }
        clSilver.setVisibility(View.VISIBLE);

        ImageView ivSelect = helper.getView(R.id.iv_silver_deduction_select);
        TextView tvContent = helper.getView(R.id.tv_silver_deduction_content);

        // The text shows the available beans and the money they deduct, both formatted to 2
        // decimals.
        tvContent.setText("可用" + BigDecimalUtils.getMoneyValue(appSilveryBeanModel.getSilveryBeanAccess(), 2) +
                "小哥银豆抵扣" + BigDecimalUtils.getMoneyValue(appSilveryBeanModel.getSilveryBeanPayAccess(), 2) + "元");
        if (isUseSilver) {
            ivSelect.setBackground(mContext.getResources().getDrawable(R.drawable.icon_select));
        } else {
            ivSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.unselect));
        }
        // The selection is flipped locally first, then reported. isUseSilver persists across
        // rebinds.
        ivSelect.setOnClickListener(v -> {
            if (isUseSilver) {
                isUseSilver = false;
                ivSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.unselect));
            } else {
                isUseSilver = true;
                ivSelect.setBackground(mContext.getResources().getDrawable(R.drawable.icon_select));
            }
            if (mListener != null) {
                mListener.checkUseSilver(isUseSilver);
            }
        });

    }

    /**
     * Remembers that the user switched golden beans off, so a rebind does not reset the choice to
     * "1".
     */
    private boolean goldenBeanOff = false;

    private void setGoldenBeanInfo(BaseViewHolder helper) {
       ConstraintLayout  clGoldenEnable = helper.getView(R.id.cl_goldenbean_enable);
        ImageView ivSelect = helper.getView(R.id.iv_select_gold_bean);

        // Each bind of an enabled row restores the user's golden bean choice, which defaults to
        // "1" (selected).
        if ("1".equals(mDatas.getGoldenBeanEnable())){
            clGoldenEnable.setVisibility(View.VISIBLE);
            goldenBeanEnable = goldenBeanOff ? "0" : "1";
            ivSelect.setBackground(mContext.getResources().getDrawable(goldenBeanOff ? R.mipmap.unselect : R.mipmap.selected));
        } else {
            // A server flag other than "1" forces "0" and returns before any click handler is
            // attached.
            goldenBeanEnable = "0";
            clGoldenEnable.setVisibility(View.GONE);
            return;
        }

        // A tap flips the "1"/"0" value and its icon, stores the off state for later rebinds, and
        // reports the new string.
        ivSelect.setOnClickListener(v -> {
            if ("1".equals(goldenBeanEnable)){
                goldenBeanEnable = "0";
                ivSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.unselect));
            } else {
                goldenBeanEnable = "1";
                ivSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.selected));
            }
            goldenBeanOff = "0".equals(goldenBeanEnable);
            if (mListener != null) {
                mListener.checkUseGold(goldenBeanEnable);
            }
        });

    }
    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnConfrimOrderListener(OnConfrimOrderListener listener) {
        mListener = listener;
    }

    /**
     * This setter and the ones below that check mAdapter do nothing until the product row has been
     * bound at least once.
     */
    public void setMachineCode(String machineCode) {
        if (mAdapter != null) {
            mAdapter.setMachineModel(machineCode);
        }
    }

    public void setImagePreview(String imagePreview, int curPos) {
        if (mAdapter != null) {
            mAdapter.setImagePreview(imagePreview, curPos);
        }
    }

    public void setPromotionName(String name) {
        if (mAdapter != null) {
            mAdapter.setPromotionName(name);
        }
    }

    public void setCouponTypeName(String name) {
        if (mAdapter != null) {
            mAdapter.setCouponTypeName(name);
        }
    }

    /**
     * Stores the coupon name shown in the totals row and rebinds position 2 so it appears.
     */
    public void setPlatCouponTypeName(String name) {
        platCouponName = name;
        notifyItemChanged(2);
    }

    public void setInvoiceInfo(String invoiceInfo) {
        if (mAdapter != null) {
            mAdapter.setInvoiceInfo(invoiceInfo);
        }
    }

    public void setBuyMachineDate(String buyMachineDate) {
        if (mAdapter != null) {
            mAdapter.setBuyMachineDate(buyMachineDate);
        }
    }

    /**
     * Dereferences mAdapter directly, so it needs the product row to have been bound.
     */
    public HashMap<String, Object> getInvoiceHashMapInfo() {
        return mAdapter.getInvoiceHashMapInfo();
    }

    /**
     * Updates the nested adapter when it exists and always notifies the listener with the same
     * model and name.
     */
    public void setInvoiceHashMap(InvoiceModel model, String invoiceName) {
        if (mAdapter != null) {
            mAdapter.setInvoiceHashMap(model, invoiceName);
        }
        if (mListener != null) {
            mListener.noticeSetInvoice(model, invoiceName);
        }
    }


    /**
     * Saves the order-placer text under its flag after every edit, so getTextOrderPlacer always
     * holds the latest value.
     */
    class TextSwitcher implements TextWatcher {
        private int flag;

        public TextSwitcher(int flag) {
            this.flag = flag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mTextOrderPlacer.put(flag, s.toString());
        }
    }
    /**
     * Passes wattage edits to the host for recalculation.
     */
    class WattageTextSwitcher implements  TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Empty text is ignored. Each non-empty edit sends one request, so typing "12" sends "1"
         * and then "12". The value is recorded only when a listener is set.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String waString = s.toString();
            if(StringUtils.isEmpty(waString))return;
            if (mListener != null) {
                wattageInit = waString;
                mListener.wattageRequestData(waString);
            }
        }
    }
    /**
     * Returns the live map, so later edits are seen by the caller.
     */
    public HashMap<Integer, String> getTextOrderPlacer() {
        return mTextOrderPlacer;
    }

    /**
     * Returns null before the product row is bound. Otherwise it caches and returns the nested
     * adapter's map.
     */
    public HashMap<Integer, String> getTextSwitchers() {
        if (mAdapter != null) {
            mTextSwitchers = mAdapter.getTextSwitchers();
            return mTextSwitchers;
        } else {
            return null;
        }
    }

    /**
     * Returns null until the product row has been bound.
     */
    public HashMap<String, Object> getInvoiceHashMap() {
        if (mAdapter != null) {
            return mAdapter.getInvoiceHashMap();
        }else {
            return null;
        }
    }

    /**
     * Like getInvoiceHashMapInfo, it needs the nested adapter to exist.
     */
    public HashMap<String, String> getNoteHashMap(){
        return  mAdapter.getNoteHashMap();
    }
    /**
     * Host callbacks. Some are raised here (address, platform coupons, silver, golden bean,
     * wattage, invoice notice) and the rest are forwarded from the nested product adapter.
     */
    public interface OnConfrimOrderListener {
        void onChangeAddress();

        void onNewAddress();

        void onMachineCodeScan();

        void addImagePreview(int curpsition, boolean isAdd);

        void delImagePreview(int position);

        void storeAction(CartManagerModel data);

        void onCoupons(CartManagerModel data);

        void invoiceInfo(CartManagerModel data, int position);

        void noticeSetInvoice(InvoiceModel invoiceModel, String invoiceName);

        void onPlatCoupons(List<CouponDetailsModel> list, CartManagerModel[] cartManagerModels, int curPos);

        void onNeedInstallFlag(boolean b, String flag);

        void warrantyCard(String warrantyCard);

        void isShowBuyMachineInvoice(boolean b);

        void setFactoryDate();

        void checkUseSilver(boolean b);

        void checkUseGold(String b);

        void wattageRequestData(String watage);

        void defPlatCoupons(String uuid);
    }
}
