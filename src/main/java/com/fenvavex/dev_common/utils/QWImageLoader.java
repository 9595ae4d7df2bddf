/*
 * Loads remote images into views through Fresco or Glide, turning relative paths into absolute
 * URLs against a shared host. One lazily created instance holds the Context that every Glide call
 * uses, so init must run before the Glide-based display methods. Each display method resolves
 * paths the same way: a path starting with "http" is used as is, one starting with "/" is appended
 * to BASE_HOST, and anything else is appended after an added "/".
 */
package com.fenvavex.dev_common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

public class QWImageLoader {
    public static QWImageLoader qwImageLoader;
    public Context mContext;
    public static final boolean DEBUG=false;
    /**
     * Prefix for relative image paths; because it is static, init with a host changes it for every
     * caller.
     */
    public static String BASE_HOST="https://img.shop.example/fileserver/image";

    public static QWImageLoader getInstance() {
        if (qwImageLoader == null) {
            qwImageLoader = new QWImageLoader();
        }
        return qwImageLoader;
    }

    public void init(Context context){
        this.mContext = context;
    }

    public void init(Context context,String baseHost){
        this.mContext = context;
        BASE_HOST=baseHost;
    }

    public void displayImageFrasco(String picUrl, SimpleDraweeView imageView){
        // Example: "a/b.png" and "/a/b.png" both become BASE_HOST + "/a/b.png", while any path
        // beginning with http passes through unchanged.
        if(!StringUtils.isEmpty(picUrl)&&(picUrl.startsWith("http")||picUrl.startsWith("https"))) {
            imageLoader(picUrl,imageView);
        }else if(!StringUtils.isEmpty(picUrl)&&picUrl.startsWith("/")){
            imageLoader(BASE_HOST + picUrl,imageView);
        }else {
            imageLoader(BASE_HOST + "/" + picUrl,imageView);

        }
    }



    /**
     * Builds a Fresco controller for the URI that plays animated images once they load, and
     * attaches it to the view.
     */
    private void imageLoader(String picUrl, SimpleDraweeView imageView){
        Uri uri = Uri.parse(picUrl);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)//设置uri
                .setAutoPlayAnimations(true)//设置加载完成后自动播放动画
                .build();
        imageView.setController(controller);
    }

    public void displayImage(String picUrl, ImageView imageView){
        displayPlaceImage(picUrl, 0,imageView);
    }

    public void displayView(String picUrl, View view) {
        // Glide hands the decoded image to this target, which sets it as the view's background
        // rather than as an image source.
        SimpleTarget target = new SimpleTarget<Drawable>(){

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        };
        if(!StringUtils.isEmpty(picUrl)&&(picUrl.startsWith("http")||picUrl.startsWith("https"))) {
            Glide.with(mContext).load(picUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(target);
        }else if(!StringUtils.isEmpty(picUrl)&&picUrl.startsWith("/")){
            Glide.with(mContext).load(BASE_HOST+picUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(target);
        }else {
            Glide.with(mContext).load(BASE_HOST+"/"+picUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(target);
        }
    }

    public void displayPlaceImage(String picUrl, int placeImage, ImageView imageView){
        displayRoundedPlaceImage(picUrl, placeImage, imageView,0);
    }

    public void displayRoundedPlaceImage(String picUrl, int placeImage, ImageView imageView,int radius){
        // By operator precedence this reads as "empty, or neither starting with http nor
        // containing storage", so an empty path gets the host prefix while a path containing
        // "storage" is passed to Glide unchanged.
        if(StringUtils.isEmpty(picUrl) || !(picUrl.startsWith("http") || picUrl.startsWith("https")) && !picUrl.contains("storage")) {
            if (!StringUtils.isEmpty(picUrl) && picUrl.startsWith("/")){
                picUrl = BASE_HOST + picUrl;
            }else {
                picUrl = BASE_HOST + "/" + picUrl;
            }
        }

        RequestBuilder requestBuilder = Glide.with(mContext).load(picUrl);

        // A radius of 0 or less leaves the corners square; displayPlaceImage passes 0.
        if(radius>0){
            requestBuilder=requestBuilder.apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)));
        }
        // A resource id of 0 means no placeholder, which is what displayImage passes.
        if (placeImage!=0){
            requestBuilder=(RequestBuilder) requestBuilder.placeholder(placeImage) ;
        }

        ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }
}
