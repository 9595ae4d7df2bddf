/*
 * Caches the child views of one refund list row, so a RecyclerView adapter can fill them on each
 * bind without searching the layout again. The constructor looks up every view once by its
 * resource id and stores it in a field. The adapter then reaches the views through the getters.
 * The setters only swap the reference kept in a field. They do not add, remove or replace anything
 * in the row's layout, so a view passed in is only shown if it already sits in that layout. All
 * state lives in these fields and is reused each time the holder is recycled for another row.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class RefundListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each field is filled once in the constructor. An id that is absent from the inflated layout
     * leaves its field null, so a caller working with a layout that may lack an id must check for
     * null before using the view.
     */
    private TextView refund_store_name;
    private ImageView refund_item_image;
    private RelativeLayout refund_product_content;
    private TextView refund_store_status;
    private TextView refund_item_name;
    private TextView refund_item_sku;
    private TextView refund_total_price;
    /**
     * Each btn_ view is cast to TextView. Each has a getter, and every one except btn_logistics
     * also has a setter.
     */
    private TextView btn_right;
    private TextView btn_center;
    private TextView btn_left;
    private TextView btn_red;
    private TextView btn_logistics;
    private TextView btn_look;
    private TextView btn_undo;
    private TextView btn_delete;
    private TextView btn_confirm;

    public TextView getTvReturntotalPay() {
        return tvReturntotalPay;
    }

    public TextView getTvGoldenBeanRefund() {
        return tvGoldenBeanRefund;
    }

    public TextView getTvReturnMoney() {
        return tvReturnMoney;
    }

    /**
     * These three views, like tvProductPrice and tvProductNum, have getters but no setters, so
     * their references can only be assigned in the constructor.
     */
    private TextView tvReturntotalPay;//退款总额：¥
    private TextView tvGoldenBeanRefund;//退款金豆：¥
    private TextView tvReturnMoney;//退现金：¥

    public TextView getTvProductPrice() {
        return tvProductPrice;
    }

    private TextView tvProductPrice;

    public TextView getTvProductNum() {
        return tvProductNum;
    }

    private TextView tvProductNum;

    /**
     * Each findViewById call searches the itemView subtree once. Doing all lookups here means a
     * recycled holder skips them on every later bind. The explicit casts throw ClassCastException
     * while the holder is being built if the layout puts a different widget type under an id, for
     * example if refund_product_content is not a RelativeLayout or a subclass of it.
     */
    public RefundListViewHolder(View itemView) {
        super(itemView);
        refund_store_name = (TextView) itemView.findViewById(R.id.refund_store_name);
        refund_item_image = (ImageView) itemView.findViewById(R.id.refund_item_image);
        refund_product_content = (RelativeLayout) itemView.findViewById(R.id.refund_product_content);
        refund_store_status = (TextView) itemView.findViewById(R.id.refund_store_status);
        refund_item_name = (TextView) itemView.findViewById(R.id.refund_item_name);
        refund_item_sku = (TextView) itemView.findViewById(R.id.refund_item_sku);
        refund_total_price = (TextView) itemView.findViewById(R.id.refund_total_price);
        btn_right = (TextView)itemView.findViewById(R.id.btn_right);
        btn_center = (TextView)itemView.findViewById(R.id.btn_center);
        btn_left = (TextView)itemView.findViewById(R.id.btn_left);
        btn_red = (TextView)itemView.findViewById(R.id.btn_red);
        btn_logistics=(TextView)itemView.findViewById(R.id.btn_logistics);
        btn_look = (TextView)itemView.findViewById(R.id.btn_look);
        btn_undo = (TextView)itemView.findViewById(R.id.btn_undo);
        btn_delete = (TextView)itemView.findViewById(R.id.btn_delete);
        btn_confirm = (TextView)itemView.findViewById(R.id.btn_confirm);
        // From here on the resource ids are spelled differently from the fields, for example
        // tv_return_total_pay feeds tvReturntotalPay. A field rename therefore needs no layout
        // change, and a layout id rename must be matched here.
        tvReturntotalPay = (TextView)itemView.findViewById(R.id.tv_return_total_pay);
        tvGoldenBeanRefund = (TextView)itemView.findViewById(R.id.tv_golden_bean_refund);
        tvReturnMoney = (TextView)itemView.findViewById(R.id.tv_return_money);
        tvProductPrice = (TextView)itemView.findViewById(R.id.tv_product_price);
        tvProductNum = (TextView)itemView.findViewById(R.id.tv_product_num);
    }

    public TextView getRefund_store_name() {
        return refund_store_name;
    }

    /**
     * Replaces only the cached reference. The previous view stays in the row's layout and keeps
     * any text already set on it, while later calls through the getter reach the new view.
     */
    public void setRefund_store_name(TextView refund_store_name) {
        this.refund_store_name = refund_store_name;
    }

    public ImageView getRefund_item_image() {
        return refund_item_image;
    }

    public void setRefund_item_image(ImageView refund_item_image) {
        this.refund_item_image = refund_item_image;
    }

    public RelativeLayout getRefund_product_content() {
        return refund_product_content;
    }

    public void setRefund_product_content(RelativeLayout refund_product_content) {
        this.refund_product_content = refund_product_content;
    }

    public TextView getRefund_store_status() {
        return refund_store_status;
    }

    public void setRefund_store_status(TextView refund_store_status) {
        this.refund_store_status = refund_store_status;
    }

    public TextView getRefund_item_name() {
        return refund_item_name;
    }

    public void setRefund_item_name(TextView refund_item_name) {
        this.refund_item_name = refund_item_name;
    }

    public TextView getRefund_item_sku() {
        return refund_item_sku;
    }

    public void setRefund_item_sku(TextView refund_item_sku) {
        this.refund_item_sku = refund_item_sku;
    }

    public TextView getRefund_total_price() {
        return refund_total_price;
    }

    public void setRefund_total_price(TextView refund_total_price) {
        this.refund_total_price = refund_total_price;
    }

    public TextView getBtn_right() {
        return btn_right;
    }

    public void setBtn_right(TextView btn_right) {
        this.btn_right = btn_right;
    }

    public TextView getBtn_center() {
        return btn_center;
    }

    public void setBtn_center(TextView btn_center) {
        this.btn_center = btn_center;
    }

    public TextView getBtn_left() {
        return btn_left;
    }

    public void setBtn_left(TextView btn_left) {
        this.btn_left = btn_left;
    }
    public TextView getBtn_red() {
        return btn_red;
    }

    public void setBtn_red(TextView btn_red) {
        this.btn_red = btn_red;
    }


    public TextView getBtn_look() {
        return btn_look;
    }

    public void setBtn_look(TextView btn_look) {
        this.btn_look = btn_look;
    }

    public TextView getBtn_undo() {
        return btn_undo;
    }

    public void setBtn_undo(TextView btn_undo) {
        this.btn_undo = btn_undo;
    }

    public TextView getBtn_delete() {
        return btn_delete;
    }

    public void setBtn_delete(TextView btn_delete) {
        this.btn_delete = btn_delete;
    }

    public TextView getBtn_confirm() {
        return btn_confirm;
    }

    public void setBtn_confirm(TextView btn_confirm) {
        this.btn_confirm = btn_confirm;
    }

    /**
     * btn_logistics is the only btn_ view without a setter, so it always refers to the view found
     * in the constructor.
     */
    public TextView getBtn_logistics() {
        return btn_logistics;
    }
}
