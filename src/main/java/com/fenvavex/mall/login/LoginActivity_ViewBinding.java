/*
 * ButterKnife binding for LoginActivity. The constructor looks up each required view by id in the
 * given root and assigns it to the activity's fields, failing if a view is missing or has the
 * wrong type. It also attaches a debounced click listener on tv_sms_login that calls
 * smsLoginClick. unbind clears every field and that listener, and may run only once.
 */
package com.fenvavex.mall.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.login.view.EditTextPsw;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been set to
   * null.
   */
  private View tvSmsLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditTextPsw.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvLogin'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sms_login, "field 'tvSmsLogin' and method 'smsLoginClick'");
    target.tvSmsLogin = Utils.castView(view, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    tvSmsLoginView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so smsLoginClick is not triggered
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsLoginClick();
      }
    });
    target.tvRegistered = Utils.findRequiredViewAsType(source, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
    target.ivWxLogin = Utils.findRequiredViewAsType(source, R.id.iv_wx_login, "field 'ivWxLogin'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement1 = Utils.findRequiredViewAsType(source, R.id.tv_agreement1, "field 'tvAgreement1'", TextView.class);
    target.tvAgreement2 = Utils.findRequiredViewAsType(source, R.id.tv_agreement2, "field 'tvAgreement2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etUserName = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvSmsLogin = null;
    target.tvRegistered = null;
    target.ivWxLogin = null;
    target.cbAgreement = null;
    target.tvAgreement1 = null;
    target.tvAgreement2 = null;

    tvSmsLoginView.setOnClickListener(null);
    tvSmsLoginView = null;
  }
}
