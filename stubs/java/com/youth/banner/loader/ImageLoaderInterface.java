package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Banner 1.x's com.youth.banner.loader.ImageLoaderInterface, which the served
 * banner 2.2.3 no longer holds: makes the view of one banner page and loads an image into it.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
