/*
 * Full-screen picture viewer built on ImagePreBaseActivity. It routes the back button through its
 * own click handler and keeps the counter in step with the pager through a page-change listener. A
 * single tap toggles the top bar and the status bar between shown and immersive.
 */
package com.fenvavex.mall.takePhotoView;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.fenvavex.mall.R;

public class ShowBigPictureActivity extends ImagePreBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This replaces the listener set in the base class; both end in finish().
        topBar.findViewById(R.id.btn_back).setOnClickListener(this);
        mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Stores the new index so the counter follows the pager; for example, page index 2
                // of 5 shows 3/5.
                mCurrentPosition = i;
                mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onImageSingleTap() {
        if (topBar.getVisibility() == View.VISIBLE) {
            // The animation has to be set before the visibility change so the bar slides out
            // instead of vanishing at once.
            topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            topBar.setVisibility(View.GONE);
            tintManager.setStatusBarTintResource(R.color.transparent);
            // FULLSCREEN hides the status bar. The else branch uses LAYOUT_FULLSCREEN, which shows
            // the status bar again while content still lays out behind it, so the image does not
            // jump.
            content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            topBar.setVisibility(View.VISIBLE);
            tintManager.setStatusBarTintResource(R.color.ip_color_primary);
            content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
