/*
 * Binds one row per promotion order: order id, buyer, total, status, commission, tax deduction,
 * and a nested list of the order's product lines. Refunded orders (type "11") show 已退款 and "--"
 * for money. They also pass show=false to the nested ExtendOrderDetailAdapter, so its commission
 * reads "--" as well. Other orders take their status from getOrderStatusName and their amounts
 * from extendMoney and goldenBeanAllowance.
 */
package com.fenvavex.mall.mine.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.ExtendOrderDetailModel;
import com.fenvavex.dev_business.model.mine.PopularizeOrderListModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.mall.R;

import java.util.List;

public class ExtentOrderAdapter extends BaseQuickAdapter<PopularizeOrderListModel.OrderMainListBean, BaseViewHolder> {

    public ExtentOrderAdapter(List<PopularizeOrderListModel.OrderMainListBean> data) {
        super(R.layout.item_extend_order_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularizeOrderListModel.OrderMainListBean item) {
        TextView tvOrderId = helper.getView(R.id.tv_extend_order_id);
        tvOrderId.setText("订单编号：" + item.getOrderId());

        TextView tvCustomerName = helper.getView(R.id.tv_extend_order_customer_name);
        tvCustomerName.setText("购买人：" + item.getCustomerName());

        TextView tvPayPrice = helper.getView(R.id.tv_extend_order_pay_price);
        // The total is payPrice plus goldenBeanPay, both parsed as doubles, so 90 and 10 give ¥100
        // before rounding to 2 places; a null or non-numeric value in either one throws.
        String orderPayPrice = "订单总金额：" + "<font color=#000000>" + String.format("¥%s", String.valueOf(BigDecimalUtils.getMoneyValue(
                Double.parseDouble(item.getPayPrice()) + Double.parseDouble(item.getGoldenBeanPay()), 2))) + "</font>";
        tvPayPrice.setText(Html.fromHtml(orderPayPrice));

        TextView tvState = helper.getView(R.id.tv_extend_order_state);

        boolean show = true;
        String state, commissionAmount, taxDeduction;
        TextView tvCommission = helper.getView(R.id.tv_extend_order_commission);
        // The type is compared as a string, so only exactly "11" counts as refunded.
        if ("11".equals(item.getType())) {
            state = "已退款";
            show = false;
            commissionAmount = "--";
            taxDeduction = "--";
        } else {
            state = item.getOrderStatusName();
            commissionAmount = String.format("¥%s", String.valueOf(BigDecimalUtils.getMoneyValue(item.getExtendMoney(), 2)));
            taxDeduction = String.format("¥%s", String.valueOf(BigDecimalUtils.getMoneyValue(item.getGoldenBeanAllowance(), 2)));
        }
        tvState.setText(state);

        String orderCommissionAmount = "佣金金额：" + "<font color=#f06008>" + commissionAmount + "</font>";
        tvCommission.setText(Html.fromHtml(orderCommissionAmount));

        TextView tvTaxDeduction = helper.getView(R.id.tv_extend_order_tax_deduction);
        String orderTaxDeduction = "税额核减：" + "<font color=#f06008>" + taxDeduction + "</font>";
        tvTaxDeduction.setText(Html.fromHtml(orderTaxDeduction));

        RecyclerView detailRv = helper.getView(R.id.recyclerview_detail);

        List<ExtendOrderDetailModel> detailList = item.getOrderDetailList();
        // A new layout manager and detail adapter are created on every bind, so nested rows never
        // carry data from a previous order.
        detailRv.setLayoutManager(new LinearLayoutManager(mContext));
        ExtendOrderDetailAdapter adapter = new ExtendOrderDetailAdapter(detailList, item.getOrderState());
        detailRv.setAdapter(adapter);
        // isShow must be set before the nested list lays out and binds its rows, which happens
        // after this method returns.
        adapter.setIsShow(show);
    }
}
