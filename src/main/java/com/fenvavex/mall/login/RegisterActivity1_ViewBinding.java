/*
 * Connects RegisterActivity1's annotated fields to views in its layout and routes taps on the
 * three tab labels to its onClick. The constructor looks up each view by ID, failing if a required
 * one is missing or has the wrong type, and keeps references to the three clickable views. unbind
 * clears the activity's fields and the click listeners, and can run only once.
 */
package com.fenvavex.mall.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class RegisterActivity1_ViewBinding implements Unbinder {
  private RegisterActivity1 target;

  private View userRegView;
  private View enterpriseRegView;
  private View personageRegView;

  /**
   * Searches from the window's decor view, so every view in the activity's content is reachable.
   */
  public RegisterActivity1_ViewBinding(RegisterActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity1_ViewBinding(final RegisterActivity1 target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_reg, "field 'mTitleBar'", TitleBar.class);
    target.mLlReg = Utils.findRequiredViewAsType(source, R.id.ll_reg, "field 'mLlReg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_reg, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user_reg, "field 'tvUser'", TextView.class);
    userRegView = view;
      // DebouncingOnClickListener ignores rapid repeat taps before forwarding the click to the
      // activity's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onClick(clickedView);
          }
      });

    view = Utils.findRequiredView(source, R.id.tv_enterprise_reg, "field 'tvEnterprise' and method 'onClick'");
    target.tvEnterprise = Utils.castView(view, R.id.tv_enterprise_reg, "field 'tvEnterprise'", TextView.class);
    enterpriseRegView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onClick(clickedView);
          }
      });

    view = Utils.findRequiredView(source, R.id.tv_personage_reg, "field 'tvPersonage' and method 'onClick'");
    target.tvPersonage = Utils.castView(view, R.id.tv_personage_reg, "field 'tvPersonage'", TextView.class);
    personageRegView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onClick(clickedView);
          }
      });

  }

  @Override
  public void unbind() {
    RegisterActivity1 target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTitleBar = null;
    target.mLlReg = null;
    target.tvUser = null;
    target.tvEnterprise = null;
    target.tvPersonage = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // handlers.
    userRegView.setOnClickListener(null);
    userRegView = null;
    enterpriseRegView.setOnClickListener(null);
    enterpriseRegView = null;
    personageRegView.setOnClickListener(null);
    personageRegView = null;
  }
}
