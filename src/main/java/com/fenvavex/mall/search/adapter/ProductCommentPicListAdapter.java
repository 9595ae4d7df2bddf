/*
 * Feeds a BaseAdapter-based view with rounded thumbnails of review pictures taken from
 * picListModels. Tapping any thumbnail turns every picture URL into an ImageItem list and starts
 * ImagePreviewDelActivity with that list and the tapped index. getCount treats an empty list as
 * zero rows.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenvavex.dev_business.model.search.PicListModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.RoundImageView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.viewholder.ProductCommentPicListViewHolder;
import com.fenvavex.mall.takePhotoView.ImagePreviewDelActivity;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc   : 评论晒单图片adapter
 */
public class ProductCommentPicListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read at bind time and again inside each click, so a tap always uses the list that is current
     * when it happens.
     */
    private List<PicListModel> picListModels;

    public void setPicListModels(List<PicListModel> picListModels) {
        this.picListModels = picListModels;
    }

    public ProductCommentPicListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        if (StringUtils.isEmpty(picListModels)) {
            return 0;
        } else {
            return picListModels.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return picListModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProductCommentPicListViewHolder viewHolder = new ProductCommentPicListViewHolder();
        // A new row is inflated on every call, and any recycled convertView passed in is replaced
        // rather than reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.viewhodler_product_comment_pic, parent, false);
        viewHolder.item_pic = (RoundImageView) convertView.findViewById(R.id.item_pic);
        // The shape type and corner radius are set before the image loads, so the thumbnail is
        // drawn with rounded corners.
        viewHolder.item_pic.setType(1);
        viewHolder.item_pic.setRoundRadius(10);
        convertView.setTag(viewHolder);

        QWImageLoader.getInstance().displayPlaceImage(picListModels.get(position).getPicUrl(), R.mipmap.def_palceholder, viewHolder.item_pic);
        viewHolder.getItem_pic().setOnClickListener(new View.OnClickListener() {// 查看大图
            @Override
            public void onClick(View v) {
                // Every picture is converted, not just the tapped one, so the preview gets the
                // full set; e.g. 4 pictures with index 2 tapped gives a list of 4 and
                // selected_image_position 2.
                List<ImageItem> imageItemList = new ArrayList<ImageItem>();
                for (int i = 0; i < picListModels.size(); i++) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = picListModels.get(i).getPicUrl();
                    imageItemList.add(imageItem);
                }

                Intent intentPreview = new Intent(context, ImagePreviewDelActivity.class);
                // The cast to ArrayList selects putExtra's Serializable overload, because the List
                // type alone does not match it; the extra keys must equal those the preview
                // activity reads.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageItemList);
                intentPreview.putExtra("selected_image_position", position);
                context.startActivity(intentPreview);
            }
        });
        return convertView;
    }
}
