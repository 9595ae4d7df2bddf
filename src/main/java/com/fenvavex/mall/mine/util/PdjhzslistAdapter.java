/*
 * Renders express records as item_new_express rows, using only the first logistics entry of each
 * record. onBindViewHolder maps the adapter position onto listBeans, writes the chosen record into
 * the shared mExpressData field, and then either fills the row or clears it. getItemCount decides
 * whether positions map one-to-one or repeat endlessly. A row click passes the bound ExpressModel
 * to the listener set through setOnItemClickListener; with no listener set, clicks do nothing.
 */
package com.fenvavex.mall.mine.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.ExpressModel;
import com.fenvavex.dev_business.model.mine.ExpressStateModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.MineDataCenter;

import java.util.HashMap;
import java.util.List;

/**
 * Shows each express's first logistics entry. When endless is true, the list repeats without end.
 */
public class PdjhzslistAdapter extends RecyclerView.Adapter {

    private Context context;
    HashMap map = new HashMap();
    private List<ExpressModel> listBeans;
    /**
     * Kept as a field rather than a local. When the isEmpty check skips listBeans, a bind reuses
     * whatever the previous bind left here, or this initial empty model on the first bind.
     */
    ExpressModel mExpressData = new ExpressModel();
    private boolean endless;
    /**
     * Keeps the caller's list reference, so later changes to that list show up on the next bind or
     * notify.
     */
    public PdjhzslistAdapter(Context context,List<ExpressModel> listBeans,boolean endless) {
        this.context = context;
        this.endless = endless;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_express, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!StringUtils.isEmpty(listBeans)){
            // 无限循环时按列表长度取模
            mExpressData = listBeans.get(position % listBeans.size());
        }
        // Items without logistics entries clear the recycled holder's old text, image and click
        // listener.
        if (mExpressData != null && mExpressData.getData() != null && mExpressData.getData().size() != 0) {
            String content = mExpressData.getData().get(0).getContext();

            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvContent.setText(content);
            viewHolder.tvTime.setText(mExpressData.getData().get(0).getTime());
            // MineDataCenter.checkExpressState turns the raw state value into an
            // ExpressStateModel. Only its state text is shown.
            ExpressStateModel expressStateModel = MineDataCenter.checkExpressState(mExpressData.getState());
            viewHolder.tvState.setText(expressStateModel.getState());
            // The state icon is the same drawable for every state.
            viewHolder.ivState.setBackgroundResource(R.drawable.icon_express_step_mine_pie);

                // Reads getAppOrderDetailDTO() without a null check, so a record that has
                // logistics entries must also carry an order detail.
                QWImageLoader.getInstance()
                        .displayPlaceImage(mExpressData.getAppOrderDetailDTO().getProductMainImageUrl(),R.mipmap.def_palceholder, viewHolder.ivHead);

            // The lambda captures a local copy because mExpressData changes on every bind. Without
            // it, a click would report the last bound record instead of this row's.
            ExpressModel itemData = mExpressData;
            viewHolder.clNewExpress.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemData);
                }
            });
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvContent.setText("");
            viewHolder.tvTime.setText("");
            viewHolder.tvState.setText("");
            viewHolder.ivHead.setImageResource(R.mipmap.def_palceholder);
            viewHolder.clNewExpress.setOnClickListener(null);
        }
    }


    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE positions give endless scrolling. The modulo in onBindViewHolder maps
        // them back, e.g. with 3 items position 7 shows index 1. When endless is false, listBeans
        // must be non-null.
        if (endless) {
            return Integer.MAX_VALUE;
        } else {
            return listBeans.size();
        }
    }

    /**
     * Looks up the child views once per inflated row; recycled holders reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout clNewExpress;
        ImageView ivHead;
        TextView tvState;
        ImageView ivState;
        TextView tvContent;
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            clNewExpress = itemView.findViewById(R.id.cl_new_express);
            ivHead = itemView.findViewById(R.id.iv_new_express_head);
            tvState = itemView.findViewById(R.id.tv_new_express_state);
            ivState = itemView.findViewById(R.id.iv_new_express_state);
            tvContent = itemView.findViewById(R.id.tv_new_express_content);
            tvTime = itemView.findViewById(R.id.tv_new_express_time);
        }
    }


    /**
     * May stay null; the click lambda checks for this before each call.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ExpressModel bean);
    }
}
