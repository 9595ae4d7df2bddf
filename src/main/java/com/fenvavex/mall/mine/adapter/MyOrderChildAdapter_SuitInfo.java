/*
 * Binds each item of a suit order into a row of item_myorder_list_suitinfo, reusing
 * OrderChildViewHolder through its suit-specific views. The list arrives through
 * setSuitInfoListBeans, which also refreshes the whole list, and it is read at every bind. A row
 * tap reports its position to an optional listener.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.OrderModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.OrderChildViewHolder;

import java.util.List;

public class MyOrderChildAdapter_SuitInfo extends RecyclerView.Adapter {

    private Context mcontext;
    private List<OrderModel.OrderList.SuitInfoListBean> suitInfoListBeans;
    /**
     * Optional; the row click checks it for null before calling it.
     */
    private OnChildItemClickListener itemClickListener;

    public List<OrderModel.OrderList.SuitInfoListBean> getSuitInfoListBeans() {
        return suitInfoListBeans;
    }

    public void setSuitInfoListBeans(List<OrderModel.OrderList.SuitInfoListBean> suitInfoListBeans) {
        this.suitInfoListBeans = suitInfoListBeans;
        // Full refresh, since the new list may differ from the old one in both size and content.
        notifyDataSetChanged();
    }

    public MyOrderChildAdapter_SuitInfo(Context mcontext) {
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated without a parent, like the plain order rows, so the root layout params from
            // the XML are not resolved against the RecyclerView.
            return new OrderChildViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_myorder_list_suitinfo,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            OrderChildViewHolder holder = (OrderChildViewHolder)viewHolder;
            OrderModel.OrderList.SuitInfoListBean suitListBean = suitInfoListBeans.get(position);
            // Spec values are joined in order, each with a trailing semicolon, e.g. "Red" and "XL"
            // give "Red;XL;". An empty value is appended as is, with no separator, and the view is
            // hidden when there is no spec list.
            if(suitListBean.getSpecList()!=null && suitListBean.getSpecList().size()>0){
                holder.getSuitinfo_tv_item_sku().setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < suitListBean.getSpecList().size(); i++) {
                    stringBuffer.append(StringUtils.isEmpty(suitListBean.getSpecList().get(i).getValue())?suitListBean.getSpecList().get(i).getValue():suitListBean.getSpecList().get(i).getValue()+";");
                }
                holder.getSuitinfo_tv_item_sku().setText(stringBuffer.toString());
            }else {
                holder.getSuitinfo_tv_item_sku().setVisibility(View.GONE);
            }


            QWImageLoader.getInstance().displayPlaceImage(suitListBean.getProductMainImageUrl(),R.mipmap.def_palceholder,holder.getSuitinfo_iv_item_image());
            // Price is shown to two decimals with the yuan sign; unlike the plain order row, there
            // is no crossed-out market price.
            holder.getSuitinfo_tv_item_price().setText("¥"+ BigDecimalUtils.getMoneyValue(suitListBean.getPrice(),2));
            holder.getSuitinfo_tv_item_name().setText(suitListBean.getProductName());
            holder.getSuitinfo_tv_item_num().setText("x"+suitListBean.getNum());


            // Same position-based callback as the plain order rows, but the listener type here has
            // only this one method.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener!=null){
                        itemClickListener.onChildItemClickListener(v,position);
                    }
                }
            });

    }

    @Override
    public int getItemCount(){
       // A null list counts as empty, which covers the time before setSuitInfoListBeans is first
       // called.
       return suitInfoListBeans==null?0:suitInfoListBeans.size();
    }


    public interface OnChildItemClickListener{
        public void onChildItemClickListener(View v, int postion);
    }


    public OnChildItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnChildItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
