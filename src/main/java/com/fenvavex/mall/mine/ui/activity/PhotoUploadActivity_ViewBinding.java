/*
 * Binds the six view fields of PhotoUploadActivity to their layout views by id, and clears them
 * again on unbind. A missing view or one of the wrong type fails at bind time through
 * findRequiredViewAsType rather than later when the field is used.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;

public class PhotoUploadActivity_ViewBinding implements Unbinder {
    private PhotoUploadActivity target;

    public PhotoUploadActivity_ViewBinding(PhotoUploadActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PhotoUploadActivity_ViewBinding(PhotoUploadActivity target, View source) {
        this.target = target;

        // The description strings name the target field in the error raised when a view is missing
        // or has the wrong type.
        target.ivUploadPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_photo1, "field 'ivUploadPhoto1'", ImageView.class);
        target.ivUploadPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_upload_photo2, "field 'ivUploadPhoto2'", ImageView.class);
        target.ivUploadPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_upload_photo3, "field 'ivUploadPhoto3'", ImageView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_uhoto_upload, "field 'titleBar'", TitleBar.class);
        target.mRlUploadPhoto1 = Utils.findRequiredViewAsType(source, R.id.rl_upload_photo1, "field 'mRlUploadPhoto1'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PhotoUploadActivity target = this.target;
        // unbind may run only once, since target is set to null on the first call; a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUploadPhoto1 = null;
        target.ivUploadPhoto2 = null;
        target.ivUploadPhoto3 = null;
        target.btnConfirm = null;
        target.titleBar = null;
        target.mRlUploadPhoto1 = null;
    }
}
