package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK's image (com.umeng.socialize.media.UMImage): an image given by
 * a drawable resource id or by an address.
 */
public class UMImage {

    final Context context;
    final int resId;
    final String url;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.resId = 0;
        this.url = url;
    }
}
