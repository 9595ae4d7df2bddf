/*
 * Shows group-buy orders as cards, each with a store name, status, order number, item count and
 * total, plus a nested list of its goods. convert fills the header fields, calls setBtnState, and
 * then puts a new MyGrouponChildAdapter over the order's detail list into the card's own
 * RecyclerView. A tap on any child item is reported through the single click() callback, which
 * carries neither position nor order. Taps on the store name go through BaseQuickAdapter's
 * child-click listener.
 */
package com.fenvavex.mall.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.DetailListBean;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.model.MyGrouponOrderRespone;

import java.util.List;
import java.util.Objects;

public class MyGrouponAdapter extends BaseQuickAdapter<MyGrouponOrderRespone.DataBean.OrderList, BaseViewHolder> {

    public MyGrouponAdapter(List<MyGrouponOrderRespone.DataBean.OrderList> list) {
        super(R.layout.item_my_groupon, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGrouponOrderRespone.DataBean.OrderList item) {

        // The item count comes only from the first detail's buy number, so getDetailList() must be
        // non-empty. For example, a buy number of 2 gives "共2件商品", and an empty list throws
        // IndexOutOfBoundsException.
        helper.setText(R.id.tv_store_name, item.getStoreName())
                .setText(R.id.tv_order_status, item.getOrderStatusName())
                .setText(R.id.tv_order_no, item.getOrderId())//订单号
                .setText(R.id.tv_total_num, "共" + item.getDetailList().get(0).getBuyNum() + "件商品")
                .setText(R.id.tv_total_price, "合计：" + BigDecimalUtils.getPrice(item.getTotalMoney()))//总金额
                .addOnClickListener(R.id.tv_store_name);


        setBtnState(helper, item);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Every bind creates a new child adapter and layout manager for this card's nested list.
        MyGrouponChildAdapter myOrderChildAdapter = new MyGrouponChildAdapter(item.getDetailList());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(myOrderChildAdapter);

        myOrderChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback is read when the tap happens, so a listener set after binding still
                // works.
                if (mListener != null) {
                    mListener.click();
                }
            }
        });

    }

    /**
     * Looks up the three button views and two layouts, then requires a non-null order state; a
     * null state throws NullPointerException and aborts the bind.
     */
    private void setBtnState(BaseViewHolder helper, MyGrouponOrderRespone.DataBean.OrderList item) {

        TextView tv_btn_left = helper.getView(R.id.tv_btn_left);
        TextView tv_btn_center = helper.getView(R.id.tv_btn_center);
        TextView tv_btn_right = helper.getView(R.id.tv_btn_right);
        LinearLayout ll_time_remaining = helper.getView(R.id.ll_time_remaining);
        LinearLayout ll_pay_price = helper.getView(R.id.ll_pay_price);

        Objects.requireNonNull(item.getOrderState());

    }


    /**
     * A single listener is shared by all cards and receives taps on any child item.
     */
    private OnChatItemClickListener mListener;

    public void setOnChatItemClickListener(OnChatItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnChatItemClickListener {
        void click();
    }


}
