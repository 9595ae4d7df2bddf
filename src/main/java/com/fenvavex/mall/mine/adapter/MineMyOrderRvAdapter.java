/*
 * Binds order-status entries to cells, each with an icon, a title and an optional count badge, and
 * forwards debounced taps. Data arrives through setModelList, which does not refresh the view.
 * onBindViewHolder fills each cell and decides badge visibility and text from the model's badge
 * value. Clicks pass the model's sub-item type and bound position to the registered listener.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.MineMyOrderViewHolder;
import com.fenvavex.mall.utils.model.ViewHolderModel;

import java.util.ArrayList;
import java.util.List;

public class MineMyOrderRvAdapter extends RecyclerView.Adapter {

    /**
     * Empty by default so the adapter reports zero rows until a list is set.
     */
    private List<ViewHolderModel> modelList = new ArrayList<>();
    private Context context;
    private OnOrderTypeClickListener onOrderTypeClickListener;

    public MineMyOrderRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the reference; the caller has to trigger a refresh after calling this.
     */
    public void setModelList(List<ViewHolderModel> modelList) {
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MineMyOrderViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_mine_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MineMyOrderViewHolder orderTypeViewHolder = (MineMyOrderViewHolder) holder;
        // The image value must be an Integer resource id; anything else fails the cast.
        orderTypeViewHolder.getIv_my_order_icon().setImageResource((Integer) modelList.get(position).getImageName());
        orderTypeViewHolder.getTv_my_order_title().setText(modelList.get(position).getTitle());

        // The badge shows only when the value is non-empty and parses to a number above zero, so
        // "", "0" or "-3" hide it. A non-numeric string makes Integer.valueOf throw
        // NumberFormatException and the bind fails.
        if (!TextUtils.isEmpty(modelList.get(position).getBadgeValue()) && Integer.valueOf(modelList.get(position).getBadgeValue()) > 0) {
            orderTypeViewHolder.getTv_my_order_num().setVisibility(View.VISIBLE);
            //角标大于99的时候显示99+，其余显示原始数量
            if (Integer.valueOf(modelList.get(position).getBadgeValue()) > 99) {
                orderTypeViewHolder.getTv_my_order_num().setText("99+");
            } else {
                // The original string is displayed, so "42" shows as "42", while "100" takes the
                // branch above and shows "99+".
                orderTypeViewHolder.getTv_my_order_num().setText(modelList.get(position).getBadgeValue());
            }
        } else {
            // Setting GONE here matters because holders are recycled; without it a badge from an
            // earlier row would stay visible.
            orderTypeViewHolder.getTv_my_order_num().setVisibility(View.GONE);
        }

        orderTypeViewHolder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onOrderTypeClickListener != null) {
                    // The listener is read at click time, so one registered after binding still
                    // receives taps.
                    onOrderTypeClickListener.onOrderOrderTypeClickListener(v, modelList.get(position).getSubItemType(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmpty(modelList) ? 0 : modelList.size();
    }

    public void setOnOrderTypeClickListener(OnOrderTypeClickListener onOrderTypeClickListener) {
        this.onOrderTypeClickListener = onOrderTypeClickListener;
    }

    public interface OnOrderTypeClickListener {
        void onOrderOrderTypeClickListener(View v, String type, int position);
    }

}
