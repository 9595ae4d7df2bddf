/*
 * Shows the products a coupon applies to as RecyclerView cards, binding each product's name, its
 * price in yuan with two decimals and its picture. Padding alternates by position parity so that
 * cards in a two-column layout get a gap between columns. A tap hands the whole list and the
 * tapped position to an optional listener. setCouponShopModelList replaces the list by reference
 * and redraws all rows.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.CouponShopModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.CouponShopViewHolder;

import java.util.List;

/**
 * 优惠券商品列表
 */
public class CouponShopAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until set; getItemCount then reports zero rows.
     */
    private List<CouponShopModel> couponShopModelList;

    public List<CouponShopModel> getCouponShopModelList() {
        return couponShopModelList;
    }

    public void setCouponShopModelList(List<CouponShopModel> couponShopModelList) {
        this.couponShopModelList = couponShopModelList;
        notifyDataSetChanged();
    }

    /**
     * Public, so it can also be assigned directly; taps are ignored while it is null.
     */
    public OnShopItemClickListener onShopItemClickListener;

    public CouponShopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponShopViewHolder(LayoutInflater.from(context).inflate(R.layout.viewhodler_coupon_shop,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponShopViewHolder couponShopViewHolder = (CouponShopViewHolder) holder;
        // Example: position 4 gets 10 right and 10 bottom, position 5 gets 10 left and 10 bottom.
        // setPadding takes raw pixels, so the gap does not scale with screen density.
        if (position%2==0){
            couponShopViewHolder.getLinear_coupon_shop().setPadding(0,0,10,10);
        }else {
            couponShopViewHolder.getLinear_coupon_shop().setPadding(10,0,0,10);
        }
        couponShopViewHolder.getShop_name().setText(couponShopModelList.get(position).getName());
        // The price string from BigDecimalUtils gets the yuan sign in front.
        couponShopViewHolder.getShop_price().setText("¥" + BigDecimalUtils.getMoneyValue(couponShopModelList.get(position).getPrice(),2));
        QWImageLoader.getInstance().displayPlaceImage(couponShopModelList.get(position).getPic(),
                R.mipmap.def_palceholder,couponShopViewHolder.getShop_img());
        couponShopViewHolder.getLinear_coupon_shop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShopItemClickListener !=null){
                    // Sends the list rather than the item, so the listener reads the entry itself;
                    // the position is the one captured when the row was bound.
                    onShopItemClickListener.onShopItemClickListener(couponShopModelList,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before data is set.
        return couponShopModelList ==null?0:couponShopModelList.size();
    }

    public void setOnShopItemClickListener(OnShopItemClickListener onShopItemClickListener) {
        this.onShopItemClickListener = onShopItemClickListener;
    }

    /**
     * Receives the adapter's current list and the index of the tapped card.
     */
    public interface OnShopItemClickListener{
        void onShopItemClickListener(List<CouponShopModel> couponShopModelList, int position);
    }

}
