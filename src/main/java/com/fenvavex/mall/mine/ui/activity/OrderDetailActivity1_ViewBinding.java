/*
 * Binds the views of OrderDetailActivity1 by id and clears them again on unbind. No click
 * listeners are set here, so any clicks must be wired by the activity itself.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;

public class OrderDetailActivity1_ViewBinding implements Unbinder {
  private OrderDetailActivity1 target;

  @UiThread
  public OrderDetailActivity1_ViewBinding(OrderDetailActivity1 target) {
    // Starts the id search from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity1_ViewBinding(OrderDetailActivity1 target, View source) {
    this.target = target;

    // The back control is bound as a ConstraintLayout, so a change to its type in the layout makes
    // this lookup fail.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.cl_back, "field 'btnBack'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_order_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout_order_details, "field 'mStatusLayout'", StatusLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    // The action buttons are all Button views. Each lookup reports the quoted field name if its id
    // is missing or has a different type.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right_detail, "field 'mBtnRight'", Button.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left_detail, "field 'mBtnLeft'", Button.class);
    target.mBtnCenter = Utils.findRequiredViewAsType(source, R.id.btn_center_detail, "field 'mBtnCenter'", Button.class);
    target.mBtnDkxd = Utils.findRequiredViewAsType(source, R.id.btn_dkxd_detail, "field 'mBtnDkxd'", Button.class);
    target.mBtnWxjh = Utils.findRequiredViewAsType(source, R.id.btn_wxjh_detail, "field 'mBtnWxjh'", Button.class);
    target.mBtnDownInvoice = Utils.findRequiredViewAsType(source, R.id.btn_download_invoice, "field 'mBtnDownInvoice'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity1 target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind.
    target.btnBack = null;
    target.mRecyclerView = null;
    target.mStatusLayout = null;
    target.mRlBottomLayout = null;
    target.mBtnRight = null;
    target.mBtnLeft = null;
    target.mBtnCenter = null;
    target.mBtnDkxd = null;
    target.mBtnWxjh = null;
    target.mBtnDownInvoice = null;
  }
}
