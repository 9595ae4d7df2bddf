/*
 * Shows after-sale log entries as a list, one item layout per entry, filling in the title,
 * description and handling time from each log model without formatting.
 */
package com.fenvavex.mall.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.OrderAfterServiceLogModel;
import com.fenvavex.mall.R;

import java.util.List;

public class AfterRecordAdapter extends BaseQuickAdapter<OrderAfterServiceLogModel,BaseViewHolder> {
    public AfterRecordAdapter(List<OrderAfterServiceLogModel> data) {
        super(R.layout.item_after_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAfterServiceLogModel item) {
        // Each setText returns the holder, so the three fields are set in one chain.
        helper.setText(R.id.tv_after_record_title,item.getOperTypeName())
                .setText(R.id.tv_after_record_content,item.getDescription())
                .setText(R.id.tv_after_record_time,item.getDealTime());
    }
}
