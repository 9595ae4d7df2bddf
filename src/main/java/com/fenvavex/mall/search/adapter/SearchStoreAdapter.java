/*
 * Binds store search results into rows built from one item layout, showing each store's logo,
 * name, favourite count and sales count. The rows come from RecyclerBaseAdapter's getData() and
 * are cast to StoreListModel, so every element in that data must be of this type. Only the
 * view-holder creation and the binding step are supplied here.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.search.StoreListModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.adapter.RecyclerBaseAdapter;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.viewholder.SearchStoreViewHolder;

public class SearchStoreAdapter extends RecyclerBaseAdapter {

    public Context context;

    public SearchStoreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void bindOnViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchStoreViewHolder searchStoreViewHolder = (SearchStoreViewHolder) holder;
        final StoreListModel storeListModel = (StoreListModel) getData().get(position);
        // A null logo sets the placeholder directly; because holders are recycled, this also
        // clears a logo left over from an earlier row.
        if (storeListModel.getStoreLogo() != null) {
            QWImageLoader.getInstance().displayPlaceImage(storeListModel.getStoreLogo(), R.mipmap.def_palceholder, searchStoreViewHolder.getIv_dianput_picture());

        } else {
            searchStoreViewHolder.getIv_dianput_picture().setImageResource(R.mipmap.def_palceholder);
        }
        searchStoreViewHolder.getTv_dianpu_name().setText(storeListModel.getStoreName());
        // Both counts are passed straight from the model to setText without any formatting.
        searchStoreViewHolder.getTv_collect_count().setText(storeListModel.getFavoriteCount());
        searchStoreViewHolder.getTv_sales_count().setText(storeListModel.getSaleCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchStoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dianpu_result, parent, false));
    }

}
