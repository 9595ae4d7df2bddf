/*
 * Checks the text and timing of OrderCountDownTimerView. setTime takes days, hours, minutes and
 * seconds as strings, and the display shows a day prefix only while days remain. Each second of
 * the main looper clock ticks it down once. The countdown borrows across units, stops at zero and
 * calls the finish listener a single time.
 */
package com.fenvavex.dev_uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fenvavex.dev_uikit.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderCountDownTimerViewTest {

    private static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    private static String shown(OrderCountDownTimerView view) {
        return ((TextView) view.findViewById(R.id.tv_order_countdown)).getText().toString();
    }

    @Test
    public void showsTheTimeLeftAndBorrowsAcrossUnits() {
        OrderCountDownTimerView view = new OrderCountDownTimerView(RuntimeEnvironment.getApplication());
        // One day and one second is shown with the day prefix. Two ticks later it borrows the day
        // into 23:59:59 and the prefix goes.
        view.setTime("1", "0", "0", "1");
        assertEquals("1天00:00:01", shown(view));

        view.start();
        seconds(1);
        assertEquals("1天00:00:00", shown(view));
        seconds(1);
        assertEquals("23:59:59", shown(view));

        // Missing or non-numeric parts count as zero; a new time replaces the running one.
        view.setTime(null, "", "x", "75");
        assertEquals("00:01:15", shown(view));
        seconds(1);
        assertEquals("00:01:14", shown(view));
    }

    @Test
    public void stopsAtZeroAndTellsTheListenerOnce() {
        OrderCountDownTimerView view = new OrderCountDownTimerView(RuntimeEnvironment.getApplication());
        int[] finished = {0};
        view.setFinishListener(() -> finished[0]++);
        view.setTime("0", "0", "0", "2");
        view.start();
        // A second start must not add a second timer: with one, the display would drop two per
        // second and the listener would fire twice.
        view.start();

        seconds(1);
        assertEquals("00:00:01", shown(view));
        assertEquals(0, finished[0]);

        seconds(1);
        assertEquals("00:00:00", shown(view));
        assertEquals(1, finished[0]);

        // Five more seconds after zero change nothing: the time never goes negative and the
        // listener is not called again.
        seconds(5);
        assertEquals("00:00:00", shown(view));
        assertEquals(1, finished[0]);
    }
}
