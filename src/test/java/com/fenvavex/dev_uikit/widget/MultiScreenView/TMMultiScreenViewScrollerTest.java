/*
 * Checks that a TMMultiScreenViewScroller built with a null attribute set, so with no fade
 * duration attribute, fades its page indicator out completely after three pages are set.
 */
package com.fenvavex.dev_uikit.widget.MultiScreenView;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TMMultiScreenViewScrollerTest {

    @Test
    public void withoutAFadeDurationAttributeTheIndicatorIsGoneAFewSecondsAfterAChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TMMultiScreenViewScroller scroller = new TMMultiScreenViewScroller(activity, null);
        scroller.setNumPages(3);

        Animation fade = scroller.getAnimation();
        Transformation shown = new Transformation();
        // The transformation is sampled 3000 ms after the animation's start time. An alpha of
        // exactly 0 means the fade has finished by then.
        fade.getTransformation(fade.getStartTime() + 3000, shown);
        assertEquals(0f, shown.getAlpha(), 0f);
    }
}
