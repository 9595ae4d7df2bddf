package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Stand-in for ImagePicker's image-loading hook (com.lzy.imagepicker.loader.ImageLoader): the app
 * supplies one (GlideImageLoader) to show image files in its views. {@code width} and
 * {@code height} are the wanted size; 0 means the view's own.
 */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
