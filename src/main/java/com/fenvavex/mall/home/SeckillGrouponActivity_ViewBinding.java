/*
 * Connects the SeckillGrouponActivity's six annotated view fields to views found by id under a
 * root view, and nulls them again on unbind.
 */
package com.fenvavex.mall.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeckillGrouponActivity_ViewBinding implements Unbinder {
  private SeckillGrouponActivity target;

  public SeckillGrouponActivity_ViewBinding(SeckillGrouponActivity target) {
    // For an activity, the window's decor view is the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public SeckillGrouponActivity_ViewBinding(SeckillGrouponActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field name goes into that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTab'", TabLayout.class);
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBackView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    SeckillGrouponActivity target = this.target;
    // A second unbind throws, because the first call cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTab = null;
    target.mBackView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mStatusLayout = null;
  }
}
