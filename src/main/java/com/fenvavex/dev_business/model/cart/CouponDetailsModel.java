/*
 * Holds the data of one coupon as private fields, almost all Strings, behind getter and setter
 * pairs, plus a single boolean flag. No method derives, converts or checks anything: each getter
 * returns exactly what its setter last stored, and a field never set reads as null (or false for
 * the flag). Every field name of CouponListModel also appears here with the same String type.
 * Neither class extends the other, so moving data between them means copying field by field.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * Serializable covers every field listed below, since none is static or transient, so the boolean
 * check and the late-declared money field are written along with the rest.
 */
public class CouponDetailsModel implements Serializable{

    /**
     * These three page-name fields are independent of couponType, couponTypeName and
     * couponTypeType; setting one never updates another, and no code here keeps them consistent.
     */
    private String couponTypePlatPageName;
    private String couponCategory;
    private String couponTypePageName;
    private String collectType;
    /**
     * convertIntegral, canIssuedNum, issuedNum and limitNum are kept as Strings and never parsed
     * here. A caller doing arithmetic on them must parse the text itself and handle null or a
     * NumberFormatException; for example, a stored "10" is not the number 10 until converted.
     */
    private String convertIntegral;
    /**
     * couConditionType and couCondition, declared further down, are separate fields with no rule
     * tying one to the other, so a caller can set a condition without its type.
     */
    private String couConditionType;
    /**
     * canEdit, makeFlag, cansend, delFlag and isGet are Strings rather than booleans, so they can
     * also be null; test them by calling equals on the expected constant to avoid a
     * NullPointerException.
     */
    private String canEdit;
    private String makeFlag;
    private String canIssuedNum;
    private String issuedNum;
    private String storeName;
    private String limitNumType;
    private String couCondition;
    private String limitNum;
    private String storeUuid;
    private String cansend;
    private String sortType;
    /**
     * uuid is only a stored value: the class neither generates it nor overrides equals or
     * hashCode, so two instances carrying the same uuid still differ under equals and act as
     * distinct keys in a HashSet or HashMap.
     */
    private String uuid;
    private String delFlag;
    private String couponUrl;
    private String oper;
    /**
     * opeTime and the other time fields (beginTime, startTime, endTime, createTime, useTime) are
     * plain text with no enforced format, so any comparison or range check needs parsing outside
     * this class.
     */
    private String opeTime;
    /**
     * Because this field is a String, its accessors are getIsGet and setIsGet rather than isIsGet,
     * and JavaBeans introspection names the property isGet.
     */
    private String isGet;//是否已领取
    private String state;
    private String couponTypeName;
    private String beginTime;
    private String endTime;
    private String startTime;
    private String couponTypeUuid;
    private String sortName;
    /**
     * check is the only primitive field, so unlike the rest it can never be null; it is false on
     * each new instance until setCheck changes it, and its getter is isCheck, giving the bean
     * property name check.
     */
    private boolean check = false;
    private String scope;
    private String createTime;
    private String couponType;
    private String couponTypeType;
    /**
     * denomination, minConsumeMoney and money are all text, and no method here compares them, so
     * checking an amount against minConsumeMoney has to happen in the caller after parsing.
     */
    private String denomination;//面值
    private String minConsumeMoney;//最低消费金额
    private String useTime;
    private String customerUuid;
    private String customerName;
    private String couponDetailNo;
    private String useOrderMainUuid;
    private String useRange;
    private String benefactor;


    /**
     * Every setter overwrites its field without any check and every getter returns it as stored,
     * so passing null clears a value and the same String instance comes back from the getter.
     */
    public String getCouponTypePlatPageName() {
        return couponTypePlatPageName;
    }

    public void setCouponTypePlatPageName(String couponTypePlatPageName) {
        this.couponTypePlatPageName = couponTypePlatPageName;
    }

    public String getCouponCategory() {
        return couponCategory;
    }

    public void setCouponCategory(String couponCategory) {
        this.couponCategory = couponCategory;
    }

    public String getCouponTypePageName() {
        return couponTypePageName;
    }

    public void setCouponTypePageName(String couponTypePageName) {
        this.couponTypePageName = couponTypePageName;
    }

    public String getIsGet() {
        return isGet;
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }


    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getCouponTypeType() {
        return couponTypeType;
    }

    public void setCouponTypeType(String couponTypeType) {
        this.couponTypeType = couponTypeType;
    }

    public String getBenefactor() {
        return benefactor;
    }

    public void setBenefactor(String benefactor) {
        this.benefactor = benefactor;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUseRange() {
        return useRange;
    }

    public void setUseRange(String useRange) {
        this.useRange = useRange;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getCouponTypeUuid() {
        return couponTypeUuid;
    }

    public void setCouponTypeUuid(String couponTypeUuid) {
        this.couponTypeUuid = couponTypeUuid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getUseOrderMainUuid() {
        return useOrderMainUuid;
    }

    public void setUseOrderMainUuid(String useOrderMainUuid) {
        this.useOrderMainUuid = useOrderMainUuid;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getOper() {
        return oper;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    /**
     * getMoney and setMoney work on the money field declared just after them; a field's position
     * among the methods has no effect in Java, and money starts null like the other Strings.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    private String money;

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getMinConsumeMoney() {
        return minConsumeMoney;
    }

    public void setMinConsumeMoney(String minConsumeMoney) {
        this.minConsumeMoney = minConsumeMoney;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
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

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getCouponDetailNo() {
        return couponDetailNo;
    }

    public void setCouponDetailNo(String couponDetailNo) {
        this.couponDetailNo = couponDetailNo;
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

    public String getConvertIntegral() {
        return convertIntegral;
    }

    public void setConvertIntegral(String convertIntegral) {
        this.convertIntegral = convertIntegral;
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

    public String getMakeFlag() {
        return makeFlag;
    }

    public void setMakeFlag(String makeFlag) {
        this.makeFlag = makeFlag;
    }

    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getLimitNumType() {
        return limitNumType;
    }

    public void setLimitNumType(String limitNumType) {
        this.limitNumType = limitNumType;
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

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }
}
