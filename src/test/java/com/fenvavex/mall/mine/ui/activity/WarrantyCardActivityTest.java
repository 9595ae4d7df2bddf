/*
 * Opens the warranty card screen with no server and checks the list holds six cards. It taps the
 * second card and finds the information dialog under the tag TDialog, then taps the dialog's back
 * view and checks the dialog is gone.
 */
package com.fenvavex.mall.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Warranty cards: the screen makes no call; it shows its placeholder cards, and a tap on one
 * opens the warranty information, which 返回 closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantyCardActivityTest {

    @Test
    public void aCardOpensItsWarrantyInformation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarrantyCardActivity.class);
        WarrantyCardActivity activity = Robolectric.buildActivity(WarrantyCardActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(6, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        // Showing a DialogFragment commits its transaction later on the main looper, so the looper
        // is idled before the tag lookup; without this the lookup finds nothing.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TDialog");
        assertNotNull(dialog);
        View window = dialog.getDialog().getWindow().getDecorView();
        assertNotNull(window.findViewById(R.id.tv_btn_right));
        window.findViewById(R.id.tv_back).performClick();
        // Dismissing also commits on the main looper, so idling again is what lets the lookup
        // return null.
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TDialog"));
    }
}
