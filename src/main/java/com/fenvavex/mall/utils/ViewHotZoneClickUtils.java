/*
 * Installs one touch listener per view. The listener keeps the down point and, on release, checks
 * that the finger stayed within the touch slop. It then converts the release point from px into
 * editor units and hands it to findZone. Calling setHotZoneData again replaces the listener. The
 * zone list is read at each tap, not copied.
 */
package com.fenvavex.mall.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenvavex.dev_business.model.store.HotzoneModel;

import java.util.List;

/**
 * 热区点击: maps a tap on a picture to the hot zone under it. A zone is a rectangle (x, y, width,
 * height) drawn in the page editor over the picture shown {@link #DESIGN_WIDTH} units wide, so
 * the picture's content width (the view's width less its padding) is that many units and a unit
 * is as high as it is wide. A tap (not a swipe) inside a zone reports the zone's index and the
 * list to the callback, the first zone of the list winning where zones overlap; a tap outside
 * every zone, or on a zone whose rectangle cannot be read, reports nothing.
 */
public class ViewHotZoneClickUtils {

    /** Width, in editor units, of the picture the zones were drawn on. */
    public static final float DESIGN_WIDTH = 375f;

    public interface OnHotZoneCallBack {
        void onHotZoneClick(int position, List<HotzoneModel> list);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setHotZoneData(Context context, View view, final List<HotzoneModel> hotZoneList,
                                      final OnHotZoneCallBack callBack) {
        if (hotZoneList == null || hotZoneList.isEmpty()) {
            // Clearing the listener stops zones set by an earlier call from still reacting.
            view.setOnTouchListener(null);
            return;
        }
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Holds the down point of the current gesture; it is overwritten at each ACTION_DOWN and
        // used only by this view's listener.
        final float[] down = new float[2];
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down[0] = event.getX();
                    down[1] = event.getY();
                    // Consuming the down event is what makes the view deliver the later ACTION_UP.
                    // Because every event is consumed, the view's own click handling never runs
                    // while this listener is set.
                    return true;
                case MotionEvent.ACTION_UP:
                    // A move beyond the slop on either axis counts as a swipe and reports nothing.
                    if (Math.abs(event.getX() - down[0]) > touchSlop || Math.abs(event.getY() - down[1]) > touchSlop) {
                        return true;
                    }
                    int contentWidth = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
                    // Before layout the width is 0; returning here avoids dividing by zero.
                    if (contentWidth <= 0) {
                        return true;
                    }
                    // One scale serves both axes. In a 750 px wide view without padding the scale
                    // is 0.5, so a tap at (300, 100) px becomes (150, 50) units. That point is
                    // inside a zone at x 100, y 20, width 100, height 60.
                    float scale = DESIGN_WIDTH / contentWidth;
                    int position = findZone(hotZoneList, (event.getX() - v.getPaddingLeft()) * scale,
                            (event.getY() - v.getPaddingTop()) * scale);
                    if (position >= 0 && callBack != null) {
                        callBack.onHotZoneClick(position, hotZoneList);
                    }
                    return true;
                default:
                    return true;
            }
        });
    }

    /**
     * Index of the first zone holding the point (in editor units), or -1.
     */
    private static int findZone(List<HotzoneModel> zones, float x, float y) {
        for (int i = 0; i < zones.size(); i++) {
            HotzoneModel zone = zones.get(i);
            try {
                float left = Float.parseFloat(zone.getX());
                float top = Float.parseFloat(zone.getY());
                // Edges count as inside, and the sides are parsed again at every tap.
                if (x >= left && x <= left + Float.parseFloat(zone.getWidth())
                        && y >= top && y <= top + Float.parseFloat(zone.getHeight())) {
                    return i;
                }
            } catch (NumberFormatException | NullPointerException e) {
                // A zone with a missing or non-numeric side is never hit.
            }
        }
        return -1;
    }
}
