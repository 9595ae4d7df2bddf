/*
 * Shows categories as RecyclerView rows, each inflated from one layout and filled with the
 * category at its position: the name as text and the icon loaded over a placeholder. A tap on a
 * row passes its position to an optional listener. The context and list are plain fields with
 * setters. Setting the list does not call notifyDataSetChanged, so the caller must refresh the
 * adapter after replacing it.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.category.AzwxCategoryModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.AzwxCategorysViewHodler;

import java.util.List;

/**
 * 品类列表
 */
public class AzwxCategorysAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stays null until set; getItemCount then reports zero rows, so nothing is bound before data
     * arrives.
     */
    private List<AzwxCategoryModel> azwxCategoryModelList;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<AzwxCategoryModel> getAzwxCategoryModelList() {
        return azwxCategoryModelList;
    }

    public void setAzwxCategoryModelList(List<AzwxCategoryModel> azwxCategoryModelList) {
        this.azwxCategoryModelList = azwxCategoryModelList;
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemclickListener onItemclickListener;

    public AzwxCategorysAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the stored context, not the parent's; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new AzwxCategorysViewHodler(LayoutInflater.from(context).inflate(R.layout.viewholder_azwx_category,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AzwxCategorysViewHodler azwx_categorys_hodler = (AzwxCategorysViewHodler) holder;
        // A new listener is set on every bind, so a recycled holder reports its current position,
        // which is captured when the row is bound.
        azwx_categorys_hodler.getAzwx_rel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemclickListener!=null){
                    onItemclickListener.OnItemclickListener(position);
                }
            }
        });
        azwx_categorys_hodler.getAzwx_title().setText(azwxCategoryModelList.get(position).getCategoryName());
        QWImageLoader.getInstance().displayPlaceImage(azwxCategoryModelList.get(position).getIconPath(),
                R.mipmap.def_palceholder,azwx_categorys_hodler.getAzwx_img());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return azwxCategoryModelList !=null?azwxCategoryModelList.size():0;
    }

    public void setOnItemclickListener(OnItemclickListener onItemclickListener) {
        this.onItemclickListener = onItemclickListener;
    }

    /**
     * Receives only the adapter position; the caller looks the item up in its own list.
     */
    public interface OnItemclickListener{
        void OnItemclickListener(int position);
    }
}
