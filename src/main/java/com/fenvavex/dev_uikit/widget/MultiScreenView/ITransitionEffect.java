/*
 * This is the contract a container's drawing uses for a transition. scrollTo and the size setters
 * update the effect's state, and drawOnScrolling or drawOnFling then renders the visible pages
 * from that state.
 */
package com.fenvavex.dev_uikit.widget.MultiScreenView;

import android.graphics.Canvas;

/**
 * 转换效果：
 *      PS：相对于PagedView来说，TransitionEffect替代的是PagedView的绘制方式
 *      它决定了PagedView中每一个页面的绘制策略。
 */
public interface ITransitionEffect {
    public static final int ORIENTATION_HORIZONTAL = 1;
    public static final int ORIENTATION_VERTICAL = 2;


    public void scrollTo(int x, int y);

    public void drawOnScrolling(Canvas canvas, long drawingTime);

    public void drawOnFling(Canvas canvas, long drawingTime);

    public void destroy();

    public void setHeight(int height);

    public void setWidth(int width);
}
