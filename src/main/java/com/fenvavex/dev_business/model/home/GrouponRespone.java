/*
 * Parses one page of group-buy activities into a list of DataBean.
 */
package com.fenvavex.dev_business.model.home;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of group-buy (拼团) activities. day, hours, min and second are the time left, as
 * numbers in text.
 */
public class GrouponRespone extends MKBaseResponse {

    /**
     * Null when the reply has no data key, and empty for a page with no activities.
     */
    private List<DataBean> data;

    /**
     * Overrides getData with the narrower List<DataBean>, a covariant return, so callers get the
     * list without a cast.
     */
    @Override
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so one activity can be passed on alone.
     */
    public static class DataBean implements Serializable {

        private String activityUuid;
        private String productUuid;
        private String skuNo;
        private String productName;
        private String productImage;
        /**
         * assemblePrice and basePrice are both text; parse them before comparing or working out a
         * saving.
         */
        private String assemblePrice;
        private String basePrice;
        /**
         * Together the four parts give the time left. For example, day "1", hours "2", min "30"
         * and second "0" come to 1×86400 + 2×3600 + 30×60 = 95400 seconds. Integer.parseInt throws
         * on null or non-number text, so check before counting down.
         */
        private String day;
        private String hours;
        private String min;
        private String second;
        /** Percent sold, 0 to 100. */
        private int saleProportion;

        public String getActivityUuid() {
            return activityUuid;
        }

        public void setActivityUuid(String activityUuid) {
            this.activityUuid = activityUuid;
        }

        public String getProductUuid() {
            return productUuid;
        }

        public void setProductUuid(String productUuid) {
            this.productUuid = productUuid;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getAssemblePrice() {
            return assemblePrice;
        }

        public void setAssemblePrice(String assemblePrice) {
            this.assemblePrice = assemblePrice;
        }

        public String getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(String basePrice) {
            this.basePrice = basePrice;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }

        public int getSaleProportion() {
            return saleProportion;
        }

        public void setSaleProportion(int saleProportion) {
            this.saleProportion = saleProportion;
        }
    }
}
