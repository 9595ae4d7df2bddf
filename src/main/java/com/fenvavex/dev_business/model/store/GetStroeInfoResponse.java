/*
 * Adds one StoreInfoModel to what MKBaseResponse carries; it reads null until setStoreInfo stores
 * a value.
 */
package com.fenvavex.dev_business.model.store;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class GetStroeInfoResponse extends MKBaseResponse {
    private StoreInfoModel storeInfo;

    public StoreInfoModel getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoModel storeInfo) {
        this.storeInfo = storeInfo;
    }
}
