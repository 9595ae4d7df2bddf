/*
 * Holds one navigation icon as three text fields (label, image address and action), each set and
 * read through plain accessors with no checks, so any of them may be null.
 */
package com.fenvavex.dev_business.model.home;

import java.io.Serializable;

/**
 * A navigation icon of a channel page.
 */
public class HomeDataNavigationModel implements Serializable {

    private String navName;
    private String imgUrl;
    /**
     * Stored as raw text; nothing in this class interprets it.
     */
    private String actionType;

    public String getNavName() {
        return navName;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
