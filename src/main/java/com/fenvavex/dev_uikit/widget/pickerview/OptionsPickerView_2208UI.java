/*
 * Wraps a three-wheel options dialog like OptionsPickerView and reports through that class's
 * listener type, so both pickers can share one listener. Its Builder exposes more of PickerOptions
 * than the other builders. The dialog reads every option once, when build creates it.
 */
package com.fenvavex.dev_uikit.widget.pickerview;

import android.content.Context;
import android.view.View;

import com.fenvavex.dev_uikit.R;

import java.util.List;

/**
 * OptionsPickerView in the newer look: the builder also sets the title colours, the colour of
 * the options off the middle, the row spacing, the size of the cancel and confirm texts and the
 * confirm text colour; the confirm button is a filled button in the app's main colour.
 */
public class OptionsPickerView_2208UI<T> {

    private final OptionsPickerDialog dialog;

    private OptionsPickerView_2208UI(PickerOptions options, final OptionsPickerView.OnOptionsSelectListener listener) {
        // With a null listener, confirm only closes the dialog.
        dialog = new OptionsPickerDialog(options, 3, (indexes, v) -> {
            if (listener != null) {
                listener.onOptionsSelect(indexes[0], indexes[1], indexes[2], v);
            }
        });
    }

    /**
     * A single list shows one wheel; the other two stay hidden and report 0.
     */
    public void setPicker(List<T> options1Items) {
        dialog.setPicker(options1Items);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        dialog.setPicker(options1Items, options2Items);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        dialog.setPicker(options1Items, options2Items, options3Items);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final PickerOptions options;
        private final OptionsPickerView.OnOptionsSelectListener listener;

        public Builder(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
            this.options = new PickerOptions(context);
            // A non-zero submitBgColor makes the dialog paint the confirm button's background. It
            // is set here from a colour resource and no setter of this builder changes it.
            this.options.submitBgColor = context.getResources().getColor(R.color.color_basic);
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            options.titleText = titleText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            options.titleColor = titleColor;
            return this;
        }

        /**
         * Colour of the whole top bar that holds cancel, title and confirm.
         */
        public Builder setTitleBgColor(int titleBgColor) {
            options.titleBgColor = titleBgColor;
            return this;
        }

        /**
         * Colour of the rows off the middle; the middle row uses setTextColorCenter.
         */
        public Builder setTextColorOut(int textColorOut) {
            options.textColorOut = textColorOut;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            options.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            options.dividerColor = dividerColor;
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
         * Row height as a multiple of the options' text size.
         */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            // E.g. the default 2.0 with 18 sp text makes each row 36 sp tall, and the wheel is
            // seven rows high.
            options.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        /**
         * Size of the cancel and confirm texts, in sp.
         */
        public Builder setSubCalSize(int subCalSize) {
            options.subCalSize = subCalSize;
            return this;
        }

        /**
         * Text colour of confirm only; cancel keeps the layout's colour.
         */
        public Builder setSubmitColor(int submitColor) {
            options.submitColor = submitColor;
            return this;
        }

        /**
         * Creates the dialog at once, so later builder calls do not change this picker.
         */
        public <T> OptionsPickerView_2208UI<T> build() {
            return new OptionsPickerView_2208UI<>(options, listener);
        }
    }
}
