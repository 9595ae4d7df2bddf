package com.lzy.imagepicker.ui;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.imagepicker.view.SystemBarTintManager;

/**
 * Stand-in for ImagePicker's base screen (com.lzy.imagepicker.ui.ImageBaseActivity): the screen
 * is drawn under a translucent status bar, which {@link #tintManager} colours (with the app's
 * colour "ip_color_primary" when it has one); the screen draws its own top bar, so the theme's
 * action bar is hidden.
 */
public class ImageBaseActivity extends AppCompatActivity {

    protected SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        tintManager = new SystemBarTintManager(this);
        int color = getResources().getIdentifier("ip_color_primary", "color", getPackageName());
        if (color != 0) {
            tintManager.setStatusBarTintResource(color);
        }
    }
}
