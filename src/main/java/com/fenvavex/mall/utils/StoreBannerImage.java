/*
 * Banner adapter that creates one full-size, center-cropped ImageView per page and loads each item
 * into it as an image URL with a placeholder.
 */
package com.fenvavex.mall.utils;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * @Description: 店铺相关页面Banner图片展示
 */

public class StoreBannerImage extends BannerAdapter<Object, StoreBannerImage.BannerViewHolder> {
    public StoreBannerImage(List<Object> datas) {
        super(datas);
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT for both width and height, so the image fills the page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Object data, int position, int size) {
        // Items are cast to String, so every data entry must be a URL string or binding throws
        // ClassCastException.
        QWImageLoader.getInstance().displayPlaceImage((String) data,
                R.mipmap.def_palceholder, holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
