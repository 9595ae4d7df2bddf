/*
 * Lists PromotionModel names in item_sales_promotion rows, each labelled 活动 with a 1-based number.
 */
package com.fenvavex.mall.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.product.PromotionModel;
import com.fenvavex.mall.R;

import java.util.List;

public class SalesPromotionAdapter extends BaseQuickAdapter<PromotionModel, BaseViewHolder> {


    public SalesPromotionAdapter(List<PromotionModel> data) {
        super(R.layout.item_sales_promotion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionModel item) {
        // The number is the adapter position plus one; for example, position 0 shows 活动1.
        helper.setText(R.id.tv_sales_promotion_num, "活动" + (helper.getAdapterPosition() + 1))
                .setText(R.id.tv_sales_promotion_name, item.getName());
    }
}
