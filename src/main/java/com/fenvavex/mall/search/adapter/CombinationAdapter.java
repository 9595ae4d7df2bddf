/*
 * Shows a product bundle as at most one row: up to three product thumbnails, each with its price
 * and with plus signs between them. The row exists only when the CombinationItemModel array is
 * non-empty. Tapping the row reports position 0 to OnCombinationItemClickListener. Replacing the
 * array through the setter does not refresh the list by itself.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.product.CombinationItemModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.viewholder.FreeDomCombinationViewHolder;

/**
 * 套餐页适配器
 */
public class CombinationAdapter extends RecyclerView.Adapter {
    private Context mcontext;
    private RecyclerView.ViewHolder viewHolder;
    private OnCombinationItemClickListener onCombinationItemClickListener;
    /**
     * Bundle items in display order; only the first three are drawn.
     */
    private CombinationItemModel[] combinationItemModels;

    public CombinationAdapter(Context context,CombinationItemModel[] combinationItemModels) {
        this.mcontext = context;
        this.combinationItemModels =  combinationItemModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the free-combination layout.
        return new FreeDomCombinationViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_detail_free_combination, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        FreeDomCombinationViewHolder freeDomCombinationViewHolder = (FreeDomCombinationViewHolder) holder;
        // i is always 0 here, because getItemCount never returns more than 1.
        freeDomCombinationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCombinationItemClickListener != null){
                    onCombinationItemClickListener.onCombinationItemClickListener(v,i);
                }
            }
        });
        ImageView[] iv_arr = {freeDomCombinationViewHolder.getCombination_item_image1(),freeDomCombinationViewHolder.getCombination_item_image2(),freeDomCombinationViewHolder.getCombination_item_image3()};
        TextView[] tv_arr = {freeDomCombinationViewHolder.getCombination_item_price1(),freeDomCombinationViewHolder.getCombination_item_price2(),freeDomCombinationViewHolder.getCombination_item_price3()};
        ImageView[] iv_plus_arr = {freeDomCombinationViewHolder.getCombination_plus1(),freeDomCombinationViewHolder.getCombination_plus2()};
        // Every slot is hidden first so that a reused holder does not keep slots from a longer
        // earlier bundle; only slots with data are shown again below.
        for(int s = 0;s < iv_arr.length;s++){
            iv_arr[s].setVisibility(View.GONE);
            tv_arr[s].setVisibility(View.GONE);
        }
        for(ImageView iv_plus : iv_plus_arr){
            iv_plus.setVisibility(View.GONE);
        }

        if(combinationItemModels != null && combinationItemModels.length > 0){
            for(int a = 0;a < combinationItemModels.length;a++){
                CombinationItemModel combinationItemModel = combinationItemModels[a];

                // Stops once a fourth item would need a slot that does not exist (three image
                // views, so a = 3 breaks).
                if(iv_arr.length < a+1){
                    break;
                }

                iv_arr[a].setVisibility(View.VISIBLE);
                tv_arr[a].setVisibility(View.VISIBLE);
                QWImageLoader.getInstance().displayPlaceImage(combinationItemModel.getCenterImage(),R.mipmap.def_palceholder,iv_arr[a]);
                // Price text is "¥" followed by BigDecimalUtils.getMoneyValue called with argument
                // 2.
                String price = "¥" + BigDecimalUtils.getMoneyValue(combinationItemModel.getShopPrice(), 2);
                tv_arr[a].setText(price);
                // A plus sign is shown in front of the second and third items: a = 1 shows plus 0
                // and a = 2 shows plus 1. For two items the row reads image1 + image2.
                if(a == 1){
                    iv_plus_arr[a-1].setVisibility(View.VISIBLE);
                }else if(a == 2){
                    iv_plus_arr[a-1].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The whole array is drawn in a single row, so the count is 1 for a non-empty array and 0
        // for null or empty.
        if(combinationItemModels != null && combinationItemModels.length > 0){
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type; only 0 occurs here.
        return i;
    }

    public interface OnCombinationItemClickListener{
        void onCombinationItemClickListener(View v,int position);
    }

    public OnCombinationItemClickListener getOnCombinationItemClickListener() {
        return onCombinationItemClickListener;
    }

    public void setOnCombinationItemClickListener(OnCombinationItemClickListener onCombinationItemClickListener) {
        this.onCombinationItemClickListener = onCombinationItemClickListener;
    }

    public CombinationItemModel[] getCombinationItemModels() {
        return combinationItemModels;
    }

    public void setCombinationItemModels(CombinationItemModel[] combinationItemModels) {
        this.combinationItemModels = combinationItemModels;
    }
}
