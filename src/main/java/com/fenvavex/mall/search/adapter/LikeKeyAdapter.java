/*
 * Shows keyword suggestions, one row per LikeKeyListModel. A row holds the keyword, a brand label
 * only when a brand name is present, and a flow of product-type chips only when types are present.
 * Tapping the keyword, the brand label or a type chip calls the matching OnclickItemListener
 * method. Each call passes the row's keyword, plus the brand or type name and value where they
 * apply. Rows are bound from the list held by reference, which setList replaces and redraws in
 * full.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.search.LikeKeyListModel;
import com.fenvavex.dev_business.model.search.ProductTypeListModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.FlowGroupView;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;

import java.util.ArrayList;
import java.util.List;

public class LikeKeyAdapter extends RecyclerView.Adapter {

    /**
     * Null until setList is called; while null, getItemCount reports 0 rows.
     */
    private List<LikeKeyListModel> likeKeyList;

    private Context context;

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setList(List<LikeKeyListModel> likeKeyList){
        this.likeKeyList=likeKeyList;
        notifyDataSetChanged();
    }

    public List<LikeKeyListModel> getLikeKeyList() {
        // Never returns null. When nothing is set, a new empty list is returned but not stored, so
        // adding to it does not change the adapter.
        return likeKeyList==null?new ArrayList<>():likeKeyList;
    }

    public LikeKeyAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeKeyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_likekey,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LikeKeyViewHolder likeKeyViewHolder=(LikeKeyViewHolder)holder;
        likeKeyViewHolder.getLikekey_tv().setText(likeKeyList.get(position).getKeyword());

        // Hides the brand label when the brand name is empty, so that row offers no brand tap.
        if(StringUtils.isEmpty(likeKeyList.get(position).getProductBrandName())){
            likeKeyViewHolder.getLikekey_brandname_tv().setVisibility(View.GONE);
        }else{
            likeKeyViewHolder.getLikekey_brandname_tv().setVisibility(View.VISIBLE);
            likeKeyViewHolder.getLikekey_brandname_tv().setText(likeKeyList.get(position).getProductBrandName());
        }

        // The chip area is hidden when StringUtils.isEmpty reports the type list empty.
        if(StringUtils.isEmpty(likeKeyList.get(position).getProductTypeList())){
            likeKeyViewHolder.getLikekey_fgv().setVisibility(View.GONE);
        }else {
            likeKeyViewHolder.getLikekey_fgv().setVisibility(View.VISIBLE);
            // Removes chips left from a recycled row before adding this row's chips.
            likeKeyViewHolder.getLikekey_fgv().removeAllViews();
            // Adds one chip per product type, in list order.
            for(int i=0;i<likeKeyList.get(position).getProductTypeList().size();i++){
                addTextView(likeKeyViewHolder.getLikekey_fgv(),likeKeyList.get(position).getKeyword(),likeKeyList.get(position).getProductTypeList(),i);
            }
        }

        likeKeyViewHolder.getLikekey_tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onclickItemListener!=null){
                    // Uses the position captured at bind time to look up the row's keyword.
                    onclickItemListener.onClickItemListener(likeKeyList.get(position).getKeyword());
                }
            }
        });

        likeKeyViewHolder.getLikekey_brandname_tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onclickItemListener!=null){
                    // Passes the row's keyword together with its brand name and brand value.
                    onclickItemListener.onClickBrandNameItemListener(likeKeyList.get(position).getKeyword(),likeKeyList.get(position).getProductBrandName(),likeKeyList.get(position).getProductBrandValue());
                }
            }
        });


    }

    /**
     * 创建子类TextView到ViewGroup
     */
    private void addTextView(ViewGroup viewGroup ,String keyword,List<ProductTypeListModel> productTypeListModelList, int item) {
        // Builds one type chip with wrap-content size, 10-pixel side margins, 10 sp text and grey
        // right-aligned text, then adds it to the end of viewGroup.
        TextView textView =new TextView(context);
        ViewGroup.MarginLayoutParams layoutParams=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10,0,10,0);

        AppUtils.setPadding(textView,context,3,2,3,2);
        textView.setTextSize(10);

        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(R.drawable.shape_bg_solid_3e3e3e);

        textView.setText(productTypeListModelList.get(item).getTypeName());
        textView.setTextColor(context.getResources().getColor(R.color.grey_color1));
        textView.setGravity(Gravity.RIGHT);

        viewGroup.addView(textView);
        viewGroup.requestLayout();

        // A chip tap reports the row keyword with the type name and type value at index item of
        // that row's list.
        textView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(onclickItemListener!=null){
                    if(onclickItemListener!=null) {
                        onclickItemListener.onClickProductTypeItemListener(keyword,productTypeListModelList.get(item).getTypeName(),productTypeListModelList.get(item).getTypeValue());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set.
        return likeKeyList==null?0:likeKeyList.size();
    }

    class LikeKeyViewHolder extends RecyclerView.ViewHolder{

        private TextView likekey_tv;

        private TextView likekey_brandname_tv;

        private FlowGroupView likekey_fgv;

        public LikeKeyViewHolder(@NonNull View itemView) {
            super(itemView);
            likekey_tv=(TextView)itemView.findViewById(R.id.likekey_tv);
            likekey_brandname_tv=(TextView)itemView.findViewById(R.id.likekey_brandname_tv);
            likekey_fgv=(FlowGroupView)itemView.findViewById(R.id.likekey_fgv);
        }

        public FlowGroupView getLikekey_fgv() {
            return likekey_fgv;
        }

        public TextView getLikekey_brandname_tv() {
            return likekey_brandname_tv;
        }

        public TextView getLikekey_tv() {
            return likekey_tv;
        }
    }

    /**
     * When null, taps on keywords, brands and chips do nothing.
     */
    private OnclickItemListener onclickItemListener;

    /**
     * One callback for each tappable part of a row: keyword, brand label and product-type chip.
     */
    public interface  OnclickItemListener{
        void onClickItemListener(String keyword);
        void onClickBrandNameItemListener(String keyword,String brandName, String brandValue);
        void onClickProductTypeItemListener(String keyword,String typeName, String typeValue);
    }

    public void setOnclickItemListener(OnclickItemListener onclickItemListener) {
        this.onclickItemListener = onclickItemListener;
    }


}
