/*
 * Finds twelve views of one product row by id in the constructor and exposes each through a
 * getter, with no setters, listeners or bound data. Besides the whole-row LinearLayout, the icon,
 * title, title type, price and buy count, it keeps a store-name container with its text, two
 * secRate text views, and a plus container with its own price text. Because both a container and
 * its inner text are exposed, the binding code can act on either one.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ProductRvViewHolder extends RecyclerView.ViewHolder{

    private LinearLayout lyProductItem;
    private ImageView imgProductIcon;
    private TextView tvProductTitle;
    private TextView tvProductTitleType;
    private TextView tvProductPrice;
    private TextView tvBuyCount;
    private RelativeLayout rlStorename;
    private TextView tvStoreName;
    private TextView tvSecRate;
    private TextView tvSecRateMoney;
    private RelativeLayout relProductPlus;
    private TextView tvProductPlusPrice;

    /**
     * The getters return the same views across rebinds, so anything the binding code hides or
     * changes stays that way on a recycled row until it is set again.
     */
    public RelativeLayout getRelProductPlus() {
        return relProductPlus;
    }

    public TextView getTvProductPlusPrice() {
        return tvProductPlusPrice;
    }

    public TextView getTvStoreName() {
        return tvStoreName;
    }

    public TextView getTvSecRate() {
        return tvSecRate;
    }

    public TextView getTvSecRateMoney() {
        return tvSecRateMoney;
    }

    public LinearLayout getLyProductItem() {
        return lyProductItem;
    }

    public ImageView getImgProductIcon() {
        return imgProductIcon;
    }

    public TextView getTvProductTitle() {
        return tvProductTitle;
    }

    public TextView getTvProductTitleType() {
        return tvProductTitleType;
    }

    public TextView getTvProductPrice() {
        return tvProductPrice;
    }

    public TextView getTvBuyCount() {
        return tvBuyCount;
    }

    public RelativeLayout getRlStorename() {
        return rlStorename;
    }

    /**
     * The lookups run in a different order from the fields and getters. Order does not matter,
     * because each findViewById call is independent, and an id missing from the layout leaves only
     * its own field null.
     */
    public ProductRvViewHolder(View itemView) {
        super(itemView);
        rlStorename = (RelativeLayout) itemView.findViewById(R.id.rl_product_storename);
        tvSecRateMoney = (TextView) itemView.findViewById(R.id.tv_product_secRateMoney);
        tvSecRate = (TextView) itemView.findViewById(R.id.tv_product_secRate);
        lyProductItem = (LinearLayout) itemView.findViewById(R.id.linlay_product_item);
        imgProductIcon = (ImageView) itemView.findViewById(R.id.img_product_icon);
        tvProductTitle = (TextView) itemView.findViewById(R.id.tv_product_title);
        tvProductPrice = (TextView) itemView.findViewById(R.id.tv_product_price);
        tvBuyCount = (TextView) itemView.findViewById(R.id.tv_product_buy_count);
        tvProductTitleType = (TextView) itemView.findViewById(R.id.tv_product_title_type);
        tvStoreName = (TextView) itemView.findViewById(R.id.tv_product_storename);
        relProductPlus = (RelativeLayout) itemView.findViewById(R.id.rel_product_plus);
        tvProductPlusPrice = (TextView) itemView.findViewById(R.id.tv_product_plus_price);
    }
}
