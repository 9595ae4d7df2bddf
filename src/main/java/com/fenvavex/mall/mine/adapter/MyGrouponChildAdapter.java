/*
 * Binds one product line of a group-buy order: image, market price, sale price, name, quantity and
 * a sku text. Both prices are turned into strings and formatted through BigDecimalUtils.getPrice.
 * The market-price view is drawn with a strike-through.
 */
package com.fenvavex.mall.mine.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.DetailListBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;

import java.util.List;

public class MyGrouponChildAdapter extends BaseQuickAdapter<DetailListBean, BaseViewHolder> {



    public MyGrouponChildAdapter(List<DetailListBean> list) {
        super(R.layout.item_my_groupon_child, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailListBean item) {

        QWImageLoader.getInstance().displayPlaceImage(item.getProductMainImageUrl(), R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.iv_order_head));

        // Appending "" turns the numeric price into the String that getPrice takes.
        helper.setText(R.id.tv_order_price, BigDecimalUtils.getPrice(item.getMarketPrice() + ""))//市场价
                .setText(R.id.tv_actual_price, BigDecimalUtils.getPrice(item.getBasePrice() + ""))//销售价
                .setText(R.id.tv_order_title, item.getProductName())
                .setText(R.id.tv_total_num, "x" + item.getBuyNum())//数量
                .setText(R.id.tv_order_sku, "22222222");

        TextView tv_order_price = helper.getView(R.id.tv_order_price);
        // Paint.setFlags replaces the paint's flags with the strike-through flag, and this runs on
        // every bind, so recycled views keep it.
        tv_order_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//市场价删除线

    }
}
