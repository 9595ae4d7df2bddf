/*
 * Holds the views of one product row in a RecyclerView. The constructor looks up the store-name
 * block, the store name, the item container, the icon, the title, the price and the buy count once
 * from the inflated row. The getters return those same references to the code that binds data, so
 * the view tree is not searched again on each bind.
 */
package com.fenvavex.mall.store.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ProductViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout rl_product_storename;
    private TextView tvProductStoreName;
    private LinearLayout lyProductItem;
    private ImageView imgProductIcon;
    private TextView tvProductTitle;
    private TextView tvProductPrice;
    private TextView tvBuyCount;

    /**
     * itemView must come from a layout that has all seven ids. findViewById returns null for an id
     * it cannot find, and the matching getter then returns null.
     */
    public ProductViewHolder(View itemView) {
        super(itemView);
        rl_product_storename = itemView.findViewById(R.id.rl_product_storename);
        tvProductStoreName = itemView.findViewById(R.id.tv_product_storename);
        // The item container is looked up by the linlay_product_item id, which is named
        // differently from the field and its getter.
        lyProductItem = itemView.findViewById(R.id.linlay_product_item);
        imgProductIcon = itemView.findViewById(R.id.img_product_icon);
        tvProductTitle = itemView.findViewById(R.id.tv_product_title);
        tvProductPrice = itemView.findViewById(R.id.tv_product_price);
        tvBuyCount = itemView.findViewById(R.id.tv_product_buy_count);
    }

    public RelativeLayout getRl_product_storename() {
        return rl_product_storename;
    }

    public TextView getTvProductStoreName() {
        return tvProductStoreName;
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

    public TextView getTvProductPrice() {
        return tvProductPrice;
    }

    public TextView getTvBuyCount() {
        return tvBuyCount;
    }
}
