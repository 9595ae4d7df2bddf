/*
 * Holds two RecyclerView helpers: a static one that hides or shows an item by collapsing its
 * layout size, and an instance one that turns short or small touches on a list into clicks on
 * another view. The touch fields are instance state written by the listener, so lists wired
 * through the same instance share them.
 */
package com.fenvavex.mall.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description: RecyclerView展示和隐藏
 */

public class RecyclerViewUtils {
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    private long currentMS;

    /**
     * GONE is paired with zero width and height so the item takes no space; the cast needs layout
     * params created by a RecyclerView.
     */
    public static void setVisibility(BaseViewHolder holder, boolean isVisible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (isVisible) {
            holder.itemView.setVisibility(View.VISIBLE);
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            holder.itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        holder.itemView.setLayoutParams(param);
    }

    /**
     * 将RecyclerView上的点击转交给childView处理
     *
     * @param mRecyclerView 监听触摸事件的列表
     * @param childView     接收点击事件的控件
     */
    public void disabledClick(RecyclerView mRecyclerView, View childView) {

        // Returning false for DOWN and MOVE leaves scrolling to the list; only a recognised tap on
        // UP is consumed.
        mRecyclerView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();

                    //重置距离
                    moveX = 0;
                    moveY = 0;
                    currentMS = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //求点击时候的偏移量
                    moveX += Math.abs(event.getX() - downX);
                    moveY += Math.abs(event.getY() - downY);
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    /**
                     * 用户点击事件的另一种判定
                     * 点击时间小于200毫秒，或移动距离小于20，为点击事件
                     */
                    if (System.currentTimeMillis() - currentMS < 200 ||
                            (moveX < 20 && moveY < 20)) {
                        //点击事件请求
                        childView.performClick();


                        //事件被消费
                        return true;
                    }
                    break;
            }
            //事件未被消费
            return false;
        });
    }
}
