/*
 * Draws a rounded bar whose width is mCurrent, which only the animator built in startAnim changes.
 * Colour and radius redraw at once, while duration and progress are read at the next startAnim.
 * Each run starts again from width 0.
 */
package com.fenvavex.mall.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A sold-progress bar: a rounded bar of the set colour that grows from the left edge to the
 * progress width (in px) when {@link #startAnim()} runs.
 */
public class ProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mRadius;
    private long mDuration;
    private float mProgress;
    /**
     * The width drawn now, in px; it stays 0 until the first animation frame.
     */
    private float mCurrent;
    private ValueAnimator mAnimator;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    /**
     * The bar's full width in px, reached at the end of the animation.
     */
    public void setProgress(float progress) {
        // Does not redraw; the new value shows only after the next startAnim.
        mProgress = progress;
    }

    /**
     * Grows the bar from 0 to the progress width over the duration, cancelling a running growth.
     */
    public void startAnim() {
        if (mAnimator != null) {
            // Cancels the previous run so two animators never write mCurrent at the same time.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0, mProgress);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(animation -> {
            mCurrent = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    /**
     * The animator of the last {@link #startAnim()}, null before the first.
     */
    public ValueAnimator getAnimator() {
        return mAnimator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn at a width of 0 or less, so a negative progress shows no bar.
        if (mCurrent <= 0) {
            return;
        }
        // The width is clamped to the view: progress 200 in a 150 px view grows to 150 and stays
        // there for the rest of the run.
        mRect.set(0, 0, Math.min(mCurrent, getWidth()), getHeight());
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }
}
