/*
 * Holds one favourite product as text fields from the reply, plus a selection mark the app sets
 * while the list is being edited.
 */
package com.fenvavex.dev_business.model.mine.Collect;

import java.io.Serializable;

/**
 * A product in the user's favourites.
 */
public class ItemModel implements Serializable {

    private String uuid;
    /**
     * Two ids are kept, uuid and productUuid; a caller must pass whichever one the target request
     * expects.
     */
    private String productUuid;
    private String name;
    private String imageUrl;
    private String price;
    /** The app's own edit-mode mark, unselected at first. */
    private Boolean isSelected = false;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Returns a Boolean object, and the setter accepts null, so test with Boolean.TRUE.equals to
     * avoid an unboxing NullPointerException.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
