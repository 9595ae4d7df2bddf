/*
 * Binds the three views of MineFragment_V2 from the inflated source into its package-private
 * fields, by resource id and expected class. Construction happens on the UI thread before the
 * fragment uses them. unbind nulls the fields and may be called only once.
 */
package com.fenvavex.mall.mine.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_V2_ViewBinding implements Unbinder {
  private MineFragment_V2 target;

  @UiThread
  public MineFragment_V2_ViewBinding(MineFragment_V2 target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here at bind time rather than later as a null field.
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.mine_statuslayout, "field 'mStatusLayout'", StatusLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_ptr, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment_V2 target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusLayout = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
