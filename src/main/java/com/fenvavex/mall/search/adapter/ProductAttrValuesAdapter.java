/*
 * Shows one of two option lists, brands or sub-categories, in a RecyclerView, and groupPos decides
 * which one: 0 uses the brand array, 1 the category array, and any other value gives an empty
 * list. Callers hand over both arrays at once through setObjectList and switch between them with
 * setGroupPos, and both setters refresh the whole list. Each row shows the option's name, plus an
 * indicator image that is visible only when that option is flagged selected. Tapping the text
 * passes the group, the row and both full arrays to the registered listener.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.category.BrandModel;
import com.fenvavex.dev_business.model.search.ChooseSubCateModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.viewholder.ProductAttrValuesViewHolder;

public class ProductAttrValuesAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Chooses the data source: 0 for brandModelsItem, 1 for cateModelsItem; getItemCount returns 0
     * for any other value.
     */
    private int groupPos;

    public int getGroupPos() {
        return groupPos;
    }

    public void setGroupPos(int groupPos) {
        this.groupPos = groupPos;
        // A full refresh is needed because both the row count and every row's contents depend on
        // groupPos.
        notifyDataSetChanged();
    }

    private BrandModel[] brandModelsItem;
    private ChooseSubCateModel[] cateModelsItem;

    public ProductAttrValuesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both arrays are kept together, so switching groupPos later needs no new data; either may be
     * null, and getItemCount then reports 0 rows for that group.
     */
    public void setObjectList(BrandModel[] brandItems, ChooseSubCateModel[] cateItems) {
        this.brandModelsItem = brandItems;
        this.cateModelsItem = cateItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attr_value_item, parent, false);
        return new ProductAttrValuesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ProductAttrValuesViewHolder h = (ProductAttrValuesViewHolder) holder;

        // position indexes the brand array safely here because getItemCount used that same array's
        // length while groupPos is 0.
        if (groupPos == 0) {
            h.getTvValues().setText(brandModelsItem[position].getBrandName());
            if (brandModelsItem[position].isSelect()) {
                // Both branches set visibility, so a recycled row never keeps the indicator from
                // an earlier option.
                h.getIvValues().setVisibility(View.VISIBLE);
            } else {
                h.getIvValues().setVisibility(View.GONE);
            }
        }

        if (groupPos == 1) {
            h.getTvValues().setText(cateModelsItem[position].getCategoryName());
            if (cateModelsItem[position].isSelect()) {
                h.getIvValues().setVisibility(View.VISIBLE);
            } else {
                h.getIvValues().setVisibility(View.GONE);
            }
        }

        // A new listener is attached on every bind so that it captures this row's position and the
        // current groupPos.
        h.getTvValues().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(v, groupPos, position, brandModelsItem, cateModelsItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: brands of length 5, categories null, groupPos 1 gives 0 rows; switching to
        // groupPos 0 gives 5.
        if (groupPos == 0) {
            return brandModelsItem == null ? 0 : brandModelsItem.length;
        } else if (groupPos == 1) {
            return cateModelsItem == null ? 0 : cateModelsItem.length;
        }
        return 0;
    }

    /**
     * item点击事件
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * 单击事件
         */
        void onItemClickListener(View view, int groupPos, int position, BrandModel[] brandItems, ChooseSubCateModel[] cateItems);
    }
}
