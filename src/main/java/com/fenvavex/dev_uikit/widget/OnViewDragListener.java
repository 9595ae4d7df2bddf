package com.fenvavex.dev_uikit.widget;

import android.view.View;

/**
 * Taps on DragViewGroup's two parts. A drag is not a tap, so moving the icon calls neither.
 */
public interface OnViewDragListener {

    /**
     * The icon was tapped; view is the icon.
     */
    void onImgClick(View view);

    /**
     * The close button was tapped; view is the button. The group does not hide itself.
     */
    void onCloseImg(View view);
}
