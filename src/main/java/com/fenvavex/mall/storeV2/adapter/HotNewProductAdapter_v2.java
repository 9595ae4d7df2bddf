/*
 * Shows a list of StoreProductModel_v2 items as cards with name, lowest price and a rounded image,
 * and reports taps to one registered listener. setProductModel replaces the whole list and
 * refreshes every row. The listener is registered separately, and taps made while no listener is
 * set are ignored. The listener gets the full list plus the tapped index rather than a single
 * item.
 */
package com.fenvavex.mall.storeV2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.store.StoreProductModel_v2;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.storeV2.viewholder.HotNewProductItemViewHolder;

import java.util.List;

public class HotNewProductAdapter_v2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference as given; a null list shows zero rows through getItemCount.
     */
    private List<StoreProductModel_v2> modelV2s;
    private OnHotPorductItemClickListener onHotPorductItemClickListener;

    public void setProductModel(List<StoreProductModel_v2> modelV2s) {
        this.modelV2s = modelV2s;
        notifyDataSetChanged();
    }

    public HotNewProductAdapter_v2(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // All rows share the item_hot_new_product layout, so viewType is not read; the inflater
        // uses the constructor Context.
        RecyclerView.ViewHolder recyViewHolder = new HotNewProductItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_new_product, viewGroup, false));
        return recyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds HotNewProductItemViewHolder.
        HotNewProductItemViewHolder holder1 = (HotNewProductItemViewHolder) holder;
        holder1.getTvProductName().setText(modelV2s.get(position).getProductName());
        holder1.getTvProductPrice().setText(BigDecimalUtils.getPrice(modelV2s.get(position).getLowestPrice()));

        QWImageLoader.getInstance().displayRoundedPlaceImage(modelV2s.get(position).getImageUrl(), R.mipmap.def_palceholder, holder1.getIvProduct(), 30);

        // A fresh listener replaces the old one on each bind, so a recycled row reports its
        // current item; the field is read at tap time, so a listener set after binding still
        // receives taps.
        holder1.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (onHotPorductItemClickListener != null) {
                    onHotPorductItemClickListener.onProductItemClickListener(modelV2s, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelV2s != null ? modelV2s.size() : 0;
    }

    /**
     * 产品项点击接口
     */
    public interface OnHotPorductItemClickListener {
        void onProductItemClickListener(List<StoreProductModel_v2> productModels, int index);
    }

    public void setOnHotPorductItemClickListener(OnHotPorductItemClickListener onHotPorductItemClickListener) {
        this.onHotPorductItemClickListener = onHotPorductItemClickListener;
    }
}
