/*
 * Lists VirtualCardsModel cards in a single layout, with each row showing the card type name, its
 * balance and a check icon taken from isCheck. setVirtualCardsModelList stores the caller's list
 * and redraws all rows. A tap on the icon is passed to onCheckImgClickListener with the row
 * position and that same list, and the icon changes only after the caller updates the model and
 * notifies the adapter.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.product.VirtualCardsModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.viewholder.ValidVirtualCardViewHodle;

import java.util.List;

public class ValidVirtualCardAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VirtualCardsModel> virtualCardsModelList;

    public ValidVirtualCardAdapter(Context context) {
        this.context = context;
    }

    public void setVirtualCardsModelList(List<VirtualCardsModel> couponDetailsModels) {
        this.virtualCardsModelList = couponDetailsModels;
        notifyDataSetChanged();
    }

    /**
     * Unlike the coupon adapter's getter, this returns null when no list has been set.
     */
    public List<VirtualCardsModel> getVirtualCardsModelList() {
        return virtualCardsModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ValidVirtualCardViewHodle(LayoutInflater.from(context).inflate(R.layout.viewholder_dialog_store_activity_promotions, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ValidVirtualCardViewHodle validVirtualCardViewHodle = (ValidVirtualCardViewHodle) holder;
        // The text is the card type name, a colon, then the balance formatted by
        // BigDecimalUtils.getMoneyValue with 2 as its scale argument.
        validVirtualCardViewHodle.getName_tv().setText(virtualCardsModelList.get(position).getCardTypeName()+": ¥" + BigDecimalUtils.getMoneyValue(virtualCardsModelList.get(position).getBalance(), 2));
        if (virtualCardsModelList.get(position).isCheck()) {
            validVirtualCardViewHodle.getImg().setImageResource(R.mipmap.icon_check_on);
        } else {
            validVirtualCardViewHodle.getImg().setImageResource(R.mipmap.icon_check_off);
        }
        // The listener is replaced on every bind so a recycled holder reports its current row;
        // OnNoDoubleClickListener filters out repeated taps.
        validVirtualCardViewHodle.getImg().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onCheckImgClickListener != null) {
                    onCheckImgClickListener.onCheckImgClickListener(position, virtualCardsModelList);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reporting 0 for a null list keeps onBindViewHolder from running before a list is set.
        return virtualCardsModelList == null ? 0 : virtualCardsModelList.size();
    }


    //自定义一个接口，用于对外暴露我们定义的方法。
    public OnCheckImgClickListener onCheckImgClickListener;

    public interface OnCheckImgClickListener {
        void onCheckImgClickListener(int position, List<VirtualCardsModel> couponDetailsModels);
    }

    public void setOnCheckImgClickListener(OnCheckImgClickListener onCheckImgClickListener) {
        this.onCheckImgClickListener = onCheckImgClickListener;
    }
}
