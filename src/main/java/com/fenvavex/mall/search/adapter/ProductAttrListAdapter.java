/*
 * Lists filter groups as headers. A selected group shows an up arrow and the basic color; any
 * other group shows a down arrow and grey. Tapping a header hands its position and the whole list
 * to OnItemClickListener. The adapter does not change the selection itself, so the receiver must
 * update the group flags and call setTopScreenModelList or refresh the list. A listener must be
 * set before any header is tapped, because it is called without a null check.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;
import com.fenvavex.mall.search.v2.TopScreenModel;
import com.fenvavex.mall.search.viewholder.ProductAttrListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductAttrListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; null means no rows.
     */
    private List<TopScreenModel> topScreenModelList;

    private Context context;

    public ProductAttrListAdapter(Context context){
        this.context=context;
    }

    public List<TopScreenModel> getTopScreenModelList() {
        // Never returns null. When nothing is set, a new empty list is returned that the adapter
        // does not keep.
        return topScreenModelList==null?new ArrayList<>():topScreenModelList;
    }

    public void setTopScreenModelList(List<TopScreenModel> topScreenModelList) {
        // Redraws every row, so changed selection flags show at once.
        this.topScreenModelList = topScreenModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductAttrListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attr_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ProductAttrListViewHolder productAttrListViewHolder=(ProductAttrListViewHolder)holder;
        //属性名
        productAttrListViewHolder.getTvAttrItem().setText(topScreenModelList.get(position).getGroupName());

        // The group's isGroupSelect flag picks the arrow direction and the text color.
        if(topScreenModelList.get(position).isGroupSelect()){
            productAttrListViewHolder.getImgArrow().setImageResource(R.mipmap.arrow_up_s);
            productAttrListViewHolder.getTvAttrItem().setTextColor(context.getResources().getColor(R.color.color_basic));
        }else{
            productAttrListViewHolder.getImgArrow().setImageResource(R.mipmap.arrow_down_s);
            productAttrListViewHolder.getTvAttrItem().setTextColor(context.getResources().getColor(R.color.grey_color2));
        }

        productAttrListViewHolder.getrLayAttrItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole list so the receiver can change any group's selection, for
                // example by clearing the others.
                onItemClickListener.onItemtClikListener(v,position,topScreenModelList);
            }
        });


    }

    @Override
    public int getItemCount() {
        return topScreenModelList==null?0:topScreenModelList.size();
    }


    /**-----------------------item子项点击事件------------------------**/
    public interface OnItemClickListener{
        void onItemtClikListener(View view, int position, List<TopScreenModel> topScreenModelList);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
