/*
 * Hosts a nested four-column grid of navigation entries inside one outer row. The constructor
 * builds the grid and its HomeCateAdapter, and routes the adapter's clicks to an
 * OnCateItemClickListener that the owner sets later. updateNav pushes new navigation data into
 * that same adapter.
 */
package com.fenvavex.mall.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.HomeDataNavigationModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.adapter.HomeCateAdapter;

import java.util.List;

public class CateGridViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;

    public HomeCateAdapter homeCateAdapter;


    /**
     * Relies on the adapter created in the constructor, so it can be called at any time after
     * construction.
     */
    public void updateNav(List<HomeDataNavigationModel> navigations){
        homeCateAdapter.setNavigations(navigations);
    }

    public CateGridViewHolder(View itemView, Context context) {
        super(itemView);
        this.recyclerView = itemView.findViewById(R.id.recycler_view_item);

        // Four spans in a vertical grid: for example, eight entries fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        homeCateAdapter = new HomeCateAdapter(context);
        recyclerView.setAdapter(homeCateAdapter);

        // The listener field is read at click time, so setting it after construction still takes
        // effect; while it is null, clicks are dropped.
        homeCateAdapter.setCateOnClickListener(new HomeCateAdapter.CateOnClickListener() {
            @Override
            public void OnCateClickListener(View v, HomeDataNavigationModel navigation) {
                if (onCateItemClickListener != null) {
                    onCateItemClickListener.onCateItemClickListener(v, navigation);
                }
            }
        });
    }

    public OnCateItemClickListener onCateItemClickListener;

    public void setOnCateItemClickListener(OnCateItemClickListener onCateItemClickListener) {
        this.onCateItemClickListener = onCateItemClickListener;
    }

    public interface  OnCateItemClickListener{
        void onCateItemClickListener(View view, HomeDataNavigationModel navigation);
    }

}
