/*
 * Lists card numbers and their passwords. The list arrives later through setListModels, which
 * replaces the whole list and redraws every row. Only the first row shows the hint text and the
 * title header, so they appear once above the list.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.OutListModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.CardPwdViewHolder;

import java.util.List;

public class CardPwdAdapter extends RecyclerView.Adapter {
    private List<OutListModel> listModels;

    public List<OutListModel> getListModels() {
        return listModels;
    }

    /**
     * Replaces the list reference and refreshes all rows; a null list gives zero items.
     */
    public void setListModels(List<OutListModel> listModels) {
        this.listModels = listModels;
        notifyDataSetChanged();
    }

    private Context context;
    public CardPwdAdapter(Context context) {
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardPwdViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_cardpwd,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardPwdViewHolder cardHolder=(CardPwdViewHolder)holder;
        // Visibility is set in both branches because holders are reused: a holder that once bound
        // position 0 would otherwise keep its header when bound to a later row.
        if (position==0){
            cardHolder.getCard_hint_tv().setVisibility(View.VISIBLE);
            cardHolder.getCard_title_hint_linear().setVisibility(View.VISIBLE);
        }else {
            cardHolder.getCard_hint_tv().setVisibility(View.GONE);
            cardHolder.getCard_title_hint_linear().setVisibility(View.GONE);
        }
        cardHolder.getCard_tv().setText(listModels.get(position).getCardNo());
        cardHolder.getCardpwd_tv().setText(listModels.get(position).getCardPwd());
    }

    @Override
    public int getItemCount() {
        return listModels==null?0:listModels.size();
    }
}
