/*
 * Handles the window of a bottom dialog. onCreateView drops the title bar and takes the content
 * from the subclass's createView. onStart then styles the window once the dialog exists. The order
 * matters: onCreateView removes the title before any content is set, and onStart runs only after
 * super.onStart has shown the dialog.
 */
package com.fenvavex.mall.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenvavex.mall.base.action.ResourcesAction;

/**
 * A dialog that sits at the bottom of the screen, full width, as high as its content (subclasses
 * may set another height in onStart after super.onStart()). Subclasses give the content in
 * createView.
 */
public abstract class BaseBottomDialogFragment extends DialogFragment implements ResourcesAction {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown as an ordinary fragment rather than as a
        // dialog; then only the content is returned.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return createView(inflater, container);
    }

    /**
     * The content of the dialog.
     */
    protected abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onStart() {
        super.onStart();
        // Nothing to style when no dialog exists.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background, so only the content's own background and corners
            // show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Set after super.onStart has shown the dialog, so these sizes replace the window's
            // defaults.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
