/*
 * Caches the icon, title and container of one category grid cell. Unlike the other holders here,
 * it also has setters, so a caller can swap in different view references after construction.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CateGridItemViewHolder extends RecyclerView.ViewHolder {
    private SimpleDraweeView icon;
    private TextView title;
    private LinearLayout relative_cate;

    public CateGridItemViewHolder(View itemView) {
        super(itemView);
        // If the layout holds a different view type under one of these ids, the cast throws
        // ClassCastException when the holder is built.
        this.icon = (SimpleDraweeView) itemView.findViewById(R.id.img_cate_icon);
        this.title = (TextView) itemView.findViewById(R.id.tv_cate_title);
        this.relative_cate = (LinearLayout) itemView.findViewById(R.id.relative_cate);
    }

    public SimpleDraweeView getIcon() {
        return icon;
    }

    /**
     * Replacing a field does not change the item layout; only callers of the getter see the new
     * view.
     */
    public void setIcon(SimpleDraweeView icon) {
        this.icon = icon;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public LinearLayout getRelative_cate() {
        return relative_cate;
    }

    public void setRelative_cate(LinearLayout relative_cate) {
        this.relative_cate = relative_cate;
    }
}
