/*
 * Binds the three views of EvaluationCenterActivity by resource id and clears them again, in the
 * ButterKnife Unbinder pattern.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.google.android.material.tabs.TabLayout;

public class EvaluationCenterActivity_ViewBinding implements Unbinder {
  private EvaluationCenterActivity target;

  @UiThread
  public EvaluationCenterActivity_ViewBinding(EvaluationCenterActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationCenterActivity_ViewBinding(EvaluationCenterActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing or the view has a
    // different type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_evaluation_center, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_evaluation_center, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationCenterActivity target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbar = null;
  }
}
