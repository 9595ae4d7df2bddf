/*
 * Drives the picker dialogs with synthetic touches. It shows OptionsPickerView and
 * OptionsPickerView4, takes each level's WheelView as a child of the picker_wheels container, and
 * drags or taps rows to change the choice. It checks that later levels reset when an earlier one
 * changes and that confirm hands back each level's index and closes the dialog. It also checks
 * that levels without data report 0 and that cancel reports nothing. Row positions come from the
 * wheel height split into a fixed number of rows.
 */
package com.fenvavex.dev_uikit.widget.pickerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.fenvavex.dev_uikit.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsPickerViewTest {

    /**
     * Touch positions assume the wheel shows exactly this many rows across its height; with
     * another count, drags and taps would land on other rows.
     */
    private static final int VISIBLE_ROWS = 7;

    private static void touch(WheelView wheel, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event is placed at the wheel's horizontal middle and the given y, with the same
        // down time and event time.
        MotionEvent event = MotionEvent.obtain(now, now, action, wheel.getWidth() / 2f, y, 0);
        wheel.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Drags the wheel up by `rows` rows, bringing later items to the middle.
     */
    private static void dragUp(WheelView wheel, int rows) {
        float center = wheel.getHeight() / 2f;
        // Row height example: a 700-pixel wheel gives 100 pixels per row, so dragging 1 row moves
        // the finger from 350 to 250.
        float row = wheel.getHeight() / (float) VISIBLE_ROWS;
        touch(wheel, MotionEvent.ACTION_DOWN, center);
        touch(wheel, MotionEvent.ACTION_MOVE, center - row * rows / 2f);
        touch(wheel, MotionEvent.ACTION_MOVE, center - row * rows);
        touch(wheel, MotionEvent.ACTION_UP, center - row * rows);
    }

    /**
     * Taps the row `rows` below the middle.
     */
    private static void tapBelow(WheelView wheel, int rows) {
        // The middle of the wheel plus whole row heights: with 700 pixels, 1 row below the middle
        // is at 450.
        float y = wheel.getHeight() / 2f + wheel.getHeight() / (float) VISIBLE_ROWS * rows;
        touch(wheel, MotionEvent.ACTION_DOWN, y);
        touch(wheel, MotionEvent.ACTION_UP, y);
    }

    private static Dialog shownDialog() {
        // Running pending main-looper work makes sure the dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static WheelView wheel(Dialog dialog, int level) {
        // Level n is the n-th child of the container, so the wheels must be added in level order.
        return (WheelView) ((ViewGroup) dialog.findViewById(R.id.picker_wheels)).getChildAt(level);
    }

    @Test
    public void confirmHandsBackTheChosenIndexOfEachLinkedLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> provinces = Arrays.asList("P0", "P1");
        // P0 has one city and P1 has three; C11 is the only city with two areas, so only there can
        // the third wheel reach index 1.
        List<List<String>> cities = Arrays.asList(Arrays.asList("C00"), Arrays.asList("C10", "C11", "C12"));
        List<List<List<String>>> areas = Arrays.asList(
                Arrays.asList(Arrays.asList("A000")),
                Arrays.asList(Arrays.asList("A100"), Arrays.asList("A110", "A111"), Arrays.asList("A120")));
        int[] chosen = new int[3];
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(activity,
                (options1, options2, options3, v) -> {
                    chosen[0] = options1;
                    chosen[1] = options2;
                    chosen[2] = options3;
                })
                .setTitleText("城市选择")
                .build();
        picker.setPicker(provinces, cities, areas);
        picker.show();
        Dialog dialog = shownDialog();

        // Turning a wheel refills the wheels after it from their first item.
        dragUp(wheel(dialog, 0), 1);
        tapBelow(wheel(dialog, 1), 1);
        tapBelow(wheel(dialog, 2), 1);
        assertEquals(1, wheel(dialog, 2).getCurrentItem());
        // Moving the city on to C12 refills the areas from their first item, so the area index
        // drops from 1 back to 0.
        tapBelow(wheel(dialog, 1), 1);
        assertEquals(0, wheel(dialog, 2).getCurrentItem());

        dialog.findViewById(R.id.picker_submit).performClick();
        // Province 1, city 2, area 0 are reported, and confirm closes the dialog.
        assertArrayEquals(new int[]{1, 2, 0}, chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void levelsNotShownAreReportedAsZeroAndCancelReportsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Stays null until a choice is confirmed, so null after cancel shows that cancel called
        // nothing.
        int[][] chosen = {null};
        OptionsPickerView4<String> picker = new OptionsPickerView4.Builder(activity,
                (options1, options2, options3, options4, v) -> chosen[0] = new int[]{options1, options2, options3, options4})
                .build();
        // Only the first level gets data; the other three levels are reported as 0.
        picker.setPicker(Arrays.asList("上午", "下午", "晚上"));

        picker.show();
        Dialog dialog = shownDialog();
        // Moves to index 1 before cancelling, and the wheel keeps that position for the next show.
        tapBelow(wheel(dialog, 0), 1);
        dialog.findViewById(R.id.picker_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(chosen[0]);

        picker.show();
        dialog = shownDialog();
        // Reopened on the choice left before: 1 row below it is the third item.
        tapBelow(wheel(dialog, 0), 1);
        dialog.findViewById(R.id.picker_submit).performClick();
        // Index 2 is the 1 kept from before plus the 1 tapped; the three levels without data
        // report 0.
        assertArrayEquals(new int[]{2, 0, 0, 0}, chosen[0]);
    }
}
