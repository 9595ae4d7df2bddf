/*
 * Checks the click throttling of OnNoDoubleClickListener by advancing the main looper clock with
 * idleFor. The test relies on the listener reading the clock that idleFor moves, so taps can be
 * placed a set number of milliseconds apart. One listener shared by two views keeps a single
 * last-accepted time for both.
 */
package com.fenvavex.dev_uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnNoDoubleClickListenerTest {

    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void dropsClicksWithinTheIntervalOfTheLastOneLetThrough() {
        int[] clicks = {0};
        OnNoDoubleClickListener listener = new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                clicks[0]++;
            }
        };
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        first.setOnClickListener(listener);
        second.setOnClickListener(listener);

        first.performClick();
        assertEquals(1, clicks[0]);

        // A second tap soon after, on the same view or another view sharing the listener, is dropped.
        pass(500);
        first.performClick();
        second.performClick();
        assertEquals(1, clicks[0]);

        // A dropped tap does not restart the interval: 1000 ms after the first, a tap goes through.
        pass(OnNoDoubleClickListener.MIN_CLICK_DELAY_TIME - 500);
        second.performClick();
        assertEquals(2, clicks[0]);
    }
}
