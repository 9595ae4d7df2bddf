/*
 * Binds each product line of an order into a row of item_myorder_list. Each row shows the spec
 * text, the image, a struck-through market price beside the paid base price, the quantity and the
 * name, plus promotion notes with an optional nested list of gift products or coupons, and an
 * after-sales button. The list and context come from the constructor or the setters and are read
 * on every bind. Row taps and after-sales taps go to the one OnChildItemClickListener; when it is
 * null, taps do nothing.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.OrderModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.OrderChildViewHolder;

import java.util.List;

public class MyOrderChildAdapter extends RecyclerView.Adapter {

    private Context mcontext;
    private List<OrderModel.OrderList.DetailListBean> mdetailLists;
    /**
     * Optional; every click path checks it for null before calling it.
     */
    private OnChildItemClickListener itemClickListener;

    public MyOrderChildAdapter(Context mcontext, List<OrderModel.OrderList.DetailListBean> lists) {
        this.mcontext = mcontext;
        this.mdetailLists = lists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the layout params of the row's root in the XML are not
            // resolved against the RecyclerView.
            return new OrderChildViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_myorder_list,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            OrderChildViewHolder holder = (OrderChildViewHolder)viewHolder;
            final OrderModel.OrderList.DetailListBean detailList = mdetailLists.get(position);
               // Spec values are separated by semicolons and shown separated by spaces, e.g.
               // "Red;XL" becomes "Red XL". The view is hidden when there is no spec, so a
               // recycled row keeps no old text.
               if(detailList.getSpecValue()!=null &&detailList.getSpecValue().length()>0) {
                holder.getTv_item_sku().setVisibility(View.VISIBLE);
                holder.getTv_item_sku().setText(detailList.getSpecValue().replace(";", " "));
            }else{
                holder.getTv_item_sku().setVisibility(View.GONE);
            }

            QWImageLoader.getInstance().displayPlaceImage(detailList.getProductMainImageUrl(),R.mipmap.def_palceholder,holder.getIv_item_image());
            // Both prices are formatted to two decimals by BigDecimalUtils and prefixed with the
            // yuan sign; the market price is the one drawn crossed out below.
            holder.getTv_item_price_invalid().setText("¥"+ BigDecimalUtils.getMoneyValue(detailList.getMarketPrice(),2));
            holder.getTv_item_price().setText("¥"+BigDecimalUtils.getMoneyValue(detailList.getBasePrice(),2));
            holder.getTv_item_num().setText("x"+detailList.getBuyNum());
            holder.getTv_item_name().setText(detailList.getProductName());
            holder.getTv_item_price_invalid().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Reports the position this row was bound at, not the item itself.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener!=null){
                        itemClickListener.onChildItemClickListener(v,position);
                    }
                }
            });

           //展示优惠
            holder.getRv_item_cx_give().setVisibility(View.GONE);
            // The gift list is hidden first because holders are recycled; only the gift branches
            // below turn it back on.
            List<OrderModel.OrderList.DiscountModel> discountModels = mdetailLists.get(position).getDiscountModels();
            // Only discounts whose order free type is "3" add text. If none of them has that type,
            // the text view is shown with empty text.
            if(discountModels!=null &&discountModels.size()>0){
                holder.getTv_item_cx().setVisibility(View.VISIBLE);
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < discountModels.size(); i++) {
                    if("3".equals(discountModels.get(i).getOrderFreeType())){
                        // An empty note is appended as is, without a newline, so blank notes leave
                        // no blank lines; each non-empty note ends with a newline.
                        buffer.append(StringUtils.isEmpty(discountModels.get(i).getNote())?discountModels.get(i).getNote():(discountModels.get(i).getNote()+"\n"));
                        //赠送信息下还有赠送数据
                        if(discountModels.get(i).getGiftProductModelList()!=null && discountModels.get(i).getGiftProductModelList().size()>0){
                            //赠品礼包购买
                            holder.getRv_item_cx_give().setVisibility(View.VISIBLE);
                            // Gift products win over gift coupons within one discount; the type
                            // argument is "1" here and "2" for coupons.
                            CxGiveAdapter cxGiveAdapter = new CxGiveAdapter(mcontext,true,"1",false,discountModels.get(i).getGiftProductModelList());
                            holder.getRv_item_cx_give().setLayoutManager(new LinearLayoutManager(mcontext));
                            holder.getRv_item_cx_give().setAdapter(cxGiveAdapter);
                        }else if(discountModels.get(i).getGiftCouponModelList()!=null && discountModels.get(i).getGiftCouponModelList().size()>0){
                            //赠券购买
                            holder.getRv_item_cx_give().setVisibility(View.VISIBLE);
                            CxGiveAdapter cxGiveAdapter = new CxGiveAdapter(mcontext,true,"2",false, discountModels.get(i).getGiftCouponModelList());
                            holder.getRv_item_cx_give().setLayoutManager(new LinearLayoutManager(mcontext));
                            holder.getRv_item_cx_give().setAdapter(cxGiveAdapter);
                        }else{
                            // With several type-3 discounts, each later one overrides the list
                            // state set by an earlier one, so a last discount without gifts hides
                            // the list again.
                            holder.getRv_item_cx_give().setVisibility(View.GONE);
                        }
                    }
                }
                holder.getTv_item_cx().setText(buffer.toString());



            }else{
                holder.getTv_item_cx().setVisibility(View.GONE);
            }


            // The button appears only when both the service id and the type are present.
            // OnNoDoubleClickListener filters repeated taps, and the callback gets those two
            // strings rather than the position.
            if(detailList!=null && detailList.getAfterServiceUuid()!=null && detailList.getAfterServiceType()!=null){
                holder.getBtnAfterSales().setVisibility(View.VISIBLE);
                holder.getBtnAfterSales().setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if(itemClickListener!=null){
                            itemClickListener.onAfterSalesListener(detailList.getAfterServiceUuid(),detailList.getAfterServiceType());
                        }
                    }
                });
            }else {
                holder.getBtnAfterSales().setVisibility(View.GONE);
            }

    }

    @Override
    public int getItemCount(){
        // A null list counts as empty, so the adapter can be attached before data arrives.
        if (mdetailLists!=null){
            return mdetailLists.size();
        }
            return 0;

    }

    public Context getMcontext() {
        return mcontext;
    }

    public void setMcontext(Context mcontext) {
        this.mcontext = mcontext;
    }

    public List<OrderModel.OrderList.DetailListBean> getMdetailLists() {
        return mdetailLists;
    }

    /**
     * Replaces the reference only; unless the caller notifies the adapter, the RecyclerView keeps
     * showing the old rows.
     */
    public void setMdetailLists(List<OrderModel.OrderList.DetailListBean> mdetailLists) {
        this.mdetailLists = mdetailLists;
    }

    /**
     * Implemented by the owner of this adapter. The row callback gets the adapter position, and
     * the after-sales callback gets the service id and type.
     */
    public interface OnChildItemClickListener{
        public void onChildItemClickListener(View v, int postion);

        public void onAfterSalesListener(String afterServiceUuid, String afterServiceType);

    }

    public OnChildItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnChildItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
