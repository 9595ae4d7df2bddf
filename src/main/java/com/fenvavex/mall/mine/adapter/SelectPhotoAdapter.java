/*
 * Binds a grid of photo slots for an image picker. An ImageItem with an empty path is drawn as a
 * camera placeholder with a caption, and one with a path shows the loaded image plus a delete
 * icon. Taps on the image or the delete icon are passed, with the bound position, to an optional
 * OnSelectPhotoListener that the host registers.
 */
package com.fenvavex.mall.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseApplication;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class SelectPhotoAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    public SelectPhotoAdapter(List<ImageItem> data) {
        super(R.layout.item_select_photo, data);
    }

    /**
     * Optional listener. Every click handler checks it for null, so clicks before
     * setOnSelectPhotoListener do nothing.
     */
    private OnSelectPhotoListener mListener;

    @Override
    protected void convert(BaseViewHolder holder, ImageItem item) {
        ImageView imgView = holder.getView(R.id.iv_img);
        TextView tvNum = holder.getView(R.id.tv_img_num);
        ImageView imgDel = holder.getView(R.id.iv_img_del);

        // Read once at bind time and captured by both click handlers below, so they report the
        // position the row had when it was bound.
        int layoutPosition = holder.getAdapterPosition();
        //取得图片路径
        String imgPath = item.path;
        if (TextUtils.isEmpty(imgPath)) {
            //隐藏删除按钮，显示序号
            imgDel.setVisibility(View.GONE);
            tvNum.setVisibility(View.VISIBLE);
            //设置占位图片
            Glide.with(mContext)
                    .load(R.drawable.bg_camera)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgView);

            // The first empty slot reads as an add-photo prompt and later empty slots show a
            // counter. For example, position 2 with a maxImgCount of 9 gives "2/9".
            if (layoutPosition == 0) {
                tvNum.setText("添加照片");
            } else {
                tvNum.setText(layoutPosition
                        + "/" + BaseApplication.maxImgCount);
            }
        } else {
            //显示删除按钮，隐藏序号
            imgDel.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);

            //加载并显示图片
            QWImageLoader.getInstance().displayPlaceImage(imgPath, R.mipmap.def_palceholder, imgView);
        }

        //点击删除
        imgDel.setOnClickListener(v -> {
            if(mListener != null) mListener.delPhoto(layoutPosition);
        });

        //点击图片
        imgView.setOnClickListener(v -> {
            // haveImage is true only when this slot's path is non-empty.
            if (mListener != null) {
                //按是否已有图片路径回调
                if (TextUtils.isEmpty(imgPath)) {
                    mListener.selectImage(false, layoutPosition);
                } else {
                    mListener.selectImage(true, layoutPosition);
                }
            }
        });
    }

    /**
     * Callbacks from a slot; position is the adapter position captured at bind time.
     */
    public interface OnSelectPhotoListener {
        void selectImage(boolean haveImage, int position);
        void delPhoto(int position);
    }

    public void setOnSelectPhotoListener(OnSelectPhotoListener listener) {
        mListener = listener;
    }
}
