/*
 * Builds a fixed two-child group in code: a 64 dp image with 8 dp top and right margins, and a 16
 * dp close label pinned to the top-right so it overlaps the image's corner. Dragging moves the
 * group through translationX/Y, not its layout position. onInterceptTouchEvent records the press
 * and takes the gesture once it passes the touch slop. onTouchEvent then moves the group by the
 * finger's travel, and moveTo clamps it to the parent. Short gestures are never intercepted, so
 * the children's click listeners see them as taps.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Floating icon with a small close button at its top-right corner. The finger drags the whole
 * group around inside its parent (it stays within the parent's bounds); a tap without a drag on
 * the icon or the close button goes to the OnViewDragListener. It is sized by its content.
 */
public class DragViewGroup extends FrameLayout {

    private final ImageView iv_img;
    private final TextView tv_close;
    /**
     * Distance in pixels a finger may move before the gesture counts as a drag.
     */
    private final int touchSlop;
    private OnViewDragListener onViewDragListener;

    /**
     * Raw screen coordinates are used because the group moves under the finger, and view-relative
     * coordinates would shift with it.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Translation at the press. Each move adds the finger's total travel to it rather than adding
     * up small steps.
     */
    private float startTranslationX;
    private float startTranslationY;
    /**
     * Set by intercept once past the slop and by onTouchEvent on moves; reset on each press and on
     * each lift.
     */
    private boolean dragging;

    public DragViewGroup(Context context) {
        this(context, null);
    }

    public DragViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;

        iv_img = new ImageView(context);
        iv_img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int imgSize = (int) (64 * density);
        LayoutParams imgParams = new LayoutParams(imgSize, imgSize);
        imgParams.topMargin = (int) (8 * density);
        imgParams.rightMargin = (int) (8 * density);
        addView(iv_img, imgParams);

        tv_close = new TextView(context);
        tv_close.setText("×");
        tv_close.setTextColor(Color.WHITE);
        tv_close.setTextSize(12);
        tv_close.setGravity(Gravity.CENTER);
        tv_close.setBackgroundColor(Color.parseColor("#99000000"));
        int closeSize = (int) (16 * density);
        addView(tv_close, new LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.RIGHT));

        iv_img.setOnClickListener(v -> {
            if (onViewDragListener != null) {
                onViewDragListener.onImgClick(v);
            }
        });
        tv_close.setOnClickListener(v -> {
            if (onViewDragListener != null) {
                onViewDragListener.onCloseImg(v);
            }
        });
    }

    /**
     * Loads the icon from url.
     */
    public void setImgUrl(String url) {
        Glide.with(getContext()).load(url).into(iv_img);
    }

    public void setOnViewDragListener(OnViewDragListener onViewDragListener) {
        this.onViewDragListener = onViewDragListener;
    }

    /**
     * Watches every gesture and takes it from the children once it has moved past the touch slop,
     * so a drag never ends as a tap.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each press records its start here, since a gesture that stays a tap never
                // reaches onTouchEvent.
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with touchSlop 16, a finger 12 px right and 12 px down is about 17 px
                // away. The gesture becomes a drag, and the children receive a cancel.
                if (Math.hypot(ev.getRawX() - downRawX, ev.getRawY() - downRawY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press on the group outside its children arrives here directly. Returning true
                // keeps the rest of the gesture coming.
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // Example: start translation 0, press at raw x 100, finger now at 130.
                // translationX becomes 30 before clamping.
                moveTo(startTranslationX + ev.getRawX() - downRawX, startTranslationY + ev.getRawY() - downRawY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the drag so the next press begins as a possible tap.
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Applies the translation, clamped so the group stays inside its parent.
     */
    private void moveTo(float translationX, float translationY) {
        // Without a View parent there are no bounds to keep to, so the translation is applied as
        // given.
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Keeps getLeft() plus the translation between 0 and the parent's width minus this
            // view's width. Example: left 200, right 344 and a parent 400 wide hold translationX
            // between -200 and 56.
            translationX = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), translationX));
            translationY = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), translationY));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }
}
