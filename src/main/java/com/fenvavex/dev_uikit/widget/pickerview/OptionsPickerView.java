/*
 * Fixes the dialog at three wheels and spreads its index array over a three-index listener. The
 * setPicker overloads with one, two or three lists decide how many wheels show. The Builder
 * collects the look in a PickerOptions, which the dialog reads once when build creates it. Builder
 * calls made after build do not change that picker.
 */
package com.fenvavex.dev_uikit.widget.pickerview;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Bottom-sheet picker of up to three linked levels of options (province, city, area; or a
 * single list of reasons). Build it with Builder, give the options with setPicker, then show.
 * Confirm hands the chosen indexes to the OnOptionsSelectListener (0 for levels not shown).
 * Items show their IPickerViewData text, or their toString().
 */
public class OptionsPickerView<T> {

    private final OptionsPickerDialog dialog;

    private OptionsPickerView(PickerOptions options, final OnOptionsSelectListener listener) {
        // With a null listener, confirm only closes the dialog.
        dialog = new OptionsPickerDialog(options, 3, (indexes, v) -> {
            if (listener != null) {
                listener.onOptionsSelect(indexes[0], indexes[1], indexes[2], v);
            }
        });
    }

    public void setPicker(List<T> options1Items) {
        dialog.setPicker(options1Items);
    }

    /**
     * options2Items.get(i) holds the second-level options under first-level option i.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        dialog.setPicker(options1Items, options2Items);
    }

    /**
     * options3Items.get(i).get(j) holds the third-level options under options i and j.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        dialog.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Opens at these options; call after setPicker.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        // Each index is clamped to its wheel's items and applied before the next, since the later
        // wheel's options depend on it. Indexes for levels not shown are ignored.
        dialog.select(option1, option2, option3);
    }

    public void show() {
        dialog.show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final PickerOptions options;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            // Starts from PickerOptions' defaults; this builder changes only the title text,
            // divider colour, middle text colour and text size.
            this.options = new PickerOptions(context);
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            options.titleText = titleText;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            options.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            options.textColorCenter = textColorCenter;
            return this;
        }

        /**
         * Size of the options' text, in sp.
         */
        public Builder setContentTextSize(int contentTextSize) {
            options.contentTextSize = contentTextSize;
            return this;
        }

        /**
         * T comes from the call site, not from the builder, so one builder can make pickers of
         * different item types.
         */
        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(options, listener);
        }
    }
}
