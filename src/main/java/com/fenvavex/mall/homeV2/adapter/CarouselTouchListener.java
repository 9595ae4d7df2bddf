/*
 * RecyclerView item-touch listener that watches where each gesture lands. When the pointer is over
 * a child whose id is rl_banner, it asks ancestors not to intercept the touch stream. The
 * RecyclerView itself is never taken over, because interception always returns false.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CarouselTouchListener implements  RecyclerView.OnItemTouchListener{
    private boolean isCarouselTouched = false;

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View childViewUnderPointer = rv.findChildViewUnder(e.getX(), e.getY());
        // Recomputed on every intercept call. findChildViewUnder returns null in gaps between
        // children, which counts as not touched.
        isCarouselTouched = childViewUnderPointer != null && childViewUnderPointer.getId() == R.id.rl_banner;
        // Passing false when off the banner lets parents intercept again for gestures that start
        // elsewhere.
        rv.requestDisallowInterceptTouchEvent(isCarouselTouched);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (isCarouselTouched) {
            rv.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
