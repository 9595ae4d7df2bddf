/*
 * Shows one filter dimension as selectable chips: price strings, brands or sub-categories, chosen
 * by the tag given at construction ("price", "brand" or "category"). setObjects keeps the raw
 * array for the count and casts it to the typed array that matches the tag, so the array's runtime
 * type must match the tag or the cast throws ClassCastException. currentPosition marks a single
 * highlighted row, and -1 marks none. changeItem applies the selected or normal style and attaches
 * the tap handler, which reports the row index to OnItemClickListener. The row layout resource is
 * also passed in, and its view holder must provide the text view for the tag.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.category.BrandModel;
import com.fenvavex.dev_business.model.search.ChooseSubCateModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.viewholder.ProductListChooseViewHolder;

/**
 * @description ：筛选条件RecyclerView适配器
 */
public class ProductListChooseAdapter extends RecyclerView.Adapter {

    private Context context;
    private Object[] objects;
    /**
     * -1 matches no row index, so nothing is highlighted at the start.
     */
    private int currentPosition = -1;
    /**
     * A layout resource id that is inflated for every row, not a view id.
     */
    private int itemId;
    private String tag;
    private String[] prices;
    private BrandModel[] brandModels;//品牌集合
    private ChooseSubCateModel[] cateModels;//分类集合

    public ProductListChooseAdapter(Context context, int itemId, String tag) {
        this.context = context;
        this.itemId = itemId;
        this.tag = tag;
    }

    /**
     * 提供set方法，点击，赋值
     *
     * @param currentPosition
     */
    public void setCurrentPosition(int currentPosition) {
        // Only the index is stored, and the highlight moves only when rows are rebound.
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setObjects(Object[] objects) {
        this.objects = objects;
        // Example: tag "brand" with a BrandModel[] fills brandModels, while prices and cateModels
        // keep whatever they held before.
        if ("price".equals(tag)) {
            this.prices = (String[]) objects;
        }
        if ("brand".equals(tag)) {
            this.brandModels = (BrandModel[]) objects;
        }
        if ("category".equals(tag)) {
            this.cateModels = (ChooseSubCateModel[]) objects;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建View并绑定ViewHolder
        View view = LayoutInflater.from(context).inflate(itemId, parent, false);
        return new ProductListChooseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ProductListChooseViewHolder holder = (ProductListChooseViewHolder) viewHolder;
        // Each tag reads only its own typed array; an unknown tag leaves rows unbound, even though
        // getItemCount still counts objects.
        if ("price".equals(tag)) {
            holder.getTvChoosePrice().setText(prices[i]);
            changeItem(i, currentPosition, holder.getTvChoosePrice());
        }
        if ("brand".equals(tag)) {
            holder.getTvChooseBrand().setText(brandModels[i].getBrandName());
            changeItem(i, currentPosition, holder.getTvChooseBrand());
        }

        if ("category".equals(tag)) {
            holder.getTvChooseCate().setText(cateModels[i].getCategoryName());
            changeItem(i, currentPosition, holder.getTvChooseCate());
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the raw objects array, which all three tags share.
        if (objects != null) {
            return objects.length;
        }
        return 0;
    }

    /**
     * item点击事件
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * 单击事件
         *
         * @param view
         * @param position
         */
        void onItemClick(View view, int position);
    }

    private void changeItem(int itemPosition, int currentPosition, TextView textView) {
        // Example: with currentPosition 2, row 2 gets white text on the selected shape and every
        // other row gets grey text on the normal shape.
        if (currentPosition == itemPosition) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_choose_item_selected);
        } else {
            // 参数主要解决效果：滑动到不可见item时，状态显示不还原的问题
            textView.setTextColor(context.getResources().getColor(R.color.grey_color2));
            textView.setBackgroundResource(R.drawable.shape_attr_list_item);
        }
        // The tap reports the bound row index, which callers can pass back through
        // setCurrentPosition to move the highlight.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, itemPosition);
            }
        });
    }
}
