/*
 * Draws every step itself in onDraw, with no child views. The width is split into equal cells, one
 * per text, and each cell holds an icon centred at the top with its label below. Lines are drawn
 * first, so the icons cover their ends. Every setter only stores its value and invalidates, so the
 * next draw uses all current values together. The height is measured from the icon size, the gap
 * and one text line.
 */
package com.fenvavex.mall.utils.stepsView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向步骤条: the steps spread evenly across the width, each an icon with its text below, joined
 * by lines. Steps before the completing position show the complete icon, the step at it the
 * attention icon and later steps the default icon. A line is in the completed colour when the
 * step it leads to is at or before the completing position; texts up to and including that step
 * are in the completed text colour. Setters return the view so they can be chained.
 */
public class HorizontalStepView extends View {

    private List<String> mTexts = new ArrayList<>();
    /**
     * Defaults to 0: the first step shows the attention icon and every later step the default
     * icon. A value past the last step shows every step as complete, and a negative value shows
     * every step with the default icon.
     */
    private int mComplectingPosition;
    private int mCompletedLineColor = Color.WHITE;
    private int mUnCompletedLineColor = Color.LTGRAY;
    private int mCompletedTextColor = Color.WHITE;
    private int mUnCompletedTextColor = Color.LTGRAY;
    /**
     * Icons may be null; a step without an icon still draws its text.
     */
    private Drawable mCompleteIcon;
    private Drawable mDefaultIcon;
    private Drawable mAttentionIcon;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes in pixels, converted once from dp and sp in the constructor.
     */
    private final int mIconSize;
    private final int mLineHeight;
    private final int mTextGap;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIconSize = dp(16);
        mLineHeight = dp(2);
        mTextGap = dp(6);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    private int dp(float value) {
        // The conversion is truncated to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public HorizontalStepView setStepsViewIndicatorComplectingPosition(int complectingPosition) {
        mComplectingPosition = complectingPosition;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewTexts(List<String> texts) {
        // The caller's list is kept, not copied, and null becomes an empty list, so onDraw then
        // draws nothing.
        mTexts = texts == null ? new ArrayList<>() : texts;
        requestLayout();
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        mCompletedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        mUnCompletedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        mCompletedTextColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        mUnCompletedTextColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        mCompleteIcon = icon;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        mDefaultIcon = icon;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        mAttentionIcon = icon;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Icon, gap and one text line (descent minus the negative ascent), plus vertical padding.
        int height = getPaddingTop() + mIconSize + mTextGap + (int) Math.ceil(fm.descent - fm.ascent) + getPaddingBottom();
        // The width comes from the parent's measure spec; resolveSize uses the computed height
        // unless the spec fixes it or caps it lower.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTexts.size();
        if (count == 0) {
            return;
        }
        // For example, a width of 300 px with no padding and 3 steps gives cells of 100 px with
        // centres at 50, 150 and 250.
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float iconTop = getPaddingTop();
        float centerY = iconTop + mIconSize / 2f;
        // Lines from the centre of one cell to the centre of the next, under the icons.
        for (int i = 1; i < count; i++) {
            float startX = getPaddingLeft() + cellWidth * (i - 0.5f);
            // Line i is in the completed colour when step i is at or before the position.
            mLinePaint.setColor(i <= mComplectingPosition ? mCompletedLineColor : mUnCompletedLineColor);
            canvas.drawRect(startX, centerY - mLineHeight / 2f, startX + cellWidth, centerY + mLineHeight / 2f, mLinePaint);
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The ascent is negative, so subtracting it puts the top of the text one gap below the
        // icon.
        float baseline = iconTop + mIconSize + mTextGap - fm.ascent;
        for (int i = 0; i < count; i++) {
            float centerX = getPaddingLeft() + cellWidth * (i + 0.5f);
            // Before the position the complete icon, at it the attention icon, after it the
            // default icon.
            Drawable icon = i < mComplectingPosition ? mCompleteIcon : i == mComplectingPosition ? mAttentionIcon : mDefaultIcon;
            if (icon != null) {
                int left = (int) (centerX - mIconSize / 2f);
                icon.setBounds(left, (int) iconTop, left + mIconSize, (int) iconTop + mIconSize);
                icon.draw(canvas);
            }
            mTextPaint.setColor(i <= mComplectingPosition ? mCompletedTextColor : mUnCompletedTextColor);
            canvas.drawText(mTexts.get(i), centerX, baseline, mTextPaint);
        }
    }
}
