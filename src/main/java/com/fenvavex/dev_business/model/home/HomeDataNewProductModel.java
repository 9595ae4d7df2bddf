/*
 * Holds one banner or picture item as three text fields set and read through plain accessors;
 * nothing is validated, so unset fields stay null.
 */
package com.fenvavex.dev_business.model.home;

import java.io.Serializable;

/**
 * A banner or picture item of a channel page.
 */
public class HomeDataNewProductModel implements Serializable {

    private String navName;
    /**
     * Named imageUrl, not imgUrl as in the navigation icon, so name-based JSON binding needs the
     * matching key.
     */
    private String imageUrl;
    private String actionType;

    public String getNavName() {
        return navName;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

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
