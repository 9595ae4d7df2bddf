/*
 * Shows, hides and toggles the on-screen keyboard for an Activity through InputMethodManager, and
 * estimates whether it is showing by comparing the visible window area with the decor view height.
 * The hide methods need a focused view, because its window token tells the system which window's
 * keyboard to close.
 */
package com.fenvavex.dev_common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputUtils {

    /**
     * The EditText only supplies a Context; the token comes from the activity's focused view, so
     * nothing happens when there is no focus.
     */
    public static void hideSoftInput(EditText editText,Activity activity) {
        if(editText!=null){
            if(activity.getCurrentFocus()!=null){
                InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
    }

    /**
     * Flips the current state instead of targeting a view: it shows the keyboard if it is hidden
     * and hides it if it is shown.
     */
    public static void showORhideSoftKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 没有指定到输入框
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && activity.getWindow() != null) {
            // 优先使用当前获得焦点的视图
            imm.showSoftInput(activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView(), 0);
        }
    }


    public static void hideSoftKeyboard(Activity activity){
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null&&activity.getCurrentFocus()!=null){
            imm.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static boolean isSoftShowing(Activity act) {
        //获取当屏幕内容的高度
        int screenHeight = act.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶级view
        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //考虑到虚拟导航栏的情况（虚拟导航栏情况下：screenHeight = rect.bottom + 虚拟导航栏高度）
        //选取screenHeight*2/3进行判断
        return screenHeight*2/3 > rect.bottom + getSoftButtonsBarHeight(act);
    }

    private static int getSoftButtonsBarHeight(Activity act) {
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        act.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;

        // The gap between real and usable display height is taken as the navigation bar height,
        // for example 2340 - 2214 = 126; the result is never negative.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }
}
