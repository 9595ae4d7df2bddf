/*
 * Flow layout whose children, when added without params, get their spacing from default margins.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wrapping rows of small "bricks" (spec values, service tags). Lays out as FlowLayout; a child
 * added without layout params gets WRAP_CONTENT with an 8 dp gap on its right and bottom.
 */
public class BrickLayout extends FlowLayout {

    public BrickLayout(Context context) {
        super(context);
    }

    public BrickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used when a child is added without params. FlowLayout counts these margins in each
        // child's width and height, so they become the gaps. Example: density 2 gives 16 px, and
        // the cast drops any fraction, so density 1.5 gives 12.
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        params.setMargins(0, 0, gap, gap);
        return params;
    }
}
