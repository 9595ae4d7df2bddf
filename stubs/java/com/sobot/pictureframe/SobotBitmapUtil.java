package com.sobot.pictureframe;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the Sobot SDK's image loader (com.sobot.pictureframe.SobotBitmapUtil): shows an
 * image address in a view with Glide, with a placeholder while loading and an image for errors.
 */
public class SobotBitmapUtil {

    public static void display(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }
}
