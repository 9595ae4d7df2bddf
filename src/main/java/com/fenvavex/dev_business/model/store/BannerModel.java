/*
 * Keeps one banner picture's name, address, link and actionType as strings, plus a nested
 * StyleModel for its size; the accessors store and return values without checks.
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;

/**
 * A picture of a banner or ad floor, with where a tap leads (actionType JSON or link) and the
 * picture's size (style).
 */
public class BannerModel implements Serializable {

    private String name;
    private String imgUrl;
    private String link;
    /**
     * Kept as raw text; nothing here parses the JSON, so a malformed value is only found by the
     * code that reads it.
     */
    private String actionType;
    private StyleModel style;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public StyleModel getStyle() {
        return style;
    }

    public void setStyle(StyleModel style) {
        this.style = style;
    }

    /**
     * Static nested, so it can be created without a BannerModel. Width and height are strings, so
     * an aspect ratio needs parsing first; e.g. "750" and "300" give 2.5.
     */
    public static class StyleModel implements Serializable {

        private String width;
        private String height;

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}
