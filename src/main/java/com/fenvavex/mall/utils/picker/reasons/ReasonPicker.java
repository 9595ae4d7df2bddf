/*
 * Builds the shared one-column option picker with a black divider, black centre text and size-20
 * text. It hands the built view back to the caller, who must still call setPicker with the texts
 * and then show it. A selection is forwarded to the caller's listener with all three indexes
 * unchanged.
 */
package com.fenvavex.mall.utils.picker.reasons;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;

/**
 * Builds a one-column text picker (cancel reasons, invoice types, service times and the like)
 * with the given title. The caller gives the texts with setPicker and shows it; the chosen row's
 * index arrives as the first index of the listener.
 */
public class ReasonPicker {

    /**
     * A single instance made lazily on the first getInstance call; it has no state, so any
     * instance builds the same picker.
     */
    private static ReasonPicker reasonPicker;

    public static ReasonPicker getInstance() {
        if (reasonPicker == null) {
            reasonPicker = new ReasonPicker();
        }
        return reasonPicker;
    }

    public interface OnReasonPickerListener {
        void onSuccess(int options1, int options2, int options3, View v);
    }

    public OptionsPickerView<String> showReasonPicker(Context context, String title, final OnReasonPickerListener listener) {
        // A null listener is allowed: a selection then only closes the picker.
        return new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {
            if (listener != null) {
                listener.onSuccess(options1, options2, options3, v);
            }
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
    }
}
