/*
 * Keeps the widgets of one cart product row, looked up once by id from the inflated item view in
 * the constructor and then handed out through getters, so binding code can reach each view without
 * repeating findViewById. The row covers the selection box, picture, name, SKU and prices, an
 * optional redemption-price block, a quantity stepper with its current count, a nested list for
 * suit accessories, and a service block with date, time and address rows. No state is changed
 * after construction.
 */
package com.fenvavex.mall.cart2.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.view.NumberAddSubView;

/**
 * 子view
 */
public class ViewHolderChild{
    //收藏商品
    private Button btnFavorite;
    //删除商品
    private Button btnDelete;
    //商品布局
    private ConstraintLayout clChildLayout;
    //商品照片
    private ImageView ivProductPic;
    //商品名称
    private TextView tvProductName;
    /**
     * Selection box for this product, separate from the store-level box held by ViewHolderGroup.
     */
    private CheckBox checkBox;
    private TextView tvSkuNameValue;
    private TextView tvProductPrice;
    private TextView tvDiscountPrice;
    /**
     * Container for the redemption (换购) part of the row, whose discounted price is shown in
     * tvProductPlusPrice.
     */
    private RelativeLayout rlProductPlus;
    private TextView tvProductPlusPrice;
    private TextView tvCurNumb;
    /**
     * Custom plus/minus stepper for choosing quantity, shown alongside tvCurNumb, which holds the
     * current count as text.
     */
    private NumberAddSubView subViewSelect;
    /**
     * Nested list for the accessory items of a suit; it needs its own layout manager and adapter
     * set by the binding code.
     */
    private RecyclerView recyclerViewSuit;
    /**
     * Container for the service block; the three RelativeLayouts below are its tappable date, time
     * and address rows, and the three TextViews show the chosen values.
     */
    private LinearLayout llCartService;
    private TextView tvServiceDate;
    private TextView tvServiceTime;
    private TextView tvServiceAddress;

    private RelativeLayout rlCartServiceDate;
    private RelativeLayout rlCartServiceTime;
    private RelativeLayout rlCartServiceAddress;

    /**
     * Each field is a cast of findViewById on itemView, so an id missing from the layout leaves
     * that field null and its getter returns null, while a view of a different type throws
     * ClassCastException here. The sub and group arguments are not read.
     */
    public ViewHolderChild(View itemView,int sub, int group) {
        btnFavorite = (Button) itemView.findViewById(R.id.btn_favorite);
        btnDelete = (Button) itemView.findViewById(R.id.btn_delete);
        clChildLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_child_layout);
        ivProductPic = (ImageView) itemView.findViewById(R.id.iv_item_child_pic);
        tvProductName = (TextView) itemView.findViewById(R.id.tv_item_child_pro_name);
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_item_child_select);//选择
        tvSkuNameValue = (TextView) itemView.findViewById(R.id.tv_sku_name_value);//SKU：
        tvProductPrice = (TextView) itemView.findViewById(R.id.tv_product_price);//原价
        tvDiscountPrice = (TextView) itemView.findViewById(R.id.tv_discount_price);
        rlProductPlus = (RelativeLayout) itemView.findViewById(R.id.rl_product_plus);//换购商品
        tvProductPlusPrice = (TextView) itemView.findViewById(R.id.tv_product_plus_price);//换购商品折扣价格
        tvCurNumb = (TextView) itemView.findViewById(R.id.tv_cur_numb);//当前数量
        subViewSelect = (NumberAddSubView) itemView.findViewById(R.id.sub_view_numb_select);//选择数量加减
        recyclerViewSuit = (RecyclerView) itemView.findViewById(R.id.recycler_view_cart_suit);//附件单品
        llCartService = (LinearLayout) itemView.findViewById(R.id.ll_cart_service);
        tvServiceDate = (TextView) itemView.findViewById(R.id.tv_cart_servicedate);//服务日期
        tvServiceTime = (TextView) itemView.findViewById(R.id.tv_cart_servicetime);//服务时间
        tvServiceAddress = (TextView) itemView.findViewById(R.id.tv_cart_serviceaddress);//服务地址
        rlCartServiceDate = (RelativeLayout) itemView.findViewById(R.id.rl_cart_servicedate);//选择日期
        rlCartServiceTime = (RelativeLayout) itemView.findViewById(R.id.rl_cart_servicetime);//选择时间
        rlCartServiceAddress = (RelativeLayout) itemView.findViewById(R.id.rl_cart_serviceaddress);//选择地址


    }

    /**
     * Each getter returns the same instance found in the constructor, so listeners or text set
     * through it persist for as long as this holder is reused.
     */
    public Button getBtnFavorite() {
        return btnFavorite;
    }

    public Button getBtnDelete() {
        return btnDelete;
    }

    public ConstraintLayout getClChildLayout() {
        return clChildLayout;
    }

    public ImageView getIvProductPic() {
        return ivProductPic;
    }

    public TextView getTvProductName() {
        return tvProductName;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public TextView getTvSkuNameValue() {
        return tvSkuNameValue;
    }

    public TextView getTvProductPrice() {
        return tvProductPrice;
    }

    public TextView getTvDiscountPrice() {
        return tvDiscountPrice;
    }

    public RelativeLayout getRlProductPlus() {
        return rlProductPlus;
    }

    public TextView getTvProductPlusPrice() {
        return tvProductPlusPrice;
    }

    public TextView getTvCurNumb() {
        return tvCurNumb;
    }

    public NumberAddSubView getSubViewSelect() {
        return subViewSelect;
    }

    public RecyclerView getRecyclerViewSuit() {
        return recyclerViewSuit;
    }

    public LinearLayout getLlCartService() {
        return llCartService;
    }

    public TextView getTvServiceDate() {
        return tvServiceDate;
    }

    public TextView getTvServiceTime() {
        return tvServiceTime;
    }

    public TextView getTvServiceAddress() {
        return tvServiceAddress;
    }

    public RelativeLayout getRlCartServiceDate() {
        return rlCartServiceDate;
    }

    public RelativeLayout getRlCartServiceTime() {
        return rlCartServiceTime;
    }

    public RelativeLayout getRlCartServiceAddress() {
        return rlCartServiceAddress;
    }


}
