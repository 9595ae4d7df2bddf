/*
 * Fills the nested list of a bundle's component products, one row per array entry showing the
 * product name and "x" plus its quantity, for example "x2". A null array yields zero rows.
 * ConfrimOrderProductChildAdapter builds a fresh instance of it for every row it binds.
 */
package com.fenvavex.mall.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.cart.SuitListModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.cart.viewHolder.SuitListProductViewHolder;

public class SuitListProductAdapter extends RecyclerView.Adapter {
    private Context context;
    private SuitListModel[] listModels;

    public SuitListProductAdapter(Context context, SuitListModel[] listModels){
        this.context = context;
        this.listModels = listModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SuitListProductViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_suitlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SuitListProductViewHolder.
        SuitListProductViewHolder viewHolder = (SuitListProductViewHolder) holder;
        viewHolder.getSuit_name_tv().setText(listModels[position].getProductName());
        viewHolder.getSuit_num_tv().setText("x" + listModels[position].getNum());
    }


    @Override
    public int getItemCount() {
        return listModels == null ? 0 : listModels.length;
    }
}
