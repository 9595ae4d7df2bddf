/*
 * Binds SilverBeanGivingActivity's six annotated view fields to views found by id, either in the
 * activity's decor view or in a given root, and clears them again on unbind. Each lookup is
 * required and typed, so a missing id or a view of another class fails at bind time with the field
 * name in the message.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class SilverBeanGivingActivity_ViewBinding implements Unbinder {
    private SilverBeanGivingActivity target;

    @UiThread
    public SilverBeanGivingActivity_ViewBinding(SilverBeanGivingActivity target) {
        // With only an activity given, its window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SilverBeanGivingActivity_ViewBinding(SilverBeanGivingActivity target, View source) {
        this.target = target;

        target.mEtObject = Utils.findRequiredViewAsType(source, R.id.et_giving_object, "field 'mEtObject'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_giving_num, "field 'mEtNum'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
        target.mBtnSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'mBtnSendCode'", TextView.class);
        target.mBtnGiving = Utils.findRequiredViewAsType(source, R.id.tv_btn_giving, "field 'mBtnGiving'", TextView.class);
    }

    @Override
    public void unbind() {
        SilverBeanGivingActivity target = this.target;
        // A second unbind throws instead of passing silently, because target was already set to
        // null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtObject = null;
        target.mEtCode = null;
        target.mEtNum = null;
        target.toolbar = null;
        target.mBtnSendCode = null;
        target.mBtnGiving = null;
    }
}
