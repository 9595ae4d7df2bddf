/*
 * Holds the views of one address row in a RecyclerView list. They are looked up once when the
 * holder is created, so binding code can fill them without searching the layout again. The fields
 * are public and also have getters, and both give the same references.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class AddressViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView, phoneView, addressView, defaultView, editView, deleteView;
    public LinearLayout goto_detail;

    /**
     * Each findViewById call searches the row view passed in. If the layout lacks one of these
     * ids, that field stays null and the first use of it throws.
     */
    public AddressViewHolder(View view) {
        super(view);
        goto_detail = view.findViewById(R.id.goto_detail);
        nameView = view.findViewById(R.id.address_manage_name);
        phoneView = view.findViewById(R.id.address_manage_phone);
        addressView = view.findViewById(R.id.address_manage_address);
        defaultView = view.findViewById(R.id.address_manager_default);
        editView = view.findViewById(R.id.address_manager_edit);
        deleteView = view.findViewById(R.id.address_manager_delete);
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getPhoneView() {
        return phoneView;
    }

    public TextView getAddressView() {
        return addressView;
    }

    public TextView getDefaultView() {
        return defaultView;
    }

    public TextView getEditView() {
        return editView;
    }

    public TextView getDeleteView() {
        return deleteView;
    }

    public LinearLayout getGoto_detail() {
        return goto_detail;
    }
}
