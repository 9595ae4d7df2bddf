/*
 * Soft keyboard helpers that get the InputMethodManager from the given view's context and do
 * nothing when the view or the service is null.
 */
package com.fenvavex.mall.base.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 描述: 键盘输入法处理
 */
public interface KeyboardAction {

    /**
     * 显示软键盘
     *
     * @param view   视图对象
     */
    default void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(view, 0);
    }

    /**
     * 隐藏软键盘
     *
     * @param view   视图对象
     */
    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Hiding needs the view's window token, so the view must be attached to a window.
        // HIDE_NOT_ALWAYS keeps the keyboard up only if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 切换软键盘的显示与隐藏
     *
     * @param view   视图对象
     */
    default void toggleSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Toggling uses the view only for its context. Flags of 0 switch between shown and hidden
        // without forcing either.
        imm.toggleSoftInput(0, 0);
    }
}
