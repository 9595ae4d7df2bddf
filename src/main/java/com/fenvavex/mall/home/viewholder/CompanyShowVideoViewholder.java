/*
 * Caches the parts of one video entry: a JzvdStd player, an icon, and title and date texts. They
 * are found once in the constructor and returned by getters for binding.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.fenvavex.mall.R;

public class CompanyShowVideoViewholder extends RecyclerView.ViewHolder {
    private JzvdStd videoplayer;
    private ImageView icon;
    private TextView title,date;
    /**
     * The player is taken from the layout like the other views; setting its source and starting
     * playback is left to the caller.
     */
    public CompanyShowVideoViewholder(View itemView) {
        super(itemView);

        this.videoplayer = itemView.findViewById(R.id.jz_show_video_videoplayer);
        this.icon = itemView.findViewById(R.id.ivv_show_video_icon);
        this.title = itemView.findViewById(R.id.tv_show_video_title);
        this.date = itemView.findViewById(R.id.tv_show_video_date);
    }

    public JzvdStd getVideoplayer() {
        return videoplayer;
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDate() {
        return date;
    }
}
