/*
 * Caches the views of a showcase tile: an image, title, price and count texts, two separators and
 * the tile's container layout. The constructor finds each by id once, and read-only getters return
 * them for an adapter to fill.
 */
package com.fenvavex.mall.cart.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ShowCaseListViewHolder extends RecyclerView.ViewHolder {

    private ImageView product_icon_left;
    private TextView product_title_left;
    private TextView product_price_left;
    private TextView product_person_count_left;
    /**
     * The two separators are separate views with their own ids, so each can be shown or hidden
     * apart from the other.
     */
    private View sep_right;
    private View sep_left;
    private LinearLayout linear_showcase_item;

    /**
     * Every product view uses an id with a left prefix. No right-side product views are looked up;
     * only sep_right is.
     */
    public ShowCaseListViewHolder(View itemView) {
        super(itemView);
        product_icon_left = (ImageView) itemView.findViewById(R.id.img_left_product_icon);
        product_title_left = (TextView) itemView.findViewById(R.id.tv_left_product_title);
        product_price_left = (TextView) itemView.findViewById(R.id.tv_left_product_price);
        product_person_count_left = (TextView) itemView.findViewById(R.id.tv_left_pay_person_count);
        sep_right = itemView.findViewById(R.id.sep_right);
        linear_showcase_item = (LinearLayout) itemView.findViewById(R.id.linear_showcase_item);
        sep_left=itemView.findViewById(R.id.sep_left);
    }

    public LinearLayout getLinear_showcase_item() {
        return linear_showcase_item;
    }

    public ImageView getProduct_icon_left() {
        return product_icon_left;
    }

    public TextView getProduct_title_left() {
        return product_title_left;
    }

    public TextView getProduct_price_left() {
        return product_price_left;
    }

    public TextView getProduct_person_count_left() {
        return product_person_count_left;
    }

    public View getSep_right() {
        return sep_right;
    }

    public View getSep_left() {
        return sep_left;
    }
}
