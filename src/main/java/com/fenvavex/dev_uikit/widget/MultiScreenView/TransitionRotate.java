/*
 * Flip transition: getMatrix turns each page about its vertical axis by an angle proportional to
 * its distance from the scroll position. It pivots at the page center and places the result at the
 * center of the visible area. Pages turned past 90 degrees are scaled to nothing.
 */
package com.fenvavex.dev_uikit.widget.MultiScreenView;

import android.graphics.Camera;
import android.graphics.Matrix;

/**
 * 思路：页面绕Y轴旋转，固定我们自己的参考点，实现翻转的效果
 */
public class TransitionRotate extends TransitionEffectMatrix {
    private static final int DEGREE   = 180;    //180度
    protected        int centerX;
    protected        int centerY;
    protected        Camera mCamera = new Camera();
    /**
     * Degrees per pixel of scroll, 180/width, so one page of scroll is a half turn.
     */
    protected        float mFactor;    //旋转系数

    public TransitionRotate() {
    }

    public TransitionRotate(TransitionManager dm, int width, int height) {
        super(dm, width, height);
        this.mFactor = DEGREE / (float) width;
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
        this.mFactor = DEGREE / (float) width;
    }

    @Override
    protected Matrix getMatrix(int screenId, TransitionSource dm) {
        int width = mWidth;

        final Camera camera = mCamera;
        final Matrix mtrx = mMatrix;
        // 求出旋转角度
        float degree = (width * screenId - mScrollX) * mFactor;

        int halfWidth = width / 2;
        centerX = width * screenId + halfWidth;
        centerY = mHeight / 2;

        int childCount = dm.getChildCount();
        float maxRotate = 90f;
        // 循环动画效果
        if (dm.isCircle()) {
            // At a wrap, the last page acts as index -1 and page 0 as index childCount, which
            // gives the same angles as the general formula.
            if ((screenId >= (childCount - 1) && mScrollX < 0)) {
                degree = -mScrollX * mFactor - DEGREE;
            } else if (screenId <= 0 && mScrollX > width * (childCount - 1)) {
                degree =
                        DEGREE - (mScrollX - width * (childCount - 1)) * mFactor;
            }
        }

        if (degree > maxRotate || degree < -maxRotate) {
            mtrx.setScale(0f, 0f);
            return mtrx;
        }

        camera.save(); //保存Camera状态
        camera.rotateY(degree);  //绕Y轴旋转
        camera.getMatrix(mtrx);    //把相机的Mtx应用到Matrix
        camera.restore();

        mtrx.preTranslate(-centerX, -centerY); //以页面中心为旋转参考点
        mtrx.postTranslate(mScrollX + halfWidth, centerY); //再移回可视区域中心
        return mtrx;
    }
}
