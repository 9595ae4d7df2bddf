/*
 * Records where each gesture starts and, on every move, compares the distance travelled along each
 * axis. Once the sideways distance passes the touch slop and exceeds the vertical one, it declines
 * to intercept and leaves the gesture to the child. Otherwise NestedScrollView decides as usual.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * Vertical scroll container for a page built from RecyclerViews (ScrollForRecyclerView) and
 * horizontal pieces such as banners. It takes over a gesture only when it moves more up or down
 * than sideways, so horizontal swipes stay with the child under the finger.
 */
public class RecyclerForScrollView extends NestedScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public RecyclerForScrollView(Context context) {
        this(context, null);
    }

    public RecyclerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept for the whole gesture because each move is measured from
                // it, not from the previous move.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with a slop of 16 px: a move of 30 px sideways and 10 px down returns
                // false, while 30 sideways and 40 down goes to super. Once super has intercepted,
                // later events go to onTouchEvent and this check no longer runs for that gesture.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
