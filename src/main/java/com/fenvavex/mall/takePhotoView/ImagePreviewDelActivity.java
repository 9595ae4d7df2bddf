/*
 * Builds on ImagePreBaseActivity's pager, image list, position and top bar. onCreate reveals the
 * delete button and keeps mCurrentPosition in step with the selected page. A deletion edits the
 * shared list in place, then refreshes the adapter, the pager and the counter in that order.
 * finish is overridden so every way out sets the result: the top bar's back, system back, or
 * deleting the last photo.
 */
package com.fenvavex.mall.takePhotoView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.fenvavex.mall.R;
import com.lzy.imagepicker.ImagePicker;

/**
 * Full-screen preview of picked photos with a delete button. However the screen closes, it hands
 * back the remaining list: result {@link ImagePicker#RESULT_CODE_BACK} with the
 * {@code ArrayList<ImageItem>} under {@link ImagePicker#EXTRA_IMAGE_ITEMS}. Deleting the last photo
 * closes the screen.
 */
public class ImagePreviewDelActivity extends ImagePreBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View btnDel = findViewById(R.id.btn_del);
        btnDel.setVisibility(View.VISIBLE);
        btnDel.setOnClickListener(this);
        // The top bar's back goes through onBackPressed, which ends in the overridden finish, so
        // it returns the same result.
        topBar.findViewById(R.id.btn_back).setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Both the counter and the delete dialog read this field, so it must follow the
                // pager.
                mCurrentPosition = position;
                updateCount();
            }
        });
    }

    private void updateCount() {
        // The counter is one-based: position 0 of 3 images gives 1 and 3 to the format string.
        mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_del) {
            showDeleteDialog();
        } else if (id == R.id.btn_back) {
            onBackPressed();
        }
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("要删除这张照片吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Removes from the same list the adapter shows, so the pages change only once
                    // notifyDataSetChanged runs.
                    mImageItems.remove(mCurrentPosition);
                    if (mImageItems.isEmpty()) {
                        finish();
                        return;
                    }
                    // Deleting the last page moves to the new last one.
                    mCurrentPosition = Math.min(mCurrentPosition, mImageItems.size() - 1);
                    // The adapter is refreshed before setCurrentItem so the pager already knows
                    // the smaller count.
                    mAdapter.notifyDataSetChanged();
                    // false jumps straight to the page without a scroll animation.
                    mViewPager.setCurrentItem(mCurrentPosition, false);
                    updateCount();
                })
                .show();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItems);
        // The result is set before super.finish so it is delivered to the screen that started this
        // one.
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        super.finish();
    }

    /**
     * Toggles between showing the top bar and a full-screen view, like ShowBigPictureActivity.
     */
    @Override
    public void onImageSingleTap() {
        // Hiding the bar also clears the status bar tint and goes full screen; showing it restores
        // the primary tint and keeps the layout under the status bar.
        if (topBar.getVisibility() == View.VISIBLE) {
            topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            topBar.setVisibility(View.GONE);
            tintManager.setStatusBarTintResource(R.color.transparent);
            content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            topBar.setVisibility(View.VISIBLE);
            tintManager.setStatusBarTintResource(R.color.ip_color_primary);
            content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
