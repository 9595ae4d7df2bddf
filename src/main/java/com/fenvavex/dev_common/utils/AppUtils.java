/*
 * Static helpers that read the context's display metrics to convert between dp and pixels and to
 * report screen and status bar sizes, and that apply margins, padding and sizes to a view.
 * setMargins and setPadding pass their dp arguments through dpToPx, while setViewLayoutParams
 * takes pixels as given.
 */
package com.fenvavex.dev_common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes, margins, screen metrics and the app's version name. Sizes passed with a Context are in
 * dp and are converted to pixels for that context's screen.
 */
public class AppUtils {

    /**
     * Rounded to the nearest pixel: 10dp at density 3 gives 30px, 0.5dp at density 1.5 gives 1px.
     */
    public static int dpToPx(double dp, Context context) {
        // The int cast drops the fraction, so adding 0.5 first is what rounds instead of
        // truncating.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * Rounded to the nearest dp: 424px at density 3 gives 141dp.
     */
    public static int px2dp(Context context, int px) {
        // Density is a float, so px divides as a float and keeps its fraction until the cast.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system's status bar height in pixels, or 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier answers 0 when no such resource exists, which is why only a positive id is
        // looked up.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The versionName of this app's package, or null when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Sets the view's margins, given in dp. Does nothing when the view's layout params carry no
     * margins.
     */
    public static void setMargins(View view, Context context, int left, int top, int right, int bottom) {
        // A null LayoutParams also fails this test, so a view that has none yet is left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(dpToPx(left, context), dpToPx(top, context), dpToPx(right, context), dpToPx(bottom, context));
            // Setting the params back makes the view request a new layout; changing the object
            // alone would not show on screen.
            view.setLayoutParams(params);
        }
    }

    /**
     * Sets the view's padding, given in dp.
     */
    public static void setPadding(View view, Context context, int left, int top, int right, int bottom) {
        view.setPadding(dpToPx(left, context), dpToPx(top, context), dpToPx(right, context), dpToPx(bottom, context));
    }

    /**
     * Sets the view's width and height in pixels (or MATCH_PARENT / WRAP_CONTENT).
     */
    public static void setViewLayoutParams(View view, int width, int height) {
        // Unlike setMargins, the sizes are applied as given, so dp sizes must go through dpToPx
        // first.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // These new params are plain ViewGroup.LayoutParams with no margins, so a later
            // setMargins on this view does nothing.
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            // Existing params keep their type and margins; only the two sizes change.
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
