/*
 * Shows store categories as a list of names from an array, coloring the row at currentPosition
 * with color_basic and every other row with grey_color2. Taps are forwarded to the registered
 * OnItemClickListener along with the tapped view and the position it was bound to. To move the
 * highlight, call setCurrentPosition and then a notify call, since the setter only stores the
 * index.
 */
package com.fenvavex.mall.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.store.CategroyModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.store.viewholder.SimpleViewHolder;

public class StoreCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private CategroyModel[] categroyModels;
    /**
     * Starts at 0, so the first category is highlighted until another index is set. An index
     * outside the array's range highlights no row.
     */
    private int currentPosition = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public StoreCategoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setCategroyModels(CategroyModel[] categroyModels) {
        this.categroyModels = categroyModels;
    }

    /**
     * Stores the index without refreshing. Rows already on screen keep their colors until the
     * adapter is notified and rebinds them.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_store_category, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SimpleViewHolder weiMeiViewHolder = (SimpleViewHolder) holder;

        weiMeiViewHolder.getTvCategoryName().setText(categroyModels[position].getCategoryName());
        // Both colors are set explicitly so that a recycled row that was highlighted loses its
        // highlight when it is bound to another position.
        if (position == currentPosition) {
            weiMeiViewHolder.getTvCategoryName().setTextColor(context.getResources().getColor(R.color.color_basic));
        } else {
            weiMeiViewHolder.getTvCategoryName().setTextColor(context.getResources().getColor(R.color.grey_color2));
        }

        weiMeiViewHolder.getTvCategoryName().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty array yields zero rows.
        if (categroyModels != null && categroyModels.length > 0) {
            return categroyModels.length;
        }
        return 0;
    }
}
