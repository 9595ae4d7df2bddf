/*
 * Binds StoreProductModel_v2 items into window-style cards showing name, lowest price and an image
 * with a placeholder, and forwards taps with the list and index to a registered listener.
 * setProductModel only stores the list and sends no notify call, so the rows change on screen only
 * after a notify call or a new layout pass. getItemCount treats a null list as empty.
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
import com.fenvavex.mall.storeV2.viewholder.ProductWindonItemViewHolder;

import java.util.List;

public class ProductWindonAdapter_v2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StoreProductModel_v2> modelV2s;
    private OnPorductItemClickListener onPorductItemClickListener;

    public void setProductModel(List<StoreProductModel_v2> modelV2s) {
        this.modelV2s = modelV2s;
    }

    public ProductWindonAdapter_v2(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // The parameter named position is the view type; it is ignored because every row uses
        // item_product_window.
        return new ProductWindonItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_window, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        ProductWindonItemViewHolder holder1 = (ProductWindonItemViewHolder) holder;
        holder1.getTvProductName().setText(modelV2s.get(pos).getProductName());
        holder1.getTvProductPrice().setText(BigDecimalUtils.getPrice(modelV2s.get(pos).getLowestPrice()));
        // Unlike the hot-product adapter, this uses displayPlaceImage and passes no corner radius.
        QWImageLoader.getInstance().displayPlaceImage(modelV2s.get(pos).getImageUrl(), R.mipmap.def_palceholder, holder1.getIvProduct());
        // Replaced on each bind; the index passed is pos as it was at bind time, and a null
        // listener makes the tap a no-op.
        holder1.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (onPorductItemClickListener!=null){
                    onPorductItemClickListener.onProductItemClickListener(modelV2s,pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelV2s == null ? 0 : modelV2s.size();
    }

    /**
     * 产品项点击接口
     */
    public interface OnPorductItemClickListener {
        void onProductItemClickListener(List<StoreProductModel_v2> productModels, int index);
    }

    public void setOnPorductItemClickListener(OnPorductItemClickListener onPorductItemClickListener) {
        this.onPorductItemClickListener = onPorductItemClickListener;
    }
}
