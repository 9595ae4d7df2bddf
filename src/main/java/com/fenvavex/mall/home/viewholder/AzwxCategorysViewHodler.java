/*
 * Caches the container, image and title views of one category tile when the holder is built, and
 * exposes them through getters for the adapter that fills them.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class AzwxCategorysViewHodler extends RecyclerView.ViewHolder {
    private RelativeLayout azwx_rel;
    private ImageView azwx_img;
    private TextView azwx_title;

    /**
     * The three ids must exist in the item layout passed in; a missing id leaves its field null.
     */
    public AzwxCategorysViewHodler(View itemView) {
        super(itemView);
        this.azwx_rel = itemView.findViewById(R.id.viewhodler_azwx_rel);
        this.azwx_img = itemView.findViewById(R.id.viewhodler_azwx_img);
        this.azwx_title = itemView.findViewById(R.id.viewhodler_azwx_title);
    }

    public RelativeLayout getAzwx_rel() {
        return azwx_rel;
    }

    public ImageView getAzwx_img() {
        return azwx_img;
    }

    public TextView getAzwx_title() {
        return azwx_title;
    }
}
