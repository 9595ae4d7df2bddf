/*
 * Caches a name label and an image from one list row, looked up once from the dialog_promotions_*
 * ids so an adapter can bind each recycled row through the getters.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ValidVirtualCardViewHodle extends RecyclerView.ViewHolder {

    private TextView name_tv;
    private ImageView img;

    public TextView getName_tv() {
        return name_tv;
    }

    public ImageView getImg() {
        return img;
    }

    public ValidVirtualCardViewHodle(View view) {
        super(view);
        name_tv = view.findViewById(R.id.dialog_promotions_name_tv);
        img = view.findViewById(R.id.dialog_promotions_img);
    }
}
