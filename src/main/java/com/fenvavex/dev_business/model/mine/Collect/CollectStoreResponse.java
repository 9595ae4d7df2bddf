/*
 * Adds a list of StoreModel entries to the MKBaseResponse fields; getStore returns exactly the
 * reference last passed to setStore, or null.
 */
package com.fenvavex.dev_business.model.mine.Collect;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class CollectStoreResponse extends MKBaseResponse {
    private List<StoreModel> Store;
    public List<StoreModel> getStore() {
        return Store;
    }

    public void setStore(List<StoreModel> store) {
        Store = store;
    }

}
