/*
 * Holds one coupon entry as 27 private String fields, each with a getter and setter that store and
 * return the value unchanged. Every field here also exists in CouponDetailsModel with the same
 * name and type. This class lacks that class's extra fields, such as customerUuid, useTime,
 * couponTypePageName and the boolean check. The two types are unrelated by inheritance, so
 * conversion between them is a manual field-by-field copy.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * All 27 fields are instance fields with no static or transient marker, so Java serialization
 * writes every one of them.
 */
public class CouponListModel implements Serializable{
    /**
     * No field has an initializer, so on a new instance every getter returns null until its setter
     * runs; there is no false-by-default flag here as in CouponDetailsModel.
     */
    private String createTime;
    private String scope;
    private String convertIntegral;
    /**
     * endTime, startTime, createTime and opeTime are plain text; the class never parses or orders
     * them, so comparing dates needs parsing by the caller.
     */
    private String endTime;
    /**
     * couConditionType, couCondition, limitNumType and limitNum are stored independently; setting
     * one never checks or changes its partner.
     */
    private String couConditionType;
    private String canEdit;
    private String sortName;
    private String makeFlag;
    private String startTime;
    private String couponTypeName;
    private String collectType;
    private String oper;
    private String canIssuedNum;
    private String issuedNum;
    /**
     * denomination, convertIntegral, canIssuedNum and issuedNum are Strings, so a value such as
     * "5" must be parsed before arithmetic, and null or non-numeric text surfaces only at that
     * parse.
     */
    private String denomination;
    private String storeName;
    private String opeTime;
    private String limitNumType;
    private String couponType;
    private String couCondition;
    private String limitNum;
    private String storeUuid;
    private String cansend;
    private String sortType;
    /**
     * equals and hashCode are not overridden, so two entries with the same uuid are still unequal
     * under equals and are not deduplicated by a HashSet.
     */
    private String uuid;
    /**
     * delFlag, like canEdit, makeFlag and cansend, is a String flag that may be null, so compare
     * it by calling equals on the expected constant.
     */
    private String delFlag;
    private String couponUrl;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getConvertIntegral() {
        return convertIntegral;
    }

    public void setConvertIntegral(String convertIntegral) {
        this.convertIntegral = convertIntegral;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCouConditionType() {
        return couConditionType;
    }

    public void setCouConditionType(String couConditionType) {
        this.couConditionType = couConditionType;
    }

    public String getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(String canEdit) {
        this.canEdit = canEdit;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getMakeFlag() {
        return makeFlag;
    }

    public void setMakeFlag(String makeFlag) {
        this.makeFlag = makeFlag;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getOper() {
        return oper;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getCanIssuedNum() {
        return canIssuedNum;
    }

    public void setCanIssuedNum(String canIssuedNum) {
        this.canIssuedNum = canIssuedNum;
    }

    public String getIssuedNum() {
        return issuedNum;
    }

    public void setIssuedNum(String issuedNum) {
        this.issuedNum = issuedNum;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getLimitNumType() {
        return limitNumType;
    }

    public void setLimitNumType(String limitNumType) {
        this.limitNumType = limitNumType;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouCondition() {
        return couCondition;
    }

    public void setCouCondition(String couCondition) {
        this.couCondition = couCondition;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getCansend() {
        return cansend;
    }

    public void setCansend(String cansend) {
        this.cansend = cansend;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }
}
