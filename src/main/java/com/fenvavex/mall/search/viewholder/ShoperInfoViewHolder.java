/*
 * Finds the icon, title, price and style views of one shop row by id, and makes only the style
 * text clickable by registering the holder as its listener. onClick matches the style id and
 * forwards the view and the holder's current position to the OnShopInfoClickListener in a field,
 * skipping the call while that field is null. The field is read only at tap time, so the listener
 * may be set after construction.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ShoperInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    //1.各种组件的初始化
    private ImageView item_fc_shop_icon;
    private TextView item_fc_shop_title;
    private TextView item_fc_shop_price;
    private TextView item_fc_shop_style;


    public ShoperInfoViewHolder(View itemView) {
        super(itemView);
        //2.初始化控件
        item_fc_shop_icon = (ImageView) itemView.findViewById(R.id.item_fc_shop_icon);
        item_fc_shop_title = (TextView) itemView.findViewById(R.id.item_fc_shop_title);
        item_fc_shop_price = (TextView) itemView.findViewById(R.id.item_fc_shop_price);
        item_fc_shop_style = (TextView) itemView.findViewById(R.id.item_fc_shop_style);
        // The holder is the listener, so the tap reaches onClick and is recognised there only by
        // the view's id.
        item_fc_shop_style.setOnClickListener(this);
    }

    //3.自定义接口
    public interface OnShopInfoClickListener {
        void onShopInfoClickListener(View view, int position);
    }

    /**
     * Null until setOnShopInfoClickListener runs; taps before that are dropped silently.
     */
    private OnShopInfoClickListener onShopInfoClickListener;

    public ImageView getItem_fc_shop_icon() {
        return item_fc_shop_icon;
    }

    public void setItem_fc_shop_icon(ImageView item_fc_shop_icon) {
        this.item_fc_shop_icon = item_fc_shop_icon;
    }

    public TextView getItem_fc_shop_title() {
        return item_fc_shop_title;
    }

    public void setItem_fc_shop_title(TextView item_fc_shop_title) {
        this.item_fc_shop_title = item_fc_shop_title;
    }

    public TextView getItem_fc_shop_price() {
        return item_fc_shop_price;
    }

    public void setItem_fc_shop_price(TextView item_fc_shop_price) {
        this.item_fc_shop_price = item_fc_shop_price;
    }

    public TextView getItem_fc_shop_style() {
        return item_fc_shop_style;
    }

    /**
     * Replaces the stored reference only; the new view gets no click listener, so its taps never
     * reach onClick.
     */
    public void setItem_fc_shop_style(TextView item_fc_shop_style) {
        this.item_fc_shop_style = item_fc_shop_style;
    }


    public OnShopInfoClickListener getOnShopInfoClickListener() {
        return onShopInfoClickListener;
    }

    public void setOnShopInfoClickListener(OnShopInfoClickListener onShopInfoClickListener) {
        this.onShopInfoClickListener = onShopInfoClickListener;
    }

    @Override
    public void onClick(View view) {
        // Only one id is registered, so the single case covers every tap that arrives; any other
        // id does nothing.
        switch (view.getId()){
            case R.id.item_fc_shop_style:
                if (onShopInfoClickListener!=null){
                    onShopInfoClickListener.onShopInfoClickListener(view,getPosition());
                }
                break;
        }

    }
}
