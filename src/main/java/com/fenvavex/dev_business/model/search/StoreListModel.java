/*
 * Describes one store row in a search result list; it extends the recycler base type so it can be
 * bound as a list item and implements Serializable so it can pass through Java serialization.
 */
package com.fenvavex.dev_business.model.search;

import com.fenvavex.dev_uikit.widget.adapter.RecyclerBaseObject;

import java.io.Serializable;

public class StoreListModel extends RecyclerBaseObject implements Serializable {
    private String uuid;
    private String storeName;
    private String storeLogo;
    /**
     * Counts are kept as strings, so they are shown as given and never parsed or checked here.
     */
    private String favoriteCount;
    private String saleCount;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }
}
