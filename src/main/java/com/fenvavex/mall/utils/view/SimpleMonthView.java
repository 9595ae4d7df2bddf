/*
 * Month grid for the fscalendar MonthView that draws each day as a circle with its day number
 * centered in the cell. onPreviewHook computes the shared radius and switches the scheme paint to
 * stroke, and the drawing callbacks use both for every cell.
 */
package com.fenvavex.mall.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.henry.fscalendar.Calendar;
import com.henry.fscalendar.MonthView;

/**
 * SimpleMonthView
 * Draws a circle for the selected day, an outlined circle for scheme days
 * and a background circle behind the other days.
 */

public class SimpleMonthView extends MonthView {

    /**
     * Fill color for the background circle of days that are neither selected nor marked with a
     * scheme.
     */
    private Paint paintBgCircle=new Paint();
    private int mRadius;
    public SimpleMonthView(Context context) {
        super(context);
        paintBgCircle.setAntiAlias(true);
        paintBgCircle.setTextAlign(Paint.Align.CENTER);
        paintBgCircle.setColor(Color.parseColor("#F7F9FD"));
    }



    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply: a 100 by 80 cell gives 80/5=16, times 2 = 32
        // pixels, a little under half the shorter side so the circle fits inside the cell.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 *2;
        // Stroke style turns the scheme circle into an outline rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {



        // x and y are the cell's top-left corner, so adding half the cell size centers the circle.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {


        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is measured from the cell top, so adding y places the text in this row.
        final float baseLine = mTextBaseLine + y;
        final int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baseLine,
                    mSelectTextPaint);
        } else if (hasScheme) {
            // Paint precedence: the current day wins, then days of the shown month, and days from
            // neighboring months use mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {

            // Drawn before the text so the day number stays on top of the pale circle.
            canvas.drawCircle(cx, y + mItemHeight / 2, mRadius, paintBgCircle);

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Nothing is prepared per loop; all cell geometry comes from onPreviewHook and the inherited
     * item sizes.
     */
    @Override
    protected void onLoopStart(int x, int y) {

    }



}
