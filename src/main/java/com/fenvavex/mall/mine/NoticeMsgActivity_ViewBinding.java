/*
 * Binds the four views of the notice message screen onto the matching fields of NoticeMsgActivity,
 * and clears them again. The one-argument constructor searches the window's decor view. unbind may
 * run only once, since a second call throws.
 */
package com.fenvavex.mall.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeMsgActivity_ViewBinding implements Unbinder {
  private NoticeMsgActivity target;

  public NoticeMsgActivity_ViewBinding(NoticeMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception that names the field if the id is missing from source or the
   * view found is not of the given type.
   */
  public NoticeMsgActivity_ViewBinding(NoticeMsgActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_notice_msg, "field 'mTitleBar'", TitleBar.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.sl_notice_msg, "field 'mStatusLayout'", StatusLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_notice_msg, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notice_msg, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above and
    // throws instead of clearing twice.
    this.target = null;

    target.mTitleBar = null;
    target.mStatusLayout = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
