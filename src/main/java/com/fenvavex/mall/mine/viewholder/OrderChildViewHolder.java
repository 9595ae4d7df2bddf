/*
 * Caches the views of one order line: text views for name, two prices, num and sku, an image, a cx
 * text view with its RecyclerView, a FlowLayout, an after-sales view, and a second set of name,
 * image, num, sku and price views with suitinfo names. The constructor looks all fifteen up by id
 * once. Every field has a getter, and seven of them also have setters that only replace the stored
 * reference.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_uikit.widget.FlowLayout;
import com.fenvavex.mall.R;

public class OrderChildViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_item_name;
    private TextView tv_item_price_invalid;
    private TextView tv_item_price;
    private TextView tv_item_num;
    private TextView tv_item_sku;
    /**
     * Typed TextView though named btn, and its getter getBtnAfterSales is the one getter here that
     * drops the field's underscores.
     */
    private TextView btn_after_sales;//售后
    private TextView tv_item_cx;
    private RecyclerView rv_item_cx_give;
    private ImageView iv_item_image;
    private FlowLayout giveaway_flowlayout;

    /**
     * The five suitinfo views mirror the main item's name, image, num, sku and price fields but
     * come from separate order_suitinfo ids, so both sets can be filled in one row, and they have
     * getters but no setters.
     */
    private TextView suitinfo_tv_item_name;

    private ImageView suitinfo_iv_item_image;

    private TextView suitinfo_tv_item_num;

    private TextView suitinfo_tv_item_sku;

    private TextView suitinfo_tv_item_price;

    public TextView getSuitinfo_tv_item_name() {
        return suitinfo_tv_item_name;
    }

    public TextView getSuitinfo_tv_item_num() {
        return suitinfo_tv_item_num;
    }

    public TextView getSuitinfo_tv_item_sku() {
        return suitinfo_tv_item_sku;
    }

    public ImageView getSuitinfo_iv_item_image() {
        return suitinfo_iv_item_image;
    }

    public TextView getSuitinfo_tv_item_price() {
        return suitinfo_tv_item_price;
    }

    /**
     * Each lookup casts to the field's declared type, so a layout with a different widget class at
     * one of these ids throws ClassCastException, while a missing id leaves that field null.
     */
    public OrderChildViewHolder(View itemView) {
        super(itemView);

        tv_item_name =itemView.findViewById(R.id.order_item_name);
        tv_item_price_invalid =itemView.findViewById(R.id.order_item_price_invalid);
        tv_item_price =itemView.findViewById(R.id.order_item_price);
        tv_item_num =itemView.findViewById(R.id.order_item_num);
        tv_item_sku =itemView.findViewById(R.id.order_item_sku);
        // tv_item_cx and rv_item_cx_give read ids cx_tv and cx_give_rv, which do not follow the
        // field names, unlike the order_item ids above.
        tv_item_cx=itemView.findViewById(R.id.cx_tv);
        rv_item_cx_give=itemView.findViewById(R.id.cx_give_rv);
        iv_item_image =itemView.findViewById(R.id.order_item_image);
        giveaway_flowlayout=itemView.findViewById(R.id.giveaway_flowlayout);

        btn_after_sales=itemView.findViewById(R.id.btn_after_sales);

        suitinfo_tv_item_name = itemView.findViewById(R.id.order_suitinfo_item_name);
        suitinfo_iv_item_image = itemView.findViewById(R.id.order_suitinfo_item_image);
        suitinfo_tv_item_num = itemView.findViewById(R.id.order_suitinfo_item_num);
        suitinfo_tv_item_sku = itemView.findViewById(R.id.order_suitinfo_item_sku);
        suitinfo_tv_item_price = itemView.findViewById(R.id.order_suitinfo_item_price);
    }

    public TextView getBtnAfterSales() {
        return btn_after_sales;
    }

    public RecyclerView getRv_item_cx_give() {
        return rv_item_cx_give;
    }

    public TextView getTv_item_cx() {
        return tv_item_cx;
    }

    public FlowLayout getGiveaway_flowlayout() {
        return giveaway_flowlayout;
    }

    /**
     * Setters only reassign the field: they neither attach the new view to the row nor remove the
     * one found in the constructor, so a replacement shows only if it is already part of itemView.
     */
    public void setGiveaway_flowlayout(FlowLayout giveaway_flowlayout) {
        this.giveaway_flowlayout = giveaway_flowlayout;
    }

    public TextView getTv_item_name() {
        return tv_item_name;
    }

    /**
     * After this call the getter returns the given view, while the view found in the constructor
     * stays in the layout untouched.
     */
    public void setTv_item_name(TextView tv_item_name) {
        this.tv_item_name = tv_item_name;
    }

    public TextView getTv_item_price_invalid() {
        return tv_item_price_invalid;
    }

    public void setTv_item_price_invalid(TextView tv_item_price_invalid) {
        this.tv_item_price_invalid = tv_item_price_invalid;
    }

    public TextView getTv_item_price() {
        return tv_item_price;
    }

    public void setTv_item_price(TextView tv_item_price) {
        this.tv_item_price = tv_item_price;
    }

    public TextView getTv_item_num() {
        return tv_item_num;
    }

    public void setTv_item_num(TextView tv_item_num) {
        this.tv_item_num = tv_item_num;
    }

    public TextView getTv_item_sku() {
        return tv_item_sku;
    }

    public void setTv_item_sku(TextView tv_item_sku) {
        this.tv_item_sku = tv_item_sku;
    }

    public ImageView getIv_item_image() {
        return iv_item_image;
    }

    /**
     * Like the other setters, only the stored reference changes, and passing null makes
     * getIv_item_image return null from then on.
     */
    public void setIv_item_image(ImageView iv_item_image) {
        this.iv_item_image = iv_item_image;
    }
}
