/*
 * onClick compares the uptime clock with the time of the last accepted click. It forwards to the
 * abstract onNoDoubleClick only when the gap is large enough, and records the new time before the
 * forward.
 */
package com.fenvavex.dev_uikit.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops repeated taps: a click reaches onNoDoubleClick only when at least
 * MIN_CLICK_DELAY_TIME ms have passed since the last click it let through. The time is kept per
 * listener, so one instance shared by several views filters them together.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Uptime of the last click let through. Starts far enough in the past that the first click
     * always passes.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.uptimeMillis();
        // Example with the 1000 ms gap: clicks at 5000, 5600 and 6000 ms. 5000 passes, 5600 is
        // dropped (600 < 1000), and 6000 passes (exactly 1000 since 5000). A dropped click does
        // not move lastClickTime.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
