/*
 * Binds the fragment's mStatusLayout field to the view with id status_layout_home when constructed
 * and clears it on unbind; the binder holds the fragment until then.
 */
package com.fenvavex.mall.homeV2.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.mall.R;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  private HomeFragmentNew target;

  public HomeFragmentNew_ViewBinding(HomeFragmentNew target, View source) {
    this.target = target;

    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout_home, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragmentNew target = this.target;
    // unbind may run only once; a second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusLayout = null;
  }
}
