/*
 * Drawer transition: the screen already in view is pinned to the visible area while the next
 * screen is drawn over it. drawOnScrolling draws the left screen through drawScreen, which cancels
 * the scroll offset, and then the right screen through getMatrix, which only shifts page 0 past
 * the last page at a circular wrap.
 */
package com.fenvavex.dev_uikit.widget.MultiScreenView;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

/**
 * 思路：
 *      针对循环滚动的multiscreen提供滚动/抽屉效果，具体行为：
 *      1.原可视区域的视图将保持原位不动；
 *      2.将下一区域视图（holder）按照设定的效果展示在合适的位置。
 */
public class TransitionDrawer extends TransitionEffectMatrix {
    /**
     * Vertical center, kept at half the height by the constructor and by setHeight.
     */
    private int mCenterY;
    private Matrix matrix = new Matrix();
    private Camera mCamera;
    TransitionSource source;

    public TransitionDrawer() {
    }

    public TransitionDrawer(TransitionManager dm, int width, int height) {
        super(dm, width, height);

        this.mCamera = new Camera();
        this.mCenterY = height / 2;
        this.source = dm.getTransitionSource();
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
    }

    @Override
    public void setHeight(int height) {
        super.setHeight(height);
        this.mCenterY = height / 2;
    }

    @Override
    public void drawOnScrolling(Canvas canvas, long drawingTime) {
        TransitionSource source = this.source;

        int rightScreenId = source.getRightScreenIndex();
        int leftScreenId = source.getLeftScreenIndex();

        //1.绘制第一屏
        canvas.save();
        drawScreen(canvas, leftScreenId, source.getChildAt(leftScreenId), drawingTime);
        canvas.restore();

        //2.绘制第二屏
        canvas.save();
        canvas.concat(getMatrix(rightScreenId, source));
        source.startDrawChild(canvas, source.getChildAt(rightScreenId), drawingTime);
        canvas.restore();
    }

    public void drawScreen(Canvas canvas, int screenId, View tmpView, long drawingTime) {
        final int width = mWidth;
        final Camera camera = mCamera;
        final Matrix mtrx = mMatrix;

        final int realScrollWidth = width * screenId;
        final TransitionSource source = this.source;
        final int childCount = source.getChildCount();
        int mScrollX = this.mScrollX;
        // Nothing is drawn for the last screen while the scroll is within the first page's width.
        if (screenId >= (childCount - 1) && mScrollX >= 0 && mScrollX <= width) {
            return;
        }

        final int halfWidth = width / 2;
        int centerX = mScrollX + halfWidth;
        // Without wrapping, the last screen is also skipped until the scroll reaches its own
        // start.
        if (!source.isCircle() && screenId >= (childCount - 1) && mScrollX < realScrollWidth) {
            return;

        } else {
            int centerY = mCenterY;
            camera.save();
            camera.getMatrix(mtrx);
            camera.restore();

            // With the camera left unrotated, these translations add up to a shift of mScrollX -
            // screenId*width. For width 1000, screenId 1 and scroll 1400, the child's 1000 px
            // origin is drawn at 1400, so it stays fixed in view.
            mtrx.preTranslate(-halfWidth, -centerY);
            mtrx.postTranslate(centerX, centerY);

            canvas.save();
            mtrx.preTranslate(-realScrollWidth, 0);
            canvas.concat(mtrx);
            // An opaque layer bounded by the child's rectangle; the two restores below pop this
            // layer and the earlier save.
            canvas.saveLayerAlpha(tmpView.getLeft(), tmpView.getTop(), tmpView.getRight(), tmpView.getBottom(),
                    0xFF, Canvas.ALL_SAVE_FLAG);
            source.startDrawChild(canvas, tmpView, drawingTime);
            canvas.restore();
            canvas.restore();
        }

    }

    @Override
    protected Matrix getMatrix(int screenId, TransitionSource source) {
        Matrix tmpMatrix = matrix;

        //不使用CanvasMatrix
        final int childCount = source.getChildCount();
        final int width = mWidth;

        matrix.reset();

        //循环处理：首尾跳转处理
        if (source.isCircle()) {
            // Only page 0 moves, and only when the scroll is beyond the last page's start. With 3
            // pages of 1000 px and a scroll of 2300, it is shifted by 3000 and drawn right after
            // the last page.
            if ((screenId < (childCount - 1) || mScrollX >= 0) && screenId <= 0
                    && mScrollX > width * (childCount - 1)) {
                tmpMatrix.postTranslate(width * childCount, 0); //子视图间没有间隔
            }
        }

        return matrix;
    }
}
