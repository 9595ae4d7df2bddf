/*
 * Caches the child views of a cart line row so an adapter can bind it without repeated lookups.
 * The constructor resolves each view by id once from the inflated row; getters return those
 * references, and setters swap a cached reference without touching the row. Besides the check box,
 * picture, name, price and count controls, edit and non-edit layouts, a nested list and a
 * plus-price block, the seven service views that CartItemServiceViewHolder finds are cached by the
 * same ids. RecyclerView reuses a holder across positions, so any text or visibility set on these
 * views carries over to the next item unless set again.
 */
package com.fenvavex.mall.cart.viewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

/**
 * description：购物车明细适配器VH
 */
public class CartItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_product_plus_price;

    private RelativeLayout rel_product_plus;

    /**
     * This is a nested RecyclerView, and nothing here gives it a layout manager or adapter.
     * Whoever binds the row must set both before it can show items.
     */
    private RecyclerView cart_suit_recycler;

    /**
     * 选中
     */
    private CheckBox cb_check;

    /**
     * 商品图片
     */
    private ImageView iv_adapter_list_pic;

    /**
     * 商品名称
     */
    private TextView tv_product_name;

    /**
     * 商品描述
     */
    private TextView tv_product_desc;

    /**
     * 商品价格
     */
    private TextView tv_price;

    /**
     * 购买数量
     */
    private TextView tv_count;

    /**
     * 购买数量+
     */
    private ImageView iv_increase;

    /**
     * 购买数量-
     */
    private ImageView iv_decrease;

    /**
     * 未编辑状态
     */
    private RelativeLayout rl_no_edtor;

    /**
     * 商品型号
     */
    private TextView tv_sku_name_value;

    /**
     * 商品总价
     */
    private TextView tv_discount_price;

    /**
     * 购买数量
     */
    private TextView tv_buy_num;

    /**
     * 编辑状态
     */
    private LinearLayout ll_edtor;

    /**
     * 商品属性
     */
    private TextView tv_colorsize;

    /**
     * 删除商品
     */
    private TextView tv_goods_delete;

    /**
     * Kept as a plain View with no cast, so any view type under bottom_sep is accepted.
     */
    private View bottom_sep;

    /**
     * The service fields are the container plus three layout and text pairs. They are found by the
     * same ids that CartItemServiceViewHolder uses.
     */
    private LinearLayout cart_service_linear;

    private RelativeLayout cart_servicedate_rel;
    private RelativeLayout cart_servicetime_rel;
    private RelativeLayout cart_serviceaddress_rel;

    private TextView cart_servicedate_tv;
    private TextView cart_servicetime_tv;
    private TextView cart_serviceaddress_tv;

    /**
     * Lookups run once per holder. A missing id leaves its field null, and a view of another type
     * than its cast throws ClassCastException while the holder is built.
     */
    public CartItemViewHolder(View itemView) {
        super(itemView);
        // The plus-price label and its block are looked up separately, and nothing here ties their
        // visibility together.
        tv_product_plus_price = (TextView) itemView.findViewById(R.id.tv_product_plus_price);
        rel_product_plus = (RelativeLayout) itemView.findViewById(R.id.rel_product_plus);
        cart_suit_recycler = (RecyclerView) itemView.findViewById(R.id.cart_suit_recycler);
        // Found under check_box, a different id from the one CartGroupViewHolder uses for its
        // check box.
        cb_check = (CheckBox) itemView.findViewById(R.id.check_box);
        // 与 tv_sku_name_value 指向同一控件
        tv_product_desc = (TextView) itemView.findViewById(R.id.tv_sku_name_value);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        // The plus and minus controls are cast to ImageView even though their ids are tv_add and
        // tv_reduce, so the layout must declare them as image views.
        iv_increase = (ImageView) itemView.findViewById(R.id.tv_add);
        iv_decrease = (ImageView) itemView.findViewById(R.id.tv_reduce);
        // The count is read from tv_num; tv_buy_num, fetched below, is a separate view.
        tv_count = (TextView) itemView.findViewById(R.id.tv_num);
        rl_no_edtor = (RelativeLayout) itemView.findViewById(R.id.rl_no_edtor);
        // This looks up the same id as tv_product_desc, so both getters return one TextView until
        // a setter replaces either field.
        tv_sku_name_value = (TextView) itemView.findViewById(R.id.tv_sku_name_value);
        tv_discount_price = (TextView) itemView.findViewById(R.id.tv_discount_price);
        tv_buy_num = (TextView) itemView.findViewById(R.id.tv_buy_num);
        ll_edtor = (LinearLayout) itemView.findViewById(R.id.ll_edtor);
        tv_colorsize = (TextView) itemView.findViewById(R.id.tv_colorsize);
        tv_goods_delete = (TextView) itemView.findViewById(R.id.tv_goods_delete);
        iv_adapter_list_pic = (ImageView) itemView.findViewById(R.id.iv_adapter_list_pic);
        bottom_sep = itemView.findViewById(R.id.bottom_sep);
        // The name text comes from the tv_intro id.
        tv_product_name = (TextView) itemView.findViewById(R.id.tv_intro);

        cart_service_linear=(LinearLayout)itemView.findViewById(R.id.cart_service_linear);
        cart_servicedate_rel=(RelativeLayout) itemView.findViewById(R.id.cart_servicedate_rel);
        cart_servicetime_rel=(RelativeLayout)itemView.findViewById(R.id.cart_servicetime_rel);
        cart_serviceaddress_rel=(RelativeLayout)itemView.findViewById(R.id.cart_serviceaddress_rel);
        cart_servicedate_tv=(TextView)itemView.findViewById(R.id.cart_servicedate_tv);
        cart_servicetime_tv=(TextView)itemView.findViewById(R.id.cart_servicetime_tv);
        cart_serviceaddress_tv=(TextView)itemView.findViewById(R.id.cart_serviceaddress_tv);
    }

    public RelativeLayout getRel_product_plus() {
        return rel_product_plus;
    }

    public TextView getTv_product_plus_price() {
        return tv_product_plus_price;
    }

    public RelativeLayout getCart_servicedate_rel() {
        return cart_servicedate_rel;
    }

    public RelativeLayout getCart_servicetime_rel() {
        return cart_servicetime_rel;
    }

    public RelativeLayout getCart_serviceaddress_rel() {
        return cart_serviceaddress_rel;
    }

    public LinearLayout getCart_service_linear() {
        return cart_service_linear;
    }

    public TextView getCart_servicedate_tv() {
        return cart_servicedate_tv;
    }

    public TextView getCart_servicetime_tv() {
        return cart_servicetime_tv;
    }

    public TextView getCart_serviceaddress_tv() {
        return cart_serviceaddress_tv;
    }

    public RecyclerView getCart_suit_recycler() {
        return cart_suit_recycler;
    }

    public CheckBox getCb_check() {
        return cb_check;
    }

    /**
     * Setters change only the cached field. The view already in the row stays in place and keeps
     * anything set on it.
     */
    public void setCb_check(CheckBox cb_check) {
        this.cb_check = cb_check;
    }

    public ImageView getIv_adapter_list_pic() {
        return iv_adapter_list_pic;
    }

    public void setIv_adapter_list_pic(ImageView iv_adapter_list_pic) {
        this.iv_adapter_list_pic = iv_adapter_list_pic;
    }

    public TextView getTv_product_name() {
        return tv_product_name;
    }

    public void setTv_product_name(TextView tv_product_name) {
        this.tv_product_name = tv_product_name;
    }

    public TextView getTv_product_desc() {
        return tv_product_desc;
    }

    /**
     * Replacing tv_product_desc leaves tv_sku_name_value on the original view, so the two fields
     * no longer match.
     */
    public void setTv_product_desc(TextView tv_product_desc) {
        this.tv_product_desc = tv_product_desc;
    }

    public TextView getTv_price() {
        return tv_price;
    }

    public void setTv_price(TextView tv_price) {
        this.tv_price = tv_price;
    }

    public TextView getTv_count() {
        return tv_count;
    }

    public void setTv_count(TextView tv_count) {
        this.tv_count = tv_count;
    }

    public ImageView getIv_increase() {
        return iv_increase;
    }

    public void setIv_increase(ImageView iv_increase) {
        this.iv_increase = iv_increase;
    }

    public ImageView getIv_decrease() {
        return iv_decrease;
    }

    public void setIv_decrease(ImageView iv_decrease) {
        this.iv_decrease = iv_decrease;
    }

    public RelativeLayout getRl_no_edtor() {
        return rl_no_edtor;
    }

    public void setRl_no_edtor(RelativeLayout rl_no_edtor) {
        this.rl_no_edtor = rl_no_edtor;
    }

    public TextView getTv_sku_name_value() {
        return tv_sku_name_value;
    }

    /**
     * Likewise, this leaves tv_product_desc on whatever it held before.
     */
    public void setTv_sku_name_value(TextView tv_sku_name_value) {
        this.tv_sku_name_value = tv_sku_name_value;
    }

    public TextView getTv_discount_price() {
        return tv_discount_price;
    }

    public void setTv_discount_price(TextView tv_discount_price) {
        this.tv_discount_price = tv_discount_price;
    }

    public TextView getTv_buy_num() {
        return tv_buy_num;
    }

    public void setTv_buy_num(TextView tv_buy_num) {
        this.tv_buy_num = tv_buy_num;
    }

    public LinearLayout getLl_edtor() {
        return ll_edtor;
    }

    public void setLl_edtor(LinearLayout ll_edtor) {
        this.ll_edtor = ll_edtor;
    }

    public TextView getTv_colorsize() {
        return tv_colorsize;
    }

    public void setTv_colorsize(TextView tv_colorsize) {
        this.tv_colorsize = tv_colorsize;
    }

    public TextView getTv_goods_delete() {
        return tv_goods_delete;
    }

    public void setTv_goods_delete(TextView tv_goods_delete) {
        this.tv_goods_delete = tv_goods_delete;
    }

    /**
     * Returns a plain View, so callers can change its visibility or layout but need a cast for
     * anything type specific.
     */
    public View getBottom_sep() {
        return bottom_sep;
    }

    public void setBottom_sep(View bottom_sep) {
        this.bottom_sep = bottom_sep;
    }
}
