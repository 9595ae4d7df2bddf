/*
 * Binds PublishCommentActivity's toolbar, list and issue button from a root view and routes taps
 * on the issue button to the activity's onClick; unbind undoes both.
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

public class PublishCommentActivity_ViewBinding implements Unbinder {
  private PublishCommentActivity target;

  private View tvIssueView;

  public PublishCommentActivity_ViewBinding(PublishCommentActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public PublishCommentActivity_ViewBinding(final PublishCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_push_evalua, "field 'mRecyclerView'", RecyclerView.class);
    // The issue button is looked up once and serves both as the field value and as the click
    // source kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'mTvIssue' and method 'onClick'");
    target.mTvIssue = Utils.castView(view, R.id.tv_issue, "field 'mTvIssue'", TextView.class);
    tvIssueView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishCommentActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mTvIssue = null;

    // Removing the listener drops its reference to the activity.
    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
  }
}
