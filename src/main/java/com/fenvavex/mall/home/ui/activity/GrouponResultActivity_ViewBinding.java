/*
 * Binds GrouponResultActivity's toolbar, recycler view and status layout to its fields by view id,
 * and clears them again in unbind. The one-argument constructor looks the views up from the
 * activity's decor view, and each lookup fails if its view is missing or has another type. unbind
 * drops the target first, so a second call throws.
 */
package com.fenvavex.mall.home.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class GrouponResultActivity_ViewBinding implements Unbinder {
  private GrouponResultActivity target;

  @UiThread
  public GrouponResultActivity_ViewBinding(GrouponResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrouponResultActivity_ViewBinding(GrouponResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.statuslayout, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrouponResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.mStatusLayout = null;
  }
}
