/*
 * Holds the time and note text views of one log row. They are found once in the constructor and
 * read through getters, so binding a recycled row never searches the layout again.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class LogListViewHolder extends RecyclerView.ViewHolder {

    private TextView item_log_time_tv;
    private TextView item_log_note_tv;

    public LogListViewHolder(View view) {
        super(view);
        item_log_time_tv = (TextView) view.findViewById(R.id.item_log_time_tv);
        item_log_note_tv = (TextView) view.findViewById(R.id.item_log_note_tv);
    }

    public TextView getItem_log_time_tv() {
        return item_log_time_tv;
    }

    public TextView getItem_log_note_tv() {
        return item_log_note_tv;
    }

}
