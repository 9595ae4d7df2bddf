/*
 * Draws a page indicator: a row of dots, one per page, plus a highlight dot that slides to mark
 * the scroll position, then fades the whole view out after a pause. Colors and fade timing come
 * from the PageScrollController styleable attributes. setNumPages, setCurrentPage and
 * scrollCompute each update state, invalidate, and restart the fade timer through fadeOut.
 */
package com.fenvavex.dev_uikit.widget.MultiScreenView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.fenvavex.dev_uikit.R;

public class TMMultiScreenViewScroller extends View {
    private final static int           DEFAULT_FADE_DELAY   = 2000;
    private final static int           DEFAULT_FADE_DURATION   = 500;
    private final static int           DEFAULT_BAR_COLOR       = 0xffffffff;
    private final static int           DEFAULT_HIGHLIGHT_COLOR = 0xffe93034;

    private Paint  barPaint;
    private Paint  highlightPaint;
    private int    numPages;
    /**
     * Pixel offset of the highlight dot from the first dot's slot; onDraw translates the canvas by
     * this amount.
     */
    private int    position;
    private int    currentPage;
    /**
     * Milliseconds to wait after each change before fading starts; fadeDuration is the fade
     * length, and a value of 0 or less disables fading.
     */
    private int    fadeDelay;
    private int    fadeDuration;
    private Animation  fadeOutAnimation;

    public TMMultiScreenViewScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMMultiScreenViewScroller(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PageScrollController);

        int barColor  = a.getColor(R.styleable.PageScrollController_barColor, DEFAULT_BAR_COLOR);
        int highlightColor = a.getColor(R.styleable.PageScrollController_highlightColor, DEFAULT_HIGHLIGHT_COLOR);
        fadeDelay = a.getInteger(R.styleable.PageScrollController_pageFadeDelay, DEFAULT_FADE_DELAY);
        fadeDuration = a.getInteger(R.styleable.PageScrollController_pageFadeDuration, DEFAULT_FADE_DURATION);
        a.recycle();

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(barColor);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(highlightColor);

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);

        // Fade settings apply only for a positive duration. Fill-after keeps the view transparent
        // once the fade ends, until fadeOut clears the animation.
        if (fadeDuration > 0) {
            fadeOutAnimation.setDuration(fadeDuration);
            fadeOutAnimation.setRepeatCount(0);
            fadeOutAnimation.setInterpolator(new LinearInterpolator());
            fadeOutAnimation.setFillEnabled(true);
            fadeOutAnimation.setFillAfter(true);
        }
    }

    public int getNumPages() {
        return numPages;
    }

    public void setNumPages(int numPages) {
        // Clamped to at least 1, so after this call getEveryWidth divides by a nonzero count.
        this.numPages = numPages > 0 ? numPages : 1;
        invalidate();

        fadeOut();
    }

    private void fadeOut() {
        if (fadeDuration > 0) {
            clearAnimation();

            // The start is pushed fadeDelay ms into the future, so each call restarts the
            // countdown: with the defaults, 2000 ms idle, then a 500 ms fade.
            fadeOutAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis() + fadeDelay);
            setAnimation(fadeOutAnimation);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        if (this.currentPage != currentPage) {
            this.currentPage = currentPage;
            // Snaps the highlight to the page's slot: with a 300 px view and 3 pages, page 2 gives
            // position 200.
            this.position = currentPage * getEveryWidth();

            invalidate();

            fadeOut();
        }
    }

    public int getEveryWidth(){
        // numPages is 0 only before setNumPages has run; returning 1 avoids division by zero.
        if(numPages==0){
            return 1;
        }

        return getWidth()/numPages;
    }

    public void scrollCompute(int pageWidth, int xOffset){
        // Scale is total content width over view width. Example: pageWidth 1080, 3 pages and a 300
        // px view give a scale of 10.8, so xOffset 1080 maps to position 100, the second slot.
        float scale = pageWidth * numPages / (float) getWidth();
        float position = xOffset / scale;
        setPosition((int) position);
    }

    private void setPosition(int position) {
        if (this.position != position) {
            this.position = position;
            invalidate();
            fadeOut();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int   everyWidth = getEveryWidth();
        // A third of the height less one pixel, e.g. 9 px for a 30 px tall view, which leaves a
        // margin around each dot.
        int radius = getHeight() / 3 - 1;

        for (int i = 0; i < numPages; i++) {
            canvas.drawCircle(everyWidth / 2 + i * everyWidth, getHeight() / 2, radius, barPaint);
        }

        canvas.save();
        // The highlight is drawn at slot 0's center inside the translated canvas, so position
        // alone decides where it lands; save/restore keeps the shift from reaching later drawing.
        canvas.translate(position, 0); //画布移动了

        canvas.drawCircle(everyWidth / 2, getHeight() / 2, radius, highlightPaint);
        canvas.restore();
    }
}
