/*
 * Holds one category entry as six strings that have getters only; with no setter or constructor
 * assigning them, values arrive only through Java deserialization or reflection.
 */
package com.fenvavex.dev_business.model.category;

import java.io.Serializable;

public class AzwxCategoryModel implements Serializable {
    private String iconPath;
    private String cateUrl;
    private String categoryName;
    private String parentUuid;
    private String uuid;
    /**
     * Kept as a String, so comparing positions as text puts "10" before "9"; parse them first for
     * numeric order.
     */
    private String position;

    public String getIconPath() {
        return iconPath;
    }

    public String getCateUrl() {
        return cateUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPosition() {
        return position;
    }
}
