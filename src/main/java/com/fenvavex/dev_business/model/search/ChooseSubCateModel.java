/*
 * Holds a filter category's uuid and name as strings and a select flag the app toggles; all
 * accessors are plain and do no checks.
 */
package com.fenvavex.dev_business.model.search;

import java.io.Serializable;

/**
 * A category of the search filter; select is the app's own mark of the user's choice.
 */
public class ChooseSubCateModel implements Serializable {

    private String uuid;
    private String categoryName;
    /**
     * Primitive, so false until setSelect(true); nothing here clears the flag on other categories.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
