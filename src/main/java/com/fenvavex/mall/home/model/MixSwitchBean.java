/*
 * Holds one gallery page: an address and an optional tag, where "1" marks a video.
 */
package com.fenvavex.mall.home.model;

/**
 * A page of the product gallery: a picture, or a video when tag is "1".
 */
public class MixSwitchBean {

    private String url;
    private String tag;

    /**
     * Leaves tag null, so the page counts as a picture.
     */
    public MixSwitchBean(String url) {
        this.url = url;
    }

    public MixSwitchBean(String url, String tag) {
        this.url = url;
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
