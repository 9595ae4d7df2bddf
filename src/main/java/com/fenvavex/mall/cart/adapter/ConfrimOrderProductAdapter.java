/*
 * Binds each store's group of cart items on the order confirmation screen to one card. The card
 * holds a store header, a nested product list, an optional extended-warranty form, a service date
 * and time row, and a footer with promotion, coupon, invoice, install flag, freight and totals.
 * Public setters store a chosen value, clear isRefrush and call notifyDataSetChanged, so convert
 * picks the value up on the next bind. Typed and picked input collects in mTextSwitchers and
 * mNoteHashMap, which the host reads through the getters. Actions that need another screen go out
 * through OnConfrimOrderProductListener, and their results come back through the setters.
 */
package com.fenvavex.mall.cart.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.YBCacheModel;
import com.fenvavex.dev_business.model.cart.BrandListModel;
import com.fenvavex.dev_business.model.cart.CartManagerModel;
import com.fenvavex.dev_business.model.cart.CommitOrderModelResponse;
import com.fenvavex.dev_business.model.cart.InvoiceModel;
import com.fenvavex.dev_business.model.cart.MachineTypeListModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.constants.Constants;
import com.fenvavex.mall.utils.BusinessUtils;
import com.fenvavex.mall.utils.GetDate;
import com.fenvavex.mall.utils.picker.city.CityPickerNew4;
import com.fenvavex.mall.utils.picker.reasons.ReasonPicker;
import com.fenvavex.mall.utils.picker.time.TimePicker;
import com.fenvavex.mall.utils.view.CashierInputFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Every row is inflated from one layout, and convert fills each row from the shared adapter fields
 * as well as from its CartManagerModel.
 */
public class ConfrimOrderProductAdapter extends BaseQuickAdapter<CartManagerModel, BaseViewHolder> {

    /**
     * Receiver for the actions a row cannot finish itself. Every call site except the install-flag
     * picker callback checks it for null first.
     */
    private OnConfrimOrderProductListener mListener;
    /**
     * Values are InvoiceModel objects stored by setInvoiceHashMap, and setFooterAction casts them
     * back when it draws the invoice row.
     */
    public HashMap<String, Object> invoiceHashMap = new HashMap<>();//键:门店Uuid,值:发票信息
    /**
     * Keyed by integer flags taken from Constants plus the literal keys 1004 and 1007. Each value
     * is the latest text or picker code for that field. It is filled by initYBCacheData, the
     * TextSwitcher watchers, the picker callbacks and setImagePreview, and getTextSwitchers
     * returns the live map.
     */
    private HashMap<Integer, String> mTextSwitchers = new HashMap<>();//文本输入框数据集合
    /**
     * Keyed by store uuid. The note watcher attached in setFooterAction writes each store's note
     * here.
     */
    public HashMap<String, String> mNoteHashMap = new HashMap<>();//订单备注
    private String promotionsName;//活动优惠的名称
    private String storeCouponName;//店铺优惠券名称
    private String mInvoiceValue;//发票信息
    private String mBuyMachineDate;//购机日期
    private String mFactoryDate;//出厂日期
    private String machineModel;//机器型号
    /**
     * Parent layout of the row bound most recently, because convert overwrites it on every bind.
     * isParentFocus changes focus behaviour only on this view.
     */
    private LinearLayout llParent;
    /**
     * Starts true, and every setter and both date pickers set it false. In the shown code nothing
     * sets it back to true, so the date fields are cleared to their hints only on binds before the
     * first such call.
     */
    private  boolean isRefrush= true;
    private List<MachineTypeListModel> machineTypeList;
    private List<BrandListModel> brandList;

    private String selfSupport,extendedType;
    private String mNeedInstallFlag;//是否需要一键安装标识
    private boolean mShowNeedInstallFlag;//是否显示一键安装选项
    private String work2Flag;

    /**
     * The list is handed to the base adapter, which owns it. Every row uses the same item layout.
     */
    public ConfrimOrderProductAdapter(List<CartManagerModel> dataList) {
        super(R.layout.item_confrim_order_product, dataList);

    }

    /**
     * Only stored here. setChildList passes it to each nested product adapter when the row is
     * bound.
     */
    public void setWork2Flag(String flag){
        work2Flag=flag;
    }

    /**
     * Writes the model straight into mTextSwitchers as well, so the submitted value matches what
     * setExtendedWarrantyData then shows in the model field.
     */
    public void setMachineModel(String model) {
        this.machineModel=model;
        mTextSwitchers.put(Constants.FLAG_YB_MACHINE_MODEL, machineModel);
        isRefrush=false;
        notifyDataSetChanged();
    }

    /**
     * Storage keys of the four warranty images. They are set by setImagePreview or restored from
     * the cached YBCacheModel, and they are shown by setExtendedWarrantyData.
     */
    private String machineTypeKeyImg, idCardNumKeyImg, invoiceKeyImg, PhotoWallKeyImg;

    /**
     * The type codes match the positions the image clicks pass to addImagePreview: 0 is the
     * purchase invoice, 1 the machine type, 2 the identity image and 3 the wall photo. For
     * example, type 2 stores result under key 1007 and on the cache model, so a later bind reloads
     * it from QWStorage.
     */
    public void setImagePreview(String result, int type) {
        // The whole cache object is read, changed and written back under the same "ybCacheModel"
        // key. This keeps the other cached fields intact and creates the object on first use.
        YBCacheModel cacheModel = (YBCacheModel) QWStorage.getObjectValue(mContext, "ybCacheModel");
        if (cacheModel == null) {
            cacheModel = new YBCacheModel();
        }
        if (type == 0) {
            invoiceKeyImg = result;
            mTextSwitchers.put(Constants.FLAG_YB_CACHE_BUY_MACHIN_INVOICE, invoiceKeyImg);
            cacheModel.setInvoiceImageKey(invoiceKeyImg);
        } else if (type == 1) {
            machineTypeKeyImg = result;
            mTextSwitchers.put(Constants.FLAG_YB_CACHE_MACHINE_TYPE, machineTypeKeyImg);
            cacheModel.setMochineTypeImgKey(machineTypeKeyImg);
        } else if (type == 2) {
            idCardNumKeyImg = result;
            mTextSwitchers.put(1007, idCardNumKeyImg);
            cacheModel.setIdentityNumImgKey(idCardNumKeyImg);
        } else if (type == 3) {
            PhotoWallKeyImg = result;
            mTextSwitchers.put(Constants.FLAG_YB_CACHE_PHOTO_WALL, PhotoWallKeyImg);
            cacheModel.setPhotoWallImgKey(PhotoWallKeyImg);
        }
        // Persisting before the refresh lets setExtendedWarrantyData, which reads the cache during
        // the rebind, find the new key.
        QWStorage.setObjectValue(mContext, "ybCacheModel", cacheModel);
        //对焦
        isParentFocus(true);
        isRefrush=false;
        notifyDataSetChanged();
    }

    public void setPromotionName(String promotionName) {
        this.promotionsName = promotionName;
        isRefrush=false;
        notifyDataSetChanged();
    }

    public void setCouponTypeName(String couponName) {
        this.storeCouponName = couponName;
        isRefrush=false;
        notifyDataSetChanged();
    }

    public void setInvoiceInfo(String invoiceInfo) {
        this.mInvoiceValue = invoiceInfo;
        isRefrush=false;
        notifyDataSetChanged();
    }

    public void setBuyMachineDate(String buyMachineDate) {
        this.mBuyMachineDate = buyMachineDate;
        isRefrush=false;
        notifyDataSetChanged();
    }

    public void setInvoiceHashMap(InvoiceModel invoiceInfo, String storeUuid) {
        invoiceHashMap.put(storeUuid, invoiceInfo);
        isRefrush=false;
        notifyDataSetChanged();
    }

    public HashMap<String, Object> getInvoiceHashMap() {
        return invoiceHashMap;
    }

    /**
     * Takes only the picker sources and flags from the response. It does not notify, so the values
     * take effect on the next bind.
     */
    public void setAllDatas(CommitOrderModelResponse response) {

        machineTypeList=response.getMachineTypeList();
        brandList=response.getBrandList();
        selfSupport=response.getSelfSupport();
        extendedType=response.getExtendedType();
        // A flag of exactly 1 shows the install row. Any other value hides it.
        mShowNeedInstallFlag=response.getNeedInstallFlag()==1?true:false;



    }

    @Override
    protected void convert(BaseViewHolder helper, CartManagerModel item) {
        llParent = helper.getView(R.id.ll_product_confrim_order);
        setStoreInfo(helper, item);
        setChildList(helper, item);
        ConstraintLayout clExtenWarranty = helper.getView(R.id.cl_extended_warranty);
        // Rows of any other type hide the warranty block and never attach its listeners or read
        // the cache.
        if ("03".equals(item.getProductType())) {
            clExtenWarranty.setVisibility(View.VISIBLE);
            setExtendedWarrantyData(helper, item);
        } else {
            clExtenWarranty.setVisibility(View.GONE);
        }
    //上门日期和服务时间的显示判断
        ConstraintLayout clServiceDateTime = helper.getView(R.id.cl_service_date_time);
        // For customer types "3" and "4", isShowServiceTime is checked first and a true result
        // hides the row. Other customers depend on isShowServiceDataAndTime alone.
        if ("3".equals(UserDataCenter.getCustomerType(mContext)) || "4".equals(UserDataCenter.getCustomerType(mContext))) {
            if (UserDataCenter.isShowServiceTime(item.getProductType(), item.getSuitType())) {
                clServiceDateTime.setVisibility(View.GONE);
            } else if (UserDataCenter.isShowServiceDataAndTime(item.getProductType(), item.getSuitType())) {
                clServiceDateTime.setVisibility(View.VISIBLE);
                setServiceDateTime(helper, item);
            } else {
                clServiceDateTime.setVisibility(View.GONE);
            }
        } else {
            if (UserDataCenter.isShowServiceDataAndTime(item.getProductType(), item.getSuitType())) {
                clServiceDateTime.setVisibility(View.VISIBLE);
                setServiceDateTime(helper, item);
            } else {
                clServiceDateTime.setVisibility(View.GONE);
            }
        }
       //下部分(优惠，运费，柜购)
        setFooterAction(helper, item);
    }

    /**
     * 设置门店信息
     *
     * @param helper
     * @param item
     */
    private void setStoreInfo(BaseViewHolder helper, CartManagerModel item) {
        helper.setText(R.id.tv_store_name, item.getStoreName());
        ImageView storeImage = helper.getView(R.id.iv_store_img);
        QWImageLoader.getInstance().displayPlaceImage(item.getStoreLogo(), R.mipmap.def_palceholder, storeImage);
    }

    /**
     * 设置产品信息
     *
     * @param helper
     * @param item
     */
    private void setChildList(BaseViewHolder helper, CartManagerModel item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_confirm_order_product);
        // A new child adapter is built on every bind, so the nested list always mirrors the
        // current item's detail array.
        ConfrimOrderProductChildAdapter adapter = new ConfrimOrderProductChildAdapter(Arrays.asList(item.getCartManagerDetailList()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setProductType(item.getProductType());
        adapter.setWork2Flag(work2Flag);
    }

    /**
     * 设置延保，产品信息
     *
     * @param helper
     * @param item
     */
    private void setExtendedWarrantyData(BaseViewHolder helper, CartManagerModel item) {
        // Can be null before any image or address has been cached. In that case the fields keep
        // whatever the views already show.
        YBCacheModel cacheModel = (YBCacheModel) QWStorage.getObjectValue(mContext, "ybCacheModel");
        TextView tvAddress = helper.getView(R.id.tv_province_address);
        EditText etStreetAddress = helper.getView(R.id.et_street_address);
        EditText etContactName = helper.getView(R.id.et_contact);
        EditText etContactPhone = helper.getView(R.id.et_contact_phone_num);
        TextView tvMachineType = helper.getView(R.id.tv_machine_type);
        TextView tvBrand = helper.getView(R.id.tv_brand);
        EditText etMachineModel = helper.getView(R.id.et_machine_model);
        EditText etMachineCode = helper.getView(R.id.et_machine_code);
        ImageView ivScan = helper.getView(R.id.iv_machine_code_scan);
        EditText etBuyMachinePrice = helper.getView(R.id.et_buy_machine_price);
        EditText etMachineSize = helper.getView(R.id.et_machine_size);
        TextView tvBuyMachineDate = helper.getView(R.id.tv_buy_machine_date);
        TextView tvFactoryDate = helper.getView(R.id.tv_factory_date);
        EditText etIdentityNum = helper.getView(R.id.et_id_card);
        TextView tvHasBuyMachineInvoice = helper.getView(R.id.tv_has_buy_machine);
        ConstraintLayout clBuyMachineInvoiceImg = helper.getView(R.id.cl_buy_machine_invoice_img);
        ImageView ivBuyMachineInvoiceImg = helper.getView(R.id.iv_buy_machine_invoice_img);
        ImageView ivTypeMachine = helper.getView(R.id.iv_machine_model_img);
        ImageView ivIdCard = helper.getView(R.id.iv_id_card_img);
        ImageView ivWall = helper.getView(R.id.iv_wall_img);

        // A model pushed in through setMachineModel overrides whatever the field currently shows.
        if (!TextUtils.isEmpty(machineModel)) {
            etMachineModel.setText(machineModel);
        }

        if (cacheModel != null) {
            setYbCacheText(tvAddress, cacheModel.getAddress());
            setYbCacheEdit(etStreetAddress, cacheModel.getLinkNameAddress());
            setYbCacheEdit(etContactName, cacheModel.getLinkName());
            setYbCacheEdit(etContactPhone, cacheModel.getLinkPhone());
            setYbCacheEdit(etIdentityNum, cacheModel.getIdNum());
            if (!StringUtils.isEmpty(cacheModel.getInvoiceImageKey())) {
                invoiceKeyImg = cacheModel.getInvoiceImageKey();
            }
            if (!StringUtils.isEmpty(cacheModel.getMochineTypeImgKey())) {
                machineTypeKeyImg = cacheModel.getMochineTypeImgKey();
            }
            // The null checks here repeat the enclosing condition and do not change the outcome.
            if (cacheModel != null && !StringUtils.isEmpty(cacheModel.getIdentityNumImgKey())) {
                idCardNumKeyImg = cacheModel.getIdentityNumImgKey();
            }
            if (cacheModel != null && !StringUtils.isEmpty(cacheModel.getPhotoWallImgKey())) {
                PhotoWallKeyImg = cacheModel.getPhotoWallImgKey();
            }
        }
        // An empty or null key leaves the add-picture placeholder visible.
        QWImageLoader.getInstance().displayPlaceImage(invoiceKeyImg, R.mipmap.icon_add_pic, ivBuyMachineInvoiceImg);
        QWImageLoader.getInstance().displayPlaceImage(machineTypeKeyImg, R.mipmap.icon_add_pic, ivTypeMachine);
        QWImageLoader.getInstance().displayPlaceImage(idCardNumKeyImg, R.mipmap.icon_add_pic, ivIdCard);
        QWImageLoader.getInstance().displayPlaceImage(PhotoWallKeyImg, R.mipmap.icon_add_pic, ivWall);
        // Called after the cached values are written into the views, so the snapshot holds exactly
        // what the user sees. The watchers are attached afterwards, so these setText calls are not
        // recorded by the watchers created on this bind.
        initYBCacheData(tvAddress.getText().toString(),
                etStreetAddress.getText().toString(),
                etContactName.getText().toString(),
                etContactPhone.getText().toString(),
                etIdentityNum.getText().toString(),
                invoiceKeyImg, machineTypeKeyImg, idCardNumKeyImg, PhotoWallKeyImg);
        //设置焦点对焦
        setEditTextGetFocus(etStreetAddress, false);
        etStreetAddress.addTextChangedListener(new TextSwitcher(Constants.FLAG_YB_CACHE_STREET_ADDRESS));

        setEditTextGetFocus(etContactName, false);
        etContactName.addTextChangedListener(new TextSwitcher(Constants.FLAG_YB_CACHE_CONTACT));

        setEditTextGetFocus(etContactPhone, true);
        etContactPhone.addTextChangedListener(new TextSwitcher(Constants.FLAG_YB_CACHE_PHONE_NUM));

        setEditTextGetFocus(etMachineModel, false);
        etMachineModel.addTextChangedListener(new TextSwitcher(Constants.FLAG_YB_MACHINE_MODEL));
        // Leaving the model field reports its current text to the listener, so the host can act on
        // the model as soon as editing ends.
        etMachineModel.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && mListener != null) {
                mListener.warrantyCard(etMachineModel.getText().toString());
            }
        });

        setEditTextGetFocus(etMachineCode, false);
        etMachineCode.addTextChangedListener(new TextSwitcher(Constants.FLAG_YB_MACHINE_CODE));

        setEditTextGetFocus(etBuyMachinePrice, true);
        // A single filter array is shared by the price and size fields, so both accept only what
        // CashierInputFilter lets through.
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        etBuyMachinePrice.setFilters(filters);
        etBuyMachinePrice.addTextChangedListener(new TextSwitcher(Constants.FLAG_YB_BUY_MACHINE_PRICE));

        setEditTextGetFocus(etMachineSize, true);
        etMachineSize.setFilters(filters);
        etMachineSize.addTextChangedListener(new TextSwitcher(Constants.FLAG_YB_MACHINE_SIZE));

        setEditTextGetFocus(etIdentityNum, false);
        // Key 1004 is the same key initYBCacheData seeds from the identity field.
        etIdentityNum.addTextChangedListener(new TextSwitcher(1004));

        // Calling isParentFocus(true) first blocks focus in the row's inputs while a picker is
        // open. Only the province value is shown and stored here, and the other parts the picker
        // returns are ignored.
        tvAddress.setOnClickListener(v -> {
            isParentFocus(true);
            CityPickerNew4.showPickerView(mContext, 4, new CityPickerNew4.OnCityPickerListener() {
                @Override
                public void onSuccess(String province, String city, String street,
                                      String provinceCode, String cityCode, String streetCode, String districtCode, String addressLevel, String fullAddressName) {
                    tvAddress.setText(province);
                    mTextSwitchers.put(Constants.FLAG_YB_CACHE_PROVINCE_ADDRESS, province);
                }
            });
        });
        tvMachineType.setOnClickListener(v -> {
            isParentFocus(true);
            // The names and codes are built as two lists in the same order, so one picker index
            // selects both. For example, with types A and B, picking index 1 shows B's name and
            // stores B's code under FLAG_YB_MACHINE_TYPE_CODE.
            if(machineTypeList!=null&&machineTypeList.size()>0) {
                List<String> options1Items = new ArrayList<>();
                List<String> typeCodeItems = new ArrayList<>();
                for (int i = 0; i < machineTypeList.size(); i++) {
                    options1Items.add(machineTypeList.get(i).getMachineTypeName());
                    typeCodeItems.add(machineTypeList.get(i).getMachineType());
                }
                OptionsPickerView pickerView = ReasonPicker.getInstance().showReasonPicker(mContext, "机器类型", (options1, option2, options3, v2) -> {
                    tvMachineType.setText(options1Items.get(options1));
                    mTextSwitchers.put(Constants.FLAG_YB_MACHINE_TYPE_CODE, typeCodeItems.get(options1));
                });
                pickerView.setPicker(options1Items);
                pickerView.show();
            }else {
                ToastUtil.showShort(mContext, "没有可选的机器类型数据");
            }
        });
        tvBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isParentFocus(true);
                // Only brands whose isSelfSupport equals the response's selfSupport are offered.
                // Both lists are appended in the same branch, so they stay index-aligned after
                // filtering.
                if(brandList!=null&&brandList.size()>0){
                    List<String> options1Items = new ArrayList<>();
                    List<String> brandCodeItems = new ArrayList<>();
                    for(int i=0;i<brandList.size();i++){
                        if(selfSupport.equals(brandList.get(i).getIsSelfSupport())){
                            options1Items.add(brandList.get(i).getBrandName());
                            brandCodeItems.add(brandList.get(i).getBrandCode());
                        }
                    }
                    OptionsPickerView pickerView = ReasonPicker.getInstance().showReasonPicker(mContext,"品牌",
                            (options1, option2, options3, v2)->{
                                tvBrand.setText(options1Items.get(options1));
                                mTextSwitchers.put(Constants.FLAG_YB_BRAND, brandCodeItems.get(options1));
                            });
                    pickerView.setPicker(options1Items);
                    pickerView.show();
                }else{
                    ToastUtil.showShort(mContext,"没有可选的品牌数据");
                }
            }
        });
        ivScan.setOnClickListener(v -> {
            isParentFocus(true);
            if (mListener != null) {
                mListener.onMachineCodeScan();
            }
        });
        // A date pushed in through setBuyMachineDate always wins and is written to the map.
        // Otherwise the field is cleared only while isRefrush is still true, so later refreshes
        // keep a date the user already picked.
        if (!TextUtils.isEmpty(mBuyMachineDate)) {
            tvBuyMachineDate.setText(mBuyMachineDate);
            mTextSwitchers.put(Constants.FLAG_YB_BUY_MACHINE_DATE, mBuyMachineDate);
        } else {
            if(isRefrush) {
                tvBuyMachineDate.setText("");
                tvBuyMachineDate.setHint("未选择");
                mTextSwitchers.put(Constants.FLAG_YB_BUY_MACHINE_DATE, "");
            }
        }
        if (!TextUtils.isEmpty(mFactoryDate)) {
            tvFactoryDate.setText(mFactoryDate);
            mTextSwitchers.put(Constants.FLAG_YB_FACTORY_DATE, mFactoryDate);
        } else {
            if(isRefrush) {
                tvFactoryDate.setText("");
                tvFactoryDate.setHint("未选择");
                mTextSwitchers.put(Constants.FLAG_YB_FACTORY_DATE, "");
            }
        }
        // Decision order: a date from setBuyMachineDate cannot be edited. When the invoice choice
        // reads "无", an empty date gets a prompt to pick the factory date first, and a filled date
        // is left alone. Any other case opens the picker.
        tvBuyMachineDate.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(mBuyMachineDate)){
                ToastUtil.showShort(mContext,"购机日期不可修改");
            }else if("无".equals(tvHasBuyMachineInvoice.getText().toString())&&TextUtils.isEmpty(tvBuyMachineDate.getText().toString())){
                ToastUtil.showShort(mContext,"请先选择出厂日期");
            }else if("无".equals(tvHasBuyMachineInvoice.getText().toString())&&!TextUtils.isEmpty(tvBuyMachineDate.getText().toString())){
                //无购机发票且已有购机日期时不再选择
            }else{
                isParentFocus(true);
                // The picker gets a value derived from extendedType followed by today's date,
                // formatted twice. The chosen string becomes both the shown text and the stored
                // value.
                TimePicker.getInstance().showTime(mContext, false,BusinessUtils.getExtendedData(extendedType),
                        GetDate.getStringByFormat(new Date(), GetDate.dateFormatYMD),  GetDate.getStringByFormat(new Date(), GetDate.dateFormatYMD),
                        (str) -> {
                            tvBuyMachineDate.setText(str);
                            isRefrush=false;
                            mTextSwitchers.put(Constants.FLAG_YB_BUY_MACHINE_DATE, str);
                        });
            }

        });
        tvFactoryDate.setOnClickListener(v -> {
            isParentFocus(true);
            // The factory date picker gets the fixed string "1970-01-01" and today's date twice.
            // After a pick, setFactoryDate tells the host.
            TimePicker.getInstance().showTime(mContext, false,"1970-01-01",
                    GetDate.getStringByFormat(new Date(), GetDate.dateFormatYMD),
                    GetDate.getStringByFormat(new Date(), GetDate.dateFormatYMD),
                    (str) -> {
                tvFactoryDate.setText(str);
                isRefrush=false;
                mTextSwitchers.put(Constants.FLAG_YB_FACTORY_DATE, str);
                //选中出厂日期后通知
                if(mListener!=null){
                    mListener.setFactoryDate();
                }
            });
        });
        List<String> buyMachineInvoiceList = new ArrayList<>();
        buyMachineInvoiceList.add("有");
        buyMachineInvoiceList.add("无");
        tvHasBuyMachineInvoice.setOnClickListener(v -> {
            // Index 0 ("有") shows the invoice image block and index 1 ("无") hides it. The listener
            // receives true only for index 0, and the buy-date click rules read the same text.
            OptionsPickerView pickerView = ReasonPicker.getInstance().showReasonPicker(mContext, "购机发票", (options1, option2, options3, v2) -> {
                tvHasBuyMachineInvoice.setText(buyMachineInvoiceList.get(options1));
                if (options1 == 0) {
                    clBuyMachineInvoiceImg.setVisibility(View.VISIBLE);
                } else if (options1 == 1) {
                    clBuyMachineInvoiceImg.setVisibility(View.GONE);
                }
                if (mListener != null) {
                    mListener.isShowBuyMachineInvoice(options1 == 0);
                }
            });
            pickerView.setPicker(buyMachineInvoiceList);
            pickerView.show();
        });
        // The second argument tells the host whether an image key already exists for this slot.
        // The slot numbers match the type codes setImagePreview accepts.
        ivBuyMachineInvoiceImg.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.addImagePreview(0, !TextUtils.isEmpty(invoiceKeyImg));
            }
        });
        ivTypeMachine.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.addImagePreview(1, !TextUtils.isEmpty(machineTypeKeyImg));
            }
        });
        ivIdCard.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.addImagePreview(2, !TextUtils.isEmpty(idCardNumKeyImg));
            }
        });
        ivWall.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.addImagePreview(3, !TextUtils.isEmpty(PhotoWallKeyImg));
            }
        });
    }


    /**
     * Fills mTextSwitchers from the values shown when the form is bound, so fields the user never
     * touches are still submitted. A later edit or pick overwrites the same keys.
     */
    private void initYBCacheData(String address, String streetAddress, String contactName, String contactPhone, String idCardNum, String invoiceKeyImg, String machineTypeKeyImg, String idCardNumKeyImg, String wallImgKey) {
        mTextSwitchers.put(Constants.FLAG_YB_CACHE_PROVINCE_ADDRESS, address);
        mTextSwitchers.put(Constants.FLAG_YB_CACHE_STREET_ADDRESS, streetAddress);
        mTextSwitchers.put(Constants.FLAG_YB_CACHE_CONTACT, contactName);
        mTextSwitchers.put(Constants.FLAG_YB_CACHE_PHONE_NUM, contactPhone);
        mTextSwitchers.put(1004, idCardNum);
        mTextSwitchers.put(Constants.FLAG_YB_CACHE_BUY_MACHIN_INVOICE, invoiceKeyImg);
        mTextSwitchers.put(Constants.FLAG_YB_CACHE_MACHINE_TYPE, machineTypeKeyImg);
        mTextSwitchers.put(1007, idCardNumKeyImg);
        mTextSwitchers.put(Constants.FLAG_YB_CACHE_PHOTO_WALL, wallImgKey);
    }

    /**
     * 设置服务时间
     *
     * @param helper
     * @param item
     */
    private void setServiceDateTime(BaseViewHolder helper, CartManagerModel item) {

        TextView tvServiceDate = helper.getView(R.id.tv_service_date);
        TextView tvServiceTime = helper.getView(R.id.tv_service_time);
        // Null values leave the views unchanged. Any service time other than "AM" is shown as the
        // afternoon option.
        if (item.getServiceDate() != null) {
            tvServiceDate.setText(item.getServiceDate());
        }
        if (item.getServiceTime() != null) {
            if ("AM".equals(item.getServiceTime())) {
                tvServiceTime.setText("上午");
            } else {
                tvServiceTime.setText("下午");
            }
        }
        tvServiceDate.setOnClickListener(v -> {
            isParentFocus(true);
            // The picked date goes only into mTextSwitchers under FLAG_SERVICE_DATA. The item
            // itself is not changed, so rebinding shows item.getServiceDate again.
            TimePicker.getInstance().showTimeOfServe(mContext, false, date -> {
                tvServiceDate.setText(date);
                mTextSwitchers.put(Constants.FLAG_SERVICE_DATA, date);
            });
        });
        tvServiceTime.setOnClickListener(v -> {
            isParentFocus(true);
            // Stores the displayed label, not an "AM" code, under FLAG_SERVICE_TIME.
            List<String> timeList = new ArrayList<>();
            timeList.add("上午");
            timeList.add("下午");
            OptionsPickerView pickerView = ReasonPicker.getInstance().showReasonPicker(mContext, "服务时间", new ReasonPicker.OnReasonPickerListener() {
                @Override
                public void onSuccess(int options1, int options2, int options3, View view) {
                    tvServiceTime.setText(timeList.get(options1));
                    mTextSwitchers.put(Constants.FLAG_SERVICE_TIME, timeList.get(options1));
                }
            });
            pickerView.setPicker(timeList);
            pickerView.show();
        });

    }

    /**
     * 设置门店所有优惠，运费，到柜购
     *
     * @param helper
     * @param item
     */
    private void setFooterAction(BaseViewHolder helper, CartManagerModel item) {
        ConstraintLayout clStoreAction = helper.getView(R.id.cl_store_action);
        TextView tvStoreAction = helper.getView(R.id.tv_store_action);
        ConstraintLayout clCoupons = helper.getView(R.id.cl_coupons);
        TextView tvCoupons = helper.getView(R.id.tv_coupons);
        TextView tvUsefulCount = helper.getView(R.id.tv_coupons_hint);
        ConstraintLayout clInvoiceInfo = helper.getView(R.id.cl_invoice_info);
        TextView tvInvoiceInfo = helper.getView(R.id.tv_invoice_info);
        ConstraintLayout clNeedInstall = helper.getView(R.id.cl_need_install_flag);
        TextView tvNeedInstall = helper.getView(R.id.tv_need_install_flag);
        ConstraintLayout clStorePreferential = helper.getView(R.id.cl_store_preferential);
        TextView tvStorePreferential = helper.getView(R.id.tv_store_preferential);
        ConstraintLayout clExpressFreight = helper.getView(R.id.cl_express_freight);
        TextView tvExpressFreight = helper.getView(R.id.tv_express_freight);
        ConstraintLayout clStoreTogether = helper.getView(R.id.cl_store_together);
        TextView tvStoreTogether = helper.getView(R.id.tv_store_together);
        EditText etNote = helper.getView(R.id.et_note);

        // The price-layout check runs first. The promotion and coupon checks below then override
        // their own rows, so a store with promotions shows its promotion row even when this check
        // hid it.
        if (UserDataCenter.isShowPriceLayout(item.getProductType())) {
            clStoreAction.setVisibility(View.VISIBLE);
            clExpressFreight.setVisibility(View.VISIBLE);
            clCoupons.setVisibility(View.VISIBLE);
            clStoreTogether.setVisibility(View.VISIBLE);
            clStorePreferential.setVisibility(View.VISIBLE);
        } else {
            clStoreAction.setVisibility(View.GONE);
            clExpressFreight.setVisibility(View.GONE);
            clCoupons.setVisibility(View.GONE);
            clStoreTogether.setVisibility(View.GONE);
            clStorePreferential.setVisibility(View.GONE);
        }
        //处理促销活动
        if (StringUtils.isEmpty(item.getPromotions())) {
            clStoreAction.setVisibility(View.GONE);
        } else {
            clStoreAction.setVisibility(View.VISIBLE);
        }
        // A name from setPromotionName takes priority. Otherwise every promotion is scanned, and
        // the one matching nowPromotionUuid sets the text. A hint shows only while the text is
        // empty, so setting "请选择" on the other entries does not hide the match, whatever the
        // order.
        if (StringUtils.isEmpty(promotionsName)) {
            if (item.getPromotions() != null && item.getPromotions().size() > 0) {
                for (int i = 0; i < item.getPromotions().size(); i++) {
                    if (!StringUtils.isEmpty(item.getNowPromotionUuid())) {
                        if (item.getNowPromotionUuid().equals(item.getPromotions().get(i).getPromotionUuid())) {
                            tvStoreAction.setText(item.getPromotions().get(i).getPromotionName());
                        } else {
                            tvStoreAction.setHint("请选择");
                        }
                    } else {
                        tvStoreAction.setHint("请选择");
                    }
                }
            } else {
                tvStoreAction.setHint("请选择");
            }
        } else {
            tvStoreAction.setText(promotionsName);
        }
        tvStoreAction.setOnClickListener(v -> {
            //对焦
            isParentFocus(true);
            if (mListener != null) {
                mListener.storeAction(item);
            }
        });
        //处理优惠券
        if (StringUtils.isEmpty(item.getAvailableCouponsList())) {
            clCoupons.setVisibility(View.GONE);
        } else {
            clCoupons.setVisibility(View.VISIBLE);
            tvUsefulCount.setText(item.getAvailableCouponsList().size() + "张可用");
        }
        // Same precedence as the promotion row: setCouponTypeName wins. Otherwise the coupon
        // matching nowCouponDetailUuid shows "-¥" plus its amount and is marked checked on the
        // item, which stays set on later binds.
        if (StringUtils.isEmpty(storeCouponName)) {
            if (item.getAvailableCouponsList() != null && item.getAvailableCouponsList().size() > 0) {
                for (int i = 0; i < item.getAvailableCouponsList().size(); i++) {
                    if (!StringUtils.isEmpty(item.getAvailableCouponsList())) {
                        if (!TextUtils.isEmpty(item.getNowCouponDetailUuid())) {
                            if (item.getNowCouponDetailUuid().equals(item.getAvailableCouponsList().get(i).getUuid())) {
                                tvCoupons.setText("-¥" + item.getAvailableCouponsList().get(i).getMoney());
                                item.getAvailableCouponsList().get(i).setCheck(true);
                            } else {
                                tvCoupons.setHint("请选择");

                            }
                        } else {
                            tvCoupons.setHint("请选择");
                        }
                    } else {
                        tvCoupons.setHint("请选择");
                    }
                }
            } else {
                tvCoupons.setHint("请选择");
            }
        } else {
            tvCoupons.setText("-¥" + storeCouponName);
        }

        tvCoupons.setOnClickListener(v -> {
            isParentFocus(true);
            if (mListener != null) {
                mListener.onCoupons(item);
            }
        });
        //处理发票抬头
        if (TextUtils.isEmpty(mInvoiceValue)) {
            // Otherwise the per-store entry from setInvoiceHashMap is shown. A type containing "普"
            // is labelled with the first prefix, and any other type with the second.
            if (invoiceHashMap != null && invoiceHashMap.get(item.getStoreUuid()) != null) {
                clInvoiceInfo.setVisibility(View.VISIBLE);
                InvoiceModel invoiceModel = ((InvoiceModel) invoiceHashMap.get(item.getStoreUuid()));
                if (invoiceModel.getInvoiceType().contains("普")) {
                    tvInvoiceInfo.setText("电票-" + invoiceModel.getInvoiceTitle());
                } else {
                    tvInvoiceInfo.setText("专票-" + invoiceModel.getInvoiceTitle());
                }
            } else {
                // With no stored invoice, the row appears only when the item has at least one
                // invoice category.
                if (item.getInvoiceCate() != null && item.getInvoiceCate().length > 0) {
                    clInvoiceInfo.setVisibility(View.VISIBLE);
                    tvInvoiceInfo.setHint("未选择");
                } else {
                    clInvoiceInfo.setVisibility(View.GONE);
                }
            }
        } else {
            clInvoiceInfo.setVisibility(View.VISIBLE);
            tvInvoiceInfo.setHint(mInvoiceValue);
        }
        tvInvoiceInfo.setOnClickListener(v -> {
            isParentFocus(true);
            if (mListener != null) {
                // The adapter position is passed so the host can tell which store row to update.
                mListener.invoiceInfo(item, helper.getAdapterPosition());
            }
        });

        //处理是否需要一键安装标识
        if (mShowNeedInstallFlag) {
            clNeedInstall.setVisibility(View.VISIBLE);

            if (StringUtils.isEmpty(mNeedInstallFlag)) {
                tvNeedInstall.setHint("请选择");
            } else {
                tvNeedInstall.setText(mNeedInstallFlag);
            }

            clNeedInstall.setOnClickListener(v -> {
                //对焦
                isParentFocus(true);
                List<String> timeList = new ArrayList<>();
                timeList.add("是");
                timeList.add("否");
                OptionsPickerView pickerView = ReasonPicker.getInstance().showReasonPicker(mContext, "是否需要一键安装", (options1, option2, options3, v2) -> {
                    mNeedInstallFlag=timeList.get(options1);
                    tvNeedInstall.setText(mNeedInstallFlag);
                    // Sends "1" for the first option and "0" for the second.
                    mListener.onNeedInstallFlag(mShowNeedInstallFlag,
                            "是".equals(mNeedInstallFlag) ? "1" : "0");
                });
                pickerView.setPicker(timeList);
                pickerView.show();

            });
        } else {
            clNeedInstall.setVisibility(View.GONE);
        }
        // Runs on every bind and passes null as the choice, so the host learns whether the row is
        // shown even before any pick.
        if(mListener!=null) {
            mListener.onNeedInstallFlag(mShowNeedInstallFlag, null);
        }
        //处理店铺优惠，运费，到柜购
        tvStorePreferential.setText("-¥" + BigDecimalUtils.getMoneyValue(item.getPromotionOfferMoney(), 2));
        // A freight value equal to zero shows the free-shipping label. Any other amount is
        // formatted to two decimals with a currency sign.
        if (BigDecimalUtils.compareTo(item.getAffix(), "0") == 0) {
            tvExpressFreight.setText("包邮");
        } else {
            tvExpressFreight.setText("¥" + BigDecimalUtils.getMoneyValue(item.getAffix(), 2));
        }
        tvStoreTogether.setText("¥" + BigDecimalUtils.getMoneyValue(item.getPayMoney(), 2));

        //处理留言信息
        setEditTextGetFocus(etNote, false);
        // Views are recycled across stores, so the previous watcher is removed first. Otherwise it
        // would keep writing this field's text under the uuid of the store it was bound to before.
        Object oldNoteWatcher = etNote.getTag(R.id.et_note);
        if (oldNoteWatcher instanceof TextWatcher) {
            etNote.removeTextChangedListener((TextWatcher) oldNoteWatcher);
        }
        TextSwitcher noteWatcher = new TextSwitcher(Constants.FLAG_NOTE, item);
        etNote.addTextChangedListener(noteWatcher);
        // The watcher is kept on the view under the note field's id, so the next bind can find and
        // remove it.
        etNote.setTag(R.id.et_note, noteWatcher);
    }

    /**
     * Tapping the field first lets the row's inputs take focus again, which undoes
     * isParentFocus(true) from a picker, and then opens the keyboard.
     */
    private void setEditTextGetFocus(EditText editText, boolean numberInput) {
        editText.setOnClickListener(newV -> {
            isParentFocus(false);
            showInput(editText, numberInput);
        });
    }

    /**
     * When true, no input inside the row can take focus, so an open editor gives up focus before a
     * picker or a host screen opens. When false, inputs can be focused again. Nothing happens
     * before the first bind sets llParent.
     */
    private void isParentFocus(boolean flag) {
        if(llParent!=null) {
            if (flag) {
                llParent.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            } else {
                llParent.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }
        }
    }

    /**
     * Empty cache values are skipped, so anything the user has already typed stays in place.
     */
    private void setYbCacheText(TextView textView, String result) {
        if (!StringUtils.isEmpty(result)) {
            textView.setText(result);
        }
    }

    private void setYbCacheEdit(EditText editText, String result) {
        if (!TextUtils.isEmpty(result)) {
            editText.setText(result);
        }
    }

    public void setOnConfrimOrderProductListener(OnConfrimOrderProductListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the host screen, which owns the pickers, camera and network calls the row
     * cannot do itself. delImagePreview is not called anywhere in this adapter.
     */
    public interface OnConfrimOrderProductListener {

        /**
         * 跳到预览界面
         *
         * @param position
         * @param isIntentPerView
         */
        void addImagePreview(int position, boolean isIntentPerView);

        /**
         * 删除预览界面
         *
         * @param position
         */
        void delImagePreview(int position);

        /**
         * 选择优惠活动
         *
         * @param item
         */
        void storeAction(CartManagerModel item);

        /**
         * 选择优惠券
         *
         * @param item
         */
        void onCoupons(CartManagerModel item);

        /**
         * 选择延保卡
         *
         * @param machineModel
         */
        void warrantyCard(String machineModel);

        /**
         * 是否展示购机发票
         *
         * @param isShow
         */
        void isShowBuyMachineInvoice(boolean isShow);

        /**
         * 发票抬头
         *
         * @param storeCartManagerModel
         * @param adapterPosition
         */
        void invoiceInfo(CartManagerModel storeCartManagerModel, int adapterPosition);

        /**
         * 扫一扫
         */
        void onMachineCodeScan();

        /**
         * 是否一键安装标识
         *
         * @param showNeedInstallFlag
         */
        void onNeedInstallFlag(boolean showNeedInstallFlag, String isOrNot);

        /**
         *选中出厂日期后处理
         */
        void setFactoryDate();


    }

    /**
     * 给EditText对焦
     *
     * @param editText
     * @param isNumberPad 是否是电话号码软键盘
     */
    public void showInput(EditText editText, Boolean isNumberPad) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        if (isNumberPad) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    /**
     * Returns the same live map as getInvoiceHashMap.
     */
    public HashMap<String, Object> getInvoiceHashMapInfo() {

        return invoiceHashMap;
    }

    /**
     * The live map, not a copy, so the caller sees later edits and can change what the adapter
     * holds.
     */
    public HashMap<Integer, String> getTextSwitchers() {
        return mTextSwitchers;
    }

    public HashMap<String, String> getNoteHashMap() {
        return mNoteHashMap;
    }


    /**
     * One watcher per field. flag picks the mTextSwitchers key, except FLAG_NOTE, which writes to
     * mNoteHashMap under the store uuid and needs the two-argument constructor.
     */
    class TextSwitcher implements TextWatcher {
        private int flag;
        private CartManagerModel item;

        public TextSwitcher(int flag) {
            this.flag = flag;
        }

        public TextSwitcher(int flag, CartManagerModel item) {
            this.flag = flag;
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (Constants.FLAG_NOTE == flag) {
                mNoteHashMap.put(item.getStoreUuid(), s.toString());
            } else {
                mTextSwitchers.put(flag, s.toString());
            }
        }
    }
}
