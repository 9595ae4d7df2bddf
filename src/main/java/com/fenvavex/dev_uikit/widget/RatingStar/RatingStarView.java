/*
 * Keeps a float rating and draws it as five stars. Each star is an empty-paint path with a
 * fill-paint copy on top, clipped to the filled share. buildStar rebuilds one shared Path for each
 * star in turn, so drawing keeps no per-star state. onMeasure sizes the view to five stars and
 * four gaps. Touch input maps the finger's x to a star through slotWidth, the same spacing onDraw
 * uses, so the star hit is the star drawn there.
 */
package com.fenvavex.dev_uikit.widget.RatingStar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a rating from 0 to 5; a fraction fills part of a star. The
 * rating starts at 5. While the view is clickable (a click listener makes it so), a touch sets
 * the rating to the whole star under the finger, at least 1, before the click listener runs, so
 * the listener reads the new rating.
 */
public class RatingStarView extends View {

    private static final int STAR_COUNT = 5;

    private float rating = STAR_COUNT;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float starSize;
    private final float starSpacing;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 18 * density;
        starSpacing = 4 * density;
        fillPaint.setColor(Color.parseColor("#FFB400"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public float getRating() {
        return rating;
    }

    /**
     * Clamped to 0..5.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: 5*36 + 4*8 = 212 px wide and 36 px tall, plus padding.
        int w = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /**
     * Width of one star slot: the star and the gap after it. The stars start at the left padding.
     */
    private float slotWidth() {
        return starSize + starSpacing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down, move and up all update the rating, so dragging along the row keeps changing it;
        // other actions such as cancel are skipped. The rating is set before super.onTouchEvent,
        // which is where an up leads to the click listener.
        if (isClickable() && isEnabled()
                && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP)) {
            // Example at density 2, where slotWidth is 44 px: an x of 100 past the padding gives
            // 100/44 truncated to 2, so star 3. The gap after a star counts as that star. Touches
            // left of the padding are raised to 1, and touches past the row are capped at 5.
            int star = (int) ((event.getX() - getPaddingLeft()) / slotWidth()) + 1;
            setRating(Math.max(1, Math.min(STAR_COUNT, star)));
        }
        // super handles press state and clicks; because the view is clickable, it also consumes
        // the gesture.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = slotWidth();
        float size = starSize;
        // Centres the stars vertically within the padded height when the view is taller than one
        // star.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * slot;
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // Share of star i to fill. Example: rating 3.4 gives 1, 1, 1, 0.4 and 0, so the clip
            // below covers the left 40% of the fourth star.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                // save and restore limit the clip to this star, so later stars draw unclipped.
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star inside the square at (left, top) with the given side.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        // Ten points alternate between an outer tip and an inner notch, 36 degrees apart. The
        // first sits at -90 degrees, so the first tip points straight up.
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? outer : inner;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (cx + r * Math.cos(angle));
            // The lower tips reach only about 0.81 of the outer radius below the centre, against
            // 1.0 above it. Shifting down by 0.1 of the radius evens the shape to about 0.9 on
            // each side, so it looks centred in its square.
            float y = (float) (cy + r * Math.sin(angle) + outer * 0.1f);
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
