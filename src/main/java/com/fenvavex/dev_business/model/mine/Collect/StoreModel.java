/*
 * Holds one favourite store as text fields from the reply, plus a selection mark toggled while the
 * list is being edited.
 */
package com.fenvavex.dev_business.model.mine.Collect;

import java.io.Serializable;

/**
 * A store in the user's favourites.
 */
public class StoreModel implements Serializable {

    private String uuid;
    /**
     * uuid and storeUuid are separate ids; pass the one the target request expects.
     */
    private String storeUuid;
    private String storeName;
    private String storeLogo;
    private String salesDesc;
    /**
     * Kept as text exactly as sent, so parse it before any arithmetic.
     */
    private String collectCount;
    /** The app's own edit-mode mark, unselected at first. */
    private Boolean isSelected = false;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * May return null, since the setter takes any Boolean; Boolean.TRUE.equals(getIsSelected())
     * reads null as unselected without an unboxing NullPointerException.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
