/*
 * Shows each bank branch in a list row by its getBankBranchName, with a divider under every row
 * except the last.
 */
package com.fenvavex.mall.login.adpater;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.GetBankListModel;
import com.fenvavex.mall.R;

import java.util.List;

/**
 * 描述：支行列表
 *
 */
public class BankAdapter extends BaseQuickAdapter<GetBankListModel.BankDto, BaseViewHolder> {

    public BankAdapter(List<GetBankListModel.BankDto> data) {
        super(R.layout.viewholder_textview_two, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetBankListModel.BankDto item) {
        holder.setText(R.id.tv, item.getBankBranchName());
        // The divider is hidden only on the last row: with 3 items, position 2 gives 2 + 1 == 3,
        // so it is GONE, while positions 0 and 1 keep it VISIBLE.
        holder.getView(R.id.v_line).setVisibility(holder.getLayoutPosition() + 1 == getItemCount() ? View.GONE : View.VISIBLE);
    }
}
