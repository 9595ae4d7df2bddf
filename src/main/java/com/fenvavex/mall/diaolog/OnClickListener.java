/*
 * Callback pair for a two-choice dialog: cancel or confirm.
 */
package com.fenvavex.mall.diaolog;

public interface OnClickListener {
    void onCancel();

    void onConfirm();
}
