/*
 * Binds the toolbar, recycler view and issue button of CommentActivity to its fields and routes
 * issue-button clicks to onClick; unbind reverses this once.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class CommentActivity_ViewBinding implements Unbinder {

    private CommentActivity target;
    private View tvIssueView;

    public CommentActivity_ViewBinding(CommentActivity target) {
        // Without a given source view, lookups run against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_push_evalua, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_issue, "field 'mTvIssue' and method 'onClick'");
        target.mTvIssue = Utils.castView(view, R.id.tv_issue, "field 'mTvIssue'", TextView.class);
        tvIssueView = view;
        // ButterKnife's debouncing listener ignores a click that follows too closely on an
        // accepted one before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind throws, because target is cleared here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mTvIssue = null;

        tvIssueView.setOnClickListener(null);
        tvIssueView = null;
    }
}
