/*
 * Shows an array of sub-categories as cells with a name and an icon, and forwards a tap to an
 * optional listener with that cell's name and uuid. The array is set through setSubCateModels
 * before the adapter is attached. CategoryRightAdapter1 creates one of these per list item and
 * opens a product list from the callback.
 */
package com.fenvavex.mall.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.category.CateModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.category.viewholder.CategoryRightViewHodler;

public class CategoryRightAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null gives an item count of zero; each element must be non-null because binding reads it
     * directly.
     */
    private CateModel.SubCateModel[] subCateModels;

    private OnRightItemClickListener onRightItemClickListener;

    public CategoryRightAdapter(Context context) {
        this.context = context;
    }


    public void setSubCateModels(CateModel.SubCateModel[] subCateModels) {
        this.subCateModels = subCateModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use item_cate_subtitle_text, inflated without attaching to parent.
        return new CategoryRightViewHodler(LayoutInflater.from(context).inflate(R.layout.item_cate_subtitle_text,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CategoryRightViewHodler rightViewHodler = (CategoryRightViewHodler) holder;

        rightViewHodler.getTv_subtitle_onlytext().setText(subCateModels[position].getCategoryName());

        QWImageLoader.getInstance().displayPlaceImage(subCateModels[position].getIcon(), R.mipmap.def_palceholder,
                rightViewHodler.getIv_sub_category_pic());
        // The whole cell container takes the tap. The callback reports the view, the bound
        // position, and that entry's category name and uuid.
        rightViewHodler.getSub_category_rel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onRightItemClickListener != null){
                    onRightItemClickListener.onRightItemClickListener(view,position,subCateModels[position].getCategoryName(),subCateModels[position].getUuid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return  subCateModels != null ?subCateModels.length :0;
    }

    /**
     * Registers the OnRightItemClickListener; passing null turns taps off.
     */
    public void setOnItemClickListener(OnRightItemClickListener onRightItemClickListener) {
        this.onRightItemClickListener = onRightItemClickListener;
    }

    public interface OnRightItemClickListener{
        void onRightItemClickListener(View view, int position, String secCatetitle,String uuid);
    }

}
