/*
 * Wraps a row containing a nested RecyclerView. Unlike CateGridViewHolder, it sets no layout
 * manager or adapter, so the caller must attach both before the list can show anything.
 */
package com.fenvavex.mall.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class GrouponViewHodler extends RecyclerView.ViewHolder {

    private RecyclerView mRecyclerView;

    public GrouponViewHodler(View itemView, Context context) {
        super(itemView);
        this.mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_item);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
