/*
 * Binds the product lines of one promotion order: image, name, spec, quantity and commission rate,
 * plus payment, commission and golden-bean deduction lines built as HTML with the amount in
 * orange. orderState from the constructor picks the payment label. isShow, set through setIsShow,
 * decides whether the commission shows an amount or "--". ExtentOrderAdapter creates one of these
 * for each order row and sets isShow right after attaching it.
 */
package com.fenvavex.mall.mine.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.ExtendOrderDetailModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;

import java.util.List;

public class ExtendOrderDetailAdapter extends BaseQuickAdapter<ExtendOrderDetailModel, BaseViewHolder> {
    /**
     * "1" labels the payment as awaiting payment (待付款); any other value, null included, labels it
     * as paid (已付款).
     */
    private String orderState;
    /**
     * Starts false, so the commission reads "--" unless setIsShow(true) is called before the rows
     * bind.
     */
    private boolean isShow;

    public ExtendOrderDetailAdapter(List<ExtendOrderDetailModel> data, String orderState) {
        super(R.layout.item_extend_detail, data);
        this.orderState = orderState;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendOrderDetailModel item) {
        ImageView ivOrderDetailHead = helper.getView(R.id.iv_order_detail_head);
        QWImageLoader.getInstance().displayPlaceImage(item.getProductMainImageUrl(), R.mipmap.def_palceholder, ivOrderDetailHead);

        TextView tvGoodsName = helper.getView(R.id.tv_order_detail_name);
        tvGoodsName.setText(item.getProductName());

        TextView tvSpecifications = helper.getView(R.id.tv_order_detail_specifications);
        tvSpecifications.setText(item.getSpecValue());

        TextView tvOrderDetailNum = helper.getView(R.id.tv_order_detail_num);
        tvOrderDetailNum.setText("数量：" + item.getBuyNum());

        TextView tvOrderDetailCommissionRatio = helper.getView(R.id.tv_order_detail_commission_ratio);
        // The rate is shown as given with a percent sign, e.g. 5 becomes 佣金比例：5%.
        String commissionRatio = "佣金比例：" + item.getExtendSecRate() + "%";
        tvOrderDetailCommissionRatio.setText(commissionRatio);
        TextView tvOrderDetailCommission = helper.getView(R.id.tv_order_detail_commission);

        // Commission is (payPrice + goldenBeanPay) * extendSecRate / 100, shown to 2 places. For
        // example, 90 + 10 at rate 5 gives 5. goldenBeanPay is parsed only in this branch; a null
        // or empty value counts as 0, and a non-numeric value throws.
        String fraction = isShow ? "¥" + BigDecimalUtils.getMoneyValue(((item.getPayPrice() + (TextUtils.isEmpty(item.getGoldenBeanPay()) ? 0 : Double.parseDouble(item.getGoldenBeanPay()))) * item.getExtendSecRate() / 100), 2) : "--";
        // Html.fromHtml turns the font tag into a colour span, so only the amount is orange.
        String commission = "佣金：" + "<font color=#f06008>" + fraction + "</font>";
        tvOrderDetailCommission.setText(Html.fromHtml(commission));
        tvOrderDetailCommission.setVisibility(View.GONE);

        TextView tvOrderDetailPayment = helper.getView(R.id.tv_order_detail_payment);
        String state = "1".equals(orderState) ? "待付款" : "已付款";
        String payment = state + "：" + "<font color=#f06008>" + item.getPayPrice() + "</font>";
        tvOrderDetailPayment.setText(Html.fromHtml(payment));
        tvOrderDetailPayment.setVisibility(View.GONE);

        TextView tvOrderDetailGoldenBeanPay = helper.getView(R.id.tv_order_detail_golden_bean_pay);
        String goldenBeanPay = BigDecimalUtils.getMoneyValue(item.getGoldenBeanPay(), 2);
        // The deduction row is set VISIBLE only when the formatted amount is non-empty; otherwise
        // its visibility is not changed here.
        if (!TextUtils.isEmpty(goldenBeanPay)) {
            tvOrderDetailGoldenBeanPay.setVisibility(View.VISIBLE);
            String goldenBean = "小哥金豆抵扣：" + "<font color=#f06008>" + goldenBeanPay + "</font>";
            tvOrderDetailGoldenBeanPay.setText(Html.fromHtml(goldenBean));
        }
    }

    /**
     * Read in convert, so it affects only rows bound after this call.
     */
    public void setIsShow(boolean show) {
        this.isShow = show;
    }
}
