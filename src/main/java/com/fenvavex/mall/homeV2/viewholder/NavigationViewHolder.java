/*
 * Holds the navigation block of the home list: a ViewPager, a LinearLayout with id nav_vp_linear
 * and a root RelativeLayout, each found once by id in the constructor and handed out through
 * getters, with no adapter or listener set here.
 */
package com.fenvavex.mall.homeV2.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvavex.mall.R;

public class NavigationViewHolder extends RecyclerView.ViewHolder {

    private ViewPager nav_vp;
    private LinearLayout nav_vp_linear;
    private RelativeLayout nav_vp_root;


    public NavigationViewHolder(View itemView) {
        super(itemView);
        nav_vp = itemView.findViewById(R.id.nav_vp);
        nav_vp_linear = itemView.findViewById(R.id.nav_vp_linear);
        nav_vp_root = itemView.findViewById(R.id.nav_vp_root);

    }

    public LinearLayout getNav_vp_linear() {
        return nav_vp_linear;
    }

    public RelativeLayout getNav_vp_root() {
        return nav_vp_root;
    }

    public ViewPager getNav_vp() {
        return nav_vp;
    }
}
