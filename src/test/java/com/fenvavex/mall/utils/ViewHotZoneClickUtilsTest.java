/*
 * Attaches ViewHotZoneClickUtils to a plain, laid-out View and sends synthetic touch events to see
 * which zone index the listener reports. Zones come from Gson-parsed config JSON in editor units
 * over a picture 375 units wide, and the utility maps them onto the view's content box inside its
 * padding. Only a down and an up at the same point count as a tap, and the listener receives the
 * zone's index together with the very list it was given.
 */
package com.fenvavex.mall.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenvavex.dev_business.model.store.HotzoneModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHotZoneClickUtilsTest {

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A zero meta state means no modifier keys, and the event is recycled after dispatch
        // because obtain draws it from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void reportsTheZoneUnderATap() {
        Context context = RuntimeEnvironment.getApplication();
        // Zones as the page config sends them, in editor units over a 375-wide picture; the
        // second overlaps the first, which wins; the third has no x.
        List<HotzoneModel> zones = new Gson().fromJson(
                "[{\"x\":50,\"y\":0,\"width\":50,\"height\":50,\"link\":\"\"},"
                        + "{\"x\":80,\"y\":20,\"width\":138,\"height\":60,\"link\":\"\"},"
                        + "{\"x\":\"\",\"y\":0,\"width\":375,\"height\":150}]",
                new TypeToken<List<HotzoneModel>>() { }.getType());
        List<Integer> hits = new ArrayList<>();
        View view = new View(context);
        // 10px padding each side leaves 750px of picture: 2px per editor unit.
        view.setPadding(10, 10, 10, 10);
        // Calling layout without measure sets the size directly: 770 − 20 leaves 750 px of width,
        // and 750 / 375 gives 2 px per unit.
        view.layout(0, 0, 770, 320);
        ViewHotZoneClickUtils.setHotZoneData(context, view, zones, (position, list) -> {
            // Each hit also checks that the listener receives the same zone list that was
            // registered.
            assertEquals(zones, list);
            hits.add(position);
        });

        tap(view, 10 + 150, 10 + 40);   // (75, 20): first zone
        tap(view, 10 + 180, 10 + 60);   // (90, 30): both, the first wins
        tap(view, 10 + 400, 10 + 150);  // (200, 75): second zone
        tap(view, 10 + 700, 10 + 40);   // (350, 20): none (the third cannot be read)
        touch(view, MotionEvent.ACTION_DOWN, 10 + 150, 10 + 40);
        touch(view, MotionEvent.ACTION_UP, 10 + 400, 10 + 150);  // a swipe is no tap

        // Only the three real taps produce hits, in order: two on zone 0 and one on zone 1.
        assertEquals(List.of(0, 0, 1), hits);
    }
}
