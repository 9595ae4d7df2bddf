/*
 * Shows collected stores with logo, name, sales text and follower count. In edit mode each row
 * also gets a selection checkbox whose state comes from the store's selection flag. Switching edit
 * mode or replacing the list redraws all rows. Checkbox and row clicks go to one optional listener
 * with only the bound position; unlike the product list, the row click does not pass the model.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.Collect.StoreModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.CollectionShopViewHolder;

import java.util.List;

public class CollectionShopAdapter extends RecyclerView.Adapter {

    private Context mcontext;
    private List<StoreModel> storeModelList;
    private OnCollectionShopClickListener onCollectionShopClickListener;
    /**
     * Overwritten on every bind, so it holds whichever holder was bound last.
     */
    private CollectionShopViewHolder collectionShopViewHolder;
    private Boolean isEdit =false;

    public CollectionShopAdapter(Context context,List<StoreModel> storeModellist) {
        this.mcontext = context;
        this.storeModelList=storeModellist;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        return new CollectionShopViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_collection_shop_list, parent, false));
    }
    @Override
    public void onBindViewHolder( final RecyclerView.ViewHolder holder,final int position) {
        collectionShopViewHolder= (CollectionShopViewHolder) holder;
        // Both branches are needed because holders are recycled and would otherwise keep the
        // checkbox visibility of their last row.
        if (isEdit){
            collectionShopViewHolder.getItem_csl_detail_ckb().setVisibility(View.VISIBLE);

        }
        else{
            collectionShopViewHolder.getItem_csl_detail_ckb().setVisibility(View.GONE);
        }
        final StoreModel storeModel=storeModelList.get(position);

        if (storeModel.getStoreLogo()!=null && storeModel.getStoreLogo().length()>0){
            QWImageLoader.getInstance().displayPlaceImage( storeModel.getStoreLogo(),
                    R.mipmap.def_palceholder,collectionShopViewHolder.getItem_csl_detail_pic());
        }
        collectionShopViewHolder.getItem_csl_detail_name().setText(storeModel.getStoreName());
        collectionShopViewHolder.getItem_csl_detail_msg().setText(storeModel.getSalesDesc());
        // The follower count is put into a fixed text template, so a count of 12 shows as "12人关注".
        collectionShopViewHolder.getItem_cpl_detail_price().setText(String.format("%s人关注",storeModel.getCollectCount()));
        collectionShopViewHolder.getItem_csl_detail_ckb().setChecked(storeModel.getIsSelected());
        // The lambdas capture this bind's position; if no listener is registered, clicks are
        // ignored.
        collectionShopViewHolder.getItem_csl_detail_ckb().setOnClickListener(v -> {

            if (onCollectionShopClickListener!=null){
                onCollectionShopClickListener.onCollectionCBClickListener(v,position);
            }
        });

        collectionShopViewHolder.getItem_csl_rl().setOnClickListener(v -> {
            if (onCollectionShopClickListener!=null){
                onCollectionShopClickListener.onItemClickListener(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return storeModelList==null?0:storeModelList.size();
    }



    public interface OnCollectionShopClickListener{
        void onCollectionCBClickListener(View view,int position);
        void onItemClickListener(View view,int position);
    }
    public void setIsEdit(Boolean isEdit) {
        this.isEdit = isEdit;

        notifyDataSetChanged();
    }
    public void setStoreModelList(List<StoreModel> storeModelList) {
        this.storeModelList = storeModelList;

        notifyDataSetChanged();
    }

    public void setOnCollectionShopClickListener(OnCollectionShopClickListener onCollectionShopClickListener){
        this.onCollectionShopClickListener=onCollectionShopClickListener;
    }
    /**
     * Each position gets its own view type, so a holder is only reused for the same position;
     * every type inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
