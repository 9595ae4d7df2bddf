/*
 * Pairs an array of LogisticsCompanyModel with one StoreAddressModel, on top of the fields
 * inherited from MKBaseResponse. The getter hands back the stored array itself rather than a copy,
 * so writing into it changes this response. Either field is null until it is set.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class DeliverGoodsResponse extends MKBaseResponse {
    private LogisticsCompanyModel[] logisticsCompanyModels;
    private StoreAddressModel storeAddress;

    public LogisticsCompanyModel[] getLogisticsCompanyModels() {
        return logisticsCompanyModels;
    }

    public void setLogisticsCompanyModels(LogisticsCompanyModel[] logisticsCompanyModels) {
        this.logisticsCompanyModels = logisticsCompanyModels;
    }

    public StoreAddressModel getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(StoreAddressModel storeAddress) {
        this.storeAddress = storeAddress;
    }
}
