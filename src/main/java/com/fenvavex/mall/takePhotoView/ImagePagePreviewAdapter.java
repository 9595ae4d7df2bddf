/*
 * Builds each page as a fresh ImageView that fills the pager. The image is loaded at screen size,
 * and the tap point is recorded on touch-down. That point goes out with the click, so the listener
 * receives both the view and where on it the tap landed. destroyItem removes the page view that
 * instantiateItem added.
 */
package com.fenvavex.mall.takePhotoView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenvavex.mall.utils.view.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;

/**
 * One full-screen page per image of the list, shown through ImagePicker's image loader (Glide
 * when none is set). The list is used as given, so after the owner removes an image
 * notifyDataSetChanged() rebuilds the pages. A tap on a page goes to the PhotoViewClickListener.
 */
public class ImagePagePreviewAdapter extends PagerAdapter {

    private final Activity mActivity;
    private final ArrayList<ImageItem> images;
    /**
     * The screen size is read once, at construction, and every load uses it as the target size.
     */
    private final int screenWidth;
    private final int screenHeight;
    private PhotoViewClickListener listener;

    public ImagePagePreviewAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.mActivity = activity;
        this.images = images;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The loader is looked up per page, so a loader set on ImagePicker later still takes
        // effect for pages built after that.
        ImageLoader loader = ImagePicker.getInstance().getImageLoader();
        if (loader == null) {
            loader = new GlideImageLoader();
        }
        // position must be within the list, which is why notifyDataSetChanged has to follow any
        // removal.
        loader.displayImage(mActivity, images.get(position).path, imageView, screenWidth, screenHeight);
        // The tap point goes to the listener as fractions of the page's width and height.
        final float[] tap = new float[2];
        imageView.setOnTouchListener((v, event) -> {
            // The zero-size guard avoids dividing by zero before layout. Example: a touch at x=540
            // on a 1080-pixel-wide page stores 0.5.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getWidth() > 0 && v.getHeight() > 0) {
                tap[0] = event.getX() / v.getWidth();
                tap[1] = event.getY() / v.getHeight();
            }
            // Returning false leaves the event unconsumed, so the click listener still fires.
            return false;
        });
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                // Reports the fractions from the last touch-down; a click with no preceding touch
                // reports 0 and 0.
                listener.OnPhotoTapListener(v, tap[0], tap[1]);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object key for each page is its own view, as instantiateItem returns it.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged(), so a removed image's page goes away.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public interface PhotoViewClickListener {
        /**
         * v and v1 are the horizontal and vertical tap fractions, each from 0 to 1.
         */
        void OnPhotoTapListener(View view, float v, float v1);
    }
}
