/*
 * Holds one type tab item, finding its title, description and enclosing LinearLayout once by id in
 * the constructor; the getters above it just return those fields.
 */
package com.fenvavex.mall.homeV2.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class TypeTabTopViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle;
    private TextView tvDes;
    private LinearLayout llItem;

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvDes() {
        return tvDes;
    }

    public LinearLayout getLlItem() {
        return llItem;
    }

    public TypeTabTopViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.item_type_tab_title_tv);
        tvDes = itemView.findViewById(R.id.item_type_tab_des_tv);
        llItem = itemView.findViewById(R.id.item_type_tab_ll);

    }
}
