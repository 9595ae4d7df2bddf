/*
 * Models two levels of categories: CateModel for a top category, and the nested SubCateModel for
 * each child. Both levels carry uuid, name and icon, but only the top level has actionType and a
 * list of children. Both are Serializable, so a chosen category can be passed to another screen
 * whole.
 */
package com.fenvavex.dev_business.model.category;

import java.io.Serializable;

/**
 * A top category of the category tab, with its sub-categories.
 */
public class CateModel implements Serializable {

    private String uuid;
    private String categoryName;
    private String icon;
    /**
     * Text whose values are not interpreted in this class.
     */
    private String actionType;
    /**
     * An array, which is null when the key is missing; a top category with no children may arrive
     * as null or empty, so check both.
     */
    private SubCateModel[] subCategoryList;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public SubCateModel[] getSubCategoryList() {
        return subCategoryList;
    }

    public void setSubCategoryList(SubCateModel[] subCategoryList) {
        this.subCategoryList = subCategoryList;
    }

    /**
     * Static, so it is built without a CateModel instance, and it holds no link back to its
     * parent.
     */
    public static class SubCateModel implements Serializable {

        private String uuid;
        private String categoryName;
        private String icon;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
