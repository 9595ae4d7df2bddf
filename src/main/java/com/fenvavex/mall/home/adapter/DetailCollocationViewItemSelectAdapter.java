/*
 * Lists combination products in which one row can be marked selected. Each row shows the image,
 * name, shop price, struck-through market price, saving and a row of spec value tags. The
 * selection is a single key made of the product UUID and SKU number joined by an underscore.
 * setSelectSkuNo stores the key and redraws all rows, and convert highlights the matching row.
 * Taps on the select area are reported through BaseQuickAdapter's child click mechanism; the
 * adapter itself never changes the selection.
 */
package com.fenvavex.mall.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.cart.SpecJsonModel;
import com.fenvavex.dev_business.model.product.CombinationItemModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.TextStyleUtils;
import com.fenvavex.dev_uikit.widget.BrickLayout;
import com.fenvavex.mall.R;

/**
 * 详情组合视图-itemView
 *
 */

public class DetailCollocationViewItemSelectAdapter extends BaseQuickAdapter<CombinationItemModel, BaseViewHolder> {

    /**
     * Key of the selected row in the form productUuid + "_" + skuNo. It is compared with equals,
     * so a key in any other form selects nothing.
     */
    private String mSelectSkuNo = "";

    public DetailCollocationViewItemSelectAdapter() {
        super(R.layout.item_detail_collocation_view_select);
    }

    /**
     * Redraws every row, so the old selection loses its highlight when the new one gains it.
     */
    public void setSelectSkuNo(String skuNo) {
        mSelectSkuNo = skuNo;
        notifyDataSetChanged();
    }

    public String getSelectSkuNo() {
        return mSelectSkuNo;
    }

    /**
     * Each bind sets the texts, then the selection background and spec tags, then strikes through
     * the market price and registers ll_select for child clicks.
     */
    @Override
    protected void convert(BaseViewHolder helper, CombinationItemModel item) {

        //商品主图
        QWImageLoader.getInstance().displayPlaceImage(item.getCenterImage(),
                R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.image_iv));

        //主标题
        helper.setText(R.id.title_tv, item.getProductName())
                //售价
                .setText(R.id.price_tv, BigDecimalUtils.getMoneyValue(item.getShopPrice(), 2))
                //划线价
                .setText(R.id.market_price_tv, BigDecimalUtils.getMoneyValue(item.getMarketPrice(), 2))
                //直降价格
                .setText(R.id.discount_price_tv, String.format("已省%s", BigDecimalUtils.sub(item.getMarketPrice(),item.getShopPrice(), 2)));


        /**
         * 选中状态处理
         */
        View selectView = helper.getView(R.id.v_select);
        // Example: product "p1" with SKU "s2" gives "p1_s2"; a null part becomes the text "null"
        // through Java string concatenation.
        String selectNo = item.getProductUuid() + "_" + item.getSkuNo();
        if (selectNo.equals(mSelectSkuNo)) {
            // Both branches set a background because holders are recycled; the selected row gets a
            // filled shape and the others an outline.
            selectView.setBackgroundResource(R.drawable.shape_solid_cf0a2c_3);
        } else {
            selectView.setBackgroundResource(R.drawable.shape_stroke_989898_3);
        }

        /**
         * 规格参数
         */
        BrickLayout brickLayout = helper.getView(R.id.attr_brick);
        // Clears the previous item's tags, since the holder and its BrickLayout are reused across
        // rows.
        brickLayout.removeAllViews();
        if(!StringUtils.isEmpty(item.getProductAttrValue())){
            for (SpecJsonModel spec: item.getProductAttrValue()) {
                // Inflated without a parent, so the layout_ attributes on the tag's root are not
                // applied and BrickLayout assigns the layout params.
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_sku_item, null);

                tv.setText(spec.getValue());
                // Background and black text are set in code on each inflated tag.
                tv.setBackgroundResource(R.drawable.shape_solid_faf4f4_13);
                tv.setTextColor(Color.BLACK);
                brickLayout.addView(tv);
            }
        }

        //划线视图
        TextStyleUtils.setThruText(helper.getView(R.id.market_price_tv));

        //选中商品
        helper.addOnClickListener(R.id.ll_select);
    }
}
