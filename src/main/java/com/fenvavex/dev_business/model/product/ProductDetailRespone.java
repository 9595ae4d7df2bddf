/*
 * Holds the payload of a product detail response on top of MKBaseResponse: an activity record and
 * activity product, a set of time fields kept as strings, a start flag, and three product views
 * (detail info, show DTO, assemble DTO). Each member is a plain field with a matching getter and
 * setter, so no value is parsed, validated or derived here, and any of them may stay null or false
 * until set.
 */
package com.fenvavex.dev_business.model.product;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class ProductDetailRespone extends MKBaseResponse {

    private ActivityInfoModel activityInfo;
    private ActivityProductModel activityProduct;

        /**
         * Kept as text beside day, hours, min and second; nothing here converts between them or
         * checks that they agree, so readers must parse them themselves.
         */
        private String secondCount;

        private String day;

        private String hours;

        private String min;

        private String second;

        /**
         * A primitive, so it reads false until setBegin is called, including when the source
         * supplies no value.
         */
        private boolean isBegin;

        /**
         * Holds the full product record, a ProductDetailInfoModel that also carries every
         * ProductDetailsModel member; the getter returns the stored reference itself, so changes
         * made through it show up here.
         */
        private ProductDetailInfoModel productDetailInfo;

        private ProductDetailShowDTOModel productDetailShowDTO;

        private AssembleProductDTO assembleProductDTO;


        public ActivityInfoModel getActivityInfo() {
                return activityInfo;
        }

        public void setActivityInfo(ActivityInfoModel activityInfo) {
                this.activityInfo = activityInfo;
        }

        public String getDay() {
                return day;
        }

        public void setDay(String day) {
                this.day = day;
        }

        public String getSecond() {
                return second;
        }

        public void setSecond(String second) {
                this.second = second;
        }

        public String getSecondCount() {
                return secondCount;
        }

        public void setSecondCount(String secondCount) {
                this.secondCount = secondCount;
        }

        public String getMin() {
                return min;
        }

        public void setMin(String min) {
                this.min = min;
        }

        public String getHours() {
                return hours;
        }

        public void setHours(String hours) {
                this.hours = hours;
        }

        /**
         * Under JavaBeans naming this isBegin/setBegin pair exposes a property called begin, not
         * isBegin, which matters to any bean-based mapping of this field.
         */
        public boolean isBegin() {
                return isBegin;
        }

        public void setBegin(boolean begin) {
                isBegin = begin;
        }

        public ActivityProductModel getActivityProduct() {
                return activityProduct;
        }

        public void setActivityProduct(ActivityProductModel activityProduct) {
                this.activityProduct = activityProduct;
        }

        public AssembleProductDTO getAssembleProductDTO() {
                return assembleProductDTO;
        }

        public void setAssembleProductDTO(AssembleProductDTO assembleProductDTO) {
                this.assembleProductDTO = assembleProductDTO;
        }

        public void setProductDetailShowDTO(ProductDetailShowDTOModel productDetailShowDTO) {
                this.productDetailShowDTO = productDetailShowDTO;
        }

        public ProductDetailShowDTOModel getProductDetailShowDTO() {
                return productDetailShowDTO;
        }

        /**
         * Getter method for property <tt>productDetailInfo</tt>.
         *
         * @return property value of productDetailInfo
         */
        public ProductDetailInfoModel getProductDetailInfo() {
                return productDetailInfo;
        }

        /**
         * Setter method for property <tt>productDetailInfo</tt>.
         *
         * @param productDetailInfo value to be assigned to property productDetailInfo
         */
        public void setProductDetailInfo(ProductDetailInfoModel productDetailInfo) {
                this.productDetailInfo = productDetailInfo;
        }

}
