/*
 * A plain RecyclerView adapter that renders StoreProductModel_v2 items into item_rv_product rows
 * held by ProductHomeItemViewHolder. The list comes from setProductModel, which replaces it and
 * redraws everything, and a null list shows zero rows. Each bind picks the title form by store
 * type, chooses between a low-price description and a sales count, and fills in prices, the image
 * and the plus block. Row clicks go to the OnProductListener with the position and the whole list.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.store.StoreProductModel_v2;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.homeV2.viewholder.ProductHomeItemViewHolder;
import com.fenvavex.mall.utils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductHomeAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate row layouts and passed to DrawableUtil to build the title's image getter.
     */
    private Context context;
    /**
     * Stored as the reference the caller passed in, and null before the first setProductModel
     * call.
     */
    private List<StoreProductModel_v2> productModelList;
    private OnProductListener onProductListener;

    public ProductHomeAdapter(Context context) {
        this.context = context;
    }

    public void setProductModel(List<StoreProductModel_v2> productModelList) {
        this.productModelList = productModelList;
        // Rebinds every visible row, with no per-item change animations.
        notifyDataSetChanged();
    }

    public List<StoreProductModel_v2> getProductModelList() {
        // A null list yields a new empty ArrayList on each call, so items added to that result are
        // not kept by the adapter.
        return productModelList == null ? new ArrayList<>() : productModelList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // There is a single view type, so the i argument is ignored and every row uses the same
        // layout.
        return new ProductHomeItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ProductHomeItemViewHolder holder = (ProductHomeItemViewHolder) viewHolder;
        holder.getIvProductZzms().setVisibility(productModelList.get(position).isActivityType() ? View.VISIBLE : View.GONE);
        // For store type "3" the title is parsed as HTML so that an img tag placed before the
        // product name is drawn inline; Html.fromHtml asks the getter from DrawableUtil for that
        // drawable and uses no tag handler. Other store types get the plain name.
        holder.getTvProductTitle().setText("3".equals(productModelList.get(position).getStoreType())?
                Html.fromHtml("<img src='2131231228'/>" + productModelList.get(position).getProductName()
                        , DrawableUtil.getImageGetterInstance(context), null)
                :productModelList.get(position).getProductName());
        // A non-empty low-price description replaces the sales line and shows the down icon;
        // otherwise the icon is hidden and the "销量:" sales count is shown. Both branches set
        // visibility because the holder may come from a recycled row.
        if (!StringUtils.isEmpty(productModelList.get(position).getLowPriceDesc())) {
            holder.getIvProductDownIcon().setVisibility(View.VISIBLE);
            holder.getTvProductBuyCount().setText(productModelList.get(position).getLowPriceDesc());
        } else {
            holder.getIvProductDownIcon().setVisibility(View.GONE);
            holder.getTvProductBuyCount().setText("销量:" + BigDecimalUtils.getSalesNum(productModelList.get(position).getSales()));

        }
        holder.getTvStoreName().setText(productModelList.get(position).getStoreName());
        holder.getTvProductPrice().setText(BigDecimalUtils.getPrice(productModelList.get(position).getLowestPrice()));
        QWImageLoader.getInstance().displayRoundedPlaceImage(productModelList.get(position).getImageUrl(), R.mipmap.def_palceholder, holder.getIvProduct(), 30);

        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onProductListener != null) {
                    // position is the value captured when this row was bound, and the listener
                    // receives the adapter's current list so it can look up the item itself.
                    onProductListener.onProductItemClick(position, productModelList);
                }
            }
        });

        // The plus block appears only when getIsPlus equals "1", and its price is filled only in
        // that case.
        holder.getRelPlus().setVisibility("1".equals(productModelList.get(position).getIsPlus()) ? View.VISIBLE : View.GONE);
        if ("1".equals(productModelList.get(position).getIsPlus())) {
            holder.getTvPlusPrice().setText(BigDecimalUtils.getPrice(productModelList.get(position).getPlusPrice()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached before setProductModel
        // supplies data.
        return productModelList == null ? 0 : productModelList.size();
    }

    public void setOnProductListener(OnProductListener productListener) {
        this.onProductListener = productListener;
    }

    public interface OnProductListener {
        void onProductItemClick(int position, List<StoreProductModel_v2> productModelList);
    }
}
