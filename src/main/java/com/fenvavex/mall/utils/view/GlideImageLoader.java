/*
 * Glide-backed image loader for the image picker. Each call starts a new Glide request bound to
 * the activity, loads the path into the view, and sizes the request to the given width and height
 * when both are known.
 */
package com.fenvavex.mall.utils.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * ImagePicker's image loader over Glide: shows a picked file (or an image address) in the view,
 * at the wanted size when one is given.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestBuilder<Drawable> request = Glide.with(activity).load(path);
        // When either size is zero or less, Glide takes its size from the view instead.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }
}
