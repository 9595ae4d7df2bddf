/*
 * A swipe-to-reveal controller attached to one front view. It takes over that view's touch
 * listener and records where the gesture starts. It decides from the movement whether the gesture
 * is a horizontal swipe, and moves the view while the swipe lasts. On release it settles the view
 * at an end or turns the tap into a click. The fields carry state from one touch event to the
 * next, so every gesture must start with ACTION_DOWN to reset them.
 */
package com.fenvavex.mall.cart2.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * Lets a row's front view be swiped left by up to maxOffset px to uncover the buttons behind it.
 * On release the front view snaps open (fully moved) when it is past half the offset, otherwise
 * back closed. While a swipe runs the list may not take over the touch; a tap without a swipe is
 * a click on the front view (an open row closes first).
 */
public class FrontViewToMove {

    private final View frontView;
    private final ListView listView;
    private final int maxOffset;
    /**
     * The distance a finger must move before the gesture can count as a swipe.
     */
    private final int touchSlop;

    private float downX;
    private float downY;
    /**
     * A swipe continues from where the view already was, so an open row can be dragged back
     * closed.
     */
    private float startTranslation;
    private boolean swiping;

    public FrontViewToMove(View frontView, ListView listView, int maxOffset) {
        this.frontView = frontView;
        this.listView = listView;
        this.maxOffset = maxOffset;
        this.touchSlop = ViewConfiguration.get(frontView.getContext()).getScaledTouchSlop();
        frontView.setOnTouchListener(this::onTouch);
    }

    private boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslation = frontView.getTranslationX();
                swiping = false;
                // Returns true so the rest of this gesture comes to this listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                // Horizontal movement must pass the slop and also exceed the vertical movement, so
                // mostly vertical drags stay with the list's scrolling.
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getRawY() - downY)) {
                    swiping = true;
                    if (listView != null) {
                        // Once a swipe starts, the list may not take the gesture away for
                        // scrolling.
                        listView.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (swiping) {
                    // Clamped to [-maxOffset, 0]. With maxOffset 200: starting at 0 with dx -30
                    // gives -30; starting at -200 with dx +50 gives -150; starting at 0 with dx
                    // +40 stays 0.
                    frontView.setTranslationX(Math.max(-maxOffset, Math.min(0, startTranslation + dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    settle();
                } else if (frontView.getTranslationX() != 0) {
                    move(0);
                } else {
                    v.performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled swipe still settles, so the row never stays half open; a cancelled
                // tap changes nothing.
                if (swiping) {
                    settle();
                }
                return true;
            default:
                return false;
        }
    }

    private void settle() {
        swiping = false;
        // With maxOffset 200, -120 is past 100 and snaps open to -200, while -80 snaps closed;
        // exactly -100 also closes.
        move(-frontView.getTranslationX() > maxOffset / 2f ? -maxOffset : 0);
    }

    private void move(float translationX) {
        // Each snap is a 150 ms animation from the current position.
        frontView.animate().translationX(translationX).setDuration(150).start();
    }
}
