/*
 * Opens the full-screen picture viewer with three image items and a starting position of 1, then
 * checks that the pager starts there and that the counter follows page changes. Positions are
 * zero-based while the counter is one-based, so position 1 of 3 reads as 2 of 3. The back button
 * must finish the activity.
 */
package com.fenvavex.mall.takePhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvavex.mall.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Full-screen pictures: opens at the tapped picture, the counter follows swipes, back
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowBigPictureActivityTest {

    @Test
    public void opensAtTheTappedPictureAndCountsSwipes() {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : new String[]{"/complaint/1.jpg", "/complaint/2.jpg", "/complaint/3.jpg"}) {
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
        // The list and the start index go under the extra keys the viewer reads, and only each
        // item's path is filled in.
        Intent intent = new Intent().putExtra("extra_image_items", items).putExtra("selected_image_position", 1);
        ShowBigPictureActivity activity = Robolectric.buildActivity(ShowBigPictureActivity.class, intent).setup().get();
        TextView counter = activity.findViewById(R.id.tv_des);
        ViewPager pager = activity.findViewById(R.id.viewpager);

        assertEquals(1, pager.getCurrentItem());
        // The expected text is built from the same string resource the screen uses, so the check
        // does not depend on its wording.
        assertEquals(activity.getString(R.string.ip_preview_image_count, 2, 3), counter.getText().toString());
        pager.setCurrentItem(2);
        // The counter is asserted right after setCurrentItem, with no looper idling, so the
        // page-change update has to happen synchronously.
        assertEquals(activity.getString(R.string.ip_preview_image_count, 3, 3), counter.getText().toString());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
