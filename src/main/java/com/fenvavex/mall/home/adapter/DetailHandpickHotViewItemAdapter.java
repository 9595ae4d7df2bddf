/*
 * Binds one ProductsModel per cell of item_detail_handpick_hot_view: its picture, name,
 * description and price, for the per-page grids that DetailHandpickHotViewAdapter creates.
 */
package com.fenvavex.mall.home.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.search.ProductsModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;

import java.util.List;

public class DetailHandpickHotViewItemAdapter extends BaseQuickAdapter<ProductsModel, BaseViewHolder> {

    public DetailHandpickHotViewItemAdapter( List<ProductsModel> data) {
        super(R.layout.item_detail_handpick_hot_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsModel item) {
        // R.mipmap.def_palceholder is passed to the loader as the placeholder for the picture in
        // image_iv.
        QWImageLoader.getInstance().displayPlaceImage(item.getPic(), R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.image_iv));
        // The description goes through Html.fromHtml, so its markup is rendered as styled text
        // rather than shown as tags.
        helper.setText(R.id.title_tv, item.getName())
                .setText(R.id.desc_tv, Html.fromHtml(item.getDesc()))
                .setText(R.id.price_tv, item.getPrice());
    }
}
