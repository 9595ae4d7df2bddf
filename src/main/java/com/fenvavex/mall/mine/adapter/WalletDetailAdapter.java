/*
 * Lists wallet transactions with business name, signed amount, time, balance and a review or
 * withdrawal state label. Tapping a row opens WithdrawalDetailsActivity with the entry's uuid, but
 * only when its business type is 3.
 */
package com.fenvavex.mall.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.walletbean.XgdWalletListBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.ui.activity.WithdrawalDetailsActivity;

import java.util.List;

public class WalletDetailAdapter extends BaseQuickAdapter<XgdWalletListBean, BaseViewHolder> {

    public WalletDetailAdapter(List<XgdWalletListBean> data){
        super(R.layout.item_wallet_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XgdWalletListBean item) {
        // inOrOut equal to 1 puts "+ " before the formatted amount; any other value puts only a
        // space. The balance is shown as returned, without the money formatting applied to the
        // amount.
        int inOrOut = item.getInOrOut();
        helper.setText(R.id.tv_item_wallet_detail_type,item.getBusinessName())
                .setText(R.id.tv_item_wallet_detail_change_money,((inOrOut == 1) ? "+ " : " ") +
                        BigDecimalUtils.getMoneyValue(Double.valueOf(item.getOpeAmount()), 2))
                .setText(R.id.tv_item_wallet_detail_time,item.getCreateOpeTime())
                .setText(R.id.tv_item_wallet_detail_balance,"余额："+item.getBalance());

        TextView tvState = helper.getView(R.id.tv_item_wallet_detail_state);
        ConstraintLayout clWalletItem = helper.getView(R.id.cl_wallet_item);
        tvState.setVisibility(View.VISIBLE);
        tvState.setText(getStateName(item.getState()));
        // Concatenating with "" turns the business type into text before the comparison, so any
        // value whose string form is "3" matches; taps on other rows do nothing.
        clWalletItem.setOnClickListener(v -> {
            if ("3".equals("" + item.getBusinessType())){
                WithdrawalDetailsActivity.startActionActivit(mContext, item.getUuid());
            }
        });
    }

    /**
     * States 1 to 8 map to fixed labels; any other value yields an empty string, and the state
     * view stays visible showing nothing.
     */
    private String getStateName(int state){
        String stateName = "";
        switch (state){
            case 1: stateName = "待审核"; break;
            case 2: stateName = "审核通过"; break;
            case 3: stateName = "审核不通过"; break;
            case 4: stateName = "提现成功"; break;
            case 5: stateName = "提现失败"; break;
            case 6: stateName = "转豆成功"; break;
            case 7: stateName = "转豆失败"; break;
            case 8: stateName = "提现退款"; break;
        }
        return stateName;
    }
}
