/*
 * Holds one slide entry with an action type, an image URL and a name. navName has a getter but no
 * setter, so only the other two fields can be changed through this class.
 */
package com.fenvavex.dev_business.model.home;

import java.io.Serializable;

public class SlideAD implements Serializable{
    private String actionType;
    private String imageUrl;
    private String navName;

    public String getNavName() {
        return navName;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
