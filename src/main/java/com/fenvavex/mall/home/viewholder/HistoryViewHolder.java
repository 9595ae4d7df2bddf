/*
 * Hosts a nested grid of ItemWindowInfo entries inside one outer row. The constructor fixes the
 * column count from type, creates the HistoryAdapter, and forwards its item clicks to an
 * OnHistoryItemClickListener set by the owner. updateInfo later hands new items, together with the
 * same type, to that adapter.
 */
package com.fenvavex.mall.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.ItemWindowInfo;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.adapter.HistoryAdapter;

import java.util.List;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Passes type along so the adapter receives the same mode that chose the column count.
     */
    public void updateInfo(List<ItemWindowInfo> itemWindowInfos){
        historyAdapter.setWaterPurifier(itemWindowInfos, type);
    }

    private int type; // 1 时三列，否则两列

    private RecyclerView history_recycler;
    private GridLayoutManager gridLayoutManager;
    private HistoryAdapter historyAdapter;

    public HistoryViewHolder(View itemView, Context context, int type) {
        super(itemView);

        this.type = type;

        history_recycler = itemView.findViewById(R.id.history_recycler);

        // The column count is fixed here: type 1 gives three columns, so six items fill two rows;
        // any other value, such as 0 or 2, gives two columns.
        if (type == 1) {
            gridLayoutManager = new GridLayoutManager(context, 3);
        } else {
            gridLayoutManager = new GridLayoutManager(context, 2);
        }

        history_recycler.setLayoutManager(gridLayoutManager);

        historyAdapter = new HistoryAdapter(context);
        history_recycler.setAdapter(historyAdapter);

        // The listener field is checked at click time, so it may be set after construction; clicks
        // that arrive before then are dropped.
        historyAdapter.setOnHistoryItemClickListener((items, position) -> {
            if (onHistoryItemClickListener != null)  {
                onHistoryItemClickListener.onHistoryItemClickListener(items, position);
            }
        });

    }

    public OnHistoryItemClickListener onHistoryItemClickListener;

    public interface OnHistoryItemClickListener {
        void onHistoryItemClickListener(List<ItemWindowInfo> items, int position);
    }

    public void setOnHistoryItemClickListener(OnHistoryItemClickListener onHistoryItemClickListener) {
        this.onHistoryItemClickListener = onHistoryItemClickListener;
    }
}
