/*
 * Fills the mine page header of a BaseMultiItemQuickAdapter, which registers only this one item
 * type, from a CustomerCenterResponse held in the adapter. The response has to be set before the
 * header binds, because setHeaderData uses it directly. The header shows sign-in days and points,
 * whether today is signed, paid state with expiry, and a gold section hidden for one customer
 * type.
 */
package com.fenvavex.mall.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.CustomerCenterResponse;
import com.fenvavex.dev_business.model.mine.CustomerExpand;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;

import java.util.List;

/**
 * <pre>
 *     desc   : 签到
 * </pre>
 */

public class MineAdapter extends BaseMultiItemQuickAdapter<DetailMultipleItem, BaseViewHolder> {
    public MineAdapter(List<DetailMultipleItem> data) {
        super(data);
        // Only the header type gets a layout here.
        addItemType(DetailMultipleItem.ITEM_MINE_HEADER, R.layout.viewholder_mine_top_info);
    }

    private CustomerCenterResponse mResponse;

    /**
     * 设置签到与会员数据
     */
    public void setCustomerCenterResponse(CustomerCenterResponse mResponse) {
        // Stores the response without notifying, so the caller must refresh the adapter for the
        // header to show it.
        this.mResponse = mResponse;
    }


    @Override
    protected void convert(BaseViewHolder helper, DetailMultipleItem item) {
        // Only the header type is handled; any other item type binds nothing.
        switch (item.getItemType()) {
            case DetailMultipleItem.ITEM_MINE_HEADER:
                setHeaderData(helper);
                break;
        }
    }

    /**
     * 设置头部数据：签到、支付状态
     */
    private void setHeaderData(BaseViewHolder helper) {
        // Both values fill %s slots through their string form, so a sign count of 3 and a total of
        // 30 give "连续签到3天，获得30积分".
        helper.setText(R.id.mine_sign_note_tv, String.format("连续签到%s天，获得%s积分", mResponse.getSignCount(), mResponse.getSignTotal()));
        CustomerExpand customerExpand = mResponse.getCustomerExpand();
        mResponse.getCustomerIndexInfo();
        // With no expand data, the sign button, pay state and gold section keep whatever the
        // layout or an earlier bind left.
        if (customerExpand != null) {
            helper.setText(R.id.mine_sign_tv, "1".equals(customerExpand.getIsSignNow()) ? "已签到" : "签到");
            TextView tvPayTime = helper.getView(R.id.tv_pay_time);
            // isPay "0" shows the unpaid background and hides the expiry; any other value, null
            // included, counts as paid and shows the expiry time.
            if ("0".equals(customerExpand.getIsPay())) {
                helper.setBackgroundRes(R.id.tv_pay, R.drawable.shape_bg_mine_pay_n);
                tvPayTime.setVisibility(View.GONE);
            } else {
                helper.setBackgroundRes(R.id.tv_pay, R.drawable.shape_bg_mine_pay);
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText("有效时间:" + customerExpand.getExpirationTime());
            }
            LinearLayout llGold = helper.getView(R.id.ll_gold);
            // Customer type "4" hides the gold section; every other type shows it.
            if ("4".equals(UserDataCenter.getCustomerType(mContext))) {
                llGold.setVisibility(View.GONE);
            } else {
                llGold.setVisibility(View.VISIBLE);
            }
        }
    }
}
