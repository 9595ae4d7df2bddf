package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for XPopup 2.x (com.lxj.xpopup.core): a popup whose content sits right below its
 * anchor (XPopup.Builder#atView), from the anchor's left edge, no wider or taller than the room
 * left there (PopupPosition.Bottom, the only position the app asks for).
 */
public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] anchorLocation = new int[2];
            int[] ownLocation = new int[2];
            anchor.getLocationInWindow(anchorLocation);
            getLocationInWindow(ownLocation);
            LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = anchorLocation[0] - ownLocation[0];
            lp.topMargin = anchorLocation[1] - ownLocation[1] + anchor.getHeight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
