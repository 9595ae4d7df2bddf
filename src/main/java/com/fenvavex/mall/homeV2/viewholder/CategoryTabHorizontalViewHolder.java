/*
 * Holds one horizontal category tab, looking up its title text and line view once at construction
 * and exposing them through getters for whoever binds it.
 */
package com.fenvavex.mall.homeV2.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CategoryTabHorizontalViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle;
    private View line;

    public CategoryTabHorizontalViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.title_tv);
        line = itemView.findViewById(R.id.line);

    }

    public View getLine() {
        return line;
    }



    public TextView getTvTitle() {
        return tvTitle;
    }
}
