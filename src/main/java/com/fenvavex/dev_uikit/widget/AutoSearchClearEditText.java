/*
 * Adds a clear button to a text field by putting a drawable in the right compound-drawable slot
 * and testing where a finger lifts. Construction, text changes and focus changes all call
 * updateClearButton, which decides visibility from focus and length. onTouchEvent treats a lift
 * inside the button's column as a clear.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.fenvavex.dev_uikit.R;

/**
 * EditText with a clear button at its right end. The button shows while the field has focus
 * and holds text; tapping it empties the field.
 */
public class AutoSearchClearEditText extends AppCompatEditText {

    /**
     * Bounds are set once here, because setCompoundDrawables draws drawables with the bounds they
     * already have.
     */
    private final Drawable clearDrawable;

    public AutoSearchClearEditText(Context context) {
        this(context, null);
    }

    public AutoSearchClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AutoSearchClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.uikit_ic_clear);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        updateClearButton();
    }

    private void updateClearButton() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps whatever left, top and bottom drawables are set and swaps only the right slot.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is non-null only while the button shows, so a hidden button takes no
        // taps. Only the lift is tested, so the press and moves still reach the EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit column runs from the drawable's left edge to the view's right edge, padding
            // included. Example: width 300, right padding 12 and a drawable 24 wide make x from
            // 264 to 300 clear the text.
            int left = getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth();
            if (event.getX() >= left && event.getX() <= getWidth()) {
                // Emptying the text fires afterTextChanged, which hides the button again.
                setText("");
                // Ends the gesture inside the EditText with a cancel copy, so the lift is not
                // handled as a tap on the text. The copy is recycled because obtain handed it out.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
