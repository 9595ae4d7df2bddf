package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Stand-in for HeaderViewPager (com.lzy.widget): a vertical layout whose first child is a header
 * that scrolls away before the pages below it (usually a ViewPager) scroll, and comes back when
 * the page is at its top. The pages get the full height of this view.
 * <p>
 * Scrolls inside a page reach it as nested scrolls (RecyclerView, NestedScrollView): scrolling
 * up first moves the header out, scrolling down past the page's top moves it back in, and a fling
 * up while the header shows flings the header. A drag that starts on the header moves it, and
 * once it is gone passes the rest of the drag to the current page's scrollable view
 * ({@link #setCurrentScrollableContainer}). Every change of the header's offset is reported to
 * the {@link OnScrollListener}.
 */
public class HeaderViewPager extends LinearLayout {

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;

    private int mMaxY;
    private HeaderScrollHelper.ScrollableContainer mScrollableContainer;
    private OnScrollListener mOnScrollListener;

    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDraggingHeader;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public interface OnScrollListener {

        /** currentY: how far the header has scrolled out; maxY: its height. */
        void onScroll(int currentY, int maxY);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /** The page now shown, whose scrollable view takes the rest of a drag made on the header. */
    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        mScrollableContainer = scrollableContainer;
    }

    // ---------------------------------------------------------------- measure and scroll

    /** Measures the children as if this view were taller by the header's height, so the pages fill it once the header is gone. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            measureChildWithMargins(header, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            mMaxY = header.getMeasuredHeight();
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mMaxY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
        if (getScrollY() > mMaxY) {
            scrollTo(0, mMaxY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int target = Math.max(0, Math.min(y, mMaxY));
        if (target != getScrollY()) {
            super.scrollTo(x, target);
            if (mOnScrollListener != null) {
                mOnScrollListener.onScroll(target, mMaxY);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    // ---------------------------------------------------------------- nested scrolls of the pages

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        mScroller.forceFinished(true);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0 && getScrollY() < mMaxY) {
            int move = Math.min(dy, mMaxY - getScrollY());
            scrollBy(0, move);
            consumed[1] = move;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0 && getScrollY() > 0) {
            scrollBy(0, Math.max(dyUnconsumed, -getScrollY()));
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (velocityY > 0 && getScrollY() < mMaxY) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public void onStopNestedScroll(View child) {
    }

    private void fling(int velocityY) {
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mMaxY);
        postInvalidateOnAnimation();
    }

    // ---------------------------------------------------------------- drags on the header

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDraggingHeader = false;
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                if (!mDraggingHeader && dy > mTouchSlop && dy > dx && isOnHeader(mDownY)) {
                    mDraggingHeader = true;
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDraggingHeader;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return isOnHeader(ev.getY());
            case MotionEvent.ACTION_MOVE:
                if (!mDraggingHeader) {
                    if (Math.abs(ev.getY() - mDownY) <= mTouchSlop) {
                        return true;
                    }
                    mDraggingHeader = true;
                    mLastY = ev.getY();
                }
                int dy = (int) (mLastY - ev.getY());
                mLastY = ev.getY();
                int before = getScrollY();
                scrollBy(0, dy);
                int rest = dy - (getScrollY() - before);
                if (rest > 0 && mScrollableContainer != null && mScrollableContainer.getScrollableView() != null) {
                    mScrollableContainer.getScrollableView().scrollBy(0, rest);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDraggingHeader = false;
                return true;
            default:
                return true;
        }
    }

    /** Whether a point (in this view's coordinates) lies on the part of the header still shown. */
    private boolean isOnHeader(float y) {
        return getChildCount() > 0 && y + getScrollY() < mMaxY;
    }
}
