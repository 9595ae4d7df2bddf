/*
 * Binds hot-search entries into a ranked list. Each row shows its rank (layout position plus one)
 * colored by place, a rounded image and the entry's description as its title.
 */
package com.fenvavex.mall.search.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.search.ProductHotSearchResponse;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;

/**
 * 热门专题
 */
public class HotSearchAdapter extends BaseQuickAdapter<ProductHotSearchResponse.PagerBean.ResultsBean, BaseViewHolder> {
    public HotSearchAdapter() {
        super(R.layout.viewholder_hot_search);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductHotSearchResponse.PagerBean.ResultsBean item) {

        TextView num_tv = (TextView) helper.getView(R.id.num_tv);
        // Layout position 0 shows rank 1.
        num_tv.setText(String.valueOf(helper.getLayoutPosition()+1));

        // Ranks 1, 2 and 3 each get their own color, and every later rank uses the same grey.
        if(helper.getLayoutPosition() ==0 ){
            num_tv.setTextColor(Color.parseColor("#CF0A2C"));
        }
        else if (helper.getLayoutPosition() ==1 ){
            num_tv.setTextColor(Color.parseColor("#E47A35"));
        }
        else if (helper.getLayoutPosition() ==2 ){
            num_tv.setTextColor(Color.parseColor("#EBCF36"));
        }
        else {
            num_tv.setTextColor(Color.parseColor("#8E8E90"));
        }

        // Loads the picture with a placeholder and 3 dp rounded corners, converted to pixels for
        // this context.
        QWImageLoader.getInstance().displayRoundedPlaceImage(item.getPicUrl(), R.mipmap.def_palceholder, (ImageView) helper.getView(R.id.image_iv),
                AppUtils.dpToPx(3.0, mContext));

        helper.setText(R.id.title_tv, item.getDescription());
    }

}
