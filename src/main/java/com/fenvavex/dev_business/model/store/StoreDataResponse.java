/*
 * Extends MKBaseResponse with a StoreData payload and an advertising string. StoreData holds the
 * floor and common lists of StoreDataModel plus a background colour, a background picture and a
 * nested size. Everything is plain storage: lists and objects are kept as the given references and
 * nothing is parsed.
 */
package com.fenvavex.dev_business.model.store;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A decorated page (home page, store page, DIY page): its floors, and the page's background.
 */
public class StoreDataResponse extends MKBaseResponse {

    private StoreData data;
    private String advertising;

    /**
     * Overrides the parent's getData with the narrower StoreData return type, so code holding this
     * object as an MKBaseResponse still gets this payload through getData().
     */
    @Override
    public StoreData getData() {
        return data;
    }

    public void setData(StoreData data) {
        this.data = data;
    }

    public String getAdvertising() {
        return advertising;
    }

    public void setAdvertising(String advertising) {
        this.advertising = advertising;
    }

    public static class StoreData implements Serializable {

        /**
         * floor and common are two separate lists of the same floor type; nothing here merges or
         * orders them, and each is null until set.
         */
        private List<StoreDataModel> floor;
        private List<StoreDataModel> common;
        private String bgcolor;
        private String bgurl;
        /**
         * Its own nested StyleModel, distinct from BannerModel.StyleModel, though both hold width
         * and height as strings.
         */
        private StyleModel style;

        public List<StoreDataModel> getFloor() {
            return floor;
        }

        public void setFloor(List<StoreDataModel> floor) {
            this.floor = floor;
        }

        public List<StoreDataModel> getCommon() {
            return common;
        }

        public void setCommon(List<StoreDataModel> common) {
            this.common = common;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public String getBgurl() {
            return bgurl;
        }

        public void setBgurl(String bgurl) {
            this.bgurl = bgurl;
        }

        public StyleModel getStyle() {
            return style;
        }

        public void setStyle(StyleModel style) {
            this.style = style;
        }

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
}
