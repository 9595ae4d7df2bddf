/*
 * Holds a store category's uuid and display name as two strings, set and read through plain
 * accessors and both null until set.
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;

/**
 * A category of a store.
 */
public class CategroyModel implements Serializable {

    private String uuid;
    private String categoryName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
