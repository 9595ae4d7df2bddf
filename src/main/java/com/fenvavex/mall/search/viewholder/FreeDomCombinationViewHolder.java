/*
 * Looks up eight views of one row by id when the holder is created: three image and price pairs
 * numbered 1 to 3, and two combination_plus images numbered 1 and 2. Each view is exposed through
 * a getter, with no setters and no click handling, so filling the views and any visibility choices
 * are left to the code that binds the row.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class FreeDomCombinationViewHolder extends RecyclerView.ViewHolder {
    //1.各种组件的初始化
    private ImageView combination_item_image1;
    private TextView combination_item_price1;
    private ImageView combination_plus1;
    private ImageView combination_item_image2;
    private TextView combination_item_price2;
    private ImageView combination_plus2;
    private ImageView combination_item_image3;
    private TextView combination_item_price3;

    public FreeDomCombinationViewHolder(View itemView) {
        // findViewById returns null when the inflated layout has no view with that id, and the
        // cast lets null through, so a missing id shows up only as a null from the matching
        // getter.
        super(itemView);
        //2.初始化
        combination_item_image1 = (ImageView) itemView.findViewById(R.id.combination_item_image1);
        combination_item_price1 = (TextView) itemView.findViewById(R.id.combination_item_price1);
        combination_plus1 = (ImageView) itemView.findViewById(R.id.combination_plus1);
        combination_item_image2 = (ImageView) itemView.findViewById(R.id.combination_item_image2);
        combination_item_price2 = (TextView) itemView.findViewById(R.id.combination_item_price2);
        combination_plus2 = (ImageView) itemView.findViewById(R.id.combination_plus2);
        combination_item_image3 = (ImageView) itemView.findViewById(R.id.combination_item_image3);
        combination_item_price3 = (TextView) itemView.findViewById(R.id.combination_item_price3);
    }

    /**
     * The getters hand out the same view instance for every position this holder is recycled into.
     */
    public ImageView getCombination_item_image1() {
        return combination_item_image1;
    }

    public TextView getCombination_item_price1() {
        return combination_item_price1;
    }

    public ImageView getCombination_plus1() {
        return combination_plus1;
    }

    public ImageView getCombination_item_image2() {
        return combination_item_image2;
    }

    public TextView getCombination_item_price2() {
        return combination_item_price2;
    }

    public ImageView getCombination_plus2() {
        return combination_plus2;
    }

    public ImageView getCombination_item_image3() {
        return combination_item_image3;
    }

    public TextView getCombination_item_price3() {
        return combination_item_price3;
    }
}
