/*
 * Draws a vertical timeline of withdrawal steps: each row has a status icon, description, time and
 * connector lines above and below, all tinted by the step's state.
 */
package com.fenvavex.mall.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.walletbean.WithdrawalStateBean;
import com.fenvavex.mall.R;

import java.util.List;

public class WithdrawalStateAdapter extends BaseQuickAdapter<WithdrawalStateBean, BaseViewHolder> {

    public WithdrawalStateAdapter(List<WithdrawalStateBean> data){
        super(R.layout.item_withdrawal_state,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalStateBean item) {
        View viewLine1 = helper.getView(R.id.view_line1);
        View viewLine2 = helper.getView(R.id.view_line2);
        // The top connector is hidden on the first row and the bottom one on the last, so a
        // single-step list hides both; each branch sets visibility because rows are recycled.
        int position = helper.getAdapterPosition();
        if (position == 0){
            viewLine1.setVisibility(View.GONE);
        }else{
            viewLine1.setVisibility(View.VISIBLE);
        }
        if (position == getData().size() - 1){
            viewLine2.setVisibility(View.GONE);
        }else{
            viewLine2.setVisibility(View.VISIBLE);
        }
        TextView tvStateDesc = helper.getView(R.id.tv_state_desc);
        TextView tvStateTime = helper.getView(R.id.tv_state_time);
        tvStateDesc.setText(item.getDesc());
        tvStateTime.setText(item.getTime());
        ImageView ivState = helper.getView(R.id.iv_state);
        // The defaults cover any state other than 0, 1 or 2: blue with the waiting icon. State 0
        // keeps the waiting icon in grey, 1 switches to the success icon in blue, and 2 to the
        // fail icon in the basic color.
        int state = item.getState();
        int color = R.color.c_36b8ff;
        int ivId = R.drawable.icon_state_wait;
        if (state == 0){
            color = R.color.grey_color3;
        }else if (state == 1){
            color = R.color.c_36b8ff;
            ivId = R.drawable.icon_state_succ;
        }else if (state == 2){
            color = R.color.color_basic;
            ivId = R.drawable.icon_state_fail;
        }
        // One color resource tints both connectors and the description text, so line and text
        // always match the step's state.
        viewLine1.setBackground(mContext.getResources().getDrawable(color));
        viewLine2.setBackground(mContext.getResources().getDrawable(color));
        tvStateDesc.setTextColor(mContext.getResources().getColor(color));
        ivState.setBackground(mContext.getResources().getDrawable(ivId));
    }
}
