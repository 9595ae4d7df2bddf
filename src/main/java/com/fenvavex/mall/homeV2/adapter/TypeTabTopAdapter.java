/*
 * Shows a row of type tabs, each with a title and a description, and highlights the tab at
 * selectedPos with white text and a filled background. The owner supplies tabs through
 * setTypeTabModels and moves the highlight through setSelectedPos, which redraws every row. Clicks
 * only report the position and the list to the registered listener, so the adapter never changes
 * the selection by itself.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.TypeTabModel;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.homeV2.viewholder.TypeTabTopViewHolder;

import java.util.List;

public class TypeTabTopAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TypeTabModel> typeTabModels;
    /**
     * Starts at 0 so the first tab is highlighted before any selection is set; a value outside 0
     * to size minus 1 highlights nothing.
     */
    private int selectedPos = 0;
    private OnTypeTabTopClickListener onTypeTabTopClickListener;


    public TypeTabTopAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        // A whole-list refresh makes sure both the previously highlighted row and the newly
        // selected one are rebound.
        notifyDataSetChanged();
    }

    public void setTypeTabModels(List<TypeTabModel> typeTabModels) {
        // No notify call happens here, so new tabs appear only after a later refresh such as
        // setSelectedPos or notifyDataSetChanged.
        this.typeTabModels = typeTabModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TypeTabTopViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.viewhodler_top_type_tab, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TypeTabTopViewHolder holder = (TypeTabTopViewHolder) viewHolder;
        holder.getTvDes().setText(typeTabModels.get(position).getDesc());
        holder.getTvTitle().setText(typeTabModels.get(position).getTitle());
        // Both branches set colours and background because a recycled holder may still carry the
        // highlighted style from another position.
        if (selectedPos == position) {
           holder.getTvTitle().setTextColor(context.getResources().getColor(R.color.white));
           holder.getLlItem().setBackgroundResource(R.drawable.shape_rect_basic_color_solid_22);
           holder.getTvDes().setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.getTvTitle().setTextColor(context.getResources().getColor(R.color.black_333333));
            // A null background clears the selected shape rather than drawing any default.
            holder.getLlItem().setBackground(null);
            holder.getTvDes().setTextColor(context.getResources().getColor(R.color.black_333333));
        }

        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onTypeTabTopClickListener != null) {
                    // Passes the bind-time position and the whole list; the listener has to call
                    // setSelectedPos itself if the highlight should move.
                    onTypeTabTopClickListener.onTypeTabItemClick(position, typeTabModels);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never reads typeTabModels before it is set.
        return typeTabModels == null ? 0 : typeTabModels.size();
    }

    public void setOnTypeTabTopClickListener(OnTypeTabTopClickListener typeTabTopClickListener) {
        this.onTypeTabTopClickListener = typeTabTopClickListener;
    }

    public interface OnTypeTabTopClickListener {
        void onTypeTabItemClick(int position, List<TypeTabModel> typeTabModels);
    }
}
