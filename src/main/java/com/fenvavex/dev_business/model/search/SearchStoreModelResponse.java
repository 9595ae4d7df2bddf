/*
 * Wraps a store search result as an array of store rows that is stored and returned by reference
 * and stays null until set.
 */
package com.fenvavex.dev_business.model.search;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class SearchStoreModelResponse extends MKBaseResponse {
    private StoreListModel[] storeList;

    public StoreListModel[] getStoreList() {
        return storeList;
    }

    public void setStoreList(StoreListModel[] storeList) {
        this.storeList = storeList;
    }
}
