/*
 * Binds one product line of an order into a nested row: image, name, struck-through market price,
 * base price, quantity and an optional spec line. The order adapter creates one per order card and
 * hands over the image prefix through setImagePrefix.
 */
package com.fenvavex.mall.mine.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.InvoiceAttachModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;

import java.util.List;

public class SpecialTicketChildAdapter extends BaseQuickAdapter<InvoiceAttachModel.OrderMain.OrderDetailList, BaseViewHolder> {

    /**
     * Prepended unchanged to each item's main image key to build the load address, so it has to be
     * set before rows are bound.
     */
    private String imagePrefix;

    public SpecialTicketChildAdapter(List<InvoiceAttachModel.OrderMain.OrderDetailList> data) {
        super(R.layout.item_child_special_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceAttachModel.OrderMain.OrderDetailList item) {
        QWImageLoader.getInstance().displayPlaceImage(imagePrefix + item.getProductMainImageKey(), R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.iv_order_item_image));
        helper.setText(R.id.tv_order_item_name, item.getProductName())
                .setText(R.id.tv_order_market_price, "¥" + BigDecimalUtils.getMoneyValue(item.getMarketPrice(), 2))
                .setText(R.id.tv_order_item_price, "¥" + BigDecimalUtils.getMoneyValue(item.getBasePrice(), 2))
                .setText(R.id.tv_order_item_num, "x" + item.getBuyNum());

        ((TextView)helper.getView(R.id.tv_order_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Spec text shows only when non-empty, with semicolons turned into spaces, so "Red;XL"
        // displays as "Red XL". Null or empty hides the view, and both branches set visibility
        // because recycled rows keep the previous state.
        TextView tvSpecValue = helper.getView(R.id.tv_order_item_sku);
        if (item.getSpecValue() != null && item.getSpecValue().length() > 0){
            tvSpecValue.setVisibility(View.VISIBLE);
            tvSpecValue.setText(item.getSpecValue().replace(";", " "));
        }else{
            tvSpecValue.setVisibility(View.GONE);
        }

    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }
}
