/*
 * Binds a list of icon-and-title entries to cells and reports taps on them. The owner supplies the
 * models through setModelList and registers a click listener. Each bind casts the holder, shows
 * the model's image resource and title, and installs a debounced click handler that passes the
 * model's sub-item type and position to that listener.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.MineMyOrder1ViewHolder;
import com.fenvavex.mall.utils.model.ViewHolderModel;

import java.util.ArrayList;
import java.util.List;

public class MineMyOrder1RvAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list so getItemCount works before setModelList is called; setModelList
     * replaces the reference with the caller's list.
     */
    private List<ViewHolderModel> modelList = new ArrayList<>();
    private Context context;
    private OnOrderType1ClickListener onOrderType1ClickListener;

    public MineMyOrder1RvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the list reference and makes no notify call, so the caller must refresh the
     * RecyclerView after setting new data.
     */
    public void setModelList(List<ViewHolderModel> modelList) {
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MineMyOrder1ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_mine_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MineMyOrder1ViewHolder orderTypeViewHolder = (MineMyOrder1ViewHolder) holder;
        // The image value is cast to Integer, so every model here must carry a drawable resource
        // id; any other type throws ClassCastException during bind.
        orderTypeViewHolder.getImageView().setImageResource((Integer) modelList.get(position).getImageName());
        orderTypeViewHolder.getName_tv().setText(modelList.get(position).getTitle());


        orderTypeViewHolder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onOrderType1ClickListener != null) {
                    // The position is the one captured when the row was bound, and the model's
                    // sub-item type string tells the listener which entry was tapped.
                    onOrderType1ClickListener.onOrderOrderType1ClickListener(v, modelList.get(position).getSubItemType(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmpty(modelList) ? 0 : modelList.size();
    }

    public void setOnOrderType1ClickListener(OnOrderType1ClickListener onOrderType1ClickListener) {
        this.onOrderType1ClickListener = onOrderType1ClickListener;
    }

    public interface OnOrderType1ClickListener {
        void onOrderOrderType1ClickListener(View v, String type, int position);
    }

}
