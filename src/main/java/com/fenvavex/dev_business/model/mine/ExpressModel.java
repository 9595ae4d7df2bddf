/*
 * Models a delivery tracking reply: a com/nu string pair, a product summary, a shipment summary
 * and a list of LogisticsDataBean entries. getData overrides the MKBaseResponse accessor with the
 * typed list, so a call through either the base type or this type returns this class's own field.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class ExpressModel extends MKBaseResponse {

    private String com;
    private String nu;
    private AppOrderDetailDTO appOrderDetailDTO;
    private AppOrderDeliveryDTO appOrderDeliveryDTO;
    /**
     * getData and setData read and write only this field.
     */
    private List<LogisticsDataBean> data;

    /**
     * The narrower List return type relies on Java's covariant overriding. Changing it to a type
     * not assignable to the base method's return type would stop compilation.
     */
    @Override
    public List<LogisticsDataBean> getData() {
        return data;
    }

    public void setData(List<LogisticsDataBean> data) {
        this.data = data;
    }

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public AppOrderDetailDTO getAppOrderDetailDTO() {
        return appOrderDetailDTO;
    }

    public void setAppOrderDetailDTO(AppOrderDetailDTO appOrderDetailDTO) {
        this.appOrderDetailDTO = appOrderDetailDTO;
    }

    public AppOrderDeliveryDTO getAppOrderDeliveryDTO() {
        return appOrderDeliveryDTO;
    }

    public void setAppOrderDeliveryDTO(AppOrderDeliveryDTO appOrderDeliveryDTO) {
        this.appOrderDeliveryDTO = appOrderDeliveryDTO;
    }

    /**
     * Static nested summary of two strings, both null until set.
     */
    public static class AppOrderDetailDTO {

        private String productName;
        private String productMainImageUrl;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductMainImageUrl() {
            return productMainImageUrl;
        }

        public void setProductMainImageUrl(String productMainImageUrl) {
            this.productMainImageUrl = productMainImageUrl;
        }
    }

    public static class AppOrderDeliveryDTO {

        private String logisCompanyName;
        /**
         * sendTime is plain text; no date parsing or format check happens here.
         */
        private String sendTime;

        public String getLogisCompanyName() {
            return logisCompanyName;
        }

        public void setLogisCompanyName(String logisCompanyName) {
            this.logisCompanyName = logisCompanyName;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }
    }
}
