/*
 * Holds the server's reply for warranty records: a list of dates kept as strings, read through
 * getData.
 */
package com.fenvavex.mall.cart2.model;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The warranty records of a machine code; the extended-warranty order checks the first one's
 * purchase date.
 */
public class WarrantyCardModel extends MKBaseResponse {

    /**
     * Null when the reply carries no data field.
     */
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Kept as the text the server sends; any parsing is left to the reader.
         */
        private String startTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
