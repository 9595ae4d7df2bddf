/*
 * Lists the sub-products of one combo group as rows showing name, price and image. The caller
 * passes the whole list of groups plus a section index through setGroupListModelList. Every bind
 * and the item count read groupListModelList.get(section).getSubProducts(), so section must be a
 * valid index into that list. Taps on a row's container report the section, the row and the full
 * group list to an optional listener.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.product.GroupListModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.viewholder.ProductComboItemViewHodler;

import java.util.List;

public class ProductComboAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GroupListModel> groupListModelList;
    /**
     * Index into groupListModelList of the one group whose sub-products this adapter shows.
     */
    private int section;

    public void setGroupListModelList(List<GroupListModel> groupListModelList, int section) {
        this.groupListModelList = groupListModelList;
        this.section = section;
    }

    public ProductComboAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_combo_item, parent, false);
        return new ProductComboItemViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((ProductComboItemViewHodler) holder).getCombo_store_name().setText(this.groupListModelList.get(section).getSubProducts().get(position).getProductName());
        ((ProductComboItemViewHodler) holder).getCombo_store_price().setText("\u00a5" + BigDecimalUtils.getMoneyValue(this.groupListModelList.get(section).getSubProducts().get(position).getShopPrice(), 2));
        // The image URL is loaded together with the def_palceholder mipmap into the row's image
        // view; the price line above is formatted to 2 decimal places by BigDecimalUtils, with a
        // fixed character in front.
        QWImageLoader.getInstance().displayPlaceImage(this.groupListModelList.get(section).getSubProducts().get(position).getCenterImage(),
                R.mipmap.def_palceholder, ((ProductComboItemViewHodler) holder).getCombo_store_img());

        ((ProductComboItemViewHodler) holder).getCombo_store_linear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and taps do nothing until one is set.
                if (onComboItemClickListener != null) {
                    onComboItemClickListener.onComboItemClickListener(section, position, groupListModelList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty or missing group list gives 0 rows; otherwise the count is the size of the
        // chosen group's sub-products, e.g. section 1 holding 3 sub-products gives 3 rows.
        if (StringUtils.isEmpty(groupListModelList)) {
            return 0;
        } else {
            return groupListModelList.get(section).getSubProducts().size();
        }
    }

    private OnComboItemClickListener onComboItemClickListener;

    public void setOnComboItemClickListener(OnComboItemClickListener onComboItemClickListener) {
        this.onComboItemClickListener = onComboItemClickListener;
    }

    public interface OnComboItemClickListener {
        /**
         * The handler gets the section and the whole list rather than one product, so it can find
         * the tapped item as groupListModels.get(section).getSubProducts().get(position).
         */
        void onComboItemClickListener(int section, int position, List<GroupListModel> groupListModels);
    }
}
