/*
 * Binds the personal registration form's views into RegPersonageFragment's fields and sends taps
 * on five views to its onClick. The constructor finds and assigns everything against the inflated
 * root. unbind may be called only once; it clears the fields and removes the listeners. The views
 * that have listeners are held here so unbind can reach them, including three that have no field
 * on the fragment.
 */
package com.fenvavex.mall.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.mall.R;

public class RegPersonageFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, so a second unbind throws.
     */
    private RegPersonageFragment target;

    private View tvMobileTimeView;
    private View tvAddressView;
    private View tvCommitView;
    private View tvAgreement1View;
    private View tvAgreement2View;

    /**
     * Every id must exist in source with the expected class, or binding stops with an exception
     * that names the field.
     */
    public RegPersonageFragment_ViewBinding(final RegPersonageFragment target, View source) {
        this.target = target;

        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile_reg_personage, "field 'etMobile'", EditText.class);
        tvMobileTimeView =
                Utils.findRequiredView(source, R.id.tv_mobile_time_reg_personage, "field 'tvMobileTime' and method 'onClick'");
        target.tvMobileTime = Utils.castView(tvMobileTimeView, R.id.tv_mobile_time_reg_personage, "field 'tvMobileTime'", TextView.class
        );
        // All five listeners call the same target.onClick, which switches on the view id. The
        // debouncing wrapper suppresses rapid repeated taps.
        tvMobileTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code_reg_personage, "field 'etAuthCode'", EditText.class);
        tvAddressView =
                Utils.findRequiredView(source, R.id.tv_reg_address_reg_personage, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(tvAddressView, R.id.tv_reg_address_reg_personage, "field 'tvAddress'", TextView.class);
        tvAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password_reg_personage, "field 'etPassword'", EditText.class);
        target.etRepetPassword = Utils.findRequiredViewAsType(source, R.id.et_repet_password_reg_personage, "field 'etRepetPassword'", EditText.class
        );
        // The agreement checkbox is bound for reading only and gets no listener.
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        // Click-only binding: no field on the fragment holds the submit view.
        tvCommitView =
                Utils.findRequiredView(source, R.id.tv_commit_reg_personage, "method 'onClick'");
        tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvAgreement1View =
                Utils.findRequiredView(source, R.id.tv_agreement1, "method 'onClick'");
        tvAgreement1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvAgreement2View =
                Utils.findRequiredView(source, R.id.tv_agreement2, "method 'onClick'");
        tvAgreement2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is nulled before anything else, so a repeated call fails at the check instead
        // of proceeding.
        RegPersonageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.tvMobileTime = null;
        target.etAuthCode = null;
        target.tvAddress = null;
        target.etPassword = null;
        target.etRepetPassword = null;
        target.cbAgreement = null;

        // Detaching each listener drops the reference from the view to the fragment that the
        // anonymous listener holds.
        tvMobileTimeView.setOnClickListener(null);
        tvMobileTimeView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvAgreement1View.setOnClickListener(null);
        tvAgreement1View = null;
        tvAgreement2View.setOnClickListener(null);
        tvAgreement2View = null;
    }
}
