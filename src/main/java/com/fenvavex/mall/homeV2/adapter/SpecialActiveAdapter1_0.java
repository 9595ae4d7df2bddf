/*
 * Follows the same binding pattern as SpecialActiveAdapter1, using item_special_active_0. Cells
 * with a product image show it with a flash-sale price label and a struck-through marker price,
 * and cells without one hide those views. Visibility is set on both paths so recycled cells do not
 * keep the previous item's state.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.home.ProductListModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;

import java.util.List;

public class SpecialActiveAdapter1_0 extends BaseQuickAdapter<ProductListModel, BaseViewHolder> {
    public SpecialActiveAdapter1_0(@Nullable List<ProductListModel> data) {
        super(R.layout.item_special_active_0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListModel item) {
        ImageView iv_product = helper.getView(R.id.iv_product);
        TextView marker_price = helper.getView(R.id.tv_product_marker_price);
        // A null or empty image URL counts as no product, and the cell is left with its price and
        // image views hidden.
        if (!TextUtils.isEmpty(item.getProductImg())) {
            iv_product.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_product_price).setVisibility(View.VISIBLE);
            marker_price.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_product_symbol_price).setVisibility(View.VISIBLE);
            // The activity price is labelled with the fixed "秒杀价" prefix and "¥" ahead of
            // getSalesNum's text.
            helper.setText(R.id.tv_product_price,
                    String.format("秒杀价 ¥%s", BigDecimalUtils.getSalesNum(item.getActivityPrice()))
            ).setText(R.id.tv_product_marker_price,
                    BigDecimalUtils.getPrice(item.getBasePrice()));
            // setFlags overwrites all paint flags, so ANTI_ALIAS_FLAG is repeated to keep text
            // smoothing alongside the strike-through.
            marker_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            QWImageLoader.getInstance().displayPlaceImage(item.getProductImg(), R.mipmap.def_palceholder, iv_product);
        } else {
            marker_price.setVisibility(View.GONE);
            iv_product.setVisibility(View.GONE);
            helper.getView(R.id.tv_product_price).setVisibility(View.GONE);
            helper.getView(R.id.tv_product_symbol_price).setVisibility(View.GONE);
        }

    }
}
