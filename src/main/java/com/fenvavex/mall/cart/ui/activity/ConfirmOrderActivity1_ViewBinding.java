/*
 * Wires the views of ConfirmOrderActivity1 into its fields by resource id, routes the confirm
 * button's clicks to target.onClick, and undoes all of this in unbind. Each lookup fails right
 * away, naming the field in the message, when a view is missing or has the wrong type. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set when it runs.
 */
package com.fenvavex.mall.cart.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class ConfirmOrderActivity1_ViewBinding implements Unbinder {
  private ConfirmOrderActivity1 target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View mBtnConfirmOrderView;

  @UiThread
  public ConfirmOrderActivity1_ViewBinding(ConfirmOrderActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity1_ViewBinding(ConfirmOrderActivity1 target, View source) {
    this.target = target;

    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout_confirm_order, "field 'mStatusLayout'", StatusLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_confirm_order, "field 'mRecyclerView'", RecyclerView.class);
    target.mClBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom_layout_confirm_order, "field 'mClBottom'", ConstraintLayout.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTvTotalNum'", TextView.class);
    target.mTvTotalMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_money_title, "field 'mTvTotalMoneyTitle'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvGoldDeduction = Utils.findRequiredViewAsType(source, R.id.tv_gold_deduction, "field 'mTvGoldDeduction'", TextView.class);
    target.mTvTaxReduction = Utils.findRequiredViewAsType(source, R.id.tv_tax_reduction, "field 'mTvTaxReduction'", TextView.class);
    View view;
    // Found as a plain View so the listener can be attached, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm_order, "field 'mBtnConfirmOrder' and method 'onClick'");
    target.mBtnConfirmOrder = Utils.castView(view, R.id.tv_btn_confirm_order, "field 'mBtnConfirmOrder'", TextView.class);
    mBtnConfirmOrderView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap does
    // not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity1 target = this.target;
    // Unbinding a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusLayout = null;
    target.mRecyclerView = null;
    target.mClBottom = null;
    target.mTvTotalNum = null;
    target.mTvTotalMoneyTitle = null;
    target.mTvTotalMoney = null;
    target.mTvGoldDeduction = null;
    target.mTvTaxReduction = null;
    target.mBtnConfirmOrder = null;
    target.title_bar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    mBtnConfirmOrderView.setOnClickListener(null);
    mBtnConfirmOrderView = null;
  }
}
