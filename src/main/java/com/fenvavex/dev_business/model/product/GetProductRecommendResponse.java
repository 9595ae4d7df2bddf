/*
 * Holds a client method name and a list of product entries on top of MKBaseResponse. Each entry is
 * a flat record of seven strings, such as picture URL, sold count, SKU number and discount price,
 * with accessors generated by Lombok's @Data.
 */
package com.fenvavex.dev_business.model.product;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

import lombok.Data;

public class GetProductRecommendResponse extends MKBaseResponse {

    private String clientMethodName;
    private List<DataBean> data;

    public String getClientMethodName() {
        return clientMethodName;
    }

    public void setClientMethodName(String clientMethodName) {
        this.clientMethodName = clientMethodName;
    }

    /**
     * Overrides the base class getData, so code that calls getData through an MKBaseResponse
     * reference gets this typed list.
     */
    @Override
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Data
    public static class DataBean {

        private String productMainPicUrl;
        private String soldNum;
        private String showNo;
        private String skuNo;
        private String discountPrice;
        private String attr;
        private String productName;


    }
}
