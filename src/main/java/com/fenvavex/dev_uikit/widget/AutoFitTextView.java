/*
 * Fits one line of text to the view's width. It measures the text with a copy of the view's paint
 * and steps the size down one pixel at a time, from the ceiling maxTextSize to the 8 sp floor. It
 * refits when the text changes and when the width changes. An outside setTextSize call moves the
 * ceiling, while the fitting flag stops the shrink itself from doing so.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shrinks its text size until the text fits its width on one line, down to 8 sp.
 * It never grows past the size set in XML or by setTextSize.
 */
public class AutoFitTextView extends AppCompatTextView {

    /**
     * Ceiling in pixels, updated by every outside setTextSize call.
     */
    private float maxTextSize;
    private final float minTextSize;
    private final Paint testPaint = new Paint();
    /**
     * True only while refitText applies its own size, so setTextSize then leaves maxTextSize
     * alone.
     */
    private boolean fitting;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!fitting) {
            maxTextSize = getTextSize();
        }
    }

    private void refitText(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before the first layout the width is 0, so nothing is fitted until onSizeChanged
        // supplies a width.
        if (available <= 0) {
            return;
        }
        String text = getText().toString();
        // Measures on a separate paint, so trial sizes never touch the drawn text or cause
        // relayouts.
        testPaint.set(getPaint());
        float size = maxTextSize;
        testPaint.setTextSize(size);
        // Example: a 20 px ceiling, 200 px of room, and text 240 px wide at 20 px. The size drops
        // to 19, 18 and so on until the text measures 200 or less or the floor is reached.
        // Math.max keeps the last step from going under the floor.
        while (size > minTextSize && testPaint.measureText(text) > available) {
            size = Math.max(minTextSize, size - 1);
            testPaint.setTextSize(size);
        }
        // Skips setting an unchanged size, which would request another layout for nothing.
        if (size != getTextSize()) {
            fitting = true;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            fitting = false;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height-only changes do not affect the width of one line, so they skip the refit.
        if (w != oldw) {
            refitText(w);
        }
    }
}
