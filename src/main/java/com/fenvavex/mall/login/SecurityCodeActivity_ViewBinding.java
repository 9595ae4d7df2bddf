/*
 * Binds six views of SecurityCodeActivity from a root view into its package-visible fields, and
 * unbind nulls the same fields again. Create it only after the layout is set. Each lookup is
 * required, so an id missing from the layout, or a view of another type, fails at construction.
 */
package com.fenvavex.mall.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class SecurityCodeActivity_ViewBinding implements Unbinder {
  private SecurityCodeActivity target;

  public SecurityCodeActivity_ViewBinding(SecurityCodeActivity target) {
    // The one-argument form uses the activity window's decor view as the root, so every lookup
    // searches the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCodeActivity_ViewBinding(SecurityCodeActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etValidationCode = Utils.findRequiredViewAsType(source, R.id.et_validation_code, "field 'etValidationCode'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvLogin'", TextView.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
  }

  @Override
  public void unbind() {
    SecurityCodeActivity target = this.target;
    // A binding can be cleared only once: the first call nulls target, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etValidationCode = null;
    target.tvLogin = null;
    target.tvSendCode = null;
    target.toolbar = null;
    target.etPhoneNo = null;
  }
}
