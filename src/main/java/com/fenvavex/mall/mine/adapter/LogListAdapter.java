/*
 * Shows one of two record lists in a RecyclerView, chosen once by the type string given to the
 * constructor: "1" binds chat records, any other value binds operation log records. Each setter
 * swaps in its array and rebinds everything, but getItemCount and onBindViewHolder read only the
 * array matching the type, so filling the other array shows nothing. Every row uses the same item
 * layout and holder.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.ChatsListModel;
import com.fenvavex.dev_business.model.mine.OrderServiceLogListModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.LogListViewHolder;

/**
 * <pre>
 *     desc   : 操作日志与聊天记录的adapter
 *     @see {@link LogListViewHolder}
 * </pre>
 */

public class LogListAdapter extends RecyclerView.Adapter {

    private Context context;
    private OrderServiceLogListModel[] logListModels;
    private ChatsListModel[] chatsListModels;

    /**
     * Compared as "1".equals(type), so a null type falls into the operation-log branch instead of
     * throwing.
     */
    private String type;//1：聊天记录 其他：操作记录

    public LogListAdapter(Context context, String type){
        this.context = context;
        this.type = type;
    }

    /**
     * 设置聊天记录数据
     */
    public void setChatsListModels(ChatsListModel[] chatsListModels) {
        this.chatsListModels = chatsListModels;
        notifyDataSetChanged();
    }

    /**
     * 设置操作记录数据
     */
    public void setLogListModels(OrderServiceLogListModel[] logListModels) {
        this.logListModels = logListModels;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loglist,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogListViewHolder logListViewHolder = (LogListViewHolder) holder;
        // Positions passed here are below getItemCount, which counts this same array, so the
        // indexing stays in range.
        if("1".equals(type)){
            logListViewHolder.getItem_log_note_tv().setText(chatsListModels[position].getContent());
            // Time and type name share one line, joined by three spaces.
            logListViewHolder.getItem_log_time_tv().setText(chatsListModels[position].getCreateOpeTime() + "   " + chatsListModels[position].getTypeName());
        }else {
            logListViewHolder.getItem_log_note_tv().setText(logListModels[position].getNote());
            logListViewHolder.getItem_log_time_tv().setText(logListModels[position].getCreateOpeTime() + "   " + logListModels[position].getOperTypeName());
        }
    }

    @Override
    public int getItemCount() {
        if("1".equals(type)){
            // Before its setter runs the array is null, which reports zero rows so no bind is
            // attempted.
            return  chatsListModels != null ? chatsListModels.length : 0;
        }else {
            return logListModels != null ? logListModels.length : 0;
        }
    }
}
