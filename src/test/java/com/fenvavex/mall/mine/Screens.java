/*
 * Stateless static helpers the personal-centre tests use to read RecyclerView rows, count them and
 * space out taps.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.ShownTexts.text;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * What the personal centre's tests share: reading texts and the rows of a list as the user sees
 * them.
 */
public final class Screens {

    private Screens() {
    }



    /** The row at the adapter position, laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        // Lays the list out by hand, 1080 wide and up to 20000 high, so rows have holders even
        // without a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets a second pass, as between two taps of a user: OnNoDoubleClickListener drops quicker ones. */
    public static void pause() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    public static int rows(RecyclerView list) {
        // Gives zero while no adapter is set, so a wait on the count can start before the list is
        // ready.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
