/*
 * Lists service log entries, each as a note with its creation time, through a private holder
 * class. setLogModelList stores the list and refreshes the view. The holder finds both text views
 * once when it is created, and each bind only sets their text. A null list shows no rows.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.ServiceLogModel;
import com.fenvavex.mall.R;

import java.util.List;

public class MoveLogInfoAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until setLogModelList is called; getItemCount guards against that.
     */
    private List<ServiceLogModel> logModelList;
    private Context context;

    public void setLogModelList(List<ServiceLogModel> logModelList) {
        this.logModelList = logModelList;
        notifyDataSetChanged();
    }

    public MoveLogInfoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_loginfo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LogInfoViewHolder logInfoViewHolder = (LogInfoViewHolder) holder;
        // Note and time are set directly from the model, so a null value shows an empty text view.
        logInfoViewHolder.getMove_log_info_tv().setText(logModelList.get(position).getNote());
        logInfoViewHolder.getMove_log_time_tv().setText(logModelList.get(position).getCreateOpeTime());
    }


    @Override
    public int getItemCount() {
        return logModelList == null ? 0 : logModelList.size();
    }

    /**
     * Caches the time and note TextViews in its constructor so later binds don't repeat the
     * findViewById lookups.
     */
    class LogInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView move_log_time_tv;
        private TextView move_log_info_tv;

        public LogInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            move_log_time_tv = (TextView) itemView.findViewById(R.id.move_log_time_tv);
            move_log_info_tv = (TextView) itemView.findViewById(R.id.move_log_info_tv);
        }

        public TextView getMove_log_time_tv() {
            return move_log_time_tv;
        }

        public TextView getMove_log_info_tv() {
            return move_log_info_tv;
        }
    }
}
