package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

/** Stand-in for TDialog (com.timmy.tdialog.listener): fills the dialog's views once they exist. */
public interface OnBindViewListener {

    void bindView(BindViewHolder viewHolder);
}
