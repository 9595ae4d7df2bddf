/*
 * Lists virtual cards with a plain RecyclerView adapter: each row shows a type icon, type name,
 * card number, face value, balance, store name and end time through VirtualCardViewHolder. The
 * list is held by reference and replaced as a whole through setmList.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.VirtualCardResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.VirtualCardViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VirtualCardAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The empty initial list is overwritten by whatever the constructor receives, null included;
     * getItemCount returns 0 for null, so no row is bound then.
     */
    private List<VirtualCardResponse.VirtualCardsBean> mList = new ArrayList<>();

    public VirtualCardAdapter(Context context, List<VirtualCardResponse.VirtualCardsBean> list){
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VirtualCardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_virtual_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds nothing but VirtualCardViewHolder.
        VirtualCardViewHolder viewHolder = (VirtualCardViewHolder) holder;
        // Card type "1" gets the xnk icon; any other value, null included, gets the stk icon.
        if ("1".equals(mList.get(position).getCardType())){
            viewHolder.getIcon().setImageResource(R.mipmap.icon_virtual_card_xnk);
        }else {
            viewHolder.getIcon().setImageResource(R.mipmap.icon_virtual_card_stk);
        }
        viewHolder.getTitle().setText(mList.get(position).getCardTypeName());
        viewHolder.getId().setText(mList.get(position).getCardNo());
        viewHolder.getMoney().setText("¥" + BigDecimalUtils.getMoneyValue(mList.get(position).getMoney(),2));
        viewHolder.getBalance().setText("¥" + BigDecimalUtils.getMoneyValue(mList.get(position).getBalance(),2));
        viewHolder.getBusiness().setText(mList.get(position).getStoreName());
        viewHolder.getEnd_time().setText(mList.get(position).getEndTime());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Swaps in the given list without copying it and refreshes every row with
     * notifyDataSetChanged; later edits to that list appear only after another notify.
     */
    public void setmList(List<VirtualCardResponse.VirtualCardsBean> list){
        mList = list;
        notifyDataSetChanged();
    }
}
