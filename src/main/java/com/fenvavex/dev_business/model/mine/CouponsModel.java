/*
 * Serializable bean for one coupon, with every value held as a string, including amounts and
 * times. Setters for most fields sit together in the first half of the class and their getters
 * come later, but each pair still reads and writes one field with no checks. Several
 * near-duplicate values are stored independently, such as startTime and beginTime or the four
 * type-name fields, so setting one never updates another.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class CouponsModel implements Serializable{
    /**
     * denomination, money and minConsumeMoney are text, so compare them only after parsing. As
     * strings, "100" sorts before "20".
     */
    private String denomination;
    private String startTime;
    /**
     * Held as a string rather than a boolean, so callers must compare it against whatever values
     * the source sends.
     */
    private String isGet;
    private String couponCategory;
    /**
     * The field and its accessors share this exact spelling, so renaming only one of them breaks
     * the bean property pairing.
     */
    private String coupontTypeStr;

    /**
     * Separate from startTime, and the two are not linked.
     */
    private String beginTime;

    private String couponDetailNo;

    private String couponType;

    private String couponTypeName;

    private String couponTypeUuid;

    private String createOpeTime;

    private String createTime;

    private String customerName;

    private String customerUuid;

    private String endTime;

    private String uuid;

    private String money;

    /**
     * Kept as text, so a check such as "order total is at least minConsumeMoney" needs both values
     * parsed first. For example, 49.5 against "50" fails.
     */
    private String minConsumeMoney;

    private String couponTypePageName;

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getIsGet() {
        return isGet;
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }

    public String getCouponCategory() {
        return couponCategory;
    }

    public void setCouponCategory(String couponCategory) {
        this.couponCategory = couponCategory;
    }

    public String getCoupontTypeStr() {
        return coupontTypeStr;
    }

    public void setCoupontTypeStr(String coupontTypeStr) {
        this.coupontTypeStr = coupontTypeStr;
    }

    public String getCouponTypePageName() {
        return couponTypePageName;
    }

    public void setCouponTypePageName(String couponTypePageName) {
        this.couponTypePageName = couponTypePageName;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCouponDetailNo(String couponDetailNo) {
        this.couponDetailNo = couponDetailNo;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public void setCouponTypeUuid(String couponTypeUuid) {
        this.couponTypeUuid = couponTypeUuid;
    }

    public void setCreateOpeTime(String createOpeTime) {
        this.createOpeTime = createOpeTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMinConsumeMoney(String minConsumeMoney) {
        this.minConsumeMoney = minConsumeMoney;
    }

    public String getCouCondition() {
        return couCondition;
    }

    public void setCouCondition(String couCondition) {
        this.couCondition = couCondition;
    }

    /**
     * Declared after its accessors. Its position does not matter to Java.
     */
    private String couCondition;

    /**
     * Getters for fields whose setters appear earlier. Each returns the stored value, or null if
     * it was never set.
     */
    public String getMoney() {
        return money;
    }

    public String getMinConsumeMoney() {
        return minConsumeMoney;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCouponDetailNo() {
        return couponDetailNo;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getCouponTypeUuid() {
        return couponTypeUuid;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUuid() {
        return uuid;
    }

}
