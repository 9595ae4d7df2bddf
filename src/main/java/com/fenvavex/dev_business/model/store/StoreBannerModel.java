/*
 * Holds a store banner's picture address and its actionType as two plain strings, both null until
 * set.
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;

/**
 * A banner or ad picture of a store's home page.
 */
public class StoreBannerModel implements Serializable {

    private String imageUrl;
    /**
     * Kept as text, unparsed and unchecked here.
     */
    private String actionType;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
