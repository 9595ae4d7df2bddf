/*
 * Shows the promotions open to a cart store in a dialog as checkable rows, each with a name and a
 * check image taken from the model's isCheck. setPromotions replaces the list and redraws at once.
 * The adapter never changes check state itself. Tapping an image passes the row position and the
 * whole list to OnCheckImgClickListener, which is left to update the models and redraw.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.cart.PromotionInteactiveModel;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.viewholder.StoreActivityPromotionsViewHolder;

import java.util.List;

/**
 * 购物车：活动列表适配器
 */
public class StoreActivityPromotionsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PromotionInteactiveModel> promotions;

    /**
     * Keeps the given list reference; the click callback receives this same list.
     */
    public void setPromotions(List<PromotionInteactiveModel> promotions) {
        this.promotions = promotions;
        notifyDataSetChanged();
    }

    public List<PromotionInteactiveModel> getPromotions() {
        return promotions;
    }

    public StoreActivityPromotionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StoreActivityPromotionsViewHolder holder = new StoreActivityPromotionsViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_dialog_store_activity_promotions, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StoreActivityPromotionsViewHolder hodler = (StoreActivityPromotionsViewHolder) holder;
        hodler.getPromotions_name_tv().setText(promotions.get(position).getPromotionName());
        // The image is set in both branches so a recycled row never keeps the previous row's check
        // state.
        if (promotions.get(position).isCheck()) {
            hodler.getPromotions_img().setImageResource(R.mipmap.icon_check_on);
        } else {
            hodler.getPromotions_img().setImageResource(R.mipmap.icon_check_off);
        }

        // The row position is captured at bind time, and the listener field is read on each tap;
        // with no listener registered, taps do nothing.
        hodler.getPromotions_img().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onCheckImgClickListener != null) {
                    onCheckImgClickListener.onCheckImgClickListener(position,promotions);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setPromotions is
        // called.
        return promotions != null ? promotions.size() : 0;
    }

    /**
     * Public, so it can be assigned directly as well as through the setter.
     */
    public OnCheckImgClickListener onCheckImgClickListener;

    public void setOnCheckImgClickListener(OnCheckImgClickListener onCheckImgClickListener) {
        this.onCheckImgClickListener = onCheckImgClickListener;
    }

    public interface OnCheckImgClickListener {
        void onCheckImgClickListener(int position, List<PromotionInteactiveModel> promotions);
    }

}
