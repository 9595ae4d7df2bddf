/*
 * Builds the developer test screen without starting any mall server and checks the floors of its
 * embedded store page. The list is measured and laid out by hand so that every row is bound before
 * its texts are gathered with ShownTexts.texts.
 */
package com.fenvavex.mall.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;
import com.fenvavex.mall.ShownTexts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The developer test screen: its embedded store page's floors. */
@RunWith(RobolectricTestRunner.class)
public class TestMainActivityTest {

    @Test
    public void showsTheEmbeddedPageFloors() {
        TestMainActivity activity = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv);
        // A RecyclerView only binds the rows that fit its laid-out area, so a fixed width and a
        // tall height limit let all seven rows be created.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertEquals(7, rows.getAdapter().getItemCount());
        List<String> texts = ShownTexts.texts(rows);
        // The gathered texts serve as the failure message, so a miss shows everything that was
        // actually on screen.
        assertTrue(texts.toString(), texts.contains("楼层2121") && texts.contains("楼层二") && texts.contains("智能止水龙头"));
    }
}
