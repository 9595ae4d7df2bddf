/*
 * Renders an after-sale application form as a multi-type list with four row kinds: the products
 * being claimed, the refund amount, the application details, and the return address. Callers set
 * the after-sale type and order index first, then call setOrderResponse or setAfterApplyModel,
 * which fill orderDetailList and the pay, golden-bean and refund amounts that the rows display.
 * Later edits arrive through changeAfterData and setConsignee, which rebind rows by fixed
 * position. Everything the user picks or types is written into mTextSwitchers, which the caller
 * reads back through getTextSwitchers. Quantity, photo and address actions are passed out through
 * OnAfterApplyListener.
 */
package com.fenvavex.mall.mine.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.ConsigneeModel;
import com.fenvavex.dev_business.model.mine.OrderAfterSaleServiceMainModel;
import com.fenvavex.dev_business.model.mine.OrderAfterServiceDetailModel;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_business.model.mine.OrderDetailResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.ForbidEmojiEditText;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;
import com.fenvavex.mall.utils.picker.reasons.ReasonPicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AfterApplyAdapter extends BaseMultiItemQuickAdapter<DetailMultipleItem, BaseViewHolder> {

    private OnAfterApplyListener mListener;
    private String afterTypeStr;//售后类型
    private SelectPhotoAdapter mAdapter;
    /**
     * Photo list handed to a new SelectPhotoAdapter each time the detail row binds, so
     * setPhotoData only affects later binds.
     */
    private ArrayList<ImageItem> mData = new ArrayList<>();
    private ConsigneeModel consignee;
    /**
     * The original amounts below are used only while the matching change* value is empty; a
     * non-empty change* value takes precedence in setReturnMoney.
     */
    private String payMoney; //支付金额
    private String goldenBean; //金豆数量
    private String returnMoney; //原路返回的现金
    private String changePayMoney; //修改后支付金额
    private String changeGoldenBean; //修改后金豆数量
    private String changeReturnMoney; //修改后原路返回的现金
    /**
     * Kept as text and passed to the child adapter, which parses it as an int.
     */
    private String maxNum;//最大数量
    /**
     * Picker positions index into this array, so reordering it changes which reason a position
     * selects.
     */
    private String[] reasons = {"产品瑕疵", "多买了,错买了", "质量问题", "配送慢", "客服态度不好"};
    /**
     * Index 1 is restored when a saved application has packageGoodOrNot "2"; any other non-empty
     * value restores index 0.
     */
    private String[] tradeDresses = {"包装良好", "包装有问题"};
    /**
     * 备注最大长度
     */
    private int num = 300;
    /**
     * Shared form state keyed by flag strings such as "after_apply_reason",
     * "after_apply_instructions", "after_apply_trade_dresses" and "flag_after_apply_pay_monry";
     * keys are only ever added or overwritten, never removed.
     */
    private HashMap<String, String> mTextSwitchers = new HashMap<>();
    private OrderDetailResponse orderResponse;//订单明细
    private OrderAfterSaleServiceMainModel afterApplyModel;

    private List<OrderDetailModel> orderDetailList = new ArrayList<>();//订单明细

    /**
     * -1 selects the whole order; any other value indexes the order's detail array. It defaults to
     * 0 when never set.
     */
    private int orderIndex;//订单下标

    public AfterApplyAdapter(List<DetailMultipleItem> data) {
        super(data);
        // Registers a layout for each item type; convert dispatches on the same constants.
        addItemType(DetailMultipleItem.ITEM_AFTER_APPLY_CHILD_PRODUCT_LIST, R.layout.layout_item_after_apply_child_product_list);
        addItemType(DetailMultipleItem.ITEM_AFTER_APPLY_RETURN_MONEY, R.layout.layout_item_after_apply_return_money);
        addItemType(DetailMultipleItem.ITEM_AFTER_APPLY_DETAIL, R.layout.layout_item_after_apply_detail);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_LOGISTICS_ADDRESS, R.layout.layout_item_order_detail_logistics_address);
    }

    /**
     * Returns the field itself, so later edits in the form show up in the map the caller holds.
     */
    public HashMap<String, String> getTextSwitchers() {
        return mTextSwitchers;
    }

    public void setAfterType(String afterTypeStr) {
        this.afterTypeStr = afterTypeStr;
    }

    /**
     * Must be called before setOrderResponse, which branches on this value.
     */
    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * 更新地址
     *
     * @param consignee
     */
    public void setConsignee(ConsigneeModel consignee) {
        this.consignee = consignee;
        // Rebinds adapter position 3, so the address row must sit at that position in the data
        // list.
        notifyItemChanged(3);
    }

    public void setOrderResponse(OrderDetailResponse orderResponse) {
        this.orderResponse = orderResponse;
        //下标为-1时取整个订单
        if (orderIndex == -1) {
            //总的订单
            orderDetailList = Arrays.asList(orderResponse.getDetailList());
            payMoney = orderResponse.getOrderMain().getPayMoney();
            goldenBean = orderResponse.getOrderMain().getGoldenBeanPay();
            returnMoney = orderResponse.getOrderMain().getPayMoney();
        } else {
            // An out-of-range index leaves the list and all amounts untouched.
            if (orderResponse.getDetailList().length > orderIndex) {
                OrderDetailModel orderDetailModel = orderResponse.getDetailList()[orderIndex];
                // Only the one selected detail is added, with its own pay and golden-bean amounts.
                orderDetailList.add(orderDetailModel);
                payMoney = orderDetailModel.getPayMoney();
                goldenBean = orderDetailModel.getGoldenBeanPay();
                returnMoney = orderDetailModel.getPayMoney();
            }
        }

    }

    public void setAfterApplyModel(OrderAfterSaleServiceMainModel afterApplyModel) {
        this.afterApplyModel = afterApplyModel;
        // Editing an existing application adds every detail's order line to the list.
        OrderAfterServiceDetailModel[] detailModelList = afterApplyModel.getDetailModelList();
        for (int i = 0; i < detailModelList.length; i++) {
            orderDetailList.add(detailModelList[i].getOd());
        }
        // Pay money comes from the first detail entry only, while the refund amounts come from the
        // application itself.
        payMoney = detailModelList[0].getOd().getPayMoney();
        goldenBean = afterApplyModel.getGoldenBeanRefund();
        returnMoney = afterApplyModel.getRefundMoney();
    }

    /**
     * 设置最大数量
     *
     * @param maxNum
     */
    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * Stores the edited amounts, which override the originals, and rebinds position 1, the
     * refund-amount row.
     */
    public void changeAfterData(String changePayMoney, String changeGoldenBean, String changeReturnMoney, int refundType) {
        this.changePayMoney = changePayMoney;
        this.changeGoldenBean = changeGoldenBean;
        this.changeReturnMoney = changeReturnMoney;
        notifyItemChanged(1);
    }

    public void setSelectPhoto(ArrayList<ImageItem> images) {
       // mAdapter exists only after the detail row has bound with a type other than "退款", so this
       // call depends on that bind having happened.
       mAdapter.setNewData(images);
    }

    public void setPhotoData(ArrayList<ImageItem> mData) {
        this.mData =mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailMultipleItem item) {
        switch (item.getItemType()) {
            case DetailMultipleItem.ITEM_AFTER_APPLY_CHILD_PRODUCT_LIST://售后申请的明细
                setChildProductList(helper);
                break;
            case DetailMultipleItem.ITEM_AFTER_APPLY_RETURN_MONEY://退款的信息
                setReturnMoney(helper);
                break;
            case DetailMultipleItem.ITEM_AFTER_APPLY_DETAIL://申请说明
                setApplyDetail(helper);
                break;
            case DetailMultipleItem.ITEM_ORDER_DETAIL_LOGISTICS_ADDRESS://用户信息
                setUserInfo(helper);
                break;
            default:
                break;
        }
    }

    /**
     * 设置明细列表
     *
     * @param helper
     */
    private void setChildProductList(BaseViewHolder helper) {
        RecyclerView view = helper.getView(R.id.recycler_view_after_apply_child);
        // A fresh child adapter is built on every bind, so it always reflects the current list,
        // type and maxNum.
        AfterApplyProductChildAdapter afterApplyProductChildAdapter = new AfterApplyProductChildAdapter(orderDetailList);
        view.setLayoutManager(new LinearLayoutManager(mContext));
        view.setAdapter(afterApplyProductChildAdapter);
        afterApplyProductChildAdapter.setAfterTypeStr(afterTypeStr);
        afterApplyProductChildAdapter.setMaxNum(maxNum);
        // Quantity changes from the stepper are relayed unchanged to this adapter's listener.
        afterApplyProductChildAdapter.setOnAfterApplyProductChildListener(newNum -> {
            if (mListener != null) {
                mListener.changeBuyNum(newNum);
            }
        });
    }

    /**
     * 设置金额
     *
     * @param helper
     */
    private void setReturnMoney(BaseViewHolder helper) {
        //退款金额模块
        ConstraintLayout clRefundAmount = helper.getView(R.id.cl_refund_amount);

        // For these two types the amount block is hidden and the method returns before writing
        // "flag_after_apply_pay_monry".
        if ("换货".equals(afterTypeStr) || "投诉".equals(afterTypeStr)) {
            clRefundAmount.setVisibility(View.GONE);
            return;
        }
        helper.setText(R.id.tv_refund_amount_title, afterTypeStr + "金额");

        TextView tvRefundAmout = helper.getView(R.id.tv_refund_amount);
        TextView tvRefundAmountDesc = helper.getView(R.id.tv_refund_amount_desc);
        // Shows the edited pay money when one is set; otherwise shows the original, formatted to 2
        // decimals.
        tvRefundAmout.setText("¥ " + (TextUtils.isEmpty(changePayMoney) ? BigDecimalUtils.getMoneyValue(payMoney, 2) : BigDecimalUtils.getMoneyValue(changePayMoney, 2)));

        String returnMoneyTips = "";
        String goldBeanTips = "";
        String realReturnMoney = "";
        // If the formatted original refund equals "0", the cash line is omitted. An edited refund
        // is always shown, even when it is zero.
        if (TextUtils.isEmpty(changeReturnMoney)) {
            if (!TextUtils.isEmpty(returnMoney)) {
                realReturnMoney = BigDecimalUtils.getMoneyValue(returnMoney, 2);
                returnMoneyTips = "0".equals(realReturnMoney) ? "" : "现金" + realReturnMoney + "元原路返回\n";
            }
        } else {
            realReturnMoney = BigDecimalUtils.getMoneyValue(changeReturnMoney, 2);
            returnMoneyTips = "现金" + realReturnMoney + "元原路返回\n";
        }
        // Golden beans follow the same rule: the original is hidden when it formats to "0", while
        // an edited value always shows.
        if (TextUtils.isEmpty(changeGoldenBean)) {
            if (!TextUtils.isEmpty(goldenBean)) {
                String value = BigDecimalUtils.getMoneyValue(goldenBean, 2);
                goldBeanTips = "0".equals(value) ? "" : "小哥金豆" + value + "个退回金豆账户";
            }
        } else {
            goldBeanTips = "小哥金豆" + BigDecimalUtils.getMoneyValue(changeGoldenBean, 2) + "个退回金豆账户";
        }
        tvRefundAmountDesc.setText(returnMoneyTips + goldBeanTips);
        // Stores the cash figure that was shown. The value is an empty string when neither an
        // original nor an edited refund is set.
        mTextSwitchers.put("flag_after_apply_pay_monry", realReturnMoney);

    }

    /**
     * 设置申请说明
     *
     * @param helper
     */
    private void setApplyDetail(BaseViewHolder helper) {

        String titlePrefix = "";

        ConstraintLayout clRefundReason = helper.getView(R.id.cl_refund_reason);
        ConstraintLayout clTradeDresse = helper.getView(R.id.cl_trade_dresse);
        ConstraintLayout clReturnWay = helper.getView(R.id.cl_return_way);


        ConstraintLayout mClComplaintName = helper.getView(R.id.cl_complaint_name);
        ConstraintLayout mClComplaintPhone = helper.getView(R.id.cl_complaint_phone);


        TextView tvRefundReason = helper.getView(R.id.tv_refund_reason);
        TextView tvTradeDresse = helper.getView(R.id.tv_trade_dresse);

        // In complaint mode, name and phone fields appear, and their text is stored under
        // "after_apply_complaint_name" and "after_apply_complaint_phone".
        if ("投诉".equals(afterTypeStr)) {
            mClComplaintName.setVisibility(View.VISIBLE);
            mClComplaintPhone.setVisibility(View.VISIBLE);
            titlePrefix = afterTypeStr + "原因";

            ForbidEmojiEditText mComplaintName = helper.getView(R.id.et_complaint_name);
            ForbidEmojiEditText mComplaintPhone = helper.getView(R.id.et_complaint_phone);

            mComplaintName.addTextChangedListener(new TextSwitcher("after_apply_complaint_name"));
            mComplaintPhone.addTextChangedListener(new TextSwitcher("after_apply_complaint_phone"));
        } else {
            clRefundReason.setVisibility(View.VISIBLE);

            // The return-way and package rows appear for every non-complaint type except "退款".
            if (!"退款".equals(afterTypeStr)) {
                clReturnWay.setVisibility(View.VISIBLE);
                clTradeDresse.setVisibility(View.VISIBLE);
            }
            titlePrefix = afterTypeStr + "说明";

            helper.setText(R.id.tv_refund_reason_title, afterTypeStr + "原因");

            tvRefundReason.setHint("请选择" + afterTypeStr + "原因");

            List<String> list = Arrays.asList(reasons);
            tvRefundReason.setOnClickListener(v -> {
                // options1 is the chosen position in the reasons list; the other two levels are
                // ignored.
                OptionsPickerView pickerView = ReasonPicker.getInstance().showReasonPicker(mContext, "退款原因", (options1, option2, options3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    String reason = list.get(options1).toString();
                    tvRefundReason.setText(reason);
                    mTextSwitchers.put("after_apply_reason", reason);

                });
                pickerView.setPicker(list);
                pickerView.show();
            });


            List<String> lists = Arrays.asList(tradeDresses);
            tvTradeDresse.setOnClickListener(v -> {
                OptionsPickerView pickerView = ReasonPicker.getInstance().showReasonPicker(mContext, "外观包装", (options1, option2, options3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    String dress = lists.get(options1).toString();
                    tvTradeDresse.setText(dress);
                    mTextSwitchers.put("after_apply_trade_dresses", dress);
                    // Stores the position 1-based: the first option is "1" and the second is "2",
                    // matching the "2" check used when restoring.
                    mTextSwitchers.put("after_apply_trade_dresses_position", (options1 + 1) + "");

                });
                pickerView.setPicker(lists);
                pickerView.show();
            });

        }

        helper.setText(R.id.tv_refund_instructions_title, titlePrefix);

        //退款说明
        ForbidEmojiEditText etRefundInstructions = helper.getView(R.id.et_refund_instructions);
        TextView tvCurrentCount = helper.getView(R.id.tv_current_count);
        etRefundInstructions.addTextChangedListener(new TextWatcher() {

            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the visible character count on every change, including the change caused
                // by trimming.
                int number = s.length();
                tvCurrentCount.setText(number + "");
                selectionStart = etRefundInstructions.getSelectionStart();
                selectionEnd = etRefundInstructions.getSelectionEnd();
                // Example with num 300: typing a 301st character at the end gives selectionStart
                // 301, so delete(300, 301) removes it. setText then fires this watcher again with
                // length 300, and that second pass stores the text.
                if (number > num) {
                    //删除多余输入的字（不会显示出来）
                    int tempSelection = selectionStart - 1;
                    s.delete(selectionStart - 1, selectionEnd);
                    etRefundInstructions.setText(s);
                    etRefundInstructions.setSelection(tempSelection);//恢复光标位置
                    ToastUtil.showShort(mContext, "已超过最大长度");
                } else {
                    // Only text within the limit reaches the map.
                    mTextSwitchers.put("after_apply_instructions", s.toString());
                }
            }
        });


        //小票凭证以及上传功能
        ConstraintLayout clPhotoProof = helper.getView(R.id.cl_photo_proof);
        // For every type except "退款", the proof-photo grid is shown in 3 columns. A new adapter
        // replaces mAdapter, and its photo actions are forwarded to the listener.
        if (!"退款".equals(afterTypeStr)) {
            clPhotoProof.setVisibility(View.VISIBLE);
            RecyclerView rvPhotoProof = helper.getView(R.id.recycler_view_photo_proof);
            mAdapter = new SelectPhotoAdapter(mData);
            rvPhotoProof.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvPhotoProof.setAdapter(mAdapter);
            mAdapter.setOnSelectPhotoListener(new SelectPhotoAdapter.OnSelectPhotoListener() {
                @Override
                public void selectImage(boolean isCamera, int position) {
                    if (mListener != null) {
                        mListener.selectImage(isCamera, position);
                    }
                }

                @Override
                public void delPhoto(int position) {
                    if (mListener != null) {
                        mListener.delPhoto(position);
                    }
                }
            });
        } else {
            clPhotoProof.setVisibility(View.GONE);
        }

        //设置订单详情
        if (afterApplyModel != null) {
            String reason = afterApplyModel.getReason();
            if (!TextUtils.isEmpty(reason)) {
                tvRefundReason.setText(reason);
                mTextSwitchers.put("after_apply_reason", reason);
            }
            String description = afterApplyModel.getDescription();
            if (!TextUtils.isEmpty(description)) {
                etRefundInstructions.setText(description);
                mTextSwitchers.put("after_apply_instructions", description);
            }
            // The package state is restored only for types that show the package row.
            if (!"退款".equals(afterTypeStr)) {
                String packageGoodOrNot = afterApplyModel.getPackageGoodOrNot();
                if (!TextUtils.isEmpty(packageGoodOrNot)) {
                    String dress = "";
                    if ("2".equals(packageGoodOrNot)) {
                        dress = tradeDresses[1];
                    } else {
                        dress = tradeDresses[0];
                    }
                    tvTradeDresse.setText(dress);
                    mTextSwitchers.put("after_apply_trade_dresses", dress);
                }
            }
        }


    }

    /**
     * 设置用户信息
     *
     * @param helper
     */
    private void setUserInfo(BaseViewHolder helper) {
        ConstraintLayout clLogisticsAddress = helper.getView(R.id.cl_logistics_address);
        TextView tvNoAddressHint = helper.getView(R.id.tv_no_address_hint);
        // Only "换货" needs an address. A consignee set through setConsignee takes precedence over
        // the address saved on the application.
        if ("换货".equals(afterTypeStr)) {
            if (consignee != null) {
                //有地址
                clLogisticsAddress.setVisibility(View.VISIBLE);
                tvNoAddressHint.setVisibility(View.GONE);
                helper.setText(R.id.tv_logistics_user, consignee.getConsignee())
                        .setText(R.id.tv_logistics_phone, consignee.getMobile())
                        .setText(R.id.tv_logistics_address, consignee.getProvinceName() + consignee.getCityName() + consignee.getRegionName() + consignee.getAddress());
                // Tells the caller that an address is present; this flag is not cleared when the
                // address row is later hidden.
                mTextSwitchers.put("flag_after_apply_is_select_customer_address", "1");

                // Tapping the address row asks the listener to pick a different one.
                clLogisticsAddress.setOnClickListener(v -> mListener.changeAfterCustomerInfo());

            } else {
                if (afterApplyModel != null) {
                    String customerName = afterApplyModel.getCustomerName();
                    String customerTel = afterApplyModel.getCustomerTel();
                    String customerAddress = afterApplyModel.getCustomerAddress();
                    // The saved address counts only when name, phone and address are all
                    // non-empty; otherwise the no-address hint is shown.
                    if (!TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(customerTel) && !TextUtils.isEmpty(customerAddress)) {
                        //有地址
                        clLogisticsAddress.setVisibility(View.VISIBLE);
                        tvNoAddressHint.setVisibility(View.GONE);
                        helper.setText(R.id.tv_logistics_user, customerName)
                                .setText(R.id.tv_logistics_phone, customerTel)
                                .setText(R.id.tv_logistics_address, customerAddress);
                        mTextSwitchers.put("flag_after_apply_is_select_customer_address", "1");

                        clLogisticsAddress.setOnClickListener(v -> mListener.changeAfterCustomerInfo());
                    } else {
                        //没地址就要编辑地址了
                        clLogisticsAddress.setVisibility(View.GONE);
                        tvNoAddressHint.setVisibility(View.VISIBLE);

                        tvNoAddressHint.setOnClickListener(v -> mListener.changeAfterCustomerInfo());

                    }
                } else {
                    //没地址就要编辑地址了
                    clLogisticsAddress.setVisibility(View.GONE);
                    tvNoAddressHint.setVisibility(View.VISIBLE);

                    tvNoAddressHint.setOnClickListener(v -> mListener.changeAfterCustomerInfo());

                }
            }

        } else {
            clLogisticsAddress.setVisibility(View.GONE);//非换货不需要地址
        }
    }

    /**
     * Copies the whole current text into mTextSwitchers under its flag on every edit.
     */
    class TextSwitcher implements TextWatcher {

        private String flag;

        public TextSwitcher(String flag) {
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
            mTextSwitchers.put(flag, s.toString());
        }
    }

    public void setOnAfterApplyListener(OnAfterApplyListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks for actions the adapter cannot handle itself: quantity changes, picking or
     * deleting proof photos, and changing the return address.
     */
    public interface OnAfterApplyListener {
        /**
         * 改变数量
         *
         * @param newNum
         */
        void changeBuyNum(int newNum);

        /**
         * 选择商品图片
         */
        void selectImage(boolean isCamear,int position);

        /**
         * 改变售后地址
         */
        void changeAfterCustomerInfo();

        /**
         * 删除图片
         */
        void delPhoto(int position);
    }
}
