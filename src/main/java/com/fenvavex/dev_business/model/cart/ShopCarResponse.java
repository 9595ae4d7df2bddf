/*
 * Carries a cart response: cart data, a list of window info items, and a list of cart entries
 * typed as Object so it can hold elements of mixed classes, each of which readers must check and
 * cast.
 */
package com.fenvavex.dev_business.model.cart;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.home.ItemWindowInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopCarResponse extends MKBaseResponse {


    public CartInfoModel cartInfo; // 购物车数据
    public List<ItemWindowInfo> itemWindowInfos; // 减免卷
    public ArrayList<Object> shopCarDatas; // 差异化购物车商品列表


    // ==========getter setter======================
    public CartInfoModel getCartInfo() {
        return cartInfo;
    }

    public void setCartInfo(CartInfoModel cartInfo) {
        this.cartInfo = cartInfo;
    }

    public List<ItemWindowInfo> getItemWindowInfos() {
        return itemWindowInfos;
    }

    public void setItemWindowInfos(List<ItemWindowInfo> itemWindowInfos) {
        this.itemWindowInfos = itemWindowInfos;
    }

    public ArrayList<Object> getShopCarDatas() {
        return shopCarDatas;
    }

    public void setShopCarDatas(ArrayList<Object> shopCarDatas) {
        this.shopCarDatas = shopCarDatas;
    }

    /**
     * Clears only shopCarDatas; cartInfo and itemWindowInfos stay set, and getShopCarDatas returns
     * null afterwards.
     */
    public void release() {
        this.shopCarDatas = null;
    }

}
