/*
 * Binds ProductsModel entries to grid cells built from item_store_product, each showing an image,
 * a promotion-tagged title, a price, a sales count and an optional store-name row.
 * setProductsModelList keeps the caller's list reference, so items the caller adds later appear
 * once it calls notifyDataSetChanged. The constructor's flag decides for the whole adapter whether
 * store names appear. Tapping a cell passes that product's uuid to the listener set through
 * setOnProductItemClickListener.
 */
package com.fenvavex.mall.store.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.search.ProductsModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.ChuxiaoTypeUtil;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.store.viewholder.ProductViewHolder;

import java.util.List;

public class StoreAllProductAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ProductsModel> productsModelList;
    private OnProductItemClickListener onProductItemClickListener;
    /**
     * "1" shows the store-name row on every cell; any other value, including null, hides it.
     */
    private String isShowStoreName;

    public void setProductsModelList(List<ProductsModel> productsModelList) {
        this.productsModelList = productsModelList;
    }

    public List<ProductsModel> getProductsModelList() {
        return productsModelList;
    }

    public StoreAllProductAdapter(Context context, String showStoreName) {
        this.context = context;
        this.isShowStoreName = showStoreName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ProductViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_store_product, parent, false));
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        final ProductsModel itemData = productsModelList.get(position);

        QWImageLoader.getInstance().displayPlaceImage(itemData.getPic(),
                R.mipmap.def_palceholder, productViewHolder.getImgProductIcon());

        // The tag has to be written first, because the name is appended after it. Html.fromHtml
        // renders any markup in the name instead of showing raw tags.
        ChuxiaoTypeUtil.setChuxiaoTypeTag(context, itemData.getPromotionTypes(), productViewHolder.getTvProductTitle());
        productViewHolder.getTvProductTitle().append(Html.fromHtml(itemData.getName()));

        productViewHolder.getTvProductPrice().setText("¥" + BigDecimalUtils.getMoneyValue(itemData.getPrice(), 2));
        productViewHolder.getTvBuyCount().setText("销量:" + StringUtils.formatBigNum(itemData.getMount()));

        if("1".equals(isShowStoreName)){
            productViewHolder.getRl_product_storename().setVisibility(View.VISIBLE);
            productViewHolder.getTvProductStoreName().setText(itemData.getStoreName());
        }else{
            productViewHolder.getRl_product_storename().setVisibility(View.GONE);
        }

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives clicks. With none set, a tap does nothing.
        productViewHolder.getLyProductItem().setOnClickListener(v -> {
            if (onProductItemClickListener != null) {
                onProductItemClickListener.onProductItemClickListener(itemData.getUuid());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before any list is set, the grid reports zero rows instead of failing.
        if (productsModelList != null) {
            return productsModelList.size();
        }
        return 0;
    }

    public void setOnProductItemClickListener(OnProductItemClickListener onProductItemClickListener) {
        this.onProductItemClickListener = onProductItemClickListener;
    }

    public interface OnProductItemClickListener {
        void onProductItemClickListener(String uuid);
    }
}
