package com.fenvavex.mall.mine.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Warranty cards (J46): the screen makes no call and shows its placeholder rows.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantyCardActivityTest {

    @Test
    public void opensWithItsRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarrantyCardActivity.class);
        WarrantyCardActivity activity = Robolectric.buildActivity(WarrantyCardActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(6, list.getChildCount());
    }
}
