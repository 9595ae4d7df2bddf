/*
 * Keeps the index of the real page a ViewPager2 shows and draws a row of rounded bars with that
 * one selected. attachToViewPager stores the pager and count, which the page callback shares. The
 * callback maps each new pager position to a real page and redraws. onMeasure sizes the view to
 * the row. onDraw centres the row in whatever size the parent gives.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page indicator drawn outside a banner: one short bar per real page, the current one longer
 * and highlighted. attachToViewPager follows a ViewPager2; when its adapter holds two more pages
 * than the count (the loop copies of a looping banner), pager page 1 is real page 0.
 */
public class UIndicator extends View {

    /**
     * Number of real pages; 0 draws nothing and measures the view as its padding only.
     */
    private int count;
    /**
     * Real page index, 0 to count - 1, drawn with the selected width and paint.
     */
    private int current;
    private ViewPager2 viewPager;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float barWidth;
    private final float selectedWidth;
    private final float barHeight;
    private final float spacing;

    /**
     * Registered on at most one pager at a time: attachToViewPager removes it from the previous
     * pager before adding it to the new one.
     */
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            current = getRealPosition(position);
            invalidate();
        }
    };

    public UIndicator(Context context) {
        this(context, null);
    }

    public UIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bar sizes are in dp, converted to pixels once here; e.g. at density 3 a normal bar is 18
        // px wide and the selected one 42 px.
        float density = getResources().getDisplayMetrics().density;
        barWidth = 6 * density;
        selectedWidth = 14 * density;
        barHeight = 3 * density;
        spacing = 4 * density;
        normalPaint.setColor(Color.parseColor("#DDDDDD"));
        selectedPaint.setColor(Color.parseColor("#FD2F39"));
    }

    /**
     * Follows viewPager from now on, over count real pages. Calling it again (a recycled row)
     * leaves the previous pager.
     */
    public void attachToViewPager(ViewPager2 viewPager, int count) {
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(callback);
        }
        this.viewPager = viewPager;
        this.count = count;
        // Read from the pager's current item so the right bar is selected before any page change
        // is reported.
        current = getRealPosition(viewPager.getCurrentItem());
        viewPager.registerOnPageChangeCallback(callback);
        requestLayout();
        invalidate();
    }

    /**
     * Maps a pager position to a real page, and needs viewPager set. With count 3 and an adapter
     * of 5 items, position 0 (the copy of the last page) gives (0 - 1 + 3) % 3 = 2, position 1
     * gives 0, and position 4 gives 6 % 3 = 0. A single page is never treated as looped, and other
     * adapters just take the position modulo count.
     */
    private int getRealPosition(int position) {
        if (count <= 0) {
            return 0;
        }
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        boolean looped = adapter != null && count > 1 && adapter.getItemCount() == count + 2;
        return looped ? (position - 1 + count) % count : position % count;
    }

    private float totalWidth() {
        // One selected bar plus count - 1 normal bars, each followed by spacing; e.g. 3 pages at
        // density 1 give 2 * (6 + 4) + 14 = 34 px.
        return count == 0 ? 0 : (count - 1) * (barWidth + spacing) + selectedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) totalWidth() + getPaddingLeft() + getPaddingRight();
        int h = (int) barHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the whole row horizontally and the bars vertically, so a parent that stretches
        // the view still gets a centred indicator.
        float x = (getWidth() - totalWidth()) / 2f;
        float top = (getHeight() - barHeight) / 2f;
        for (int i = 0; i < count; i++) {
            float w = i == current ? selectedWidth : barWidth;
            rect.set(x, top, x + w, top + barHeight);
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, i == current ? selectedPaint : normalPaint);
            x += w + spacing;
        }
    }
}
