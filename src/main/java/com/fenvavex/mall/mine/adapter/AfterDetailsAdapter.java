/*
 * Renders the after-sale or complaint detail page as a multi-type list. The constructor maps each
 * DetailMultipleItem type to a layout, and convert sends each row to a binder method. mType
 * chooses the data source: 4 reads the complaint set by setComplaintDetailResponse, any other
 * value reads afterMain from setAfterResponse, and 3 also shows the store's shipping address. The
 * status steps, product list, user info and record rows also read mResponse, so the matching
 * setters must run before those rows are bound. Express data that arrives later through
 * setAfterSalesLogistics refreshes only adapter position 1.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.AfterSalesLogisticsModel;
import com.fenvavex.dev_business.model.mine.ComplaintDetailResponse;
import com.fenvavex.dev_business.model.mine.ComplaintModel;
import com.fenvavex.dev_business.model.mine.OrderAddress;
import com.fenvavex.dev_business.model.mine.OrderAfterSaleServiceMainModel;
import com.fenvavex.dev_business.model.mine.StoreAddressModel;
import com.fenvavex.dev_business.model.mine.ViewOrderAfterResponse;
import com.fenvavex.dev_business.model.search.PicListModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.diaolog.LogisticsDetailsDialog;
import com.fenvavex.mall.mine.ui.activity.AfterRecordActivity;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;
import com.fenvavex.mall.utils.MineDataCenter;
import com.fenvavex.mall.utils.stepsView.HorizontalStepView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * 售后单详情
 * */
public class AfterDetailsAdapter extends BaseMultiItemQuickAdapter<DetailMultipleItem, BaseViewHolder> {

    /**
     * Full after-sale response. Besides afterMain, it supplies the progress nodes, log list,
     * detail list, order address and store address.
     */
    private ViewOrderAfterResponse mResponse;

    /**
     * Stays null until express data arrives. While it is null, the record row hides its express
     * card.
     */
    private AfterSalesLogisticsModel logisticsBean;

    private ComplaintDetailResponse complaintResponse;

    private ComplaintModel complaint;

    private OrderAfterSaleServiceMainModel afterMain;

    private FragmentActivity mActivity;

    /**
     * 4 selects complaint data and labels, and 3 shows the store shipping address row. Any other
     * value uses the after-sale data.
     */
    private int mType;

    public AfterDetailsAdapter(List<DetailMultipleItem> data, FragmentActivity activity) {
        super(data);
        // Seven row types are registered, and each is bound by one case of convert.
        addItemType(DetailMultipleItem.ITEM_AFTER_DETAIL_STATUS, R.layout.layout_item_after_detail_status);
        addItemType(DetailMultipleItem.ITEM_AFTER_DETAIL_RECORD, R.layout.layout_item_after_detail_record);
        addItemType(DetailMultipleItem.ITEM_AFTER_DETAIL_CHILD_PRODUCT_LIST, R.layout.layout_item_after_detail_product_list);
        addItemType(DetailMultipleItem.ITEM_AFTER_DETAIL_AFTER_INFO, R.layout.layout_item_after_detail_after_info);
        addItemType(DetailMultipleItem.ITEM_AFTER_DETAIL_VOUCHER_PICTURES, R.layout.layout_item_after_detail_voucher_pictures);
        addItemType(DetailMultipleItem.ITEM_AFTER_DETAIL_UESE_INFO, R.layout.layout_item_after_detail_uese_info);
        addItemType(DetailMultipleItem.ITEM_CONFIRM_ORDER_SHIPPING_ADDRESS, R.layout.layout_item_confirm_order_shipping_address);
        mActivity = activity;
    }

    /**
     * Must run before any non-complaint row is bound. The rows read afterMain; for a complaint
     * (mType 4) the status row skips the steps when there is no response.
     */
    public void setAfterResponse(ViewOrderAfterResponse response) {
        mResponse = response;
        afterMain = response.getAfterMain();
    }

    /**
     * 获取快递信息
     *
     * @param logisticsBean
     */
    public void setAfterSalesLogistics(AfterSalesLogisticsModel logisticsBean) {
        this.logisticsBean = logisticsBean;
        // Only the row at position 1 is rebound, so the express card appears at once only when the
        // record row sits at that position.
        notifyItemChanged(1);
    }

    /**
     * Caches the complaint so the complaint branches can read it directly. It must be called
     * before rows bind when mType is 4, since those branches dereference complaint.
     */
    public void setComplaintDetailResponse(ComplaintDetailResponse complaintResponse) {
        this.complaintResponse = complaintResponse;
        complaint = complaintResponse.getComplaint();
    }


    public void setType(int type) {
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailMultipleItem item) {
        switch (item.getItemType()) {
            case DetailMultipleItem.ITEM_AFTER_DETAIL_STATUS://售后状态
                setAfterStatus(helper);
                break;
            case DetailMultipleItem.ITEM_AFTER_DETAIL_RECORD://售后记录
                setAfterRecord(helper);
                break;
            case DetailMultipleItem.ITEM_AFTER_DETAIL_CHILD_PRODUCT_LIST://商品列表
                setProList(helper);
                break;
            case DetailMultipleItem.ITEM_AFTER_DETAIL_AFTER_INFO://售后信息
                setAfterInfo(helper);
                break;
            case DetailMultipleItem.ITEM_AFTER_DETAIL_VOUCHER_PICTURES://图片列表
                setVoucherPictures(helper);
                break;
            case DetailMultipleItem.ITEM_AFTER_DETAIL_UESE_INFO://用户信息
                setUserInfo(helper);
                break;
            case DetailMultipleItem.ITEM_CONFIRM_ORDER_SHIPPING_ADDRESS://店铺信息
                setShippingAddress(helper);
                break;
        }
    }


    private void setAfterStatus(BaseViewHolder helper) {
        // The complaint path reads complaintResponse and the other path reads afterMain, so the
        // one for the active mode must already be set.
        if (mType == 4) {
            helper.setText(R.id.tv_after_status, complaintResponse.getComplaint().getComplainStateName());
        } else {
            helper.setText(R.id.tv_after_status, afterMain.getStatusName());
        }
        // The null checks and the size check guard initData, which indexes into the node list.
        if (mResponse != null && mResponse.getAfterNode() != null && mResponse.getAfterNode().getNodes().size() > 0) {
            initData(helper);
        }
    }

    private void initData(BaseViewHolder helper) {
        List<String> mlistData = new ArrayList<>();

        // Copies the node labels into a new list that becomes the step texts. getCurrent is passed
        // as the indicator's completing position.
        for (int i = 0; i < mResponse.getAfterNode().getNodes().size(); i++) {
            mlistData.add(mResponse.getAfterNode().getNodes().get(i));
        }
        Log.e("打印----", mlistData.size() + "");

        HorizontalStepView stepView = helper.getView(R.id.stepView);
        stepView
                //当前步数
                .setStepsViewIndicatorComplectingPosition(mResponse.getAfterNode().getCurrent())
                //每一步显示的文字
                .setStepViewTexts(mlistData)
                //步骤条完成的颜色
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(mActivity, android.R.color.white))
                //步骤条未完成的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(mActivity, R.color.color_eda08f))
                //步骤条完成时文字颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
                //步骤条未完成时文字颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(mActivity, R.color.white))
                //完成图标
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(mActivity, R.drawable.ic_select_d))
                //未完成图标
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(mActivity, R.drawable.ic_unselect_d))
                //当前步骤图标
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(mActivity, R.drawable.ic_select_d));
    }

    private void setAfterRecord(BaseViewHolder helper) {
        helper.getView(R.id.cl_after_record).setOnClickListener(v -> {
            // getLogList is wrapped with Arrays.asList before being handed to AfterRecordActivity,
            // so mResponse must be set when the row is tapped.
            AfterRecordActivity.startActionActivity(mContext, Arrays.asList(mResponse.getLogList()));
        });

        CardView cardView = helper.getView(R.id.card_new_express);

        if (logisticsBean != null) {
            cardView.setVisibility(View.VISIBLE);

            TextView item_records_express_state = helper.getView(R.id.tv_new_express_state);
            // The label is the express_state string followed by the state text that MineDataCenter
            // returns for the raw state code.
            item_records_express_state.setText(mContext.getResources().getString(R.string.express_state) + MineDataCenter.checkExpressState(logisticsBean.getState()).getState());

            ImageView item_records_head = helper.getView(R.id.iv_new_express_head);
            QWImageLoader.getInstance().displayPlaceImage(logisticsBean.getProductImage(), R.mipmap.def_palceholder, item_records_head);

            TextView item_records_text = helper.getView(R.id.tv_new_express_content);
            // Shows only the first tracking entry, so getData() must hold at least one element
            // whenever logisticsBean is set.
            item_records_text.setText(logisticsBean.getData().get(0).getContext());

            cardView.setOnClickListener(v -> {
                // Tapping the card opens a dialog with the full logistics record.
                LogisticsDetailsDialog.getInstance(mActivity).showDialog(logisticsBean);
            });
        } else {
            cardView.setVisibility(View.GONE);
        }

    }


    private void setProList(BaseViewHolder helper) {
        String orderNum;
        String storeName;
        // For a complaint only the store name and order number are filled. The nested product list
        // is built only for after-sale data.
        if (mType == 4) {
            orderNum = complaint.getOrderId();
            storeName = complaint.getStoreName();
        } else {
            RecyclerView recyclerView = helper.getView(R.id.recycler_view_after_detail_pro_list);
            // A new child adapter is created on each bind, fed from the response's detail array
            // and given afterMain.
            AfterDetailsChildProductAdapter adapter = new AfterDetailsChildProductAdapter(Arrays.asList(mResponse.getDetailList()));
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            adapter.setAfterMain(mResponse.getAfterMain());
            orderNum = afterMain.getOrderId();
            storeName = afterMain.getStoreName();
        }
        helper.setText(R.id.tv_store_name, storeName)
                .setText(R.id.tv_order_num, "订单编号：" + orderNum);
        // Copies the bare order number, without the label prefix, to the clipboard as plain text.
        helper.getView(R.id.tv_order_copy).setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", orderNum);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.showShort(mContext, "已复制到剪贴板");
        });
    }

    private void setAfterInfo(BaseViewHolder helper) {
        String orderNum;
        String afterApplyTime;
        String serviceTypeName;
        String refundWaysName;
        String refundReason;
        String refundExplain;
        String tradeDresse = "";
        boolean isComplaint = mType == 4;
        // Complaint fields go into the same TextViews as the after-sale fields, with the labels
        // swapped below: person name in the apply-time slot, mobile in the service-type slot,
        // complaint time in the refund-way slot, and so on.
        if (isComplaint) {
            orderNum = getFromHtmlValue(complaint.getComplainNo());
            afterApplyTime = getFromHtmlValue(complaint.getPersonName());
            serviceTypeName = getFromHtmlValue(complaint.getMobile());
            refundWaysName = getFromHtmlValue(complaint.getComplainTime());
            refundReason = getFromHtmlValue(complaint.getComplainReason());
            refundExplain = getFromHtmlValue(complaint.getHandleDesc()) ;
        } else {
            orderNum = getFromHtmlValue(afterMain.getAfterServiceNo());
            afterApplyTime = getFromHtmlValue(afterMain.getApplyTime());
            serviceTypeName = getFromHtmlValue(afterMain.getServiceTypeName()) ;
            refundWaysName = getFromHtmlValue(afterMain.getBackTypeName());
            refundReason = getFromHtmlValue(afterMain.getReason());
            refundExplain = getFromHtmlValue(afterMain.getDescription());
            // Package condition applies only to after-sale data. "1" reads as good packaging, and
            // any other non-empty value as a packaging problem. An empty value leaves tradeDresse
            // empty, so checkNUll hides that line.
            String tradeEmpty = afterMain.getPackageGoodOrNot();
            if (!TextUtils.isEmpty(tradeEmpty)) {
                tradeDresse = getFromHtmlValue("1".equals(tradeEmpty) ? "包装良好" : "包装有问题");
            }
        }
        // Title, labels and copy text all switch on isComplaint, which is computed once from
        // mType.
        helper.setText(R.id.tv_after_info_title, isComplaint ? "投诉详情" : "售后详情");
        TextView tv_service_order_num = helper.getView(R.id.tv_after_service_order_num);
        checkNUll(tv_service_order_num, orderNum, isComplaint ? "退款单号" : "服务单号");

        TextView tv_apply_time = helper.getView(R.id.tv_apply_time);
        checkNUll(tv_apply_time, afterApplyTime, isComplaint ? "投诉人" : "申请时间");

        TextView tv_service_type = helper.getView(R.id.tv_service_type);
        checkNUll(tv_service_type, serviceTypeName, isComplaint ? "投诉人电话" : "服务类型");

        TextView tv_refund_way = helper.getView(R.id.tv_refund_way);
        checkNUll(tv_refund_way, refundWaysName, isComplaint ? "投诉时间" : "退款方式");

        TextView tv_refund_why = helper.getView(R.id.tv_refund_why);
        checkNUll(tv_refund_why, refundReason, isComplaint ? "投诉原因" : "退款原因");

        TextView tv_problem_desc = helper.getView(R.id.tv_problem_desc);
        checkNUll(tv_problem_desc, refundExplain, isComplaint ? "详情" : "问题描述");

        TextView tv_trade_dresse = helper.getView(R.id.tv_trade_dresse);
        // For a complaint tradeDresse stays empty, so the empty label never shows.
        checkNUll(tv_trade_dresse, tradeDresse, isComplaint ? "" : "外观包装");

        // Copies orderNum, which holds the complaint number in complaint mode and the service
        // number otherwise.
        helper.getView(R.id.tv_order_copy).setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", orderNum);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.showShort(mContext, "已复制到剪贴板");
        });
    }

    private void setVoucherPictures(BaseViewHolder helper) {
        String image1Url;
        String image2Url;
        String image3Url;
        if (mType == 4) {
            image1Url = complaint.getImage1Url();
            image2Url = complaint.getImage2Url();
            image3Url = complaint.getImage3Url();
        } else {
            image1Url = afterMain.getEvidence1Url();
            image2Url = afterMain.getEvidence2Url();
            image3Url = afterMain.getEvidence3Url();
        }
        ConstraintLayout constraintLayout = helper.getView(R.id.cl_voucher_pictures);
        // With all three URLs empty, the whole block is hidden and no grid adapter is built.
        if (TextUtils.isEmpty(image1Url) && TextUtils.isEmpty(image2Url) && TextUtils.isEmpty(image3Url)) {
            constraintLayout.setVisibility(View.GONE);
            return;
        } else {
            constraintLayout.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_voucher_pictures);
        // getPicList keeps only non-empty URLs in slot order. For example, when only images 2 and
        // 3 are set, the result is a two-item list laid out in a three-column grid.
        RoundImageAdapter adapter = new RoundImageAdapter(getPicList(image1Url, image2Url, image3Url));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }

    private void setUserInfo(BaseViewHolder helper) {
        // Reads the order address from mResponse whatever mType is, so this row needs an
        // after-sale response even in complaint mode.
        OrderAddress address = mResponse.getOrderMain().getOrderAddress();
        helper.setText(R.id.tv_user_name, "联系人：" + getFromHtmlValue(address.getReceiver()))
                .setText(R.id.tv_user_phone, "联系电话：" + getFromHtmlValue(address.getMobile()))
                .setText(R.id.tv_user_address, "收件地址：" + getFromHtmlValue(address.getAddress()));
    }

    private void setShippingAddress(BaseViewHolder helper) {
        ConstraintLayout cl_order_shipping_address = helper.getView(R.id.cl_order_shipping_address);
        // Only mType 3 shows the store's shipping address, with the trailing arrow hidden. Every
        // other mode hides the row.
        if (mType == 3) {
            cl_order_shipping_address.setVisibility(View.VISIBLE);
            StoreAddressModel address = mResponse.getStoreAddress();
            helper.setText(R.id.tv_order_shipping_people, "收货人：" + address.getConsignee())
                    .setText(R.id.tv_order_shipping_phone, address.getMobile())
                    .setText(R.id.tv_order_shipping_address, address.getArea() + address.getAddress());
            helper.getView(R.id.iv_right_arrow).setVisibility(View.GONE);
        } else {
            cl_order_shipping_address.setVisibility(View.GONE);
        }
    }

    private String getFromHtmlValue(String content) {
        // The text is wrapped in a font tag, parsed, then turned into a String. The result keeps
        // the text with entities decoded but not the colour span. A null input becomes the text
        // "null": null gives "<font color=#666666>null</font>", which parses to "null", and
        // checkNUll then hides it.
        String value = "<font color=#666666>" + content + "</font>";
        return "" + Html.fromHtml(value);
    }

    /**
     * Builds the picture list for the voucher grid, skipping empty or null URLs while keeping the
     * order 1, 2, 3.
     */
    private List<PicListModel> getPicList(String image1Url, String image2Url, String image3Url) {
        List<PicListModel> picList = new ArrayList<>();
        if (!TextUtils.isEmpty(image1Url))
            picList.add(new PicListModel(image1Url));

        if (!TextUtils.isEmpty(image2Url))
            picList.add(new PicListModel(image2Url));

        if (!TextUtils.isEmpty(image3Url))
            picList.add(new PicListModel(image3Url));
        return picList;
    }

    private void checkNUll(TextView tv, String value, String tip) {
        // Hides on an empty value and on the literal "null", which getFromHtmlValue produces from
        // a null field. Otherwise it shows "tip : value", for example "服务单号 : 123".
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(tip + " : " + value);
        }
    }


    private void setShippingbottom(BaseViewHolder helper) {
        TextView fin_detail = (TextView) helper.getView(R.id.btn_delete);
        fin_detail.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
            }
        });
    }

    private void deleteComplaint(String complainNo) {
        // Calls the delete endpoint with the complaint number and reports the outcome in a short
        // toast. A failure shows the message followed by the code in parentheses, for example
        // "timeout(500)". Nothing in the list is refreshed here.
        API.deleteComplaint(complainNo, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                ToastUtil.showShort(mActivity, "删除成功");
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtil.showShort(mActivity, errorMsg + "(" + errorCode + ")");
            }
        });
    }

}
