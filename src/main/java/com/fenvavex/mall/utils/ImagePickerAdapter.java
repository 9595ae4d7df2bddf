/*
 * Shows picked images in a RecyclerView and, while fewer than maxImgCount are picked, adds one
 * extra "add photo" tile at the end. setImages copies the caller's list, appends an empty
 * ImageItem as that tile and records this in isAdded, and getImages removes it again. Each
 * holder's bind uses isAdded and the position to show either the tile or an image loaded through
 * the ImagePicker singleton's image loader. Clicks on the image or the delete icon go to the
 * registered listener.
 */
package com.fenvavex.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;
import com.fenvavex.mall.constants.Constants;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private Context mContext;
    private OnRecyclerViewItemClickListener listener;

    private List<ImageItem> mData;
    private int maxImgCount;               //允许选择图片最大数
    private LayoutInflater mInflater;
    /**
     * True exactly when mData ends with the placeholder ImageItem; bind and getImages both use it
     * to tell the tile from a real image.
     */
    private boolean isAdded;               //最后一个是否是添加的按钮

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the backing list with a copy, so later changes to data do not reach the adapter.
     * With maxImgCount 3, two images give a three-item list with the tile last, and three images
     * give three items with no tile.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>();
        mData.addAll(data);
        if (mData.size() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        }else{
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * With the tile present a new list is returned; without it the adapter's own list is returned,
     * so edits to the result change what the adapter holds.
     */
    public List<ImageItem> getImages() {
        //由于图片未选满时，最后一张显示添加图片，因此这个方法返回真正的已选图片
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    /**
     * maxImgCount must be assigned before setImages runs, because setImages compares the list size
     * against it.
     */
    public ImagePickerAdapter(Context context, List<ImageItem>data,int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_select_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return (mData != null && mData.size() > 0) ? mData.size() : 1;
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private int clickPosition;
        private ImageView iv_img;
        private ImageView ivImgDel;
        private TextView tvImgNum;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView)itemView.findViewById(R.id.iv_img);
            tvImgNum = (TextView) itemView.findViewById(R.id.tv_img_num);
            ivImgDel = (ImageView) itemView.findViewById(R.id.iv_img_del);
        }

        /**
         * Listeners are attached again on every bind, and clickPosition is overwritten so that a
         * recycled holder reports the item it currently shows.
         */
        public void bind(int position){
            iv_img.setOnClickListener(this);
            ivImgDel.setOnClickListener(this);
            ImageItem item = mData.get(position);
            if (isAdded && position == getItemCount() - 1) {

                iv_img.setImageResource(R.drawable.bg_camera);
                clickPosition = Constants.IMAGE_ITEM_ADD;
                tvImgNum.setVisibility(View.VISIBLE);
                // imgNum also counts the tile, so 2 means one real image and shows "1 / 3", and 3
                // means two; any other size shows the add-photo label.
                int imgNum = mData.size();
                if (imgNum == 2) {
                    tvImgNum.setText("1 / 3");
                } else if (imgNum == 3) {
                    tvImgNum.setText("2 / 3");
                } else {
                    tvImgNum.setText("添加照片");
                }

            } else {
                // mContext is cast to Activity here, so the adapter must be built with an Activity
                // context.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
                clickPosition = position;
                tvImgNum.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View v) {
            // The image and the delete icon both report clickPosition, which on the tile is
            // Constants.IMAGE_ITEM_ADD rather than a list index.
            switch (v.getId()){
                case R.id.iv_img:
                    if (listener != null) {
                        listener.onItemClick(v, clickPosition);
                    }
                    break;
                case R.id.iv_img_del:
                    if (listener != null) {
                        listener.onDelClick(v, clickPosition);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
        void onDelClick(View view, int position);
    }

}
