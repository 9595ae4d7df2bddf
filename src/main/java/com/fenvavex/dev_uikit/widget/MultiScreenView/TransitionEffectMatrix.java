/*
 * Base transition effect: it stores the page size and the latest scroll pushed through scrollTo.
 * It draws the left and right screens, each under the matrix that getMatrix returns for that
 * screen's index. Here that matrix is the identity, so subclasses change the look by overriding
 * getMatrix or the draw methods. Flings draw the same way as scrolls.
 */
package com.fenvavex.dev_uikit.widget.MultiScreenView;

import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class TransitionEffectMatrix implements ITransitionEffect {

    /**
     * Adds anti-aliasing and bitmap filtering to every paint used while drawing, smoothing pages
     * drawn under a transform.
     */
    private static final DrawFilter filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    TransitionManager dm;

    /**
     * Reused on every call: concat copies its values into the canvas, so the next getMatrix call
     * can reset it.
     */
    protected Matrix mMatrix = new Matrix();
    protected int mWidth;
    protected int mHeight;
    protected int mScrollX;
    protected int mScrollY;

    public TransitionEffectMatrix() {
    }

    public TransitionEffectMatrix(TransitionManager dm, int width, int height) {
        this.mWidth = width;
        this.mHeight = height;

        this.dm = dm;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public int getHeight() {
        return this.mHeight;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    @Override
    public void scrollTo(int x, int y) {
        this.mScrollX = x;
        this.mScrollY = y;
    }

    @Override
    public void drawOnFling(Canvas canvas, long drawingTime) {
        drawOnScrolling(canvas, drawingTime);
    }

    @Override
    public void drawOnScrolling(Canvas canvas, long drawingTime) {
        TransitionSource source = dm.getTransitionSource();

        //1.Current Screen
        int leftScreenId = source.getLeftScreenIndex();
        int rightScreenId = source.getRightScreenIndex();

        canvas.setDrawFilter(filter);
        canvas.save();
        // Each screen gets its own save/restore, so one screen's transform does not carry into the
        // other.
        canvas.concat(getMatrix(leftScreenId, source));
        source.startDrawChild(canvas, source.getChildAt(leftScreenId), drawingTime);
        canvas.restore();

        //2.Right Screen
        canvas.save();
        canvas.concat(getMatrix(rightScreenId, source));
        source.startDrawChild(canvas, source.getChildAt(rightScreenId), drawingTime);
        canvas.restore();
    }

    protected Matrix getMatrix(int screenId, TransitionSource source) {
        mMatrix.reset();
        return mMatrix;
    }

    @Override
    public void destroy() {

    }


}
