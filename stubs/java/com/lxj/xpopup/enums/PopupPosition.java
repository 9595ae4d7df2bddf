package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup 2.x (com.lxj.xpopup.enums): where an attached popup sits beside its
 * anchor. The app asks only for {@link #Bottom}: below the anchor.
 */
public enum PopupPosition {
    Bottom
}
