/*
 * Shows each SKU item of one promotion as a single text row holding its product name.
 * PromotionsAdapter builds one of these per promotion row, passing that promotion's SKU list. The
 * list is kept exactly as given and never replaced.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.product.ProductGiftModel;
import com.fenvavex.mall.R;

import java.util.List;

/**
 * 商品详情：促销套装赠品
 */
public class PromotionsSuitAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ProductGiftModel> list;

    public PromotionsSuitAdapter(Context context, List<ProductGiftModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new PromotionsSuitViewHodler(LayoutInflater.from(context).inflate(R.layout.item_dialog_suit, parent, false));
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        PromotionsSuitViewHodler hodler = (PromotionsSuitViewHodler) holder;
        // Only the product name is read from each model; any other fields it carries are not
        // displayed.
        hodler.getDialog_promotions_suit_name_tv().setText(list.get(position).getProductName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be created even when the promotion has
        // no items.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the name text view found once when the row layout is inflated.
     */
    class PromotionsSuitViewHodler extends RecyclerView.ViewHolder {
        private TextView dialog_promotions_suit_name_tv;


        public PromotionsSuitViewHodler(View itemView) {
            super(itemView);
            dialog_promotions_suit_name_tv = (TextView) itemView.findViewById(R.id.dialog_promotions_suit_name_tv);

        }

        public TextView getDialog_promotions_suit_name_tv() {
            return dialog_promotions_suit_name_tv;
        }
    }

}
