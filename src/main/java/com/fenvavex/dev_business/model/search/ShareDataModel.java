/*
 * Holds the content of one share as five strings and an int, all through plain accessors. Choosing
 * between the picture address and the drawable is up to the caller, since nothing here prefers one
 * over the other.
 */
package com.fenvavex.dev_business.model.search;

import java.io.Serializable;

/**
 * What is shared: title, description, price, the link, and a picture either by address
 * (imageUrl) or as a drawable (imageIntUrl, 0 for none).
 */
public class ShareDataModel implements Serializable {

    private String title;
    private String desc;
    private String price;
    private String url;
    private String imageUrl;
    /**
     * A primitive int, so it is 0 when never set, which matches the no-picture case; imageUrl, by
     * contrast, stays null until set.
     */
    private int imageIntUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageIntUrl() {
        return imageIntUrl;
    }

    public void setImageIntUrl(int imageIntUrl) {
        this.imageIntUrl = imageIntUrl;
    }
}
