/*
 * Binds hot-product rows from HandpickHotModel into item_bomb. It loads the image with a
 * placeholder and fills in the name, the price without a symbol, and a "已售" sales count. An
 * optional spec label is shown only when the adapter was created with showSku "1".
 */
package com.fenvavex.mall.homeV2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.store.HandpickHotModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;

import java.util.List;

public class BombAdapter extends BaseQuickAdapter<HandpickHotModel, BaseViewHolder> {

    /**
     * Only the exact string "1" turns the spec label on. Null or any other value keeps it hidden.
     */
    private String showSku;

    public BombAdapter(List<HandpickHotModel> data, String showSku) {
        super(R.layout.item_bomb, data);
        this.showSku = showSku;
    }

    @Override
    protected void convert(BaseViewHolder helper, HandpickHotModel item) {
        ImageView imageView = (ImageView) helper.getView(R.id.item_bomb_iv);
        TextView tv = (TextView) helper.getView(R.id.item_bomb_name_tv);
        TextView item_bomb_sku_tv = (TextView) helper.getView(R.id.item_bomb_sku_tv);
        TextView tv_price = (TextView) helper.getView(R.id.item_bomb_price_tv);
        QWImageLoader.getInstance().displayPlaceImage(item.getImageUrl(), R.mipmap.def_palceholder, imageView);
        // INVISIBLE rather than GONE keeps the label's space in the layout, so rows with and
        // without a spec keep the same layout. The text is still set below even when hidden.
        item_bomb_sku_tv.setVisibility("1".equals(showSku) && !StringUtils.isEmpty(item.getSkuSpecValue()) ? View.VISIBLE : View.INVISIBLE);
        item_bomb_sku_tv.setText(item.getSkuSpecValue());
        tv.setText(item.getProductName());
        tv_price.setText(BigDecimalUtils.getNoSymbolPrice(item.getLowestPrice()));
        // The sales number is formatted with zero decimal places. For example, a value of 12
        // appears as "已售12".
        helper.setText(R.id.item_bomb_sales_tv, String.format("已售%s", BigDecimalUtils.getMoneyValue(item.getSales(), 0)));

    }
}
