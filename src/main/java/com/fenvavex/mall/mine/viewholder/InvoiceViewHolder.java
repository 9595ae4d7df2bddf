/*
 * Holds the views of one invoice-details row: the audit state, company name, taxpayer code,
 * registered address and phone, bank and bank account. It also holds two layouts named editor and
 * delete. All are found once in the constructor and exposed through getters only.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class InvoiceViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout editor,delete;
    private TextView auditState, companyName, taxpayerIdCode, registerAddress, registerMobile, bank, bankAccount;

    /**
     * The ids carry the viewholder_item_integral_ prefix, so the row layout must define ids with
     * that prefix. A layout without them leaves the matching fields null, and a view of the wrong
     * type under one of them throws ClassCastException here.
     */
    public InvoiceViewHolder(View view) {
        super(view);
        auditState = (TextView) view.findViewById(R.id.tv_viewholder_item_integral_auditState);
        companyName = (TextView) view.findViewById(R.id.tv_viewholder_item_integral_companyName);
        taxpayerIdCode = (TextView) view.findViewById(R.id.tv_viewholder_item_integral_taxpayerIdCode);
        registerAddress = (TextView) view.findViewById(R.id.tv_viewholder_item_integral_registerAddress);
        registerMobile = (TextView) view.findViewById(R.id.tv_viewholder_item_integral_registerMobile);
        bank = (TextView) view.findViewById(R.id.tv_viewholder_item_integral_bank);
        bankAccount = (TextView) view.findViewById(R.id.tv_viewholder_item_integral_bankAccount);
        editor = (LinearLayout) view.findViewById(R.id.ll_viewholder_item_integral_editor);
        delete = (LinearLayout) view.findViewById(R.id.ll_viewholder_item_integral_delete);
    }

    public TextView getAuditState() {
        return auditState;
    }

    public TextView getCompanyName() {
        return companyName;
    }

    public TextView getTaxpayerIdCode() {
        return taxpayerIdCode;
    }

    public TextView getRegisterAddress() {
        return registerAddress;
    }

    public TextView getRegisterMobile() {
        return registerMobile;
    }

    public TextView getBank() {
        return bank;
    }

    public TextView getBankAccount() {
        return bankAccount;
    }

    /**
     * The two layouts are returned as LinearLayout, so callers get the whole container. A click
     * listener or visibility change set on it acts on all its children at once.
     */
    public LinearLayout getEditor() {
        return editor;
    }

    public LinearLayout getDelete() {
        return delete;
    }
}
