/*
 * Shows a list of CouponDetailsModel rows in one of three layouts, chosen by the type string given
 * to the constructor. "1" is a store coupon to claim, "2" is a coupon with a check icon, and any
 * other value (null included) is a product coupon with claim and share actions.
 * setCouponDetailsModels swaps in a new list and redraws every row. onCreateViewHolder and
 * onBindViewHolder branch on the same fixed type, so each holder cast matches the holder that was
 * created. Taps go to the two listener fields along with the row position and the live list, and
 * any change to the models is left to the caller.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.cart.CouponDetailsModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.TimeUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.viewholder.ProductCouponReceiveViewHolder;
import com.fenvavex.mall.search.viewholder.StoreCouponReceiveViewHolder;
import com.fenvavex.mall.search.viewholder.StoreCouponViewHodler;

import java.util.ArrayList;
import java.util.List;

public class StoreCouponAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setCouponDetailsModels is called; getItemCount then reports 0, so binding never
     * reads it while it is null.
     */
    private List<CouponDetailsModel> couponDetailsModels;
    /**
     * Fixed at construction; only "1" and "2" are matched, and any other value selects the product
     * coupon layout.
     */
    private String type;

    public List<CouponDetailsModel> getCouponDetailsModels() {
        // When no list has been set this returns a fresh empty list, so callers can iterate
        // without a null check; that list is not kept, so adding to it changes nothing on screen.
        if (couponDetailsModels == null){
            return new ArrayList<>();
        }
        return couponDetailsModels;
    }

    public void setCouponDetailsModels(List<CouponDetailsModel> couponDetailsModels) {
        // Keeps the caller's list itself rather than a copy, then redraws every row; later edits
        // to that list need another notify call before they appear.
        this.couponDetailsModels = couponDetailsModels;
        notifyDataSetChanged();
    }

    public StoreCouponAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Putting the literal first keeps a null type from throwing and sends it to the last
        // branch.
        if ("1".equals(type)) {
            return new StoreCouponReceiveViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_dialog_store_coupon_receive, parent, false));
        } else if ("2".equals(type)) {
            return new StoreCouponViewHodler(LayoutInflater.from(context).inflate(R.layout.viewholder_dialog_store_coupon_promotions, parent, false));
        } else {
            return new ProductCouponReceiveViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_dialog_product_coupon_receive, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Must branch exactly as onCreateViewHolder does, because each cast below assumes the
        // holder class created for the same type.
        if ("1".equals(type)) {
            StoreCouponReceiveViewHolder storeCouponReceiveViewHolder = (StoreCouponReceiveViewHolder) holder;
            // The denomination is formatted by BigDecimalUtils.getMoneyValue with 2 as its scale
            // argument and prefixed with the yuan sign.
            storeCouponReceiveViewHolder.getCoupon_price().setText("¥" + BigDecimalUtils.getMoneyValue(couponDetailsModels.get(position).getDenomination(), 2));
            storeCouponReceiveViewHolder.getCoupon_desc().setText(couponDetailsModels.get(position).getCouponTypePageName());
            // Dashes inside each formatted time become dots, so the only dash left in the text is
            // the one separating the start from the end.
            storeCouponReceiveViewHolder.getCoupon_limit().setText(TimeUtils.formatDateTime(couponDetailsModels.get(position).getStartTime()).replace("-", ".") + "-" + TimeUtils.formatDateTime(couponDetailsModels.get(position).getEndTime()).replace("-", "."));
            // The minimum-spend note inserts getCouCondition into the format string unchanged.
            storeCouponReceiveViewHolder.getCoupon_note_tv().setText(String.format("满%s可用", couponDetailsModels.get(position).getCouCondition()));
            // The label is set on both branches because holders are reused; a label left unset
            // would keep the previous row's text.
            if ("1".equals(couponDetailsModels.get(position).getIsGet())) {
                storeCouponReceiveViewHolder.getCoupon_receive_tv().setText("去使用");
            } else {
                storeCouponReceiveViewHolder.getCoupon_receive_tv().setText("立即领取");
            }
            // A new listener is attached on every bind, replacing the one from the row this holder
            // showed before; OnNoDoubleClickListener filters out repeated taps.
            storeCouponReceiveViewHolder.getCoupon_receive_tv().setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Taps that arrive before a listener is set are ignored.
                    if (onCouponReceiveListener != null) {
                        onCouponReceiveListener.onCouponReceiveListener(position, couponDetailsModels);
                    }
                }
            });
        } else if ("2".equals(type)) {
            StoreCouponViewHodler storeCouponViewHodler = (StoreCouponViewHodler) holder;
            // Falls back to the platform page name when StringUtils.isEmpty reports the store page
            // name as empty.
            storeCouponViewHodler.getCoupon_name_tv().setText(StringUtils.isEmpty(couponDetailsModels.get(position).getCouponTypePageName()) ? couponDetailsModels.get(position).getCouponTypePlatPageName() : couponDetailsModels.get(position).getCouponTypePageName());
            // This layout shows getMoney, not the denomination used by the other two layouts.
            storeCouponViewHodler.getCoupon_price_tv().setText("¥" + BigDecimalUtils.getMoneyValue(couponDetailsModels.get(position).getMoney(), 2));
            // The icon only mirrors isCheck; a tap does not flip it here, so the row changes only
            // after the caller updates the model and notifies the adapter.
            if (couponDetailsModels.get(position).isCheck()) {
                storeCouponViewHodler.getCoupon_img().setImageResource(R.mipmap.icon_check_on);
            } else {
                storeCouponViewHodler.getCoupon_img().setImageResource(R.mipmap.icon_check_off);
            }
            storeCouponViewHodler.getCoupon_img().setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (onCheckImgClickListener != null) {
                        onCheckImgClickListener.onCheckImgClickListener(position, couponDetailsModels);
                    }
                }
            });
        } else {
            ProductCouponReceiveViewHolder productCouponReceiveViewHolder = (ProductCouponReceiveViewHolder) holder;
            productCouponReceiveViewHolder.getItem_left_price_tv().setText("¥" + BigDecimalUtils.getMoneyValue(couponDetailsModels.get(position).getDenomination(), 2));
            productCouponReceiveViewHolder.getItem_mid_desc_tv().setText(couponDetailsModels.get(position).getCouponTypePageName());
            productCouponReceiveViewHolder.getItem_mid_time_tv().setText(TimeUtils.formatDateTime(couponDetailsModels.get(position).getStartTime()).replace("-", ".") + "-" + TimeUtils.formatDateTime(couponDetailsModels.get(position).getEndTime()).replace("-", "."));
            productCouponReceiveViewHolder.getItem_left_note_tv().setText(String.format("满%s可用", couponDetailsModels.get(position).getCouCondition()));
            // Category "1" is labelled as a platform coupon; any other value, null included, is
            // labelled as a store coupon.
            productCouponReceiveViewHolder.getItem_mid_type_tv().setText(String.format("【%s】", "1".equals(couponDetailsModels.get(position).getCouponCategory()) ? "平台" : "店铺"));
            // Claimed rows get the use label, the visible state image and one background;
            // unclaimed rows get the two-line claim label, no state image and the other
            // background. Each is set both ways so recycled holders are reset.
            if ("1".equals(couponDetailsModels.get(position).getIsGet())) {
                productCouponReceiveViewHolder.getItem_right_confirm_tv().setText("去使用");
                productCouponReceiveViewHolder.getItem_mid_state_iv().setVisibility(View.VISIBLE);
                productCouponReceiveViewHolder.getItem_right_confirm_rel().setBackgroundResource(R.mipmap.icon_coupon_tv_hong_bg);
            } else {
                productCouponReceiveViewHolder.getItem_right_confirm_tv().setText("立即\n领取");
                productCouponReceiveViewHolder.getItem_mid_state_iv().setVisibility(View.GONE);
                productCouponReceiveViewHolder.getItem_right_confirm_rel().setBackgroundResource(R.mipmap.icon_coupon_tv_hui_bg);
            }
            productCouponReceiveViewHolder.getItem_right_confirm_rel().setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (onCouponReceiveListener != null) {
                        onCouponReceiveListener.onCouponReceiveListener(position, couponDetailsModels);
                    }
                }
            });
            // Sharing goes through the same OnCouponReceiveListener, so one listener object
            // handles both claim and share taps.
            productCouponReceiveViewHolder.getItem_mid_share_tv().setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (onCouponReceiveListener != null) {
                        onCouponReceiveListener.onCouponShareListener(position, couponDetailsModels);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return couponDetailsModels == null ? 0 : couponDetailsModels.size();
    }


    //自定义一个接口，用于对外暴露我们定义的方法。
    public OnCheckImgClickListener onCheckImgClickListener;

    public interface OnCheckImgClickListener {
        void onCheckImgClickListener(int position, List<CouponDetailsModel> couponDetailsModels);
    }

    public void setOnCheckImgClickListener(OnCheckImgClickListener onCheckImgClickListener) {
        this.onCheckImgClickListener = onCheckImgClickListener;
    }

    //自定义一个接口，用于对外暴露我们定义的方法。
    public OnCouponReceiveListener onCouponReceiveListener;

    /**
     * Implementers must provide both callbacks, though the store layout only fires the claim one
     * and the product layout fires both.
     */
    public interface OnCouponReceiveListener {
        void onCouponReceiveListener(int position, List<CouponDetailsModel> couponDetailsModels);

        void onCouponShareListener(int position, List<CouponDetailsModel> couponDetailsModels);
    }

    public void setOnCouponReceiveListener(OnCouponReceiveListener onCouponReceiveListener) {
        this.onCouponReceiveListener = onCouponReceiveListener;
    }
}
