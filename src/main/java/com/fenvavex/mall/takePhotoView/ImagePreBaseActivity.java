/*
 * Sets up a full-screen image pager from the intent: it reads a start position and a serializable
 * list of image items, binds them to an ImagePagePreviewAdapter inside a ViewPagerFixed, and shows
 * a one-based "position/total" counter in the top bar. Subclasses get the shared views through
 * protected fields once super.onCreate returns, and they must implement onImageSingleTap.
 */
package com.fenvavex.mall.takePhotoView;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvavex.mall.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageBaseActivity;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.ViewPagerFixed;

import java.util.ArrayList;

public abstract class ImagePreBaseActivity extends ImageBaseActivity {

    protected ImagePicker imagePicker;
    /**
     * Must be present in the intent, because the counter below calls size() on it.
     */
    protected ArrayList<ImageItem> mImageItems;               //跳转进来的时候传进来的
    /**
     * Zero-based index into mImageItems; it is 0 when the intent has no "selected_image_position"
     * extra.
     */
    protected int mCurrentPosition = 0;
    protected View content;
    protected View topBar;
    protected TextView mTitleCount;                             //显示当前图片的位置  例如  1/40
    protected ViewPagerFixed mViewPager;
    protected ImagePagePreviewAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra("extra_image_items");

        //初始化控件
        imagePicker = ImagePicker.getInstance();
        content = findViewById(R.id.content);
        topBar = findViewById(R.id.top_bar);
        //让顶部栏，避让statusbar
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        // The status bar height becomes the top margin so the bar sits below the status bar; the
        // cast requires the top bar's parent to be a RelativeLayout.
        params.topMargin = Utils.getStatusHeight(this);
        topBar.setLayoutParams(params);

        // The confirm button is hidden, and back simply closes the screen.
        topBar.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        topBar.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleCount = (TextView) findViewById(R.id.tv_des);

        mViewPager = (ViewPagerFixed) findViewById(R.id.viewpager);
        mAdapter = new ImagePagePreviewAdapter(this, mImageItems);
        // A tap on a photo closes the activity.
        mAdapter.setPhotoViewClickListener(new ImagePagePreviewAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, float v, float v1) {
                finish();
            }
        });
        mViewPager.setAdapter(mAdapter);
        // Passing false jumps straight to the start page without a scroll animation.
        mViewPager.setCurrentItem(mCurrentPosition, false);

        // The counter is one-based: index 0 of 40 items shows as 1 and 40 in the format string.
        mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
    }

    public abstract void onImageSingleTap();

}
