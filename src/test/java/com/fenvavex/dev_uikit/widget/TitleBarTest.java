/*
 * Checks the default left and right parts of TitleBar inside a live activity. The back arrow calls
 * a set left listener instead of finishing the activity, and clearing the listener brings
 * finishing back. The right part appears only while it has text, and it reports clicks to its
 * listener.
 */
package com.fenvavex.dev_uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    @Test
    public void backArrowFinishesTheActivityUnlessALeftListenerIsSet() {
        // setup takes the activity through create, start and resume, so isFinishing starts false.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleBar titleBar = new TitleBar(activity, null);
        activity.setContentView(titleBar);

        int[] lefts = {0};
        titleBar.setOnLeftClickListener(() -> lefts[0]++);
        titleBar.getDefaultLeft().performClick();
        assertEquals(1, lefts[0]);
        assertFalse(activity.isFinishing());

        // With no left listener, the back arrow falls back to finishing the activity.
        titleBar.setOnLeftClickListener(null);
        titleBar.getDefaultLeft().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rightPartShowsWithTextAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleBar titleBar = new TitleBar(activity, null);
        assertEquals(View.GONE, titleBar.getDefaultRight().getVisibility());

        int[] rights = {0};
        titleBar.setOnRightClickListener(() -> rights[0]++);
        titleBar.setRightText("金豆明细");
        assertEquals(View.VISIBLE, titleBar.getDefaultRight().getVisibility());
        titleBar.getDefaultRight().performClick();
        assertEquals(1, rights[0]);

        // Empty text hides the right part again.
        titleBar.setRightText("");
        assertEquals(View.GONE, titleBar.getDefaultRight().getVisibility());
    }
}
