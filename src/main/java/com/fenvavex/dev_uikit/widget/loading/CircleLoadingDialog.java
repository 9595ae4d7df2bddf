/*
 * Sets up a Dialog from the library's style and loading layout in its constructor, so callers only
 * need to show and dismiss it.
 */
package com.fenvavex.dev_uikit.widget.loading;

import android.app.Dialog;
import android.content.Context;

import com.fenvavex.dev_uikit.R;

/**
 * Modal loading dialog: a spinning circle with "加载中..." on a dark box, over a dimmed screen.
 * It is cancelled by the back key unless setCancelable(false), but not by a tap outside it.
 */
public class CircleLoadingDialog extends Dialog {

    public CircleLoadingDialog(Context context) {
        super(context, R.style.dialog_loaing);
        setContentView(R.layout.dialog_circle_loading);
        setCanceledOnTouchOutside(false);
    }
}
