/*
 * Butter Knife binding for the withdrawal screen. The constructor fills five view fields and
 * routes the confirm and "全部" clicks to onClick. unbind nulls those fields and clears the two
 * listeners, using its own references to the click targets.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.HTMLView;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

/**
 * Binds WalletWithdrawalActivity's fields and routes the "all" and confirm clicks to its onClick.
 */
public class WalletWithdrawalActivity_ViewBinding implements Unbinder {
  private WalletWithdrawalActivity target;

  private View tvAll;

  private View btnConfirm;

  /**
   * Uses the decor view as the search root, so the content view must already be set.
   */
  public WalletWithdrawalActivity_ViewBinding(WalletWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletWithdrawalActivity_ViewBinding(final WalletWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleBar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_hint, "field 'mTvHint'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_amount, "field 'mEtAmount'", EditText.class);
    target.mTvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_instruction, "field 'mTvInstruction'", HTMLView.class);
    // The confirm button is both a field and a click target, so it is found once and then cast for
    // mBtnConfirm.
    view = Utils.findRequiredView(source, R.id.tv_btn_withdrawal, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.tv_btn_withdrawal, "field 'mBtnConfirm'", TextView.class);
    btnConfirm = view;
    // onClick tells confirm apart from "全部" by the view id, so both clicks can share the one
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // "全部" fills no field; only this object keeps it, so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_all, "method 'onClick'");
    tvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletWithdrawalActivity target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvHint = null;
    target.mEtAmount = null;
    target.mTvInstruction = null;
    target.mBtnConfirm = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    tvAll.setOnClickListener(null);
    tvAll = null;
  }
}
