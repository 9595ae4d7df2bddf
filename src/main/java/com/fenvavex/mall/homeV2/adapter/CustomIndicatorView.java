/*
 * Page indicator drawn directly on a canvas. Every item gets a slot selectedWidth wide with
 * itemSpacing between slots. The selected slot is drawn as a rounded pill and the rest as small
 * circles. setItemCount and setSelectedItem store values and redraw, onMeasure sizes the view to
 * the row, and onDraw centers the row in whatever width the view ends up with.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CustomIndicatorView extends View {

    /**
     * These dp defaults are turned into pixels once in init. dotRadius 3dp gives a 6dp circle
     * inside a 10dp slot.
     */
    private static final int DEFAULT_DOT_RADIUS_DP = 3;
    private static final int DEFAULT_SELECTED_WIDTH_DP = 10;
    private static final int DEFAULT_SELECTED_HEIGHT_DP = 6;
    private static final int DEFAULT_ITEM_SPACING_DP = 10;
    private int itemCount;
    private int selectedItem;
    private int dotRadius;
    private int selectedWidth;
    private int selectedHeight;
    private int itemSpacing;
    private int dotColor;
    private int selectedColor;
    private Paint dotPaint;
    private Paint selectedPaint;

    public CustomIndicatorView(Context context) {
        this(context, null);
    }

    public CustomIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dotRadius = dpToPx(DEFAULT_DOT_RADIUS_DP);
        selectedWidth = dpToPx(DEFAULT_SELECTED_WIDTH_DP);
        selectedHeight = dpToPx(DEFAULT_SELECTED_HEIGHT_DP);
        itemSpacing = dpToPx(DEFAULT_ITEM_SPACING_DP);
        dotColor = Color.GRAY;
        selectedColor = Color.RED;
        itemCount = 0;
        selectedItem = 0;

        dotPaint = new Paint();
        dotPaint.setColor(dotColor);
        dotPaint.setAntiAlias(true);

        selectedPaint = new Paint();
        selectedPaint.setColor(selectedColor);
        selectedPaint.setAntiAlias(true);
    }

    /**
     * Only invalidates, so the row is redrawn but the measured width changes only on the next
     * layout pass.
     */
    public void setItemCount(int count) {
        this.itemCount = count;
        invalidate();
    }

    public void setSelectedItem(int position) {
        this.selectedItem = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row is count slots plus count-1 gaps. At density 2 with 3 items: 3*20 + 2*20 = 100px
        // wide and 12px high, before resolveSize applies the parent's constraints.
        int desiredWidth = itemCount * selectedWidth + (itemCount - 1) * itemSpacing;
        int desiredHeight = selectedHeight;
        int width = resolveSize(desiredWidth, widthMeasureSpec);
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Centers the row inside the actual width. For example, width 200 with a 100px row gives
        // startX 50.
        int startX = (width - itemCount * selectedWidth - (itemCount - 1) * itemSpacing) / 2;
        for (int i = 0; i < itemCount; i++) {
            // Center of slot i. With the numbers above, i = 1 gives 50 + 20 + 20 + 10 = 100.
            // selectedWidth / 2 is integer division.
            float centerX = startX + i * selectedWidth + i * itemSpacing + selectedWidth / 2;
            float centerY = height / 2;
            // A selectedItem outside 0..itemCount-1 matches no slot, so only dots are drawn.
            if (i == selectedItem) {
                RectF rect = new RectF(
                        centerX - selectedWidth / 2,
                        centerY - selectedHeight / 2,
                        centerX + selectedWidth / 2,
                        centerY + selectedHeight / 2
                );
                // A corner radius of half the height turns the rectangle into a pill with round
                // ends.
                canvas.drawRoundRect(rect, selectedHeight / 2, selectedHeight / 2, selectedPaint);
            } else {
                canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);
            }
        }
    }

    private int dpToPx(int dp) {
        // The cast truncates the fraction, so 3dp at density 1.5 gives 4px, not 4.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
