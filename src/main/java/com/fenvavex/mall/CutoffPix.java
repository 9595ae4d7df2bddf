/*
 * Crops a bitmap as a Glide transformation by removing the stored number of rows from the bottom,
 * keeping the full width; for example, a cutoff of 40 on a 300-pixel-high image yields 260 pixels.
 */
package com.fenvavex.mall;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CutoffPix extends BitmapTransformation {

    int cutoffpixels;

    public CutoffPix(int cutoffpixels) {
        this.cutoffpixels = cutoffpixels;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Negative counts or counts taller than the bitmap are reset to zero in the field, so the
        // image stays uncropped.
        if (cutoffpixels > toTransform.getHeight() || cutoffpixels < 0)
            cutoffpixels = 0;
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight() - cutoffpixels);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
