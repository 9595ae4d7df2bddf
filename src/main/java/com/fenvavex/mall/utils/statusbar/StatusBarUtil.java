/*
 * Adjusts a screen's window and its system UI visibility flags. The set-up takes several calls:
 * setTranslucentStatus lets the content draw under a transparent bar; setRootViewFitsSystemWindows
 * decides whether the layout's root pads itself below the bar; setStatusBarDarkTheme matches the
 * icon colour to what lies under the bar.
 */
package com.fenvavex.mall.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar set-up of a screen: drawing under a transparent bar, its colour, and dark or light
 * icons.
 */
public class StatusBarUtil {

    /**
     * Whether the screen's root view leaves room for the status bar (false: the layout starts at
     * the top edge, under the bar).
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        // The content frame's first child is the layout set by setContentView; before that call
        // there is no child and nothing changes.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * Lays the screen out under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // ORed into the current flags so that flags set earlier, such as light icons, are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The translucent flag has to be cleared and the bar-background flag set, or the window
        // ignores the status bar colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons and text (for a light bar) when dark is true, light ones otherwise.
     *
     * @return false where the system cannot change them (before Android 6.0)
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only the light-bar bit and leaves the other visibility flags as they were.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * @param color an ARGB colour, e.g. 0x55000000 for a half-transparent black bar
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Without this flag the window does not draw the bar background, and the colour has no
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
