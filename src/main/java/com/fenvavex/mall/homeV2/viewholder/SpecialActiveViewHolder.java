/*
 * Holds the special activity block of the home list. Ids split it into a left area with a
 * countdown timer, an end text, a hint text and a product RecyclerView, and a right area with two
 * images and their two RelativeLayouts, all under one root. All eleven views are found once by id
 * in the constructor and handed out through getters. That lets the binding code show, hide or fill
 * each region; the holder itself sets no visibility, listener or adapter.
 */
package com.fenvavex.mall.homeV2.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.mall.R;

public class SpecialActiveViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView rvSpecialActive;
    private SnapUpCountDownTimerView countDownTimerView;
    private ImageView ivLiveA;
    private ImageView ivLiveB;
    private RelativeLayout relLiveIvA;
    private RelativeLayout relLiveIvB;
    private RelativeLayout relTimerView;
    private RelativeLayout relLiveRootView;
    private LinearLayout rootView;

    private TextView tvTimerviewEnd;

    private TextView left_top_hint_tv;

    public SpecialActiveViewHolder(View itemView, Context context) {
        super(itemView);
        rootView = itemView.findViewById(R.id.special_active_root_linear);
        relTimerView = itemView.findViewById(R.id.left_top_timerview_rel);
        relLiveRootView = itemView.findViewById(R.id.right_top_root_rel);
        ivLiveA = itemView.findViewById(R.id.right_live_iv_a);
        ivLiveB = itemView.findViewById(R.id.right_live_iv_b);
        relLiveIvA = itemView.findViewById(R.id.right_live_rel_a);
        relLiveIvB = itemView.findViewById(R.id.right_live_rel_b);
        // The product list gets no layout manager or adapter here; it shows nothing until the
        // caller sets both.
        rvSpecialActive = itemView.findViewById(R.id.left_product_rv);
        countDownTimerView = itemView.findViewById(R.id.left_top_timerview);
        left_top_hint_tv = itemView.findViewById(R.id.left_top_hint_tv);
        // Each view is resolved from itemView separately, so an id absent from the layout leaves
        // only that getter returning null rather than failing construction.
        tvTimerviewEnd = itemView.findViewById(R.id.tv_timerview_end);
    }

    public TextView getLeft_top_hint_tv() {
        return left_top_hint_tv;
    }

    public RelativeLayout getRelTimerView() {
        return relTimerView;
    }

    public RecyclerView getRvSpecialActive() {
        return rvSpecialActive;
    }

    public SnapUpCountDownTimerView getCountDownTimerView() {
        return countDownTimerView;
    }

    public RelativeLayout getRelLiveIvB() {
        return relLiveIvB;
    }

    public RelativeLayout getRelLiveIvA() {
        return relLiveIvA;
    }

    public ImageView getIvLiveA() {
        return ivLiveA;
    }

    public ImageView getIvLiveB() {
        return ivLiveB;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public RelativeLayout getRelLiveRootView() {
        return relLiveRootView;
    }

    public TextView getTvTimerviewEnd() {
        return tvTimerviewEnd;
    }
}
