/*
 * Groups cart items by store: it holds the store's identity, its selection and validity flags,
 * coupon and promotion lists, service scheduling text, and the list of ShopCarModel items shown
 * under it. It extends MKBaseResponse, so it also carries whatever that base type declares. All
 * accessors only store and return values; nothing here counts coupons, checks items or derives the
 * store's checked state from its items.
 */
package com.fenvavex.dev_business.model.cart;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

/**
 * 购物车分店铺
 */

public class ShopCarStoreModel extends MKBaseResponse {


    /**
     * Independent of the checked flags of the items in shopCarModels; setting one never changes
     * the others.
     */
    private boolean checked;// 选中
    private boolean existedInDB;// true失效(分店)
    /**
     * Text kept apart from couponList; this class never derives it from couponList.size().
     */
    private String couponCount; // 该店可用优惠券张数
    private String storeName; // 店名称
    private String storeUuid; // 店铺uuid
    /**
     * Public, like the service fields below, so it can be set without going through its setter.
     */
    public String productType; // 商品类型
    private PromotionsModel[] promotions;// 活动列表
    private List<CouponDetailsModel> couponList; // 该店可用优惠券
    /**
     * Null until set and stored by reference, so items added to the caller's list later also
     * appear here; items are not given this store as their carStoreModel.
     */
    private List<ShopCarModel> shopCarModels;
    public String serviceTime;    // 服务时间
    public String serviceDate;    // 服务日期
    public String serviceArea;    //服务区域
    public String serviceAreaName;    //家政服务区域名称
    private boolean showToBlance;
    private boolean suppotCod;//是否支持货到付款
    /**
     * Written by both setAllEditMode and setIsAllEditMode, which behave the same; isAllCheckBox
     * likewise has two setters, and both flags start false.
     */
    private boolean isAllEditMode = false;
    private boolean isAllCheckBox = false;

    public List<ShopCarModel> getShopCarModels() {
        return shopCarModels;
    }

    public void setShopCarModels(List<ShopCarModel> shopCarModels) {
        this.shopCarModels = shopCarModels;
    }

    public String getServiceAreaName() {
        return serviceAreaName;
    }

    public void setServiceAreaName(String serviceAreaName) {
        this.serviceAreaName = serviceAreaName;
    }

    public boolean isShowToBlance() {
        return showToBlance;
    }

    public void setShowToBlance(boolean showToBlance) {
        this.showToBlance = showToBlance;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setAllEditMode(boolean allEditMode) {
        isAllEditMode = allEditMode;
    }

    public void setAllCheckBox(boolean allCheckBox) {
        isAllCheckBox = allCheckBox;
    }

    public boolean isAllEditMode() {
        return isAllEditMode;
    }

    public void setIsAllEditMode(boolean allEditMode) {
        isAllEditMode = allEditMode;
    }

    public boolean isAllCheckBox() {
        return isAllCheckBox;
    }

    public void setIsAllCheckBox(boolean allCheckBox) {
        isAllCheckBox = allCheckBox;
    }

    public boolean isSuppotCod() {
        return suppotCod;
    }

    public void setSuppotCod(boolean suppotCod) {
        this.suppotCod = suppotCod;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List<CouponDetailsModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponDetailsModel> couponList) {
        this.couponList = couponList;
    }

    public boolean isExistedInDB() {
        return existedInDB;
    }

    public void setExistedInDB(boolean existedInDB) {
        this.existedInDB = existedInDB;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this store's promotions.
     */
    public PromotionsModel[] getPromotions() {
        return promotions;
    }

    public void setPromotions(PromotionsModel[] promotions) {
        this.promotions = promotions;
    }


}
