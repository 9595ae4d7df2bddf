/*
 * Builds its whole view once in the constructor from a PickerOptions, with one hidden wheel per
 * possible level. setPicker later shows as many wheels as levels it is given. The wheels and the
 * levels array are the shared state: each wheel's selection listener calls refill for the levels
 * after it. refill works downward in order, so each wheel is reset before the next reads its
 * choice. select depends on that chain, which is why it turns the wheels level by level.
 */
package com.fenvavex.dev_uikit.widget.pickerview;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavex.dev_uikit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The dialog behind the options pickers: a bottom sheet with cancel, title and confirm, and one
 * wheel per level of linked options. Level 1 is a list of items; level 2 a list of lists, the
 * one shown being the list at the level-1 choice; level 3 a list of lists of lists, and so on.
 * Turning a wheel refills the wheels after it from their first item. Confirm hands the chosen
 * index of every level (0 for levels not shown) to the submit callback and closes the dialog;
 * cancel only closes it.
 */
class OptionsPickerDialog {

    interface OnSubmitListener {
        void onSubmit(int[] indexes, View v);
    }

    private final Dialog dialog;
    private final WheelView[] wheels;
    /**
     * Empty until setPicker is called, so a confirm before then reports every index as 0.
     */
    private List<?>[] levels = new List<?>[0];

    OptionsPickerDialog(PickerOptions options, int maxLevels, OnSubmitListener onSubmitListener) {
        dialog = new Dialog(options.context, R.style.DialogStyleBottom);
        wheels = new WheelView[maxLevels];
        View root = LayoutInflater.from(options.context).inflate(R.layout.pickerview_options, null);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        root.findViewById(R.id.picker_top_bar).setBackgroundColor(options.titleBgColor);
        TextView title = root.findViewById(R.id.picker_title);
        title.setText(options.titleText);
        title.setTextColor(options.titleColor);
        TextView cancel = root.findViewById(R.id.picker_cancel);
        TextView submit = root.findViewById(R.id.picker_submit);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSize);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSize);
        submit.setTextColor(options.submitColor);
        // 0 is the no-colour value PickerOptions starts with, leaving the layout's own background.
        if (options.submitBgColor != 0) {
            submit.setBackgroundColor(options.submitBgColor);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        // Reads only the levels shown, so the rest of the array keeps its 0. The callback runs
        // before the dialog closes.
        submit.setOnClickListener(v -> {
            int[] indexes = new int[maxLevels];
            for (int i = 0; i < levels.length; i++) {
                indexes[i] = wheels[i].getCurrentItem();
            }
            onSubmitListener.onSubmit(indexes, v);
            dialog.dismiss();
        });

        LinearLayout wheelBox = root.findViewById(R.id.picker_wheels);
        for (int i = 0; i < maxLevels; i++) {
            WheelView wheel = new WheelView(options.context);
            wheel.setTextSize(options.contentTextSize);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setVisibility(View.GONE);
            final int level = i;
            // The wheel calls this only when its index actually changes, so landing back on the
            // same item leaves the later wheels untouched.
            wheel.setOnItemSelectedListener(index -> refill(level + 1));
            wheelBox.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
    }

    /**
     * Shows one wheel per level given, each on its first item.
     */
    void setPicker(List<?>... levels) {
        this.levels = levels;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(i < levels.length ? View.VISIBLE : View.GONE);
        }
        refill(0);
    }

    /**
     * Turns the wheels to these indexes, level by level (each turn refills the wheels after it).
     */
    void select(int... indexes) {
        for (int i = 0; i < indexes.length && i < levels.length; i++) {
            // When the index differs from the wheel's current one, its listener refills the later
            // wheels from their first item before the next step turns them. Out-of-range indexes
            // are clamped by the wheel, and indexes beyond the shown levels are ignored.
            wheels[i].select(indexes[i]);
        }
    }

    /**
     * Fills the wheels from level `from` on with the options under the choices before them.
     */
    private void refill(int from) {
        // Must run in order: setItems resets a wheel to 0 before itemsAt reads that wheel for the
        // next level.
        for (int level = from; level < levels.length; level++) {
            wheels[level].setItems(texts(itemsAt(level)));
        }
    }

    /**
     * The options of a level under the current choices of the levels before it; empty when a
     * choice has nothing under it.
     */
    private List<?> itemsAt(int level) {
        // Walks down the nested lists using the earlier wheels' choices; e.g. for level 2 with
        // choices 1 and 0 it returns levels[2].get(1).get(0). An index past a list's end, as on an
        // empty wheel, ends the walk with an empty list.
        Object node = levels[level];
        for (int k = 0; k < level; k++) {
            if (!(node instanceof List)) {
                return Collections.emptyList();
            }
            List<?> list = (List<?>) node;
            int index = wheels[k].getCurrentItem();
            node = index < list.size() ? list.get(index) : null;
        }
        return node instanceof List ? (List<?>) node : Collections.emptyList();
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }

    void show() {
        dialog.show();
    }
}
