package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup 2.x (com.lxj.xpopup.interfaces): the life of a popup. The stand-in
 * popups have no keyboard tracking and cannot be dragged, so onKeyBoardStateChanged and onDrag
 * are never called.
 */
public interface XPopupCallback {

    /** The popup's views were made (first show only). */
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** Back pressed while shown; true if handled here, false to let the popup close. */
    boolean onBackPressed(BasePopupView popupView);

    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    /** A touch outside the popup's content; the popup closes after it. */
    void onClickOutside(BasePopupView popupView);
}
