package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.constant): how a header
 * or footer moves while pulled. The headers and footers of this app all use {@link #Translate}:
 * they slide in from the edge by the pulled distance.
 */
public enum SpinnerStyle {
    Translate
}
