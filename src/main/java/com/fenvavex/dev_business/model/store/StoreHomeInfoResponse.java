/*
 * Adds five parts to MKBaseResponse: two StoreBannerModel arrays, one StoreInfoModel and two
 * StoreProductModel arrays. The underscored field names carry into the accessors, such as
 * getStore_banner, so bean property names match the fields exactly. Each part reads null until
 * set, and the array getters return the stored arrays themselves.
 */
package com.fenvavex.dev_business.model.store;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class StoreHomeInfoResponse extends MKBaseResponse {
    private StoreBannerModel[] store_banner;
    private StoreBannerModel[] store_ad;
    private StoreInfoModel storeInfo;
    /**
     * Both product arrays share the element type; only the field each sits in separates the hot
     * window from the regular one.
     */
    private StoreProductModel[] store_hotProductWindow;
    private StoreProductModel[] store_productWindow;

    public StoreBannerModel[] getStore_banner() {
        return store_banner;
    }

    public void setStore_banner(StoreBannerModel[] store_banner) {
        this.store_banner = store_banner;
    }

    public StoreBannerModel[] getStore_ad() {
        return store_ad;
    }

    public void setStore_ad(StoreBannerModel[] store_ad) {
        this.store_ad = store_ad;
    }

    public StoreInfoModel getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoModel storeInfo) {
        this.storeInfo = storeInfo;
    }

    public StoreProductModel[] getStore_hotProductWindow() {
        return store_hotProductWindow;
    }

    public void setStore_hotProductWindow(StoreProductModel[] store_hotProductWindow) {
        this.store_hotProductWindow = store_hotProductWindow;
    }

    public StoreProductModel[] getStore_productWindow() {
        return store_productWindow;
    }

    public void setStore_productWindow(StoreProductModel[] store_productWindow) {
        this.store_productWindow = store_productWindow;
    }
}
