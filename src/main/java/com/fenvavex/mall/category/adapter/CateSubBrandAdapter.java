/*
 * Shows a list of brands as rows with a name and an image, and reports a tap on a row to one
 * optional listener. The owner builds it with a Context, passes the brand list through
 * setBrandModelList, then sets the listener. That list is the only data source for the row count,
 * for binding and for the values handed to the click callback.
 */
package com.fenvavex.mall.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.category.BrandModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.category.viewholder.CateSubBrandViewHodler;

import java.util.List;

public class CateSubBrandAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing list, kept by reference as given; null counts as empty in getItemCount.
     */
    private List<BrandModel> brandModelList;

    private OnItemClickListener onItemClickListener;

    public CateSubBrandAdapter(Context context) {
        this.context = context;
    }

    public List<BrandModel> getBrandModelList() {
        return brandModelList;
    }

    public void setBrandModelList(List<BrandModel> brandModelList) {
        this.brandModelList = brandModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates item_cate_subtitle against parent without attaching it, since
        // RecyclerView attaches rows itself.
        return new CateSubBrandViewHodler(LayoutInflater.from(context).inflate(R.layout.item_cate_subtitle,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CateSubBrandViewHodler subBrandViewHodler = (CateSubBrandViewHodler) holder;
        subBrandViewHodler.getTv_subtitle().setText(brandModelList.get(position).getBrandName());

        QWImageLoader.getInstance().displayPlaceImage(brandModelList.get(position).getImgUrl1(),R.mipmap.def_palceholder,subBrandViewHodler.getImg_subtitle());

        // The tap on the row container passes the tapped view, the bound position, and that
        // brand's name and uuid. Taps do nothing until a listener is set.
        subBrandViewHodler.getLlay_subtitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(view,position, brandModelList.get(position).getBrandName(),brandModelList.get(position).getUuid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return brandModelList != null ? brandModelList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position, String subCateTitle,String uuid);
    }
}
