/*
 * Serializable pair of an image URL and a style typed as BannerModel's nested StyleModel, set and
 * read through plain accessors without checks.
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;

public class FloatActionModel implements Serializable {
    private String imgUrl;
    private BannerModel.StyleModel style;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public BannerModel.StyleModel getStyle() {
        return style;
    }

    public void setStyle(BannerModel.StyleModel style) {
        this.style = style;
    }
}
