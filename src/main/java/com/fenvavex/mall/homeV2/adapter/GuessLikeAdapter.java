/*
 * Binds "guess you like" product cells from HandpickHotModel into item_guesslike. Each cell shows
 * the image with a placeholder, the name, the price without a symbol, and a "已售" sales count.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.store.HandpickHotModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;

import java.util.List;

public class GuessLikeAdapter extends BaseQuickAdapter<HandpickHotModel, BaseViewHolder> {

    public GuessLikeAdapter(List<HandpickHotModel> data) {
        super(R.layout.item_guesslike, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandpickHotModel item) {
        ImageView imageView = (ImageView) helper.getView(R.id.item_guesslike_iv);
        TextView tv_price = (TextView) helper.getView(R.id.item_guesslike_price_tv);
        TextView tv = (TextView) helper.getView(R.id.item_guesslike_name_tv);
        QWImageLoader.getInstance().displayPlaceImage(item.getImageUrl(),R.mipmap.def_palceholder,imageView);
        tv_price.setText(BigDecimalUtils.getNoSymbolPrice(item.getLowestPrice()));
        tv.setText(item.getProductName());
        // The sales value is formatted with zero decimal places before being put into "已售%s". For
        // example, 12 appears as "已售12".
        helper.setText(R.id.item_guesslike_sales_tv, String.format("已售%s",BigDecimalUtils.getMoneyValue(item.getSales(),0)));
    }
}
