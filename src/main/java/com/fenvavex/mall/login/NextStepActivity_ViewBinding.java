/*
 * Butter Knife binding for NextStepActivity that looks up its three @BindView fields in a view
 * hierarchy and assigns them. On unbind it clears those fields again.
 */
package com.fenvavex.mall.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.login.view.EditTextClear;

public class NextStepActivity_ViewBinding implements Unbinder {
    private NextStepActivity target;

    public NextStepActivity_ViewBinding(NextStepActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NextStepActivity_ViewBinding(NextStepActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or its view is of another type, so
        // each layout change must keep these ids and types.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_forget_psw_username, "field 'etUsername'", EditTextClear.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        NextStepActivity target = this.target;
        // A second unbind throws instead of quietly clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etUsername = null;
        target.tvBtn = null;
    }
}
