/*
 * Holds a category tab strip: a horizontally scrolling RecyclerView plus an image and a container
 * layout. The constructor gives the list a horizontal LinearLayoutManager and a
 * CategoryTabHorizontalAdapter, and setCategoryTabModel hands the tab models and the two ids
 * straight to that adapter.
 */
package com.fenvavex.mall.homeV2.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.CategoryTabModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.homeV2.adapter.CategoryTabHorizontalAdapter;

import java.util.List;

public class CategoryTabViewHolder extends RecyclerView.ViewHolder {


    private RecyclerView category_rv;
    private ImageView category_iv;
    private RelativeLayout category_rel;

    private LinearLayoutManager linearLayoutManager;
    private CategoryTabHorizontalAdapter categoryTabHorizontalAdapter;

    /**
     * Relies on the adapter created in the constructor; the holder keeps no copy of the models
     * itself.
     */
    public void setCategoryTabModel(List<CategoryTabModel> models, String categoryId, String myCartId) {
        categoryTabHorizontalAdapter.setCategoryTabModel(models, categoryId, myCartId);
    }



    public CategoryTabViewHolder(View itemView, Context context) {
        super(itemView);

        category_rv = itemView.findViewById(R.id.category_rv);
        category_iv = itemView.findViewById(R.id.category_iv);
        category_rel = itemView.findViewById(R.id.category_rel);

        // The last argument false keeps items laid out from the start rather than reversed.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        category_rv.setLayoutManager(linearLayoutManager);

        // One adapter instance lives as long as the holder, so new data goes through
        // setCategoryTabModel instead of a new adapter.
        categoryTabHorizontalAdapter = new CategoryTabHorizontalAdapter(context);
        category_rv.setAdapter(categoryTabHorizontalAdapter);
    }

    public CategoryTabHorizontalAdapter getCategoryTabHorizontalAdapter() {
        return categoryTabHorizontalAdapter;
    }

    public RelativeLayout getCategory_rel() {
        return category_rel;
    }

    public RecyclerView getCategory_rv() {
        return category_rv;
    }

    public ImageView getCategory_iv() {
        return category_iv;
    }
}
