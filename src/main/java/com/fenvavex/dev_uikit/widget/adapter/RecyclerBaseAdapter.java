/*
 * Holds the item list and one click listener. On each bind it lets the subclass fill the holder,
 * then sets a row click handler that looks up the row's position when tapped. getItemCount reads
 * the same list getData returns, so a setData without a notify call leaves RecyclerView out of
 * step with the list.
 */
package com.fenvavex.dev_uikit.widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of RecyclerBaseObject items. Subclasses create the holders
 * and fill them in bindOnViewHolder; a tap on a row goes to the OnItemClickListener with its
 * position. setData only replaces the list: the caller notifies the change.
 */
public abstract class RecyclerBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<? extends RecyclerBaseObject> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public List<? extends RecyclerBaseObject> getData() {
        return data;
    }

    /**
     * null counts as an empty list.
     */
    public void setData(List<? extends RecyclerBaseObject> data) {
        this.data = data == null ? new ArrayList<RecyclerBaseObject>() : data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract void bindOnViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOnViewHolder(holder, position);
        // Set again on every bind. The position is read at tap time, so a row that has moved
        // reports where it is now. A removed or not yet laid out row gives NO_POSITION and the tap
        // is dropped.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
