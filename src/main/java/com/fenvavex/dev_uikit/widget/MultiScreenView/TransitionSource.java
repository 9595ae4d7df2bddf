/*
 * Implemented by the container so that effects can read its children, its circular flag and its
 * left and right screen indices, and can draw a child onto a transformed canvas.
 */
package com.fenvavex.dev_uikit.widget.MultiScreenView;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * 抽象接口中包含获取屏幕信息和绘制屏幕基本方法
 */
public interface TransitionSource {
    public Context getContext();

    public boolean isCircle();

    public int getChildCount();

    public View getChildAt(int i);

    public int getLeftScreenIndex();

    public int getRightScreenIndex();

    public boolean startDrawChild(Canvas canvas, View screen, long drawingTime);
}
