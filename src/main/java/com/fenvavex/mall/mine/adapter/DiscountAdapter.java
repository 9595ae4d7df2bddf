/*
 * Shows each discount model's note as one text row in item_discount. The list passed to the
 * constructor is kept as is, and no setter exists. Changes must therefore be made to that same
 * list, and the caller must refresh the view.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.DiscountModel;
import com.fenvavex.mall.R;

import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter {
    private List<DiscountModel> list;
    private Context context;

    public DiscountAdapter(List<DiscountModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discount, parent, false);

        return new DiscountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DiscountViewHolder holder1 = (DiscountViewHolder) holder;
        // Only the note is bound; no other DiscountModel field is shown.
        holder1.getTextView().setText(list.get(position).getNote());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list != null ? list.size() : 0;
    }


    /**
     * Finds the single text view once per inflated row.
     */
    class DiscountViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public DiscountViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.discount_name_tv);
        }

        public TextView getTextView() {
            return textView;
        }
    }

}
