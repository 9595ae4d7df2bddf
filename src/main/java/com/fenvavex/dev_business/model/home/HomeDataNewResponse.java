/*
 * Extends the shared base response with a data field holding a DataBean, which carries the page
 * title and the raw block array. Callers read getData and then walk the blocks themselves, because
 * no typed model for the block items exists here.
 */
package com.fenvavex.dev_business.model.home;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.google.gson.JsonArray;

import java.io.Serializable;

/**
 * A channel page (water-purifier lease, cleaning, extended warranty, installation): its title and
 * its blocks. HomeDataCenter reads the blocks back from toJsonString.
 */
public class HomeDataNewResponse extends MKBaseResponse {

    private DataBean data;

    /**
     * Overrides the base getter with the narrower DataBean type, so callers need no cast; it
     * returns null when the reply had no data.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String pageTitle;
        /**
         * The blocks, each {"no": its kind, "list": its items}. The items' fields depend on the
         * kind, so they are kept as the JSON the server sent, numbers as written. A JsonArray is
         * not Serializable: this field cannot go through Java serialization.
         */
        private JsonArray dynamicData;

        public String getPageTitle() {
            return pageTitle;
        }

        public void setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
        }

        /**
         * Returns the stored array itself, so any change a caller makes to it shows up in this
         * bean.
         */
        public JsonArray getDynamicData() {
            return dynamicData;
        }

        public void setDynamicData(JsonArray dynamicData) {
            this.dynamicData = dynamicData;
        }
    }
}
