/*
 * Lists bean-balance records in the wallet-detail row layout, showing each record's business type
 * name, signed amount and time and hiding the balance and state fields.
 */
package com.fenvavex.mall.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.walletbean.XgdBeanListBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.mall.R;

import java.util.List;

public class PeasAdapter extends BaseQuickAdapter<XgdBeanListBean, BaseViewHolder> {

    public PeasAdapter(List<XgdBeanListBean> list) {
        // The layout id goes to BaseQuickAdapter, which inflates rows and calls convert for each
        // item.
        super(R.layout.item_wallet_detail,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XgdBeanListBean item) {

        // Only inOrOut 1 gets a "+ " prefix; any other value gets a single space, so no minus sign
        // is added here. For example, 1 with opeNum "12.5" gives "+ " followed by
        // getMoneyValue(12.5, 2). opeNum must parse as a number, because Double.valueOf throws
        // NumberFormatException otherwise.
        int symbol = item.getInOrOut();//加减符号 1为+
        helper.setText(R.id.tv_item_wallet_detail_type, item.getBusinessTypeName())
                .setText(R.id.tv_item_wallet_detail_change_money, (1 == symbol ? "+ " : " ") + BigDecimalUtils.getMoneyValue(Double.valueOf(item.getOpeNum()), 2))
                .setText(R.id.tv_item_wallet_detail_time, item.getCreateOpeTime());

        TextView tv_item_wallet_detail_state = helper.getView(R.id.tv_item_wallet_detail_state);
        // The balance and state views of the shared layout are hidden on every bind.
        helper.getView(R.id.tv_item_wallet_detail_balance).setVisibility(View.GONE);
        tv_item_wallet_detail_state.setVisibility(View.GONE);
    }

    /**
     * Maps a business type code to a label; 1 and any unknown code keep the default 转豆单.
     */
    private String getBusinessType(int type) {
        String btype = "转豆单";
        switch (type) {
            case 1:
                break;
            case 2:
                btype = "抵扣订单";
                break;
            case 3:
                btype = "取消订单还原";
                break;
            case 4:
                btype = "订单退款还原";
                break;
            case 5:
                btype = "消费赠送银豆";
                break;
            case 6:
                btype = "订单退款取消赠送";
                break;
            default:
                break;
        }
        return btype;
    }

    /**
     * Maps a review state code to a label; unknown codes fall back to 待审核, the same label as 1.
     */
    private String getStateName(int state) {
        String stateName = "待审核";
        switch (state) {
            case 1:
                stateName = "待审核";
                break;
            case 2:
                stateName = "审核通过";
                break;
            case 3:
                stateName = "审核不通过";
                break;
            case 4:
                stateName = "提现成功";
                break;
            case 5:
                stateName = "提现失败";
                break;
            case 6:
                stateName = "转豆成功";
                break;
            case 7:
                stateName = "转豆失败";
                break;
            default:
                break;
        }
        return stateName;
    }
}
