/*
 * Caches the image view and name text view of one row, found by id once in the constructor.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class MineMyOrder1ViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are public and also have getters, and both give the same reference stored by
     * the constructor.
     */
    public ImageView imageView;
    public TextView name_tv;

    public MineMyOrder1ViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.item_cate_img);
        name_tv = itemView.findViewById(R.id.item_cate_name_tv);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getName_tv() {
        return name_tv;
    }
}
