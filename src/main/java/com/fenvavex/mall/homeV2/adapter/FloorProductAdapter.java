/*
 * Binds floor product cells from HandpickHotModel into item_floorproduct, showing only the image
 * (with a placeholder) and a price.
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

public class FloorProductAdapter extends BaseQuickAdapter<HandpickHotModel, BaseViewHolder> {

    public FloorProductAdapter(List<HandpickHotModel> data) {
        super(R.layout.item_floorproduct, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandpickHotModel item) {
        ImageView imageView = (ImageView) helper.getView(R.id.item_floorproduct_iv);
        TextView tv_price = (TextView) helper.getView(R.id.item_floorproduct_price_tv);
        QWImageLoader.getInstance().displayPlaceImage(item.getImageUrl(),R.mipmap.def_palceholder,imageView);
        // Uses BigDecimalUtils.getPrice, whereas the other product adapters in this package call
        // getNoSymbolPrice.
        tv_price.setText(BigDecimalUtils.getPrice(item.getLowestPrice()));
    }
}
