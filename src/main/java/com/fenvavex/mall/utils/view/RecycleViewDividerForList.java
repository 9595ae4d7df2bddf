/*
 * An item decoration that works in two steps per item. getItemOffsets reserves the divider's
 * thickness below or to the right of each item that gets a line. onDraw then paints a filled
 * rectangle into that space for each attached child. Both steps use the same hasDivider check, so
 * space and line always match. The orientation constant names the line's direction, not the
 * list's.
 */
package com.fenvavex.mall.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线 of a given thickness (px) and colour. The orientation is the line's:
 * {@link LinearLayoutManager#HORIZONTAL} draws a line under each row of a vertical list,
 * {@link LinearLayoutManager#VERTICAL} a line right of each item of a horizontal list. The last
 * item gets a line only when showLastDivider is set.
 */
public class RecycleViewDividerForList extends RecyclerView.ItemDecoration {

    /**
     * Compared only with LinearLayoutManager.HORIZONTAL; any other value is handled as vertical.
     */
    private final int mOrientation;
    private final int mDividerHeight;
    private final boolean mShowLastDivider;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDividerForList(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation, dividerHeight, dividerColor, false);
    }

    public RecycleViewDividerForList(Context context, int orientation, int dividerHeight, int dividerColor,
                                     boolean showLastDivider) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mShowLastDivider = showLastDivider;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Positions run from 0 to itemCount-1. With 5 items and showLastDivider off, positions 0 to 3
     * get a line and 4 does not.
     */
    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        // NO_POSITION covers views with no adapter position, such as ones being removed; these get
        // neither space nor line.
        return position != RecyclerView.NO_POSITION && (mShowLastDivider || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            // Zeroed explicitly, because the Rect is reused across calls.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // A horizontal line takes space below the item; a vertical line takes space to its
            // right.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            // The margins are added so the line starts outside the child's margin, inside the
            // space that getItemOffsets reserved.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                int top = child.getBottom() + params.bottomMargin;
                // The line spans the list's width inside its padding, not only the child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // The vertical line spans the list's height inside its padding.
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
