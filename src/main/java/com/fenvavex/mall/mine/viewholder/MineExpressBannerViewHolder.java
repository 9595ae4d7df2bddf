/*
 * Keeps the Banner and its RelativeLayout container from one row, each looked up once in the
 * constructor and returned as is by its getter.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;
import com.youth.banner.Banner;

public class MineExpressBannerViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout rootView;
    private Banner banner;

    public MineExpressBannerViewHolder(View view) {
        super(view);
        // findViewById returns null when the row layout has no view with this id, so the getter
        // then returns null rather than failing here.
        banner = view.findViewById(R.id.banner_express_view);
        rootView = view.findViewById(R.id.rl_express);
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public Banner getBanner() {
        return banner;
    }
}
