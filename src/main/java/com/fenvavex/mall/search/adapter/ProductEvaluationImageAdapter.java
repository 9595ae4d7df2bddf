/*
 * Shows one review's pictures by loading each URL into an image view, and reports a tap by row
 * position to an optional OnMyClickListener. ProductEvaluationAdapter uses that position to index
 * the same picture list it passed in.
 */
package com.fenvavex.mall.search.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.search.PicListModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;

import java.util.List;

/**
 * @desc   : 商品评论图片适配器
 */
public class ProductEvaluationImageAdapter extends BaseQuickAdapter<PicListModel, BaseViewHolder> {
    public ProductEvaluationImageAdapter(List<PicListModel> data) {
        super(R.layout.layout_item_evaluation_pic, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PicListModel item) {
        QWImageLoader.getInstance().displayPlaceImage(item.getPicUrl(), R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.iv_evaluation_img));
        // getLayoutPosition is read when the tap happens rather than captured at bind time, so the
        // reported index matches the row's current place.
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With no listener set, the tap is ignored.
                if (mListener != null) {
                    mListener.onClick(helper.getLayoutPosition());
                }
            }
        });

    }

    private OnMyClickListener mListener;

    public void setOnClickListener(OnMyClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnMyClickListener {
        void onClick(int position);
    }
}
