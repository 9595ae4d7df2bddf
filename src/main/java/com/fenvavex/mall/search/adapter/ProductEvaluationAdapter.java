/*
 * Binds each product review into a row through BaseQuickAdapter's convert: avatar, formatted name,
 * text, time, star rating and a three-column grid of the review's pictures. Each bind creates a
 * separate ProductEvaluationImageAdapter for that review's pictures. A picture tap comes back from
 * it as a position and is turned into an ImageItem list of all that review's picture URLs. That
 * list and the position are then handed to this adapter's OnImgClickListener, so the host decides
 * what to show.
 */
package com.fenvavex.mall.search.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.search.EvaluateModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.RatingStar.RatingStarView;
import com.fenvavex.mall.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc   : 商品评论
 */
public class ProductEvaluationAdapter extends BaseQuickAdapter<EvaluateModel, BaseViewHolder> {
    public ProductEvaluationAdapter(List<EvaluateModel> data) {
        super(R.layout.layout_item_evaluation, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EvaluateModel item) {
        // 用户头像
        QWImageLoader.getInstance().displayPlaceImage(item.getCustomerImage(), R.mipmap.def_palceholder_head_man, (ImageView) helper.getView(R.id.iv_evaluation_head));
        // 用户姓名
        TextView tvName = helper.getView(R.id.tv_evaluation_name);
        // The raw customer name is passed through StringUtils.getEvaluationName before it is
        // shown.
        tvName.setText(StringUtils.getEvaluationName(item.getCustomerName()));

        // 用户评论内容
        TextView tvContent = helper.getView(R.id.tv_evaluation_content);
        // Null or empty review text shows a fixed fallback string instead, so the content line is
        // never left blank.
        if (!TextUtils.isEmpty(item.getProductAppraise().getAppContent())) {
            tvContent.setText(item.getProductAppraise().getAppContent());
        } else {
            tvContent.setText("\u6b64\u7528\u6237\u6ca1\u6709\u586b\u5199\u8bc4\u4ef7");
        }

        // 评论时间
        TextView tv_evaluation_time = helper.getView(R.id.tv_evaluation_time);
        tv_evaluation_time.setText(item.getProductAppraise().getCreateOpeTime());

        // 用户评论打分
        RatingStarView ratingStarView = helper.getView(R.id.rs_item_rating);
        // The score arrives as a string and is parsed for the star view, e.g. "4.5" sets rating
        // 4.5; text that is not a number makes parseFloat throw NumberFormatException.
        ratingStarView.setRating(Float.parseFloat(item.getProductAppraise().getAppScore()));

        // 评论图片列表
        RecyclerView rvImg = helper.getView(R.id.rv_evaluation_pic);
        // A new image adapter and layout manager are set on every bind, so a recycled row always
        // shows the current review's pictures.
        ProductEvaluationImageAdapter adapter = new ProductEvaluationImageAdapter(item.getPicList());
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImg.setAdapter(adapter);

        adapter.setOnClickListener(new ProductEvaluationImageAdapter.OnMyClickListener() {
            @Override
            public void onClick(int position) {
                // Without a listener, picture taps do nothing and no list is built.
                if (mListener != null) {
                    List<ImageItem> imageItemList = new ArrayList<>();
                    // Example: a review with 3 pictures and a tap on the second gives 3
                    // ImageItems, with position 1 passed on.
                    for (int i = 0; i < item.getPicList().size(); i++) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = item.getPicList().get(i).getPicUrl();
                        imageItemList.add(imageItem);
                    }

                    mListener.onClick(imageItemList, position);
                }
            }
        });

    }

    /**
     * One listener is shared by every row, and each row's pictures reach it through that row's own
     * item.
     */
    private OnImgClickListener mListener;

    public void setOnClickListener(OnImgClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnImgClickListener {
        void onClick(List<ImageItem> itemList, int position);
    }
}
