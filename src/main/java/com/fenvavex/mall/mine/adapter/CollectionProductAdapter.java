/*
 * Shows collected products with image, price and name. In edit mode each row also gets a checkbox
 * whose checked state comes from the item's selection flag. Switching edit mode or replacing the
 * list redraws every row. Clicks on the checkbox and on the row body go to one optional listener
 * along with the bound position. The adapter never writes the selection flag itself, so a rebind
 * shows whatever the model holds.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.Collect.ItemModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.CollectionProductViewHolder;

import java.util.List;

public class CollectionProductAdapter extends RecyclerView.Adapter {

    private Context mcontext;
    private List<ItemModel> itemModelList;
    private OnCollectionProductClickListener onCollectionProductClickListener;
    /**
     * Overwritten on every bind, so it holds whichever holder was bound last rather than any
     * particular row.
     */
    private CollectionProductViewHolder collectionProductViewHolder;
    private boolean isEdit = false;

    public CollectionProductAdapter(Context context,List<ItemModel> itemModellist) {
        this.mcontext = context;
        this.itemModelList=itemModellist;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new CollectionProductViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_collection_product_list, parent, false));
    }
    @Override
    public void onBindViewHolder( final RecyclerView.ViewHolder holder,final int position) {
        collectionProductViewHolder= (CollectionProductViewHolder) holder;
        // Set in both branches because a reused holder would otherwise keep the checkbox
        // visibility of its previous row.
        if (isEdit){
            collectionProductViewHolder.getItem_cpl_detail_ckb().setVisibility(View.VISIBLE);
        }
        else{
            collectionProductViewHolder.getItem_cpl_detail_ckb().setVisibility(View.GONE);
        }
        final ItemModel itemModel=itemModelList.get(position);

        if (itemModel.getImageUrl()!=null && itemModel.getImageUrl().length()>0){
            QWImageLoader.getInstance().displayPlaceImage( itemModel.getImageUrl(),
                    R.mipmap.def_palceholder,collectionProductViewHolder.getItem_cpl_detail_pic());
        }
        // The price is formatted to two decimal places by the money helper and prefixed with the
        // yuan sign.
        collectionProductViewHolder.getItem_cpl_detail_price().setText("¥"+ BigDecimalUtils.getMoneyValue(itemModel.getPrice(),2));
        collectionProductViewHolder.getItem_cpl_detail_name().setText(itemModel.getName());
        collectionProductViewHolder.getItem_cpl_detail_ckb().setChecked(itemModel.getIsSelected());
        // Listeners are created again on every bind and capture this bind's position and item. If
        // no listener is registered, clicks do nothing.
        collectionProductViewHolder.getItem_cpl_detail_ckb().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectionProductClickListener!=null){
                    onCollectionProductClickListener.onCollectionCheckBoxClickListener(v,position);
                }
            }
        });
        collectionProductViewHolder.getItem_cpl_rl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectionProductClickListener!=null){
                    onCollectionProductClickListener.onItemClickListener(v,position,itemModel);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemModelList==null?0:itemModelList.size();
    }

    public CollectionProductViewHolder getCollectionProductViewHolder() {
        return collectionProductViewHolder;
    }
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;

        notifyDataSetChanged();
    }
    public void setItemModelList(List<ItemModel> itemModelList) {
        this.itemModelList = itemModelList;

        notifyDataSetChanged();
    }




    /**
     * Callback for row interactions; both methods get the position captured at bind time.
     */
    public interface OnCollectionProductClickListener{

        void onCollectionCheckBoxClickListener(View view, int position);
        void onItemClickListener(View view, int position, ItemModel itemModel);
    }
    public void setOnCollectionProductClickListener(OnCollectionProductClickListener onCollectionProductClickListener){
        this.onCollectionProductClickListener=onCollectionProductClickListener;
    }
    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position. onCreateViewHolder ignores the type and inflates the same
     * layout for all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
