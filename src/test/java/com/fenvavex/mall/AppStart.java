package com.fenvavex.mall;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.fenvavex.mall.api.HttpManager;

import java.io.FileOutputStream;
import java.util.List;

import mallserver.MallServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README, "Start"), not a test: starts the mall server stand-in, launches the
 * manifest's launcher activity as the host would, runs the app's main looper until it settles,
 * prints each activity that is created or started, and saves the screen as target/start.png.
 * Run with: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MallServer server = new MallServer();
        String address = server.start();
        System.setProperty(HttpManager.SERVER_PROPERTY, address);
        System.out.println("START mall server stand-in at " + address);

        Application app = RuntimeEnvironment.getApplication();
        // Registered before the launch so that the launcher activity's own creation is printed
        // too. Only creation and destruction print; the other lifecycle steps are ignored.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { System.out.println("START opened " + a.getClass().getName()); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { System.out.println("START closed " + a.getClass().getName()); }
        });
        // The launcher component comes from the manifest through the package manager, so no
        // activity class is named here. setup() then takes that activity through create, start and
        // resume with the launch intent.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();

        // The app's own looper runs in real time for a few seconds: replies from the stand-in
        // arrive on other threads, and the splash waits 1.5 s.
        ShadowApplication shadowApp = org.robolectric.Shadows.shadowOf(app);
        long end = System.currentTimeMillis() + 4000;
        // Each pass lets the looper run up to 100 ms of queued work and prints every activity the
        // app asked to start since the last pass. It then sleeps 50 ms so other threads can post
        // their replies.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent started;
            while ((started = shadowApp.getNextStartedActivity()) != null) {
                System.out.println("START started " + started.getComponent().getClassName());
            }
            Thread.sleep(50);
        }

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the picture is the launched
        // activity's window. Dialog windows are placed inside that area below.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Dialogs are windows of their own: drawn over the screen where their gravity puts them.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (View window : windows) {
            // Skips the activity's own window, which is already drawn, any window not shown, and
            // any whose parameters are not window-manager ones, since gravity and dim are read
            // from those.
            if (window == root || !window.isShown() || !(window.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // A dimming window first darkens everything drawn so far with black at its dim
                // amount; for example, 0.5 gives alpha (int) 127.5 = 127.
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            // Windows start centred: on a 1080 × 1920 screen a 900 × 600 dialog gets x = 90 and y
            // = 660. Bottom gravity moves y to 1320, top gravity moves it to 0, and x always stays
            // centred.
            int x = (root.getWidth() - window.getWidth()) / 2;
            int y = (root.getHeight() - window.getHeight()) / 2;
            int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical == Gravity.BOTTOM) {
                y = root.getHeight() - window.getHeight();
            } else if (vertical == Gravity.TOP) {
                y = 0;
            }
            // Save and restore keep each window's offset from adding to the next window's offset.
            canvas.save();
            canvas.translate(x, y);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // The path is relative to the working directory. PNG is lossless, so the quality
            // argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START screen " + root.getWidth() + "x" + root.getHeight() + " saved to target/start.png");
        server.stop();
    }
}
