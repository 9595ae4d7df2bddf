/*
 * Keeps a list of texts, the selected index and a drag offset. onDraw places every row from those
 * three. onTouchEvent moves the offset while dragging and folds it into a new selected index on
 * release. select is the only path that changes the selection and calls the listener; setItems
 * resets the wheel silently. The view is sized for seven rows and for its widest text.
 */
package com.fenvavex.dev_uikit.widget.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a picker: a vertical wheel of texts with the selected one in the middle between
 * two divider lines. Dragging turns the wheel and it settles on the item nearest the middle;
 * tapping an item above or below the middle selects it. No wrap-around.
 */
public class WheelView extends View {

    /**
     * Rows shown, the selected one in the middle.
     */
    private static final int VISIBLE_COUNT = 7;

    private List<String> items = new ArrayList<>();
    private int selected;
    /**
     * How far the rows have been dragged from the selected one, in pixels (positive is down).
     */
    private float offset;
    private float lineSpacingMultiplier = 2.0f;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * How far a finger must move before the release counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean moved;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.parseColor("#333333"));
        outPaint.setColor(Color.parseColor("#AAAAAA"));
        dividerPaint.setColor(Color.parseColor("#DDDDDD"));
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setTextSize(18);
    }

    /**
     * Replaces the items and selects the first one, without telling the listener.
     */
    public void setItems(List<String> items) {
        // The list is kept as given, not copied. The listener is not told, so OptionsPickerDialog
        // refills the later wheels itself.
        this.items = items == null ? new ArrayList<String>() : items;
        selected = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float sp) {
        float px = sp * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /**
     * Row height as a multiple of the text size.
     */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, centerPaint.measureText(item));
        }
        int w = (int) textWidth + getPaddingLeft() + getPaddingRight();
        // Height fits seven rows; e.g. 54 px text at multiplier 2 gives 7 * 108 = 756 px plus
        // padding.
        int h = (int) (itemHeight() * VISIBLE_COUNT) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // Ascent is negative, so this moves the baseline down by half the text height and centres
        // each text on its row's y.
        float textShift = -(fm.ascent + fm.descent) / 2f;
        // One row more than half the visible count (4 for 7), so a row sliding in during a drag is
        // drawn before it reaches the edge.
        int half = VISIBLE_COUNT / 2 + 1;
        // Indexes that can be on screen, widened by the offset in rows; e.g. selected 5, offset
        // 50, row 40 give first 5 - 2 - 4 = -1, clamped to 0, and last 5 - 1 + 4 = 8.
        int first = selected - (int) Math.ceil(offset / itemHeight) - half;
        int last = selected - (int) Math.floor(offset / itemHeight) + half;
        for (int index = Math.max(0, first); index <= Math.min(items.size() - 1, last); index++) {
            float y = centerY + (index - selected) * itemHeight + offset;
            // The row within half a row of the middle gets the middle colour, so the highlight
            // follows a drag.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : outPaint;
            canvas.drawText(items.get(index), x, y + textShift, paint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to pick, touches are not taken and go to the views behind.
        if (items.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                moved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves within the slop still shift the rows, but the release is then read as a
                // tap. In the next step, 10 items with selected 3 and rows of 40 px keep the
                // offset between -240 and 120, that is, item 9 or item 0 in the middle.
                if (Math.abs(y - downY) > touchSlop) {
                    moved = true;
                }
                // Kept within the first and the last item.
                offset = Math.max((selected - (items.size() - 1)) * itemHeight,
                        Math.min(selected * itemHeight, offset + y - lastY));
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (moved) {
                    // A drag snaps to the nearest row; e.g. offset 100 with rows of 40 gives
                    // round(2.5) = 3, so three items before selected.
                    target = selected - Math.round(offset / itemHeight);
                } else {
                    // A tap picks the row under the finger; e.g. 85 px below the middle with rows
                    // of 40 gives round(2.125) = 2 items after selected.
                    target = selected + Math.round((y - getHeight() / 2f) / itemHeight);
                }
                offset = 0;
                select(target);
                return true;
            default:
                return true;
        }
    }

    /**
     * Selects index (kept within the items) and tells the listener when it changed.
     */
    void select(int index) {
        // Clamped to 0..size - 1; with no items this is max(0, -1) = 0.
        int target = Math.max(0, Math.min(items.size() - 1, index));
        boolean changed = target != selected;
        selected = target;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(target);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
