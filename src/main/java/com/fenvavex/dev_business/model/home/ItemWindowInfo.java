/*
 * Holds one product card as plain fields filled from a reply; every field starts null, and the
 * accessors neither check nor convert values.
 */
package com.fenvavex.dev_business.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * A product shown in a window of a channel page, the cart's recommendations or the browsing
 * history.
 */
public class ItemWindowInfo implements Serializable {

    private String uuid;
    private String name;
    private String desc;
    private String imageUrl;
    /**
     * Price and sale count are kept as text exactly as sent, so parse them before any arithmetic
     * or numeric comparison; as text, "10" sorts before "9".
     */
    private String price;
    private String saleCount;
    private String actionType;
    /**
     * Null when the reply carries no privilege types; the getter hands back this same list, so a
     * caller's edits change the bean.
     */
    private List<String> privilegeTypes;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public List<String> getPrivilegeTypes() {
        return privilegeTypes;
    }

    public void setPrivilegeTypes(List<String> privilegeTypes) {
        this.privilegeTypes = privilegeTypes;
    }
}
