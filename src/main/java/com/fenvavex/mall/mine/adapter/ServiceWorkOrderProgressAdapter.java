/*
 * Fills each row of the nested progress list with a log entry's operation time, operation type
 * name and note, using BaseQuickAdapter's chained setText on the row's views.
 */
package com.fenvavex.mall.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.OrderServiceLogListBean;
import com.fenvavex.mall.R;

import java.util.List;

public class ServiceWorkOrderProgressAdapter extends BaseQuickAdapter<OrderServiceLogListBean, BaseViewHolder> {


    /**
     * Every row is inflated from the same layout, and the list passed in is the one rendered.
     */
    public ServiceWorkOrderProgressAdapter(List<OrderServiceLogListBean> data) {
        super(R.layout.layout_service_work_order_progress, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderServiceLogListBean item) {
           helper.setText(R.id.tv_create_ope_time,item.getCreateOpeTime())
                   .setText(R.id.tv_oper_type_name,item.getOperTypeName())
                   .setText(R.id.tv_note,item.getNote());
    }
}
