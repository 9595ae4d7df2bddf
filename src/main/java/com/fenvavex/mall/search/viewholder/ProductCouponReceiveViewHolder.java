/*
 * Finds nine views of one coupon row by id in the constructor and exposes each through a getter:
 * seven text views, a RelativeLayout and an ImageView. No setters or listeners exist here, so the
 * binding code decides every text and image and must attach its own click handling to
 * item_right_confirm_rel.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ProductCouponReceiveViewHolder extends RecyclerView.ViewHolder {

    //1.各种组件的初始化
    private TextView item_left_price_tv;
    private TextView item_left_note_tv;
    private TextView item_mid_desc_tv;
    private TextView item_mid_time_tv;
    private TextView item_mid_share_tv;
    private TextView item_right_confirm_tv;
    private RelativeLayout item_right_confirm_rel;//点击区域
    private ImageView item_mid_state_iv;//领取状态 是否已领完
    private TextView item_mid_type_tv;//优惠类型//全部商品 指定分类 活动专享

    /**
     * The existing field comment lists three coupon scopes for this text; the holder does not
     * choose among them, and the binding code sets the text.
     */
    public TextView getItem_mid_type_tv() {
        return item_mid_type_tv;
    }

    public TextView getItem_left_price_tv() {
        return item_left_price_tv;
    }

    public TextView getItem_left_note_tv() {
        return item_left_note_tv;
    }

    public TextView getItem_mid_desc_tv() {
        return item_mid_desc_tv;
    }

    public TextView getItem_mid_time_tv() {
        return item_mid_time_tv;
    }

    public TextView getItem_mid_share_tv() {
        return item_mid_share_tv;
    }

    public TextView getItem_right_confirm_tv() {
        return item_right_confirm_tv;
    }

    public RelativeLayout getItem_right_confirm_rel() {
        return item_right_confirm_rel;
    }

    public ImageView getItem_mid_state_iv() {
        return item_mid_state_iv;
    }



    /**
     * All nine lookups run once per holder. A view missing from the inflated layout leaves only
     * its own field null, and only that getter then returns null.
     */
    public ProductCouponReceiveViewHolder(View itemView) {
        super(itemView);
        //2.初始化控件
        item_left_price_tv = (TextView) itemView.findViewById(R.id.item_left_price_tv);
        item_left_note_tv = (TextView) itemView.findViewById(R.id.item_left_note_tv);
        item_mid_desc_tv = (TextView) itemView.findViewById(R.id.item_mid_desc_tv);
        item_mid_time_tv = (TextView) itemView.findViewById(R.id.item_mid_time_tv);
        item_mid_share_tv = (TextView) itemView.findViewById(R.id.item_mid_share_tv);
        item_right_confirm_tv = (TextView) itemView.findViewById(R.id.item_right_confirm_tv);
        item_right_confirm_rel = (RelativeLayout) itemView.findViewById(R.id.item_right_confirm_rel);
        item_mid_state_iv = (ImageView) itemView.findViewById(R.id.item_mid_state_iv);
        item_mid_type_tv = (TextView)itemView.findViewById(R.id.item_mid_type_tv);
    }

}
