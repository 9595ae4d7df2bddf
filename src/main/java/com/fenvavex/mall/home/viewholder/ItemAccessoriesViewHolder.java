/*
 * Binds five image tiles of one item and turns a tap on any of them into a call carrying a fixed
 * tile index from 0 to 4. The holder itself is the click listener for all five images. onClick
 * maps the tapped view's id to its index and hands both to the listener set via
 * setItemAccessoriesWhitFiveListener.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ItemAccessoriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView iv_icon_01 = null, iv_icon_02 = null, iv_icon_03 = null, iv_icon_04 = null, iv_icon_05 = null;
    private OnItemAccessoriesWhitFiveListener itemAccessoriesWhitFiveListener;

    public ItemAccessoriesViewHolder(View itemView) {
        super(itemView);
        // All five ids must exist in the inflated layout. A missing one makes findViewById return
        // null, and the setOnClickListener call that follows then throws NullPointerException.
        iv_icon_01 = (ImageView) itemView.findViewById(R.id.left_top_img);
        iv_icon_01.setOnClickListener(this);
        iv_icon_02 = (ImageView) itemView.findViewById(R.id.left_bottom_img);
        iv_icon_02.setOnClickListener(this);
        iv_icon_03 = (ImageView) itemView.findViewById(R.id.right_top_img);
        iv_icon_03.setOnClickListener(this);
        iv_icon_04 = (ImageView) itemView.findViewById(R.id.right_center_img);
        iv_icon_04.setOnClickListener(this);
        iv_icon_05 = (ImageView) itemView.findViewById(R.id.right_bottom_img);
        iv_icon_05.setOnClickListener(this);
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
     * Each id maps to its field number minus one: left-top (iv_icon_01) is 0, left-bottom is 1,
     * right-top is 2, right-center is 3 and right-bottom (iv_icon_05) is 4. With no listener set,
     * or for a view with any other id, the tap is ignored.
     */
    @Override
    public void onClick(View view) {
        if (itemAccessoriesWhitFiveListener != null) {
            switch (view.getId()) {
                case R.id.left_top_img:
                    itemAccessoriesWhitFiveListener.onItemAccessoriesWhitFiveListener(view, 0);
                    break;
                case R.id.left_bottom_img:
                    itemAccessoriesWhitFiveListener.onItemAccessoriesWhitFiveListener(view, 1);
                    break;
                case R.id.right_top_img:
                    itemAccessoriesWhitFiveListener.onItemAccessoriesWhitFiveListener(view, 2);
                    break;
                case R.id.right_center_img:
                    itemAccessoriesWhitFiveListener.onItemAccessoriesWhitFiveListener(view, 3);
                    break;
                case R.id.right_bottom_img:
                    itemAccessoriesWhitFiveListener.onItemAccessoriesWhitFiveListener(view, 4);
                    break;
            }
        }
    }

    public interface OnItemAccessoriesWhitFiveListener {
        void onItemAccessoriesWhitFiveListener(View view, int position);
    }

    public void setItemAccessoriesWhitFiveListener(OnItemAccessoriesWhitFiveListener itemAccessoriesWhitFiveListener) {
        this.itemAccessoriesWhitFiveListener = itemAccessoriesWhitFiveListener;
    }
}
