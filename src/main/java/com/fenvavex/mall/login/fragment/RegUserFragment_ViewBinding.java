/*
 * Connects a RegUserFragment to its inflated layout. The constructor stores the phone field and
 * the agreement checkbox in the fragment's fields, and sends clicks on three further views to the
 * fragment's one onClick method, which must tell them apart by the view it receives. The binding
 * keeps those three views itself so that unbind can detach their listeners. unbind clears
 * everything and may run only once per binding.
 */
package com.fenvavex.mall.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.mall.R;

public class RegUserFragment_ViewBinding implements Unbinder {
    private RegUserFragment target;

    /**
     * These three are held only so unbind can remove their listeners; the fragment gets no field
     * for them.
     */
    private View tvNextRegUser;
    private View tvAgreement1;
    private View tvAgreement2;

    public RegUserFragment_ViewBinding(RegUserFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_reg_user, "field 'etPhone'", EditText.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        tvNextRegUser = Utils.findRequiredView(source, R.id.tv_next_reg_user, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener drops a click that comes while an earlier one is
        // still pending, so fast repeated taps reach onClick once.
        tvNextRegUser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvAgreement1 = Utils.findRequiredView(source, R.id.tv_agreement1, "method 'onClick'");
        tvAgreement1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvAgreement2 = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'onClick'");
        tvAgreement2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind fail at the null check above
        // instead of touching views already released.
        this.target = null;

        target.etPhone = null;
        target.cbAgreement = null;

        tvNextRegUser.setOnClickListener(null);
        tvNextRegUser = null;
        tvAgreement1.setOnClickListener(null);
        tvAgreement1 = null;
        tvAgreement2.setOnClickListener(null);
        tvAgreement2 = null;
    }
}
