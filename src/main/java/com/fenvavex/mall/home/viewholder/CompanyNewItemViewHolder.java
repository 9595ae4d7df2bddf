/*
 * Caches the icon, title, content and time views of one company news entry, and returns them
 * through getters for the adapter that binds each entry.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

/**
 * 企业动态 单个布局
 */
public class CompanyNewItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView iv_companynew_icn;
    private TextView tv_companynew_title,tv_companynew_content,tv_companynew_time;

    public CompanyNewItemViewHolder(View itemView) {
        super(itemView);

        // All four lookups run once per holder, so recycled rows reuse these references instead of
        // searching the layout again.
        this.iv_companynew_icn = itemView.findViewById(R.id.iv_companynew_icn);
        this.tv_companynew_title = itemView.findViewById(R.id.tv_companynew_title);
        this.tv_companynew_content = itemView.findViewById(R.id.tv_companynew_content);
        this.tv_companynew_time = itemView.findViewById(R.id.tv_companynew_time);

    }

    public ImageView getIv_companynew_icn() {
        return iv_companynew_icn;
    }

    public TextView getTv_companynew_title() {
        return tv_companynew_title;
    }

    public TextView getTv_companynew_content() {
        return tv_companynew_content;
    }

    public TextView getTv_companynew_time() {
        return tv_companynew_time;
    }
}
