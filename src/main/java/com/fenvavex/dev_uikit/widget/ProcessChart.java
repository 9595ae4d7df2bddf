/*
 * Holds a step count, the current step and titles keyed by step number, and every setter redraws.
 * onMeasure fixes the height at one circle, a gap and one text line, and takes the width from the
 * parent. onDraw splits the padded width into one equal slot per step. In each slot it draws the
 * connector to the next step, the circle, the step number in white, and the step's title.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * Progress through numbered steps: a circle per step joined by a line, with each step's title
 * under it. Steps up to the current one (and the line between them) are drawn in the set colour,
 * later ones in grey. Steps are numbered from 1.
 */
public class ProcessChart extends View {

    private static final int GREY = Color.parseColor("#CCCCCC");

    private int total;
    private int current;
    private int color = Color.parseColor("#F06018");
    /**
     * Keyed by step number, so titles may be set in any order, and a step without one draws no
     * title. A title for a step above total is kept but never drawn.
     */
    private final SparseArray<String> titles = new SparseArray<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float lineWidth;
    private final float titleGap;

    public ProcessChart(Context context) {
        this(context, null);
    }

    public ProcessChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 10 * density;
        lineWidth = 2 * density;
        titleGap = 8 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Colour of the steps reached.
     */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * @param total   number of steps
     * @param current last step reached, from 1 to total (0 reaches none)
     */
    public void setProcess(int total, int current) {
        this.total = total;
        this.current = current;
        invalidate();
    }

    /**
     * @param step  step number, from 1
     * @param title text under that step
     */
    public void setTitle(int step, String title) {
        titles.put(step, title);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // fm.top is negative, so bottom - top is the full height of a text line.
        int h = (int) (radius * 2 + titleGap + fm.bottom - fm.top) + getPaddingTop() + getPaddingBottom();
        // getDefaultSize returns the parent's size for both AT_MOST and EXACTLY, so the chart
        // takes all the width it is offered.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero or fewer steps draws nothing and keeps the slot division below from running with a
        // non-positive total.
        if (total <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float slot = width / total;
        float cy = getPaddingTop() + radius;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the negative fm.top moves the baseline down, so the tallest glyph's top sits
        // titleGap below the circle.
        float textBaseline = cy + radius + titleGap - fm.top;
        paint.setStrokeWidth(lineWidth);
        for (int step = 1; step <= total; step++) {
            // Centres sit in the middle of each slot. For example, 300 px of width and 3 steps
            // give slot 100, with centres at 50, 150 and 250 past the left padding.
            float cx = getPaddingLeft() + slot * (step - 0.5f);
            boolean reached = step <= current;
            if (step < total) {
                // A connector takes the colour only when the step after it is reached too. With
                // current 2 of 3, the 1–2 line is coloured and the 2–3 line is grey. Each line
                // runs from this circle's edge to the next circle's edge, so it never crosses a
                // circle.
                paint.setColor(step + 1 <= current ? color : GREY);
                canvas.drawLine(cx + radius, cy, cx + slot - radius, cy, paint);
            }
            paint.setColor(reached ? color : GREY);
            canvas.drawCircle(cx, cy, radius, paint);
            textPaint.setColor(Color.WHITE);
            // Shifting by half of ascent plus descent (ascent is negative) centres the digit
            // vertically on cy.
            canvas.drawText(String.valueOf(step), cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
            String title = titles.get(step);
            if (title != null) {
                textPaint.setColor(reached ? color : Color.parseColor("#999999"));
                canvas.drawText(title, cx, textBaseline, textPaint);
            }
        }
    }
}
