/*
 * Binds combination items into one fixed layout. BaseQuickAdapter calls convert once per item: the
 * main image loads over a placeholder, and the title shows the saving, which is the market price
 * minus the shop price at scale two.
 */
package com.fenvavex.mall.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.product.CombinationItemModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;

import java.util.List;

/**
 * 详情组合视图-appendSpu item
 *
 */

public class DetailCollocationViewItemAdapter extends BaseQuickAdapter<CombinationItemModel, BaseViewHolder> {

    public DetailCollocationViewItemAdapter(List<CombinationItemModel> data) {
        // The given list becomes the base adapter's data.
        super(R.layout.item_detail_collocation_view, data);
    }

    /**
     * Example: a market price of 120 and a shop price of 100 give a difference of 20, formatted by
     * BigDecimalUtils.sub at scale 2 after the "省" prefix.
     */
    @Override
    protected void convert(BaseViewHolder helper, CombinationItemModel item) {

        //商品主图
        QWImageLoader.getInstance().displayPlaceImage(item.getCenterImage(),
                R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.image_iv));

        //直降价格
        helper.setText(R.id.title_tv, String.format("省%s",
                BigDecimalUtils.sub(item.getMarketPrice(),item.getShopPrice(), 2)));
    }
}
