/*
 * Only declares the callbacks; SmartRefreshLayout calls onPulling during a drag, onReleasing only
 * while springing back in state None, and onStateChanged on header and footer alike.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api): what a
 * {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} tells its header and footer while
 * they are pulled, released, running and finished.
 */
public interface RefreshInternal {

    View getView();

    SpinnerStyle getSpinnerStyle();

    /** colors[0]: background, colors[1]: text and icons. */
    void setPrimaryColors(int... colors);

    /** Called once the view is measured, with its height and the largest drag distance. */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** While dragged: percent is offset / height (1 at the trigger distance). */
    void onPulling(float percent, int offset, int height, int maxDragHeight);

    /** While it springs back after a release that did not trigger. */
    void onReleasing(float percent, int offset, int height, int maxDragHeight);

    /** Released past the trigger distance. */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Refreshing or loading starts. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Refreshing or loading ends; returns how many ms to wait before closing. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
