/*
 * Wraps the options dialog the same way OptionsPickerView does, but with four wheels and a
 * four-index listener. Giving setPicker fewer than four levels hides the unused wheels, whose
 * indexes reach the listener as 0. The Builder's PickerOptions is read once when build creates the
 * dialog.
 */
package com.fenvavex.dev_uikit.widget.pickerview;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * OptionsPickerView with a fourth linked level (province, city, area, street). Confirm hands
 * the four chosen indexes to the OnOptionsSelectListener (0 for levels not shown).
 */
public class OptionsPickerView4<T> {

    private final OptionsPickerDialog dialog;

    private OptionsPickerView4(PickerOptions options, final OnOptionsSelectListener listener) {
        // The dialog sizes indexes by its four wheels, so all four reads stay in range whatever
        // setPicker was given.
        dialog = new OptionsPickerDialog(options, 4, (indexes, v) -> {
            if (listener != null) {
                listener.onOptionsSelect(indexes[0], indexes[1], indexes[2], indexes[3], v);
            }
        });
    }

    public void setPicker(List<T> options1Items) {
        dialog.setPicker(options1Items);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        dialog.setPicker(options1Items, options2Items);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        dialog.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * options4Items.get(i).get(j).get(k) holds the fourth-level options under options i, j, k.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items,
                          List<List<List<List<T>>>> options4Items) {
        // The fourth wheel lists options4Items.get(i).get(j).get(k) for the first three wheels'
        // choices. A choice with no list under it leaves the fourth wheel empty.
        dialog.setPicker(options1Items, options2Items, options3Items, options4Items);
    }

    public void show() {
        dialog.show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, int options4, View v);
    }

    public static class Builder {
        private final PickerOptions options;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            // Starts from PickerOptions' defaults; only the title, divider colour, middle text
            // colour and text size can be changed here.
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
         * Each call makes a new picker with its own dialog, built from the same options object.
         */
        public <T> OptionsPickerView4<T> build() {
            return new OptionsPickerView4<>(options, listener);
        }
    }
}
