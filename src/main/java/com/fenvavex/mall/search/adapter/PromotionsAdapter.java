/*
 * Lists promotions in a dialog, numbering rows from 1 and nesting under each one a list of its
 * SKUs through PromotionsSuitAdapter when the promotion has any. The flag passed to the
 * constructor chooses which model field supplies the row's name. The list reference is fixed at
 * construction and has no setter, so rows change only if the caller mutates that list and notifies
 * the adapter.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.product.PromotionModel;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;

import java.util.List;

/**
 * 商品详情：促销Dialog recycler适配器
 */
public class PromotionsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PromotionModel> list;
    /**
     * "1" takes the title from getName; any other value, null included, takes it from
     * getPromotionName.
     */
    private String flag;

    public PromotionsAdapter(Context context, List<PromotionModel> list,String flag) {
        this.context = context;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        PromotionsAdapter.PromotionsViewHodler holder = new PromotionsViewHodler(LayoutInflater.from(context).inflate(R.layout.viewholder_dialog_promotions, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        PromotionsViewHodler hodler = (PromotionsViewHodler) holder;
        // Position is zero-based, so the first row reads 活动1 and the third reads 活动3; the extra
        // unary plus leaves the number unchanged.
        hodler.getPromotions_num_tv().setText("活动" + +(position + 1));


        if("1".equals(flag)){
            hodler.getPromotions_name_tv().setText(list.get(position).getName());
        }else{
            hodler.getPromotions_name_tv().setText(list.get(position).getPromotionName());
        }

        // A new child adapter and layout manager are made on every bind, so a recycled holder
        // never shows the previous promotion's SKUs. For a null or empty SKU list the nested view
        // is hidden instead.
        if (list.get(position).getSkuList() != null && list.get(position).getSkuList().size() > 0) {
            hodler.getPromotions_suit_recycler().setVisibility(View.VISIBLE);
            PromotionsSuitAdapter suitAdapter = new PromotionsSuitAdapter(context, list.get(position).getSkuList());
            hodler.getPromotions_suit_recycler().setLayoutManager(new LinearLayoutManager(context));
            hodler.getPromotions_suit_recycler().setAdapter(suitAdapter);
        } else {
            hodler.getPromotions_suit_recycler().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // When StringUtils.isEmpty reports the list empty, the dialog shows no rows.
        return StringUtils.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Looks up the three row views once at inflation, so binding does no further view searches.
     */
    class PromotionsViewHodler extends RecyclerView.ViewHolder {
        private TextView promotions_name_tv;
        private TextView promotions_num_tv;
        private RecyclerView promotions_suit_recycler;

        public PromotionsViewHodler(View itemView) {
            super(itemView);
            promotions_name_tv = (TextView) itemView.findViewById(R.id.dialog_promotions_name_tv);
            promotions_num_tv = (TextView) itemView.findViewById(R.id.dialog_promotions_num_tv);
            promotions_suit_recycler = (RecyclerView) itemView.findViewById(R.id.dialog_promotions_suit_recycler);

        }

        public RecyclerView getPromotions_suit_recycler() {
            return promotions_suit_recycler;
        }

        public TextView getPromotions_num_tv() {
            return promotions_num_tv;
        }

        public TextView getPromotions_name_tv() {
            return promotions_name_tv;
        }
    }

}
