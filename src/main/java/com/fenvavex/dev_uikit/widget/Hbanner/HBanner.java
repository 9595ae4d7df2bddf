/*
 * Wraps a ViewPager2 in a frame, adds an optional IndicatorView, and turns pages with loopTask
 * posted on this view's message queue. isLooped decides whether looping is seamless. getCount() is
 * the real page count, taken from setRealCount or else the adapter, and looping holds only when
 * the adapter has exactly two more items than that. getRealPosition maps pager positions to real
 * indexes for the indicator, and an idle-state listener moves the pager off loop copies. The timer
 * runs only while the view is attached and auto play is on; touches, attach and detach stop and
 * restart it.
 */
package com.fenvavex.dev_uikit.widget.Hbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Banner over a ViewPager2 that turns by itself (unless setAutoPlay(false)) and loops. An
 * adapter that holds two more pages than the real count (a copy of the last page before the
 * first and of the first after the last, as the banner library's BannerAdapter does) is looped
 * seamlessly: the banner starts on page 1 and jumps from a copy to its original when the pager
 * settles. Any other adapter turns from its last page back to its first. The indicator and
 * getViewPager2 listeners see the pager's own positions.
 */
public class HBanner extends FrameLayout {

    /**
     * Time each page shows before the banner turns.
     */
    private static final long LOOP_TIME = 3000;

    private final ViewPager2 viewPager2;
    /**
     * May be attached to this frame or shown elsewhere; either way it gets its count and current
     * index from here.
     */
    private IndicatorView indicator;
    /**
     * Must be set before setAdapter for a looped adapter. Left at 0, getCount() equals the item
     * count and isLooped() is false.
     */
    private int realCount;
    private boolean autoPlay = true;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = viewPager2.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                // Example, looped with 3 real pages (5 items): from item 3 the banner scrolls to
                // item 4, the copy of page 0, and the idle listener then jumps to item 1.
                // Unlooped, at the last item next equals the count, and the pager jumps back to 0
                // without animation.
                int next = viewPager2.getCurrentItem() + 1;
                if (next < adapter.getItemCount()) {
                    viewPager2.setCurrentItem(next, true);
                } else {
                    viewPager2.setCurrentItem(isLooped() ? 1 : 0, false);
                }
            }
            // Reschedules itself every time, even with nothing to turn, so it keeps running until
            // stopLoop removes it.
            postDelayed(this, LOOP_TIME);
        }
    };

    public HBanner(Context context) {
        this(context, null);
    }

    public HBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    // Reports the real index, so item 0, the copy, shows as the last dot and item
                    // count+1 shows as the first.
                    indicator.setCurrent(getRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // At rest on a loop copy, jump to the page it copies.
                if (state == ViewPager2.SCROLL_STATE_IDLE && isLooped()) {
                    int current = viewPager2.getCurrentItem();
                    // Example with 3 real pages: resting on item 0 jumps to item 3, and resting on
                    // item 4 jumps to item 1. The jump is not animated, and the real index, and so
                    // the indicator, stays the same.
                    if (current == 0) {
                        viewPager2.setCurrentItem(getCount(), false);
                    } else if (current == getCount() + 1) {
                        viewPager2.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    /**
     * @param attachToBanner true shows the dots at the foot of the banner; false only keeps them
     *                       up to date, for a caller that shows its own indicator
     */
    public HBanner setIndicator(IndicatorView indicator, boolean attachToBanner) {
        // Removes the old indicator only when it sits in this frame, leaving one that the caller
        // placed elsewhere.
        if (this.indicator != null && this.indicator.getParent() == this) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        // Without an adapter there is nothing to count yet; setAdapter fills in both values later.
        if (indicator != null && viewPager2.getAdapter() != null) {
            indicator.setCount(getCount());
            indicator.setCurrent(getRealPosition(viewPager2.getCurrentItem()));
        }
        if (attachToBanner) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
            addView(indicator, params);
        }
        return this;
    }

    /**
     * Number of real pages, without loop copies. 0 (the default) takes the adapter's count.
     */
    public HBanner setRealCount(int realCount) {
        this.realCount = realCount;
        return this;
    }

    public HBanner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Stops before starting so that at most one loopTask is pending. Turning auto play off
        // leaves it stopped, because startLoop checks autoPlay.
        stopLoop();
        startLoop();
        return this;
    }

    /**
     * Shows the adapter from its first real page and starts turning if auto play is on.
     */
    public HBanner setAdapter(RecyclerView.Adapter adapter) {
        viewPager2.setAdapter(adapter);
        if (indicator != null) {
            indicator.setCount(getCount());
        }
        // Starts on item 1 when looped, which is the first real page; that is why the indicator is
        // set to 0.
        viewPager2.setCurrentItem(isLooped() ? 1 : 0, false);
        if (indicator != null) {
            indicator.setCurrent(0);
        }
        stopLoop();
        startLoop();
        return this;
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    private int getCount() {
        RecyclerView.Adapter adapter = viewPager2.getAdapter();
        // A real count that has been set wins over the adapter's count.
        if (realCount > 0) {
            return realCount;
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private boolean isLooped() {
        RecyclerView.Adapter adapter = viewPager2.getAdapter();
        // Needs more than one real page, so a single page with two copies (3 items) is not looped.
        return adapter != null && getCount() > 1 && adapter.getItemCount() == getCount() + 2;
    }

    private int getRealPosition(int position) {
        int count = getCount();
        // Guards the modulo below against a zero count.
        if (count == 0) {
            return 0;
        }
        // Example with 3 real pages, looped: item 0 gives 2, item 1 gives 0 and item 4 gives 0.
        // Unlooped positions are taken modulo the count.
        return isLooped() ? (position - 1 + count) % count : position % count;
    }

    private void startLoop() {
        // Posting is skipped while detached; onAttachedToWindow starts the loop then.
        if (autoPlay && isAttachedToWindow()) {
            postDelayed(loopTask, LOOP_TIME);
        }
    }

    private void stopLoop() {
        // Removes every pending run of loopTask, so a startLoop that follows leaves exactly one.
        removeCallbacks(loopTask);
    }

    /**
     * A finger on the banner holds the turning until it lifts.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Holds the turning on a press. Each lift or cancel restarts a full LOOP_TIME wait
            // rather than turning right away.
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopLoop();
            startLoop();
        }
        // The event still goes on to the pager, so swiping works as usual.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        stopLoop();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before detaching so the self-reposting task does not keep the banner turning while
        // it is off the window.
        stopLoop();
        super.onDetachedFromWindow();
    }
}
