/*
 * ButterKnife view binding for ZxingScanActivity: the constructor finds three required views in
 * the given root, by default the window's decor view, and assigns them to the activity's fields.
 * unbind clears those fields and the stored target, so a second call throws.
 */
package com.fenvavex.mall.cart;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class ZxingScanActivity_ViewBinding implements Unbinder {
  private ZxingScanActivity target;

  public ZxingScanActivity_ViewBinding(ZxingScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZxingScanActivity_ViewBinding(ZxingScanActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the view is missing or of a
    // different type.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.btnFlashLight = Utils.findRequiredViewAsType(source, R.id.iv_flash_light, "field 'btnFlashLight'", ImageView.class);
    target.capture_titleBar = Utils.findRequiredViewAsType(source, R.id.capture_titleBar, "field 'capture_titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ZxingScanActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.btnFlashLight = null;
    target.capture_titleBar = null;
  }
}
