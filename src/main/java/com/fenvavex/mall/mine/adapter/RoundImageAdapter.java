/*
 * Shows each picture URL in a rounded image with radius 10, with a placeholder while loading.
 * Tapping a picture wraps every URL in the adapter's list as an ImageItem and opens
 * ImagePreviewDelActivity at the tapped item's position.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.search.PicListModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.RoundImageView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.takePhotoView.ImagePreviewDelActivity;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class RoundImageAdapter extends BaseQuickAdapter<PicListModel, BaseViewHolder> {

    /**
     * The same list object handed to the base class, so a tap reads the data as it is at click
     * time, not as it was at bind time.
     */
    private final List<PicListModel> mDatas;

    public RoundImageAdapter(List<PicListModel> datas) {
        super(R.layout.item_round_image, datas);
        this.mDatas = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicListModel item) {
        RoundImageView view = helper.getView(R.id.round_image_view);
        view.setType(1);
        view.setRoundRadius(10);
        QWImageLoader.getInstance().displayPlaceImage(item.getPicUrl(), R.mipmap.def_palceholder, view);
        view.setOnClickListener(v -> {
            ArrayList<ImageItem> imagePathList = new ArrayList<>();
            // Rebuilt on every tap from all items, so the preview receives the full set and not
            // just the tapped picture.
            for (int i = 0; i < mDatas.size(); i++) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = mDatas.get(i).getPicUrl();
                imagePathList.add(imageItem);
            }
            Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
            // Extras are keyed by these string names, so whatever reads them must use the same
            // keys. For example, tapping the third of five pictures sends all five paths with
            // position 2.
            intent.putExtra("extra_image_items", imagePathList);
            intent.putExtra("selected_image_position", helper.getAdapterPosition());
            mContext.startActivity(intent);
        });
    }
}
