/*
 * Application-wide setup. onCreate runs before any screen. It publishes the instance and the
 * context HttpManager needs, and initializes the image libraries and dialogs. It also installs a
 * lifecycle callback that counts started screens, and isAppInForeground reads that count. The
 * channel lookup and the home-title holder are plain accessors that screens call when they need
 * them.
 */
package com.fenvavex.mall.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.BuildConfig;
import com.fenvavex.mall.api.HttpManager;
import com.fenvavex.mall.utils.view.GlideImageLoader;
import com.kongzue.dialogx.DialogX;
import com.lzy.imagepicker.ImagePicker;

/**
 * The application: keeps itself for the screens that need a context without one at hand, and
 * sets up at start what every screen relies on: the server connection's context, the image
 * loaders and the dialogs. The SDKs that need the user's consent (crash reports, push, customer
 * service, statistics and share) are set up by StartActivity once the agreement is accepted.
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate; null before that.
     */
    public static BaseApplication baseApplication;
    /** How many photos a review or an after-sales application may carry. */
    public static int maxImgCount = 9;
    /** How many photos a complaint may carry. */
    public static int maxImgComplain = 3;

    /** How many activities are started and not yet stopped, i.e. visible. */
    private static int startedActivities;

    /**
     * Title of the home component the user last opened a product from; product screens report it
     * as where the visit came from.
     */
    private String homeSelectTitle;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        // Must be set before any request, because HttpManager's client, interceptor and
        // subscribers all read it.
        HttpManager.mContext = this;
        // Goes through HttpManager.address, so the mall.server property redirects image loading as
        // well as the API.
        QWImageLoader.getInstance().init(this, HttpManager.address(BuildConfig.IMAGE_HOST_URL));
        Fresco.initialize(this);
        DialogX.init(this);
        // The picker screens of reviews, after-sales and invoices show thumbnails through it.
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        // The count rises in onActivityStarted and falls in onActivityStopped. During a switch
        // between two screens, the new one's start comes before the old one's stop, so the count
        // stays above zero.
        startedActivities = 0;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Whether one of the app's screens is visible.
     */
    public static boolean isAppInForeground() {
        return startedActivities > 0;
    }

    /**
     * The distribution channel the package was built for: the UMENG_CHANNEL meta-data of the
     * application, or null when the manifest names none.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data at all.
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                // String.valueOf also covers a value the manifest stores as a number, e.g. 1001
                // gives "1001".
                return channel == null ? null : String.valueOf(channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getHomeSelectTitle() {
        // Null until a product is first opened from a home component.
        return homeSelectTitle;
    }

    public void setHomeSelectTitle(String homeSelectTitle) {
        this.homeSelectTitle = homeSelectTitle;
    }
}
