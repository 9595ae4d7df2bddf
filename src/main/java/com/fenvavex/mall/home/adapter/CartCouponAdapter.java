/*
 * Lists coupons from an array in a RecyclerView. Each row shows the coupon's type name, its
 * denomination as a yuan amount with two decimals, and a validity range built from its start and
 * end time strings. A tap on the row's get button goes to an optional callback with that row's
 * progress bar, button and coupon. The claim request and the progress display are left to the
 * caller.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.cart.CouponDetailsModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.CartCouponViewHolder;

/**
 *  购物车优惠券
 */
public class CartCouponAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Fixed at construction and never replaced; a null array yields zero rows.
     */
    private CouponDetailsModel[] listModels;

    public CartCouponAdapter(Context context, CouponDetailsModel[] listModels) {
        this.context = context;
        this.listModels = listModels;
    }


    private OnClickDoGetCoupon onClickDoGetCoupon;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartCouponViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_cart_coupone, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final CartCouponViewHolder cartCouponViewHolder = (CartCouponViewHolder) holder;
        cartCouponViewHolder.getGet_coupon_desc().setText(listModels[position].getCouponTypeName());
        cartCouponViewHolder.getGet_coupon_price().setText("¥" + BigDecimalUtils.getMoneyValue(listModels[position].getDenomination(),2));
        // Both ends go through changeTimeStr and are joined with a dash, so a pattern like
        // "yyyy-MM-dd HH:mm" on each side shows as "yyyy.MM.dd-yyyy.MM.dd".
        cartCouponViewHolder.getGet_coupon_time().setText(changeTimeStr(listModels[position].getStartTime()) + "-" + changeTimeStr(listModels[position].getEndTime()));
        cartCouponViewHolder.getDo_get_coupon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDoGetCoupon != null) {
                    // Passes the holder's own views so the callback can show progress and change
                    // the button of the tapped row. The coupon is taken at the position captured
                    // when the row was bound.
                    onClickDoGetCoupon.onClickDoGetCoupon(cartCouponViewHolder.getProgressBar(),
                            cartCouponViewHolder.getDo_get_coupon(),listModels[position]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listModels == null ? 0 : listModels.length;
    }

    /**
     * Keeps the first ten characters and turns dashes into dots, e.g. "yyyy-MM-dd HH:mm" becomes
     * "yyyy.MM.dd". Null, empty or shorter strings come back unchanged.
     */
    private String changeTimeStr(String timeStr) {
        if (!TextUtils.isEmpty(timeStr) && timeStr.length()>=10){
            return timeStr.substring(0,10).replace("-",".");
        }else {
            return timeStr;
        }
    }

    /**
     * Implemented by the host to claim the given coupon, using the row's progress bar and button
     * for feedback.
     */
    public interface OnClickDoGetCoupon {
        void onClickDoGetCoupon(ProgressBar progressBar, View view, CouponDetailsModel couponDetailsModel);
    }

    public void setOnClickDoGetCoupon(OnClickDoGetCoupon onClickDoGetCoupon) {
        this.onClickDoGetCoupon = onClickDoGetCoupon;
    }

}
