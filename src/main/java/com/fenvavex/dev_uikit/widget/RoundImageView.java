/*
 * Builds a clip path in every onDraw from the current size and type, clips the canvas to it, and
 * lets AppCompatImageView draw the image inside. save and restore keep the clip from affecting
 * anything drawn after it. The radius is stored in pixels, converted from dp when it is set.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a circle (TYPE_CIRCLE, the default) or to a rectangle with rounded
 * corners (TYPE_ROUND, radius set by setRoundRadius in dp, 10 dp by default).
 */
public class RoundImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int type = TYPE_CIRCLE;
    private float roundRadius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundRadius = dp(10);
    }

    /**
     * Example: 10 dp at density 3 is 30 px.
     */
    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * @param type TYPE_CIRCLE (0) or TYPE_ROUND (1); any other value draws as TYPE_ROUND
     */
    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * Corner radius in dp for TYPE_ROUND.
     */
    public void setRoundRadius(int radius) {
        this.roundRadius = dp(radius);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (type == TYPE_CIRCLE) {
            // The circle uses the shorter side. A 200 by 100 view shows a 100 px circle in its
            // middle, and both side areas are clipped away.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, roundRadius, roundRadius, Path.Direction.CW);
        }
        canvas.save();
        // Only what super.onDraw draws is clipped. The background is drawn before onDraw, so it
        // keeps its rectangular shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
