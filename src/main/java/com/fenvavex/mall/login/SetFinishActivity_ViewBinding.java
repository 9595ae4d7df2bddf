/*
 * Binds the five views of SetFinishActivity, including the custom EditTextPsw password field, into
 * its fields, and unbind nulls them. Each lookup is required, so a layout missing one of these
 * ids, or holding the wrong view type, fails when the binding is built.
 */
package com.fenvavex.mall.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.login.view.EditTextPsw;

public class SetFinishActivity_ViewBinding implements Unbinder {
  private SetFinishActivity target;

  public SetFinishActivity_ViewBinding(SetFinishActivity target) {
    // Delegates with the window's decor view as the root, so all ids are looked up across the full
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SetFinishActivity_ViewBinding(SetFinishActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_set_hint, "field 'tvHint'", TextView.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etPsw'", EditTextPsw.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_set_note, "field 'tvNote'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SetFinishActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvHint = null;
    target.etPsw = null;
    target.tvNote = null;
    target.tvBtn = null;
  }
}
