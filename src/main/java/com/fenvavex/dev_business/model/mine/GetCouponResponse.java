/*
 * Models the reply to a coupon query as a plain data carrier: it extends MKBaseResponse and adds
 * one nested coupon record, an image prefix and a method-name string. The nested DataBean holds a
 * single coupon's attributes, mostly as Strings with one boolean and two int fields. Neither class
 * contains logic beyond getters and setters, so every value arrives through the setters or through
 * whatever fills the fields reflectively, and nothing is checked or converted on the way in.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class GetCouponResponse extends MKBaseResponse {

    /**
     * Holds exactly one DataBean despite the plural name, not a collection; it stays null until
     * setProducts is called.
     */
    private DataBean products;
    /**
     * Kept as a standalone string; nothing in this class joins it to the URL fields of DataBean,
     * so any combining is left to the caller.
     */
    private String imagePrefix;
    /**
     * The snake_case spelling carries into getClient_method_name and setClient_method_name, so
     * JavaBeans-style introspection exposes the property as client_method_name; renaming the field
     * alone would not rename the property.
     */
    private String client_method_name;


    public DataBean getProducts() {
        return products;
    }

    public void setProducts(DataBean products) {
        this.products = products;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public String getClient_method_name() {
        return client_method_name;
    }

    public void setClient_method_name(String client_method_name) {
        this.client_method_name = client_method_name;
    }

    /**
     * Declared static, so it can be created without an enclosing GetCouponResponse, which lets
     * reflective mappers and other code instantiate it on its own.
     */
    public static class DataBean {

        /**
         * Primitive, so it reads false until set; the getter is isCanEdit, giving the bean
         * property name canEdit.
         */
        private boolean canEdit;
        /**
         * Quantities such as canIssuedNum, issuedNum, limitNum and surplusCount are Strings, so
         * any arithmetic or comparison needs parsing first and must cope with null or non-numeric
         * text; for example, comparing "5" and "10" as strings puts "10" first.
         */
        private String canIssuedNum;
        private String cansend;
        private String collectType;
        private String convertIntegral;
        private String couCondition;
        private String couConditionType;
        private String couponPhoneUrl;
        private String couponType;
        private String couponTypeName;
        private String couponUrl;
        private String couponWapUrl;
        private String createOpeTime;
        private String createOper;
        /**
         * Primitive int, so an unset value and an explicit 0 look the same to callers.
         */
        private int delFlag;
        private String denomination;
        /**
         * Stored as raw text; no parsing is done and nothing checks that startTime comes before
         * endTime.
         */
        private String endTime;
        private String issuedNum;
        private String limitNum;
        private String limitNumType;
        private String makeFlag;
        private String opeTime;
        private String oper;
        private String operationNumber;
        private String orgId;
        private String scope;
        private String sortName;
        private String sortType;
        private String startTime;
        private String storeName;
        private String storeUuid;
        private String surplusCount;
        private String uuid;
        /**
         * Also a primitive int defaulting to 0, unlike the reference-typed fields, which default
         * to null.
         */
        private int version;

        /**
         * The boolean accessor uses the is prefix, so introspection finds it as canEdit rather
         * than through a getCanEdit method.
         */
        public boolean isCanEdit() {
            return canEdit;
        }

        public void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }

        /**
         * Returns the stored text untouched, which may be null; callers parse it themselves.
         */
        public String getCanIssuedNum() {
            return canIssuedNum;
        }

        public void setCanIssuedNum(String canIssuedNum) {
            this.canIssuedNum = canIssuedNum;
        }

        public String getCansend() {
            return cansend;
        }

        public void setCansend(String cansend) {
            this.cansend = cansend;
        }

        public String getCollectType() {
            return collectType;
        }

        public void setCollectType(String collectType) {
            this.collectType = collectType;
        }

        public String getConvertIntegral() {
            return convertIntegral;
        }

        public void setConvertIntegral(String convertIntegral) {
            this.convertIntegral = convertIntegral;
        }

        public String getCouCondition() {
            return couCondition;
        }

        public void setCouCondition(String couCondition) {
            this.couCondition = couCondition;
        }

        public String getCouConditionType() {
            return couConditionType;
        }

        public void setCouConditionType(String couConditionType) {
            this.couConditionType = couConditionType;
        }

        public String getCouponPhoneUrl() {
            return couponPhoneUrl;
        }

        public void setCouponPhoneUrl(String couponPhoneUrl) {
            this.couponPhoneUrl = couponPhoneUrl;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getCouponTypeName() {
            return couponTypeName;
        }

        public void setCouponTypeName(String couponTypeName) {
            this.couponTypeName = couponTypeName;
        }

        public String getCouponUrl() {
            return couponUrl;
        }

        public void setCouponUrl(String couponUrl) {
            this.couponUrl = couponUrl;
        }

        public String getCouponWapUrl() {
            return couponWapUrl;
        }

        public void setCouponWapUrl(String couponWapUrl) {
            this.couponWapUrl = couponWapUrl;
        }

        public String getCreateOpeTime() {
            return createOpeTime;
        }

        public void setCreateOpeTime(String createOpeTime) {
            this.createOpeTime = createOpeTime;
        }

        public String getCreateOper() {
            return createOper;
        }

        public void setCreateOper(String createOper) {
            this.createOper = createOper;
        }

        /**
         * Returns 0 both when the flag was never set and when it was set to 0.
         */
        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        /**
         * The denomination is text as well; for example "10.00" and "10" are different strings, so
         * equality checks on it compare spelling, not value.
         */
        public String getDenomination() {
            return denomination;
        }

        public void setDenomination(String denomination) {
            this.denomination = denomination;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getIssuedNum() {
            return issuedNum;
        }

        public void setIssuedNum(String issuedNum) {
            this.issuedNum = issuedNum;
        }

        public String getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(String limitNum) {
            this.limitNum = limitNum;
        }

        public String getLimitNumType() {
            return limitNumType;
        }

        public void setLimitNumType(String limitNumType) {
            this.limitNumType = limitNumType;
        }

        public String getMakeFlag() {
            return makeFlag;
        }

        public void setMakeFlag(String makeFlag) {
            this.makeFlag = makeFlag;
        }

        public String getOpeTime() {
            return opeTime;
        }

        public void setOpeTime(String opeTime) {
            this.opeTime = opeTime;
        }

        public String getOper() {
            return oper;
        }

        public void setOper(String oper) {
            this.oper = oper;
        }

        public String getOperationNumber() {
            return operationNumber;
        }

        public void setOperationNumber(String operationNumber) {
            this.operationNumber = operationNumber;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getSortType() {
            return sortType;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreUuid() {
            return storeUuid;
        }

        public void setStoreUuid(String storeUuid) {
            this.storeUuid = storeUuid;
        }

        public String getSurplusCount() {
            return surplusCount;
        }

        public void setSurplusCount(String surplusCount) {
            this.surplusCount = surplusCount;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Returns 0 when never set, the same as an explicit 0.
         */
        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
