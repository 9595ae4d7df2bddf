package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stand-in for XPopup 2.x (com.lxj.xpopup.core): the settings an XPopup.Builder hands to the
 * popup it builds.
 */
public class PopupInfo {

    public View atView;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
