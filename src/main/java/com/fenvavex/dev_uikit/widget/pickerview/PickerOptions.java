/*
 * Holds the defaults that each builder overwrites field by field. OptionsPickerDialog reads them
 * once in its constructor. WheelView turns the text sizes into pixels through the scaled density,
 * so they follow the user's font scale.
 */
package com.fenvavex.dev_uikit.widget.pickerview;

import android.content.Context;
import android.graphics.Color;

/**
 * The look the pickers' builders collect, read by OptionsPickerDialog. Sizes are in sp.
 */
class PickerOptions {

    final Context context;
    String titleText;
    int titleColor = Color.parseColor("#333333");
    int titleBgColor = Color.parseColor("#F5F5F5");
    int dividerColor = Color.parseColor("#DDDDDD");
    int textColorCenter = Color.parseColor("#333333");
    int textColorOut = Color.parseColor("#AAAAAA");
    int contentTextSize = 18;
    float lineSpacingMultiplier = 2.0f;
    int subCalSize = 16;
    int submitColor = Color.parseColor("#F06018");
    /**
     * Background of the confirm button; 0 leaves it plain.
     */
    int submitBgColor;

    PickerOptions(Context context) {
        this.context = context;
    }
}
