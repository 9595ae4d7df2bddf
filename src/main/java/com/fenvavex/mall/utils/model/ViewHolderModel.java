/*
 * A mutable row holder with no logic. Which fields a row fills depends on its itemType, and any
 * field left unset is null.
 */
package com.fenvavex.mall.utils.model;

/**
 * One row of a list built by the data centres. itemType picks the row's layout; imageName holds
 * the row's picture or items (a drawable id, a text or a list, as the row type needs); extObj
 * holds the sub rows.
 */
public class ViewHolderModel {

    private String itemType;
    /**
     * A second key below itemType; title rows use it to name the section they head.
     */
    private String subItemType;
    private String title;
    private String subTitle;
    private String badgeValue;
    /**
     * Typed as Object so one row class can carry an id, a text or a list. The adapter must cast it
     * to whatever its itemType puts there, and a wrong cast fails only at run time.
     */
    private Object imageName;
    /**
     * Also an Object, which the reader casts just as it does imageName.
     */
    private Object extObj;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getSubItemType() {
        return subItemType;
    }

    public void setSubItemType(String subItemType) {
        this.subItemType = subItemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBadgeValue() {
        return badgeValue;
    }

    public void setBadgeValue(String badgeValue) {
        this.badgeValue = badgeValue;
    }

    public Object getImageName() {
        return imageName;
    }

    public void setImageName(Object imageName) {
        this.imageName = imageName;
    }

    public Object getExtObj() {
        return extObj;
    }

    public void setExtObj(Object extObj) {
        this.extObj = extObj;
    }
}
