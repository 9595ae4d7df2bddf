/*
 * Butter Knife binding for the wallet details screen. The constructor fills the activity's view
 * fields and wires three click targets to onClick; unbind undoes both. Only the click targets are
 * also kept in this object's own fields, because those are the views whose listeners must be
 * cleared later.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds WalletDetailActivity's annotated fields and routes the time, type and progress filter
 * clicks to its onClick.
 */
public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  private View llTimeSelect;

  private View llTypeScreen;

  private View ivProgressScreen;

  /**
   * Binds against the window's decor view, so it can only be called after the activity's content
   * view is set.
   */
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field whenever the id is missing or the
    // view is of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleBar.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout_wallet_detail, "field 'mStatusLayout'", StatusLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_wallet_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_wallet_detail, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'mTvTime'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost_select, "field 'mTvCost'", TextView.class);
    target.mTvTypeScreen = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_type_screen, "field 'mTvTypeScreen'", TextView.class);
    // The progress image is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_wallet_detail_progress_screen, "field 'mIvProgressScreen' and method 'onClick'");
    target.mIvProgressScreen = Utils.castView(view, R.id.iv_wallet_detail_progress_screen, "field 'mIvProgressScreen'", ImageView.class);
    ivProgressScreen = view;
    // The DebouncingOnClickListener wrapper lets only one of several taps arriving together
    // through to onClick, and onClick then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time row is only a click target and fills no activity field, so only this object keeps
    // it.
    view = Utils.findRequiredView(source, R.id.ll_time_select, "method 'onClick'");
    llTimeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The type filter row is handled the same way: a click target only, with no activity field.
    view = Utils.findRequiredView(source, R.id.ll_wallet_detail_type_screen, "method 'onClick'");
    llTypeScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletDetailActivity target = this.target;
    // target doubles as the "bound" flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mStatusLayout = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mTvTime = null;
    target.mTvCost = null;
    target.mTvTypeScreen = null;
    target.mIvProgressScreen = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, and the views
    // themselves are released after that.
    ivProgressScreen.setOnClickListener(null);
    ivProgressScreen = null;
    llTimeSelect.setOnClickListener(null);
    llTimeSelect = null;
    llTypeScreen.setOnClickListener(null);
    llTypeScreen = null;
  }
}
