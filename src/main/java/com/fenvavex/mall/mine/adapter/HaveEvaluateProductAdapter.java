/*
 * Row adapter for HaveEvaluateModel items using the item_have_evaluate_product layout;
 * HaveEvaluateAdapter attaches one to the nested product list of each card.
 */
package com.fenvavex.mall.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.model.HaveEvaluateModel;

import java.util.List;

public class HaveEvaluateProductAdapter extends BaseQuickAdapter<HaveEvaluateModel, BaseViewHolder> {
    public HaveEvaluateProductAdapter(List<HaveEvaluateModel> data) {
        super(R.layout.item_have_evaluate_product, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HaveEvaluateModel model) {

    }
}
