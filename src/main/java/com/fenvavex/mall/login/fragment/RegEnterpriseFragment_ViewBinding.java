/*
 * Looks up every view the enterprise registration form needs inside a given root view, assigns
 * them to the fragment's fields, and routes taps on seven views to the fragment's single onClick
 * handler. The constructor does all of the binding at once, and unbind reverses it by clearing the
 * fragment's fields and detaching the listeners. The two must be called in that order, and unbind
 * only once, because a second call finds target already null and throws. Views that carry a click
 * listener are also kept here so unbind can reach them.
 */
package com.fenvavex.mall.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavex.mall.R;

public class RegEnterpriseFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private RegEnterpriseFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners. tvCommitView and the
     * two agreement views have no matching field on the target.
     */
    private View tvMobileTimeView;
    private View tvRegAddressView;
    private View tvBankAddressView;
    private View ivBusinessLicenseView;
    private View tvCommitView;
    private View tvAgreement1View;
    private View tvAgreement2View;

    /**
     * source must be the inflated layout containing every listed id. A missing id, or a view of
     * the wrong class, stops binding with an exception whose message uses the quoted field
     * description.
     */
    public RegEnterpriseFragment_ViewBinding(final RegEnterpriseFragment target, View source) {
        this.target = target;

        target.nsvRoot = Utils.findRequiredViewAsType(source, R.id.nsv_reg_enterprise, "field 'nsvRoot'", NestedScrollView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile_reg_enterprise, "field 'etMobile'", EditText.class);
        // Found as a plain View first so that the same reference can be cast into the field and
        // also receive the listener.
        tvMobileTimeView =
                Utils.findRequiredView(source, R.id.tv_mobile_time_reg_enterprise, "field 'tvMobileTime' and method 'onClick'"
                );
        target.tvMobileTime = Utils.castView(tvMobileTimeView, R.id.tv_mobile_time_reg_enterprise, "field 'tvMobileTime'", TextView.class
        );
        // Every listener forwards to the same target.onClick, so the handler has to tell the views
        // apart by id. The debouncing wrapper drops taps that arrive in quick succession.
        tvMobileTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code_reg_enterprise, "field 'etAuthCode'", EditText.class);
        target.etTaxCode = Utils.findRequiredViewAsType(source, R.id.et_tax_code_reg_enterprise, "field 'etTaxCode'", EditText.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name_reg_enterprise, "field 'etCompanyName'", EditText.class);
        tvRegAddressView =
                Utils.findRequiredView(source, R.id.tv_reg_address_reg_enterprise, "field 'tvRegAddress' and method 'onClick'");
        target.tvRegAddress = Utils.castView(tvRegAddressView, R.id.tv_reg_address_reg_enterprise, "field 'tvRegAddress'", TextView.class);
        tvRegAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvBankAddressView =
                Utils.findRequiredView(source, R.id.tv_bank_address_reg_enterprise, "field 'tvBankAddress' and method 'onClick'");
        target.tvBankAddress = Utils.castView(tvBankAddressView, R.id.tv_bank_address_reg_enterprise, "field 'tvBankAddress'", TextView.class
        );
        tvBankAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name_reg_enterprise, "field 'etBankName'", EditText.class);
        target.etInterBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_inter_bank_card_no_reg_enterprise, "field 'etInterBankCardNo'", EditText.class
        );
        target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name_reg_enterprise, "field 'etAccountName'", EditText.class
        );
        target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no_reg_enterprise, "field 'etBankNo'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password_reg_enterprise, "field 'etPassword'", EditText.class);
        target.etRepetPassword = Utils.findRequiredViewAsType(source, R.id.et_repet_password_reg_enterprise, "field 'etRepetPassword'", EditText.class
        );
        ivBusinessLicenseView =
                Utils.findRequiredView(source, R.id.iv_business_license_reg_enterprise, "field 'ivBusinessLicense' and method 'onClick'"
                );
        target.ivBusinessLicense = Utils.castView(ivBusinessLicenseView, R.id.iv_business_license_reg_enterprise, "field 'ivBusinessLicense'", ImageView.class
        );
        ivBusinessLicenseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The agreement checkbox gets no listener; its checked state is only read later by the
        // fragment.
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        // Bound for its click only, because the target has no field for the submit view.
        tvCommitView =
                Utils.findRequiredView(source, R.id.tv_commit_reg_enterprise, "method 'onClick'");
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
        // The field is copied to a local and nulled first, so a second call to unbind hits the
        // exception instead of clearing everything twice.
        RegEnterpriseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment drop its references to views that belong to a
        // destroyed layout.
        target.nsvRoot = null;
        target.etMobile = null;
        target.tvMobileTime = null;
        target.etAuthCode = null;
        target.etTaxCode = null;
        target.etCompanyName = null;
        target.tvRegAddress = null;
        target.tvBankAddress = null;
        target.etBankName = null;
        target.etInterBankCardNo = null;
        target.etAccountName = null;
        target.etBankNo = null;
        target.etPassword = null;
        target.etRepetPassword = null;
        target.ivBusinessLicense = null;
        target.cbAgreement = null;

        // Removing each listener breaks the link from the view back to target that the anonymous
        // listener holds. The view field is then nulled as well.
        tvMobileTimeView.setOnClickListener(null);
        tvMobileTimeView = null;
        tvRegAddressView.setOnClickListener(null);
        tvRegAddressView = null;
        tvBankAddressView.setOnClickListener(null);
        tvBankAddressView = null;
        ivBusinessLicenseView.setOnClickListener(null);
        ivBusinessLicenseView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvAgreement1View.setOnClickListener(null);
        tvAgreement1View = null;
        tvAgreement2View.setOnClickListener(null);
        tvAgreement2View = null;
    }
}
