/*
 * Draws a row of page dots for a banner. setCount stores the number of dots and requests a new
 * layout, because the measured width depends on it; setCurrent only redraws. onMeasure and onDraw
 * compute the same row width, so the dots sit centred in whatever width the parent grants.
 */
package com.fenvavex.dev_uikit.widget.Hbanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots for HBanner, one per real page, the current one highlighted. HBanner sets the
 * count and the current page.
 */
public class IndicatorView extends View {

    private int count;
    private int current;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 6 * density;
        normalPaint.setColor(Color.parseColor("#80FFFFFF"));
        selectedPaint.setColor(Color.WHITE);
    }

    void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots are 2*radius wide, and spacing comes only between them. For 3 dots at density 2
        // that is 3*12 + 2*12 = 72 px plus padding. Math.max keeps zero dots from producing a
        // negative gap.
        int w = (int) (count * radius * 2 + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int h = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * radius * 2 + Math.max(0, count - 1) * spacing;
        // x starts at the centre of the first dot, so the row is centred on the full view width. A
        // current value outside 0..count-1 leaves every dot in the normal paint.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == current ? selectedPaint : normalPaint);
            x += radius * 2 + spacing;
        }
    }
}
