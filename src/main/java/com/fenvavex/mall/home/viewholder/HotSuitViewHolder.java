/*
 * Holds the views of one list item that has three slots, left-top, right-top and right-center,
 * each with an image, a title, a price and a wrapping LinearLayout. The constructor looks up every
 * view once by id, so binding code can fill the slots through the getters without repeated
 * lookups. The holder sets no text, images or listeners itself; the code that binds it does all of
 * that.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class HotSuitViewHolder extends RecyclerView.ViewHolder {

    /**
     * The number in each img, title and price field names its slot: 1 is left-top, 2 is right-top
     * and 3 is right-center, matching the ids looked up in the constructor.
     */
    private ImageView img1, img2, img3;

    private TextView title1_tv, title2_tv, title3_tv;

    private TextView price1_tv, price2_tv, price3_tv;

    private LinearLayout left_top_linear, right_top_linear, right_center_linear;

    public HotSuitViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated layout lacks an id, so a layout without one
        // of these slots leaves that field null, and its getter then returns null.
        img1 = (ImageView) itemView.findViewById(R.id.left_top_img);
        img2 = (ImageView) itemView.findViewById(R.id.right_top_img);
        img3 = (ImageView) itemView.findViewById(R.id.right_center_img);

        title1_tv = (TextView) itemView.findViewById(R.id.left_top_title);
        title2_tv = (TextView) itemView.findViewById(R.id.right_top_title);
        title3_tv = (TextView) itemView.findViewById(R.id.right_center_title);

        price1_tv = (TextView) itemView.findViewById(R.id.left_top_price);
        price2_tv = (TextView) itemView.findViewById(R.id.right_top_price);
        price3_tv = (TextView) itemView.findViewById(R.id.right_center_price);

        // These layouts each cover a whole slot, so a binder can treat a slot as one view rather
        // than touching its image, title and price separately.
        left_top_linear = (LinearLayout) itemView.findViewById(R.id.left_top_linear);
        right_top_linear = (LinearLayout) itemView.findViewById(R.id.right_top_linear);
        right_center_linear = (LinearLayout) itemView.findViewById(R.id.right_center_linear);
    }

    public LinearLayout getLeft_top_linear() {
        return left_top_linear;
    }

    public LinearLayout getRight_top_linear() {
        return right_top_linear;
    }

    public LinearLayout getRight_center_linear() {
        return right_center_linear;
    }

    public ImageView getImg1() {
        return img1;
    }

    public ImageView getImg2() {
        return img2;
    }

    public ImageView getImg3() {
        return img3;
    }

    public TextView getTitle1_tv() {
        return title1_tv;
    }

    public TextView getTitle2_tv() {
        return title2_tv;
    }

    public TextView getTitle3_tv() {
        return title3_tv;
    }

    public TextView getPrice1_tv() {
        return price1_tv;
    }

    public TextView getPrice2_tv() {
        return price2_tv;
    }

    public TextView getPrice3_tv() {
        return price3_tv;
    }
}
