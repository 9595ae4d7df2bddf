/*
 * Keeps the single AutoFitTextView of a left-list category row, found once by id when the holder
 * is created and reached through the public field or its getter.
 */
package com.fenvavex.mall.category.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_uikit.widget.AutoFitTextView;
import com.fenvavex.mall.R;

public class CategoryLeftViewHodler extends RecyclerView.ViewHolder {
    public AutoFitTextView cate_title;

    public CategoryLeftViewHodler(View itemView) {
        super(itemView);
        cate_title = (AutoFitTextView) itemView.findViewById(R.id.cate_title);
    }

    public AutoFitTextView getCate_title() {
        return cate_title;
    }
}
