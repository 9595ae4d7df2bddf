package com.lzy.imagepicker.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.lzy.imagepicker.util.Utils;

/**
 * Stand-in for ImagePicker's status-bar tint (com.lzy.imagepicker.view.SystemBarTintManager): for
 * an activity drawn under a translucent status bar, it lays a view of the status bar's height at
 * the top of the window and colours it.
 */
public class SystemBarTintManager {

    private final View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        statusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Utils.getStatusHeight(activity));
        params.gravity = Gravity.TOP;
        decor.addView(statusBarTintView, params);
    }

    public void setStatusBarTintResource(int colorRes) {
        statusBarTintView.setBackgroundColor(ContextCompat.getColor(statusBarTintView.getContext(), colorRes));
    }
}
