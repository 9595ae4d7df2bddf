/*
 * Binds each after-sale detail row to the product layout. The row's order detail supplies the
 * image, name and unit price, and the row supplies the after-sale quantity. The refund figures
 * come from one main after-sale record that all rows share. That record has to be passed in
 * through setAfterMain before any row is bound, because convert reads it on every bind.
 */
package com.fenvavex.mall.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.OrderAfterSaleServiceMainModel;
import com.fenvavex.dev_business.model.mine.OrderAfterServiceDetailModel;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;

import java.util.List;

/**
 * 描述:售后单商品列表适配器
 */

public class AfterDetailsChildProductAdapter extends BaseQuickAdapter<OrderAfterServiceDetailModel,BaseViewHolder> {

    /**
     * Shared by all rows, so each row shows the same total, cash and golden-bean refund amounts.
     */
    private OrderAfterSaleServiceMainModel afterMain;

    public AfterDetailsChildProductAdapter(List<OrderAfterServiceDetailModel> data) {
        super(R.layout.layout_after_details_child_product,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAfterServiceDetailModel item) {
        OrderDetailModel od=item.getOd();
        ImageView imageView= helper.getView(R.id.iv_after_detail_child_pro_img);
        QWImageLoader.getInstance().displayPlaceImage( od.getProductMainImageUrl(),R.mipmap.def_palceholder,imageView);
        // When the two-decimal formatted amount is exactly the string "0", the label is set to
        // empty text instead of showing a zero refund. Any other text, such as "0.00", is still
        // shown with its prefix. The golden-bean amount below follows the same rule.
        String moneyValue = BigDecimalUtils.getMoneyValue(afterMain.getRefundMoney(),2);
        moneyValue="0".equals(moneyValue)?"":"现金退款：¥ "+moneyValue;
        String goldenBeanMoney = BigDecimalUtils.getMoneyValue(afterMain.getGoldenBeanRefund(),2);
        goldenBeanMoney="0".equals(goldenBeanMoney)?"":"金豆退回：¥ "+goldenBeanMoney;
        helper.setText(R.id.tv_after_detail_child_pro_name,od.getProductName())
                .setText(R.id.tv_after_detail_child_pro_refund_money,"退款："+ BigDecimalUtils.getPrice(afterMain.getReturnTotalPay()))
                .setText(R.id.tv_after_detail_child_pro_cash_refund,moneyValue)
                .setText(R.id.tv_after_detail_child_pro_gold_refund,goldenBeanMoney)
                .setText(R.id.tv_after_order_unit_price,BigDecimalUtils.getPrice(item.getOd().getBasePrice()))
                .setText(R.id.tv_after_order_record_num,"x"+item.getAfterServiceNum());
    }

    public void setAfterMain(OrderAfterSaleServiceMainModel afterMain){
        this.afterMain=afterMain;
    }
}
