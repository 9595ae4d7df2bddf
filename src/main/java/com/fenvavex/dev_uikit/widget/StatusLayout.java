/*
 * Inflates the three state views once and adds them as children. Both retry texts share one
 * listener that forwards to whatever retryListener holds at click time. Every state change goes
 * through show, which walks all children: a state view shows only when it is the one asked for,
 * and any other child only when none is. onFinishInflate reorders the state views after the XML
 * children arrive, so they draw on top.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvavex.dev_uikit.R;

/**
 * Wraps a page's content and shows one of four states: the content (its own children), loading,
 * empty or error. Each state hides the others. The empty and error states carry a retry text
 * that calls the retry listener; isShowRetryText(false) hides it on both. It starts showing the
 * content.
 */
public class StatusLayout extends FrameLayout {

    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    private final TextView tv_error;
    private final TextView tv_empty_retry;
    private final TextView tv_error_retry;

    private boolean showRetryText = true;
    private View.OnClickListener retryListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false gives each state view this layout's LayoutParams
        // without adding it; the addView calls below add each one exactly once.
        loadingView = inflater.inflate(R.layout.view_status_loading, this, false);
        emptyView = inflater.inflate(R.layout.view_status_empty, this, false);
        errorView = inflater.inflate(R.layout.view_status_error, this, false);
        tv_error = errorView.findViewById(R.id.status_error_text);
        tv_empty_retry = emptyView.findViewById(R.id.status_empty_retry);
        tv_error_retry = errorView.findViewById(R.id.status_error_retry);
        // retryListener is read at click time, so a listener set after construction, or set to
        // null, takes effect without rebinding.
        View.OnClickListener retry = v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        };
        tv_empty_retry.setOnClickListener(retry);
        tv_error_retry.setOnClickListener(retry);
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        // This call sets the starting state for a layout built in code, where onFinishInflate
        // never runs.
        show(null);
    }

    /**
     * The XML children arrive after the constructor, so the state views are moved above them
     * here and the children become the content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each call moves the view to the end of the child list. The final order is the content
        // children, then loading, empty and error, so the states draw above the content.
        bringChildToFront(loadingView);
        bringChildToFront(emptyView);
        bringChildToFront(errorView);
        // Runs again because the XML children were added after the constructor's call. It also
        // makes every XML child visible, whatever visibility the XML gave it.
        show(null);
    }

    /**
     * Shows the given state view and hides the other two; null shows the content children and
     * hides all three.
     */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView || child == errorView;
            // Example: showEmpty shows the empty view and hides loading, error and every content
            // child. showContent shows every content child and hides all three states.
            boolean visible = isState ? child == state : state == null;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
        int retryVisibility = showRetryText ? VISIBLE : GONE;
        tv_empty_retry.setVisibility(retryVisibility);
        tv_error_retry.setVisibility(retryVisibility);
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /**
     * Text of the error state; it shows on the next showError (and at once if that state is up).
     */
    public void setErrorText(String text) {
        tv_error.setText(text);
    }

    /**
     * Whether the empty and error states show their retry text. Applies to the state on screen
     * and to later ones.
     */
    public void isShowRetryText(boolean show) {
        showRetryText = show;
        int retryVisibility = show ? VISIBLE : GONE;
        tv_empty_retry.setVisibility(retryVisibility);
        tv_error_retry.setVisibility(retryVisibility);
    }

    /**
     * Called with the tapped retry text, from the empty or the error state.
     */
    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }
}
