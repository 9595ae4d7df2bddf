/*
 * Binds three views from the inflated source into HaveEvaluateFragment's package-private fields by
 * resource id. Construction must happen on the UI thread before the fragment touches those fields.
 * unbind clears them again and can run only once per binding.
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

public class HaveEvaluateFragment_ViewBinding implements Unbinder {
  private HaveEvaluateFragment target;

  @UiThread
  public HaveEvaluateFragment_ViewBinding(HaveEvaluateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and quotes the field label in that error.
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.statuslayout_have_evaluate, "field 'mStatusLayout'", StatusLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_have_evaluate, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_have_evaluate, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveEvaluateFragment target = this.target;
    // A second unbind finds target already null and fails, instead of silently clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment see that its views are gone; callers that may run late
    // must null-check them.
    target.mStatusLayout = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
