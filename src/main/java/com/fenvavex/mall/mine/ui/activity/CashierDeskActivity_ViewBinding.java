/*
 * Connects the cashier's layout views to its fields by resource id and routes taps on the pay
 * button to CashierDeskActivity.onClick through a debouncing listener. unbind reverses this and
 * may run only once.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class CashierDeskActivity_ViewBinding implements Unbinder {
  private CashierDeskActivity target;

  private View viewTvBtnPay;

  public CashierDeskActivity_ViewBinding(CashierDeskActivity target) {
    // Uses the window's decor view, so every id is looked up in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CashierDeskActivity_ViewBinding(final CashierDeskActivity target, View source) {
    this.target = target;

    View view;
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_pay, "field 'mTvBtnPay' and method 'onClick'");
    target.mTvBtnPay = Utils.castView(view, R.id.tv_btn_pay, "field 'mTvBtnPay'", TextView.class);
    viewTvBtnPay = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    CashierDeskActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderCount = null;
    target.mRadioGroup = null;
    target.mTvBtnPay = null;
    target.toolbar = null;

    // Removes the click listener so the view no longer refers back to the activity.
    viewTvBtnPay.setOnClickListener(null);
    viewTvBtnPay = null;
  }
}
