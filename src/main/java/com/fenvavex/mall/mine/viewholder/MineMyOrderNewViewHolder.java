/*
 * Caches the child views of one row: a ConstraintLayout container, two image views, three text
 * views and an AutoPollRecyclerView. The constructor looks each one up by id exactly once, so
 * binding code can read them through getters without searching the view tree on every bind. The
 * getters come before the constructor in the source, but they only return what it stored and do no
 * work of their own.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.util.AutoPollRecyclerView;

public class MineMyOrderNewViewHolder extends RecyclerView.ViewHolder {

    private ConstraintLayout clLayout;

    private ImageView ivHead;

    private ImageView ivState;

    private TextView tvState;

    private TextView tvContent;

    private TextView tvTime;

    /**
     * Only the reference is kept here, and nothing in this holder sets up or drives this list.
     */
    private AutoPollRecyclerView marqueeView;

    public AutoPollRecyclerView getMarqueeView() {
        return marqueeView;
    }

    public ConstraintLayout getClLayout() {
        return clLayout;
    }

    public ImageView getIvHead() {
        return ivHead;
    }

    public ImageView getIvState() {
        return ivState;
    }

    public TextView getTvState() {
        return tvState;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    /**
     * Each lookup returns null when the inflated row lacks that id, and the matching getter then
     * returns null as well.
     */
    public MineMyOrderNewViewHolder(View itemView) {
        super(itemView);
        clLayout = itemView.findViewById(R.id.cl_new_express);
        ivHead = itemView.findViewById(R.id.iv_new_express_head);
        ivState = itemView.findViewById(R.id.iv_new_express_state);
        tvState = itemView.findViewById(R.id.tv_new_express_state);
        tvContent = itemView.findViewById(R.id.tv_new_express_content);
        tvTime = itemView.findViewById(R.id.tv_new_express_time);
        marqueeView = itemView.findViewById(R.id.auto_poll_recyclerview);
    }
}
