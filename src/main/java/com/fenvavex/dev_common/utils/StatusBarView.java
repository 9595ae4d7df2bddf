/*
 * An empty View subclass with the standard code and XML constructors, so layouts can declare it.
 */
package com.fenvavex.dev_common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    public StatusBarView(Context context) {
        super(context);
    }

}
