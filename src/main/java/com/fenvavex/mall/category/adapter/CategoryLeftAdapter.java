/*
 * Draws a vertical list of category titles from a plain string array. One index is marked as
 * selected with a white background and the basic text color, and every other row is grey. The
 * owner supplies the names, sets the selected index and listens for taps, which report only the
 * tapped position. The adapter never changes the selection itself, so the owner decides when to
 * call setSelectedItem and rebind.
 */
package com.fenvavex.mall.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;
import com.fenvavex.mall.category.viewholder.CategoryLeftViewHodler;

public class CategoryLeftAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private String[] categoriesName;
    /**
     * -1 means no row is highlighted, since no position equals it.
     */
    private int selectedItem = -1;
    public OnLeftItemClickListener onLeftItemClickListener;

    public CategoryLeftAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setCategoriesName(String[] categoriesName) {
        this.categoriesName = categoriesName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryLeftViewHodler(LayoutInflater.from(mContext).inflate(R.layout.item_cate_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryLeftViewHodler categoryLeftViewHodler = (CategoryLeftViewHodler) holder;

        // The title at position 0 is set to GONE, so the first name in the array is bound but
        // never shown.
        if (position == 0) {
            categoryLeftViewHodler.getCate_title().setVisibility(View.GONE);
        } else {
            categoryLeftViewHodler.getCate_title().setVisibility(View.VISIBLE);
        }
        categoryLeftViewHodler.getCate_title().setText(categoriesName[position]);

        // Both branches set colors because a recycled holder keeps whatever colors its previous
        // row had.
        if (position == selectedItem) {
            categoryLeftViewHodler.getCate_title().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            categoryLeftViewHodler.getCate_title().setTextColor(mContext.getResources().getColor(R.color.color_basic));
        } else {
            categoryLeftViewHodler.getCate_title().setBackgroundColor(mContext.getResources().getColor(R.color.color_f7f7f7));
            categoryLeftViewHodler.getCate_title().setTextColor(mContext.getResources().getColor(R.color.grey_color1));
        }
        categoryLeftViewHodler.getCate_title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onLeftItemClickListener != null){
                    onLeftItemClickListener.onLeftItemClickListener(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoriesName != null ? categoriesName.length : 0;
    }

    public void setSelectedItem(int position) {
        // Only stores the index; rows already on screen keep their colors until they are bound
        // again.
        selectedItem = position;
    }


    public void setOnLeftItemClickListener(OnLeftItemClickListener onLeftItemClickListener) {
        this.onLeftItemClickListener = onLeftItemClickListener;
    }

    public interface OnLeftItemClickListener{
        void onLeftItemClickListener(int position);
    }

}
