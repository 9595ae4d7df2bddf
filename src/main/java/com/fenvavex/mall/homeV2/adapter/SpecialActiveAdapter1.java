/*
 * Renders ProductListModel items into item_special_active cells through BaseQuickAdapter. A cell
 * whose item has a product image shows that image, an activity price and struck-through base-price
 * views. A cell whose image URL is null or empty hides all of these. Every toggled view gets its
 * visibility set on both paths, because cells are recycled between items.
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

public class SpecialActiveAdapter1 extends BaseQuickAdapter<ProductListModel, BaseViewHolder> {
    public SpecialActiveAdapter1(@Nullable List<ProductListModel> data) {
        super(R.layout.item_special_active, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListModel item) {
        ImageView iv_product = helper.getView(R.id.iv_product);
        TextView marker_price = helper.getView(R.id.tv_product_marker_price);
        TextView base_price = helper.getView(R.id.tv_product_base_price);
        // TextUtils.isEmpty treats null and "" alike, so either one sends the cell down the hiding
        // branch.
        if (!TextUtils.isEmpty(item.getProductImg())) {
            iv_product.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_product_base_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_product_price).setVisibility(View.VISIBLE);
            marker_price.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_product_symbol_price).setVisibility(View.VISIBLE);
            // The activity price gets a "¥" prefix on the text from getSalesNum, while the marker
            // price view is filled from getPrice with no prefix added here.
            helper.setText(R.id.tv_product_price,
                    String.format("¥%s", BigDecimalUtils.getSalesNum(item.getActivityPrice()))
            ).setText(R.id.tv_product_marker_price,
                    BigDecimalUtils.getPrice(item.getBasePrice()));
            // setFlags replaces all of the paint's flags, so ANTI_ALIAS_FLAG is listed again
            // beside the strike-through to keep text smoothing on.
            marker_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The base price also goes into its own view with a "¥" prefix and is struck through
            // the same way.
            helper.setText(R.id.tv_product_base_price,
                    String.format("¥%s", BigDecimalUtils.getSalesNum(item.getBasePrice())));
            base_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            QWImageLoader.getInstance().displayPlaceImage(item.getProductImg(), R.mipmap.def_palceholder, iv_product);
        } else {
            // Only the image and price views are hidden; the cell itself keeps its place in the
            // list.
            marker_price.setVisibility(View.GONE);
            iv_product.setVisibility(View.GONE);
            helper.getView(R.id.tv_product_base_price).setVisibility(View.GONE);
            helper.getView(R.id.tv_product_price).setVisibility(View.GONE);
            helper.getView(R.id.tv_product_symbol_price).setVisibility(View.GONE);
        }

    }
}
