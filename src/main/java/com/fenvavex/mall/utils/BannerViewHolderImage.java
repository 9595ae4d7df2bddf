/*
 * Loads images into the slides of a banner widget through its image loader interface. The banner
 * gets a plain ImageView for each slide from createImageView, then fills it with displayImage from
 * either a banner record or a new-product record. The image is stretched to fill the view, with a
 * placeholder shown while it loads.
 */
package com.fenvavex.mall.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenvavex.dev_business.model.home.HomeDataNewProductModel;
import com.fenvavex.dev_business.model.store.BannerModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerViewHolderImage implements ImageLoaderInterface {
    /**
     * Corner radius for banner images; zero or below gives square corners.
     */
    private int radius;

    public BannerViewHolderImage() {
        this.radius = 30;
    }

    public BannerViewHolderImage(int radius) {
        this.radius = radius;
    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        if(path instanceof BannerModel) {
            BannerModel data = (BannerModel) path;
            ImageView imgView = (ImageView) imageView;
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Only banner records use the radius; new-product images below ignore it.
            if (radius > 0) {
                QWImageLoader.getInstance().displayRoundedPlaceImage(data.getImgUrl(), R.mipmap.def_palceholder, imgView, radius);
            } else {
                QWImageLoader.getInstance().displayPlaceImage(data.getImgUrl(), R.mipmap.def_palceholder, imgView);
            }
        }else {
            // Anything that is not a banner is treated as a new-product item
            HomeDataNewProductModel data = (HomeDataNewProductModel) path;
            ImageView imgView = (ImageView) imageView;
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            QWImageLoader.getInstance().displayPlaceImage( data.getImageUrl(), R.mipmap.def_palceholder, imgView);
        }
    }

    @Override
    public View createImageView(Context context) {
        // Scale type is left unset here because displayImage sets FIT_XY on every call.
        return new ImageView(context);
    }
}
