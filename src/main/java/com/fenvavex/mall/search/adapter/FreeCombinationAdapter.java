/*
 * Lists a bundle's products. Row 0 is the main product, drawn with ShoperInfoViewHolder, and the
 * rows after it are the other products, drawn with FreeCombinationViewHolder. subProducts holds
 * every product, including the main one at mainProductIndex, so the row count equals the list
 * size, and rows from 1 on map to data indices that skip the main item. Every click is reported
 * through the listeners as a data index into subProducts. setSubProducts must be followed by a
 * notify call.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.product.CombinationItemModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.viewholder.FreeCombinationViewHolder;
import com.fenvavex.mall.search.viewholder.ShoperInfoViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐页商品信息适配器
 */
public class FreeCombinationAdapter extends RecyclerView.Adapter {

    /**
     * Both holder fields are simply the most recently bound holder of each kind and are
     * overwritten on every bind.
     */
    private FreeCombinationViewHolder combinationViewHolder;//非主产品ViewHolder
    private ShoperInfoViewHolder shoperInfoViewHolder;//主产品ViewHolder

    private OnShopInfoClickListener onShopInfoClickListener;//主产品属性选中监听
    private FreeOnItemClickListener freeOnItemClickListener;//选择点击事件
    private RecyclerView.ViewHolder recyViewHolder;
    private List<CombinationItemModel> subProducts = new ArrayList<>();
    /**
     * Stays -1 until setSubProducts. The initial list is empty, so no row binds before then.
     */
    private int mainProductIndex = -1;
    private Context mcontext;
    /**
     * Since getItemViewType returns the position itself, only row 0 has this type.
     */
    public static final int SHOP_INFO = 0;

    public FreeCombinationAdapter(Context mcontext){
        this.mcontext = mcontext;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns viewType unchanged, so type 0 gets the main-product layout and
        // any other type gets the detail layout. With one type per position, holders are never
        // shared between rows.
        if(getItemViewType(viewType) != SHOP_INFO){
            recyViewHolder = new FreeCombinationViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_free_combination_detail, parent, false));
        }else{
            recyViewHolder = new ShoperInfoViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_free_combination_shop, parent, false));
        }
        return recyViewHolder;
    }

    public int getMainProductIndex() {
        return mainProductIndex;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        subProducts  = getSubProducts();
        if(getItemViewType(i) != SHOP_INFO){
            combinationViewHolder = ((FreeCombinationViewHolder) holder);
            CombinationItemModel item = null;
            // Maps a row to a data index around the main item. With mainProductIndex = 2 and 4 items: row 1 →
            // 0, row 2 → 1, row 3 → 3.
            if(i <= mainProductIndex){
                item = subProducts.get(i - 1);
            }else{
                item = subProducts.get(i);
            }

            // Image, price, checkbox, title and style are filled only for items whose getCanMain()
            // is "0"; the click listeners below are set for every non-main row.
            if(item.getCanMain().equals("0")){
                QWImageLoader.getInstance().displayPlaceImage(item.getCenterImage(),R.mipmap.def_palceholder,combinationViewHolder.getIv_adapter_list_pic());
                String price = "¥" +BigDecimalUtils.getMoneyValue(item.getShopPrice(),2);
                combinationViewHolder.getFc_detail_price().setText(price);
                // The checkbox reflects the model's isSelected on each bind. This adapter never
                // changes that flag, so the listener has to update the model and refresh.
                combinationViewHolder.getFc_detail_ckb().setChecked(item.getIsSelected());
                combinationViewHolder.getFc_detail_title().setText(item.getProductName());
                // The style line appears only when the item has selected attribute values;
                // otherwise it is INVISIBLE and keeps its space.
                if(item.getSelectAttrValues() != null && item.getSelectAttrValues().length > 0){
                    combinationViewHolder.getFc_detail_style().setVisibility(View.VISIBLE);
                    combinationViewHolder.getFc_detail_style().setText(item.getTypeContent());
                    combinationViewHolder.getFc_detail_style().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(freeOnItemClickListener != null){
                                // Uses the same row-to-index mapping as above, so the listener
                                // receives the data index.
                                if(i <= mainProductIndex){
                                    freeOnItemClickListener.OnFreeComViewClickListener(v,i-1);
                                }else{
                                    freeOnItemClickListener.OnFreeComViewClickListener(v,i);
                                }
                            }
                        }
                    });
                }else{
                    combinationViewHolder.getFc_detail_style().setVisibility(View.INVISIBLE);
                }

            }

            combinationViewHolder.getFc_detail_ckb().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(freeOnItemClickListener != null){
                        if(i <= mainProductIndex){
                            freeOnItemClickListener.onCheckBoxViewClickListener(v,i-1);
                        }else{
                            freeOnItemClickListener.onCheckBoxViewClickListener(v,i);
                        }
                    }
                }
            });

            combinationViewHolder.getFc_detail_rl().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(freeOnItemClickListener != null){
                        if(i <= mainProductIndex){
                            freeOnItemClickListener.onItemClickListener(v,i-1);
                        }else{
                            freeOnItemClickListener.onItemClickListener(v,i);
                        }
                    }
                }
            });

        }else{
            // Row 0 always shows the item at mainProductIndex, wherever it sits in the list.
            shoperInfoViewHolder = (ShoperInfoViewHolder) holder;
            CombinationItemModel mainProduct = subProducts.get(mainProductIndex);
            QWImageLoader.getInstance().displayPlaceImage(mainProduct.getCenterImage(),R.mipmap.def_palceholder,shoperInfoViewHolder.getItem_fc_shop_icon());
            String price = "¥" +BigDecimalUtils.getMoneyValue(mainProduct.getShopPrice(),2);
            shoperInfoViewHolder.getItem_fc_shop_price().setText(price);
            shoperInfoViewHolder.getItem_fc_shop_title().setText(mainProduct.getProductName());
            // The main product's style line additionally requires non-null attribute stock; when
            // either condition fails, its visibility is not changed here.
            if(mainProduct.getSelectAttrValues() != null && mainProduct.getSelectAttrValues().length > 0
                    && mainProduct.getProductAttrStock() != null){
                shoperInfoViewHolder.getItem_fc_shop_style().setVisibility(View.VISIBLE);
                shoperInfoViewHolder.getItem_fc_shop_style().setText(mainProduct.getTypeContent());
                shoperInfoViewHolder.getItem_fc_shop_style().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onShopInfoClickListener != null){
                            // Always reports mainProductIndex, the main product's index in subProducts.
                            onShopInfoClickListener.onShopInfoClickListener(v,mainProductIndex);
                        }
                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        // The count includes the main item, which takes row 0, so n products give n rows. A null
        // or empty list gives 0.
        subProducts  = getSubProducts();
        if(subProducts != null && subProducts.size() > 0){
            return subProducts.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position){
        // One view type per position, which lets onCreateViewHolder single out row 0.
        return position;
    }

    //属性选择监听
    public interface OnShopInfoClickListener {
        void onShopInfoClickListener(View v,int position);
    }

    public OnShopInfoClickListener getOnShopInfoClickListener() {
        return onShopInfoClickListener;
    }

    public void setOnShopInfoClickListener(OnShopInfoClickListener onShopInfoClickListener) {
        this.onShopInfoClickListener = onShopInfoClickListener;
    }

    public FreeOnItemClickListener getFreeOnItemClickListener() {
        return freeOnItemClickListener;
    }

    public void setFreeOnItemClickListener(FreeOnItemClickListener freeOnItemClickListener) {
        this.freeOnItemClickListener = freeOnItemClickListener;
    }

    /**
     * Because it extends View.OnClickListener, implementers must also supply onClick(View).
     */
    public interface FreeOnItemClickListener extends View.OnClickListener{
        /**
         * The positions passed to all three callbacks are data indices into subProducts, not
         * adapter rows.
         */
        void onItemClickListener(View v, int position);
        void onCheckBoxViewClickListener(View v, int position);
        void OnFreeComViewClickListener(View v, int position);
    }

    public List<CombinationItemModel> getSubProducts() {
        return subProducts;
    }

    /**
     * Does not notify; call notifyDataSetChanged() afterwards. mainProductIndex must be a valid index into the
     * new list.
     */
    public void setSubProducts(List<CombinationItemModel> subProducts,int mainProductIndex) {
        // The list is stored as given, so later changes by the caller show up here after the next
        // notify.
        this.subProducts = subProducts;
        this.mainProductIndex = mainProductIndex;
    }
}
