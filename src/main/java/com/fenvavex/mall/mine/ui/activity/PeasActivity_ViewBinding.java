/*
 * Binds PeasActivity's view fields to the views under a root view and wires the time-selection row
 * to the activity's onClick. The one-argument constructor uses the window's decor view as that
 * root. Every lookup is required, so a missing id or a view of the wrong type throws during
 * construction. unbind undoes this once, clearing each field and the click listener, and a second
 * call throws.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeasActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the bindings as already released.
   */
  private PeasActivity target;

  /**
   * Kept here so that unbind can detach its listener, since the activity has no field for this
   * view.
   */
  private View llTimeSelect;

  public PeasActivity_ViewBinding(PeasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeasActivity_ViewBinding(final PeasActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception message when the view is missing or
    // has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleBar.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_peas_balance, "field 'mTvBalance'", TextView.class);
    target.mIvPeas = Utils.findRequiredViewAsType(source, R.id.iv_peas, "field 'mIvPeas'", ImageView.class);
    target.mTvBtnGold = Utils.findRequiredViewAsType(source, R.id.tv_peas_btn_gold, "field 'mTvBtnGold'", TextView.class);
    target.mTvSilverHint = Utils.findRequiredViewAsType(source, R.id.tv_peas_silver_hint, "field 'mTvSilverHint'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_time_select, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'mTvTime'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost_select, "field 'mTvCost'", TextView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.start_layout_peas, "field 'mStatusLayout'", StatusLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_peas, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_peas, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    target.clCanGivingNum = Utils.findRequiredViewAsType(source, R.id.cl_can_giving_num, "field 'clCanGivingNum'", ConstraintLayout.class);
    target.tvCanGivingNum = Utils.findRequiredViewAsType(source, R.id.tv_can_giving_num, "field 'tvCanGivingNum'", TextView.class);
    target.btnCanGivingNum = Utils.findRequiredViewAsType(source, R.id.btn_can_giving_num, "field 'btnCanGivingNum'", TextView.class);
    llTimeSelect = Utils.findRequiredView(source, R.id.ll_time_select, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap calls onClick once.
    llTimeSelect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeasActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvBalance = null;
    target.mIvPeas = null;
    target.mTvBtnGold = null;
    target.mTvSilverHint = null;
    target.mConstraintLayout = null;
    target.mTvTime = null;
    target.mTvCost = null;
    target.mStatusLayout = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mIvMark = null;
    target.clCanGivingNum = null;
    target.tvCanGivingNum = null;
    target.btnCanGivingNum = null;

    // Removing the listener drops the reference from this view back to target, so a view that is
    // kept alive does not also hold the activity.
    llTimeSelect.setOnClickListener(null);
    llTimeSelect = null;
  }
}
