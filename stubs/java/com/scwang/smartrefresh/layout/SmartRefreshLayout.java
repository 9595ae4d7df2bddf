/*
 * Touch events go through startDragIfPulled and moveSpinner, which set the pull offset mSpinner
 * and the pull states. onRelease then either starts refresh or load-more, which call the listener
 * at once, or springs the views back. setState reports every change to both header and footer.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): a layout around one
 * content view. Of its children, one that implements {@link RefreshHeader} is the header (kept
 * above the content), one that implements {@link RefreshFooter} the footer (kept below; a
 * {@link ClassicsFooter} is added when the layout names none), any other the content.
 * <p>
 * Pulling down while the content is at its top (refresh enabled, idle) drags the header in;
 * releasing past the header's height refreshes and calls the refresh listener, as
 * {@link #autoRefresh()} does on the next message. Pulling up at the content's end, or
 * scrolling the content (a RecyclerView or NestedScrollView) down to its end, loads more (load-more enabled, not "no more data", idle) and
 * calls the load-more listener. {@link #finishRefresh()} and {@link #finishLoadMore()} let the
 * header or footer finish and close it. The state changes do not wait for the animations, which
 * only move the views. Load-more is off until a load-more listener is set or
 * {@link #setEnableLoadMore} turns it on; after setEnableLoadMore, setting a listener leaves it as
 * set. No XML attributes are read.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Part of the finger's travel that the header or footer follows. */
    private static final float DRAG_RATE = 0.5f;
    /** Largest drag, in heights of the header or footer. */
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_DURATION = 250;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int mHeaderHeight;
    private int mFooterHeight;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mNoMoreData = false;
    private int[] mPrimaryColors;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private RefreshState mState = RefreshState.None;
    /** Positive: header pulled in by this many pixels; negative: footer. */
    private int mSpinner;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mTouchX;
    private float mTouchY;
    private boolean mIsBeingDragged;
    private boolean mDraggingDown;

    /** The scrollable view whose scrolls are watched for reaching the end. */
    private View mWatchedScrollable;

    /**
     * This kernel has an empty body, so the one handed to onInitialized gives a header or footer
     * nothing to call, unlike the library's kernel, through which they can move the spinner and
     * change the state.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {
    };

    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                loadMoreIfAtEnd(recyclerView);
            }
        }
    };

    private final NestedScrollView.OnScrollChangeListener mNestedScrollListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY > oldScrollY) {
                loadMoreIfAtEnd(v);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any number of children is accepted here, while the library throws when the layout has
        // more than three.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        // Drawn over the content, for a header that does not move it.
        if (mHeader != null) {
            mHeader.getView().bringToFront();
        }
        if (mFooter != null) {
            mFooter.getView().bringToFront();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a missing footer is filled in here; the library also adds a default header, made by
        // its header creator, when the layout names none.
        if (mFooter == null) {
            ClassicsFooter footer = new ClassicsFooter(getContext());
            addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mFooter = footer;
            mFooter.setNoMoreData(mNoMoreData);
            if (mPrimaryColors != null) {
                mFooter.setPrimaryColors(mPrimaryColors);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isHeaderOrFooter(child)) {
                LayoutParams lp = child.getLayoutParams();
                int childWidth = getChildMeasureSpec(widthMeasureSpec, padH, lp.width);
                int childHeight = lp.height >= 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidth, childHeight);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, padH, heightMeasureSpec, padV);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(Math.max(width + padH, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height + padV, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + w, ct + h);
            }
        }
        if (mHeader != null && mHeader.getView().getMeasuredHeight() != mHeaderHeight) {
            mHeaderHeight = mHeader.getView().getMeasuredHeight();
            mHeader.onInitialized(mKernel, mHeaderHeight, maxDrag(mHeaderHeight));
        }
        if (mFooter != null && mFooter.getView().getMeasuredHeight() != mFooterHeight) {
            mFooterHeight = mFooter.getView().getMeasuredHeight();
            mFooter.onInitialized(mKernel, mFooterHeight, maxDrag(mFooterHeight));
        }
        watchScrollable();
    }

    private boolean isHeaderOrFooter(View child) {
        return (mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Pulls start only from touches seen here and in onTouchEvent; the library also starts
        // them through nested scrolling, which this stub takes no part in.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfPulled(ev);
                }
                if (mIsBeingDragged) {
                    int offset = (int) ((ev.getY() - mTouchY) * DRAG_RATE);
                    if (mDraggingDown) {
                        offset = Math.min(Math.max(0, offset), maxDrag(headerTrigger()));
                    } else {
                        offset = Math.max(Math.min(0, offset), -maxDrag(footerTrigger()));
                    }
                    moveSpinner(offset, true);
                    if (mDraggingDown && mHeader != null && mHeader.isSupportHorizontalDrag() && getWidth() > 0) {
                        mHeader.onHorizontalDrag(ev.getX() / getWidth(), (int) ev.getX(), getWidth());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a drag once the finger has moved vertically past the slop in a pullable direction. */
    private void startDragIfPulled(MotionEvent ev) {
        if (mIsBeingDragged || mState != RefreshState.None) {
            return;
        }
        float dx = ev.getX() - mTouchX;
        float dy = ev.getY() - mTouchY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        View scrollable = findScrollable();
        if (dy > 0 && mEnableRefresh && (scrollable == null || !scrollable.canScrollVertically(-1))) {
            mIsBeingDragged = true;
            mDraggingDown = true;
            mTouchY += mTouchSlop;
        } else if (dy < 0 && mEnableLoadMore && !mNoMoreData
                && (scrollable == null || !scrollable.canScrollVertically(1))) {
            mIsBeingDragged = true;
            mDraggingDown = false;
            mTouchY -= mTouchSlop;
        }
        if (mIsBeingDragged) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void onRelease() {
        if (mSpinner > 0 && mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mSpinner < 0 && mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    // ---------------------------------------------------------------- spinner and states

    /** Trigger distance of a pull down: the header's height, or 60dp without a header. */
    private int headerTrigger() {
        return mHeader != null && mHeaderHeight > 0 ? mHeaderHeight : dp(60);
    }

    private int footerTrigger() {
        return mFooter != null && mFooterHeight > 0 ? mFooterHeight : dp(60);
    }

    private int maxDrag(int height) {
        return (int) (height * MAX_DRAG_RATE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Moves header, footer and content to the given spinner and reports it to the header or footer. */
    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (mHeader != null) {
            mHeader.getView().setTranslationY(Math.max(spinner, 0));
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(Math.min(spinner, 0));
        }
        if (mContent != null) {
            mContent.setTranslationY(spinner > 0 && !mEnableHeaderTranslationContent ? 0 : spinner);
        }
        if (dragging) {
            if (mDraggingDown) {
                int h = headerTrigger();
                setState(spinner >= h ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                if (mHeader != null) {
                    mHeader.onPulling(spinner * 1f / h, spinner, h, maxDrag(h));
                }
            } else {
                int h = footerTrigger();
                setState(-spinner >= h ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                if (mFooter != null) {
                    mFooter.onPulling(-spinner * 1f / h, -spinner, h, maxDrag(h));
                }
            }
        } else if (mState == RefreshState.None) {
            // Springing back after a pull that did not trigger, or closing after a finish.
            if (spinner > 0 && mHeader != null) {
                int h = headerTrigger();
                mHeader.onReleasing(spinner * 1f / h, spinner, h, maxDrag(h));
            } else if (spinner < 0 && mFooter != null) {
                int h = footerTrigger();
                mFooter.onReleasing(-spinner * 1f / h, -spinner, h, maxDrag(h));
            }
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == target) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.start();
    }

    public RefreshState getState() {
        return mState;
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private void startRefresh() {
        int h = headerTrigger();
        setState(RefreshState.RefreshReleased);
        if (mHeader != null) {
            mHeader.onReleased(this, h, maxDrag(h));
        }
        animateSpinner(mHeader != null ? h : 0);
        setState(RefreshState.Refreshing);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, h, maxDrag(h));
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        int h = footerTrigger();
        setState(RefreshState.LoadReleased);
        if (mFooter != null) {
            mFooter.onReleased(this, h, maxDrag(h));
        }
        animateSpinner(mFooter != null ? -h : 0);
        setState(RefreshState.Loading);
        if (mFooter != null) {
            mFooter.onStartAnimator(this, h, maxDrag(h));
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    // ---------------------------------------------------------------- load more on scroll

    /**
     * The view whose scroll decides whether a pull is possible: the content if it scrolls
     * vertically, else the first visible one inside it (breadth first); null if there is none.
     */
    private View findScrollable() {
        if (mContent == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(mContent);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            if (isVerticalScroller(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    private static boolean isVerticalScroller(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.LayoutManager manager = ((RecyclerView) view).getLayoutManager();
            return manager != null && manager.canScrollVertically();
        }
        return view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView;
    }

    /**
     * Watches the scrolls of the current scrollable view (a RecyclerView or NestedScrollView;
     * other kinds of content load more only by a pull up).
     */
    private void watchScrollable() {
        View scrollable = findScrollable();
        if (scrollable == mWatchedScrollable) {
            return;
        }
        if (mWatchedScrollable instanceof RecyclerView) {
            ((RecyclerView) mWatchedScrollable).removeOnScrollListener(mRecyclerScrollListener);
        } else if (mWatchedScrollable instanceof NestedScrollView) {
            ((NestedScrollView) mWatchedScrollable).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
        }
        mWatchedScrollable = scrollable;
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).addOnScrollListener(mRecyclerScrollListener);
        } else if (scrollable instanceof NestedScrollView) {
            ((NestedScrollView) scrollable).setOnScrollChangeListener(mNestedScrollListener);
        }
    }

    /** After a scroll down: loads more, as a pull up would, once the content cannot scroll further. */
    private void loadMoreIfAtEnd(View scrollable) {
        if (mState == RefreshState.None && mEnableLoadMore && !mNoMoreData
                && mLoadMoreListener != null && !scrollable.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            // Success is always reported as true, and the close waits only for the header's
            // onFinish delay; the library's finishRefresh() also keeps the header shown for a
            // minimum time after it opened.
            int delay = mHeader != null ? mHeader.onFinish(this, true) : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mState == RefreshState.RefreshFinish) {
                        setState(RefreshState.None);
                        animateSpinner(0);
                    }
                }
            }, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            int delay = mFooter != null ? mFooter.onFinish(this, success) : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mState == RefreshState.LoadFinish) {
                        setState(RefreshState.None);
                        animateSpinner(0);
                    }
                }
            }, delay);
        }
        return this;
    }

    /**
     * Shows the pull at once and refreshes (calling the refresh listener) on the next message of
     * the main looper.
     */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.PullDownToRefresh) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }
}
