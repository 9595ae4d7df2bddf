/*
 * Connects WalletActivity to its layout. The constructor looks up the four view fields and the
 * four clickable views by id, and sends each click through a debouncing listener to
 * WalletActivity.onClick. It keeps the clickable views so that unbind can detach them. unbind
 * works once: it sets target to null at its start, so a second call throws IllegalStateException.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view2131296609;

  private View view2131296611;

  private View view2131300528;

  private View view2131300527;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // This form binds against the activity window's decor view, so the content layout has to be
    // set already or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from source, and the AsType variants
    // also check the view's class; the quoted string names the field or method in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", TitleBar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_wallet_icon, "field 'ivIcon'", ImageView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_wallet_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wallet_turn_beans, "method 'onClick'");
    view2131296609 = view;
    // All four clickable views share WalletActivity.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wallet_withdrawal, "method 'onClick'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_withdrawal_rules, "method 'onClick'");
    view2131300528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_withdrawal_explain, "method 'onClick'");
    view2131300527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.ivIcon = null;
    target.tvTotalAmount = null;
    target.tvHint = null;

    // Removing the listeners stops a pending debounced click from reaching onClick after the
    // activity's view fields have been set to null.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131300528.setOnClickListener(null);
    view2131300528 = null;
    view2131300527.setOnClickListener(null);
    view2131300527 = null;
  }
}
