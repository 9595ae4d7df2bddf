/*
 * Binds up to five image tiles of one item and turns a tap on a tile into a call carrying a fixed
 * tile index. The constructor tolerates missing ids, so the holder also works with layouts that
 * have fewer than five tiles. It listens to each image it finds, and onClick maps the tapped id to
 * an index for the listener set with setItemNewProductsWhitFourListener.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ItemNewProductsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView iv_icon_01 = null, iv_icon_02 = null, iv_icon_03 = null, iv_icon_04 = null, iv_icon_05 = null;
    private LinearLayout left_top_linear;
    private OnItemNewProductsWhitFourListener itemNewProductsWhitFourListener;

    public ItemNewProductsViewHolder(View itemView) {
        super(itemView);
        iv_icon_01 = (ImageView) itemView.findViewById(R.id.left_top_img);
        // Each lookup is null-checked because findViewById returns null when the layout lacks that
        // id. A missing tile simply gets no click listener, and its getter returns null.
        if (iv_icon_01 != null) {
            iv_icon_01.setOnClickListener(this);
        }
        iv_icon_02 = (ImageView) itemView.findViewById(R.id.right_top_img);
        if (iv_icon_02 != null) {
            iv_icon_02.setOnClickListener(this);
        }
        iv_icon_03 = (ImageView) itemView.findViewById(R.id.right_center_img);
        if (iv_icon_03 != null) {
            iv_icon_03.setOnClickListener(this);
        }
        // Here iv_icon_04 holds the right-bottom image and iv_icon_05 holds the left-bottom one.
        iv_icon_04 = (ImageView) itemView.findViewById(R.id.right_bottom_img);
        if (iv_icon_04 != null) {
            iv_icon_04.setOnClickListener(this);
        }
        iv_icon_05 = (ImageView) itemView.findViewById(R.id.left_bottom_img);
        if (iv_icon_05 != null) {
            iv_icon_05.setOnClickListener(this);
        }
        // The layout gets no listener here, and its getter returns null if the layout has no such
        // id.
        left_top_linear = (LinearLayout) itemView.findViewById(R.id.left_top_linear);
    }

    public LinearLayout getLeft_top_linear() {
        return left_top_linear;
    }

    public ImageView getIv_icon_01() {
        return iv_icon_01;
    }

    public ImageView getIv_icon_02() {
        return iv_icon_02;
    }

    public ImageView getIv_icon_03() {
        return iv_icon_03;
    }

    public ImageView getIv_icon_04() {
        return iv_icon_04;
    }

    public ImageView getIv_icon_05() {
        return iv_icon_05;
    }

    /**
     * The index follows the id, not the field number: left-top is 0, right-top is 1, right-center
     * is 2, left-bottom is 3 and right-bottom is 4. So a tap on iv_icon_05 reports 3 and a tap on
     * iv_icon_04 reports 4. Nothing happens without a listener or for any other id.
     */
    @Override
    public void onClick(View view) {

        if (itemNewProductsWhitFourListener != null) {
            switch (view.getId()) {
                case R.id.left_top_img:
                    itemNewProductsWhitFourListener.onItemNewProductsWhitFourListener(view, 0);
                    break;
                case R.id.right_top_img:
                    itemNewProductsWhitFourListener.onItemNewProductsWhitFourListener(view, 1);
                    break;
                case R.id.right_center_img:
                    itemNewProductsWhitFourListener.onItemNewProductsWhitFourListener(view, 2);
                    break;
                case R.id.left_bottom_img:
                    itemNewProductsWhitFourListener.onItemNewProductsWhitFourListener(view, 3);
                    break;
                case R.id.right_bottom_img:
                    itemNewProductsWhitFourListener.onItemNewProductsWhitFourListener(view, 4);
                    break;
            }
        }
    }

    public interface OnItemNewProductsWhitFourListener {
        void onItemNewProductsWhitFourListener(View view, int position);
    }

    public void setItemNewProductsWhitFourListener(OnItemNewProductsWhitFourListener itemNewProductsWhitFourListener) {
        this.itemNewProductsWhitFourListener = itemNewProductsWhitFourListener;
    }
}
