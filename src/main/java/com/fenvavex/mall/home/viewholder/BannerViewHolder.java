/*
 * Wraps a row that holds a Banner carousel inside a RelativeLayout. The constructor caches both
 * views, and setBannerViewHeight resizes the carousel when the owner calls it.
 */
package com.fenvavex.mall.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.mall.R;
import com.youth.banner.Banner;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    private Banner banner;
    private RelativeLayout rootBanner;

    public BannerViewHolder(View itemView) {
        super(itemView);
        banner = itemView.findViewById(R.id.banner_view);
        rootBanner = itemView.findViewById(R.id.rl_banner);
    }

    /**
     * Takes the height in dp: for example, 150 becomes dpToPx(150) pixels tall at full width, with
     * 5 dp of padding on each side. The new RelativeLayout params replace any rules or margins the
     * banner had in its layout.
     */
    public void setBannerViewHeight(Context context,int height){
        banner.setPadding(AppUtils.dpToPx(5.0,context),0,AppUtils.dpToPx(5.0,context),0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(height, context));
        banner.setLayoutParams(layoutParams);
    }


    public RelativeLayout getRootBanner() {
        return rootBanner;
    }

    public Banner getBanner() {
        return banner;
    }
}
