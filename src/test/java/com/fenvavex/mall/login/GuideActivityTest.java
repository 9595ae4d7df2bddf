/*
 * Checks that the guide screen builds one dot per pager page, that each dot measures to a nonzero
 * size, and that the selected dot follows the pager's current item.
 */
package com.fenvavex.mall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenvavex.mall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The first-run guide's three pages and their dots.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void oneVisibleDotPerPageAndTheSelectedOneFollowsThePage() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        LinearLayout dots = activity.findViewById(R.id.linear_dot);
        // Measuring with UNSPECIFIED specs lets each dot take the size it asks for, so a dot with
        // no drawable or size measures zero and fails the checks below.
        dots.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(3, dots.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(dots.getChildAt(i).getMeasuredWidth() > 0);
            assertTrue(dots.getChildAt(i).getMeasuredHeight() > 0);
        }
        assertTrue(dots.getChildAt(0).isSelected());

        ((ViewPager) activity.findViewById(R.id.guide_viewpager)).setCurrentItem(1, false);
        // The page change reaches the dots through the main looper, so it is run before the
        // selection is read.
        ShadowLooper.idleMainLooper();
        assertFalse(dots.getChildAt(0).isSelected());
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(2).isSelected());
    }
}
