/*
 * Binds the titleBar field of IntegralMainActivity by looking up R.id.titleBar in a view tree, and
 * unbind clears it again. A view that is missing or of the wrong type makes findRequiredViewAsType
 * fail during construction.
 */
package com.fenvavex.mall.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class IntegralMainActivity_ViewBinding implements Unbinder {
    private IntegralMainActivity target;

    @UiThread
    public IntegralMainActivity_ViewBinding(IntegralMainActivity target) {
        // With no source view given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralMainActivity_ViewBinding(IntegralMainActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralMainActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
