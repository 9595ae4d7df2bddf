/*
 * Horizontal category tab strip. setCategoryTabModel supplies the list plus an active color and a
 * normal text color, then refreshes everything. Item 0 is always styled as active, and every tab
 * click is reported through OnCategoryTabHorizontalListener.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.CategoryTabModel;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.homeV2.viewholder.CategoryTabHorizontalViewHolder;

import java.util.List;

public class CategoryTabHorizontalAdapter extends RecyclerView.Adapter {
    private OnCategoryTabHorizontalListener onCategoryTabHorizontalListener;

    private Context mContext;
    private List<CategoryTabModel> categoryTabModelList;

    /**
     * Both color strings go to Color.parseColor, which throws IllegalArgumentException for a
     * non-empty string it cannot parse. An empty value falls back to a default.
     */
    private String activecolor;
    private String fzcolor;

    public CategoryTabHorizontalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list and both colors, then rebinds all items with notifyDataSetChanged.
     */
    public void setCategoryTabModel(List<CategoryTabModel> categoryTabModelList, String activecolor, String fzcolor) {
        this.categoryTabModelList = categoryTabModelList;
        this.activecolor = activecolor;
        this.fzcolor = fzcolor;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryTabHorizontalViewHolder viewHolder = new CategoryTabHorizontalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_category_tab_h, parent, false));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryTabHorizontalViewHolder viewHolder = (CategoryTabHorizontalViewHolder) holder;
        viewHolder.getTvTitle().setText(categoryTabModelList.get(position).getCategoryName());
        // The active look depends only on position, not on any stored selection. Item 0 gets
        // activecolor (or color_basic when empty) on both its text and a visible underline.
        if (position == 0) {
            viewHolder.getTvTitle().setTextColor(StringUtils.isEmpty(activecolor) ? mContext.getResources().getColor(R.color.color_basic) : Color.parseColor(activecolor));
            viewHolder.getLine().setBackgroundColor(StringUtils.isEmpty(activecolor) ? mContext.getResources().getColor(R.color.color_basic) : Color.parseColor(activecolor));
            viewHolder.getLine().setVisibility(View.VISIBLE);
        }else {
            // Other tabs use fzcolor or #333333. The underline is INVISIBLE, not GONE, so every
            // tab keeps the same height.
            viewHolder.getTvTitle().setTextColor(Color.parseColor(StringUtils.isEmpty(fzcolor) ? "#333333":fzcolor));
            viewHolder.getLine().setVisibility(View.INVISIBLE);
        }

        // The listener field is read at click time, so it can be set after binding. The position
        // is the value captured when this holder was bound.
        viewHolder.getTvTitle().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onCategoryTabHorizontalListener != null) {
                    onCategoryTabHorizontalListener.onCategoryTabHorizontaItemClick(position, categoryTabModelList);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so the adapter can be attached before any data arrives.
        return categoryTabModelList == null ? 0 : categoryTabModelList.size();
    }

    public void setOnCategoryTabHorizontalListener(OnCategoryTabHorizontalListener onCategoryTabHorizontalListener) {
        this.onCategoryTabHorizontalListener = onCategoryTabHorizontalListener;
    }

    public interface OnCategoryTabHorizontalListener {
        /**
         * Receives the tapped index together with the adapter's current list, so the caller can
         * look up the model itself.
         */
        void onCategoryTabHorizontaItemClick(int position, List<CategoryTabModel> categoryTabModelList);
    }
}
