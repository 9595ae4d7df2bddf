/*
 * Binds the views of MyCommissionActivity by id, and wires five clickable views to the activity's
 * onClick, which picks an action by view id. The bean button is both a field and a click target.
 * The four cards are bound only for clicks and never stored on the activity. The clickable views
 * are also kept here, so unbind can remove their listeners after it has nulled the activity's
 * fields.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class MyCommissionActivity_ViewBinding implements Unbinder {
  private MyCommissionActivity target;

  /**
   * These five references exist only so unbind can detach the click listeners. The activity never
   * sees the four card views.
   */
  private View btnTurnBeansView;

  private View clCanSettlementView;

  private View clStaySettlementView;

  private View clStayReviewView;

  private View clStayHasSettlementView;

  @UiThread
  public MyCommissionActivity_ViewBinding(MyCommissionActivity target) {
    // Searches the whole window for the ids, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommissionActivity_ViewBinding(final MyCommissionActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", TitleBar.class);
    target.tvCanSettlement = Utils.findRequiredViewAsType(source, R.id.tv_can_settlement, "field 'tvCanSettlement'", TextView.class);
    target.tvStaySettlement = Utils.findRequiredViewAsType(source, R.id.tv_stay_settlement, "field 'tvStaySettlement'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvHasSettlement = Utils.findRequiredViewAsType(source, R.id.tv_has_settlement, "field 'tvHasSettlement'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance_v, "field 'tvBalance'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view is both stored in
    // mBtnTurnBeans and given a click listener.
    View view = Utils.findRequiredView(source, R.id.btn_wallet_turn_beans, "field 'mBtnTurnBeans' and method 'onClick'");
    target.mBtnTurnBeans = Utils.castView(view, R.id.btn_wallet_turn_beans, "field 'mBtnTurnBeans'", TextView.class);
    btnTurnBeansView = view;
    // DebouncingOnClickListener calls doClick, which forwards the view to target.onClick. There
    // the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoteHint = Utils.findRequiredViewAsType(source, R.id.tv_note_hint, "field 'tvNoteHint'", TextView.class);
    // The card views are found only to take a listener, so their descriptions name just the
    // method.
    view = Utils.findRequiredView(source, R.id.cl_can_settlement, "method 'onClick'");
    clCanSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_stay_settlement, "method 'onClick'");
    clStaySettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_stay_review, "method 'onClick'");
    clStayReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_stay_has_settlement, "method 'onClick'");
    clStayHasSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommissionActivity target = this.target;
    // Guards against a second unbind, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed. The saved view references do not depend
    // on these fields.
    target.mToolBar = null;
    target.tvCanSettlement = null;
    target.tvStaySettlement = null;
    target.tvReview = null;
    target.tvHasSettlement = null;
    target.tvBalance = null;
    target.mBtnTurnBeans = null;
    target.tvNoteHint = null;

    // Removing each listener stops the views calling into the activity after unbind. Each saved
    // reference is then dropped.
    btnTurnBeansView.setOnClickListener(null);
    btnTurnBeansView = null;
    clCanSettlementView.setOnClickListener(null);
    clCanSettlementView = null;
    clStaySettlementView.setOnClickListener(null);
    clStaySettlementView = null;
    clStayReviewView.setOnClickListener(null);
    clStayReviewView = null;
    clStayHasSettlementView.setOnClickListener(null);
    clStayHasSettlementView = null;
  }
}
