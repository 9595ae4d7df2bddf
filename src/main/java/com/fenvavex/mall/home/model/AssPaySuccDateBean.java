/*
 * Holds the detail record of a groupon pay-success result: activity and order identifiers,
 * assemble begin and end times and state, product and main-customer display fields, a customer
 * list, person counts and time parts. It is a plain mutable bean, and every getter and setter
 * reads or stores its field as-is, with no validation or derived values. Instances arrive inside
 * GrouponPaySuccRespone.DataBean, which GrouponResultActivity hands whole to its adapter.
 */
package com.fenvavex.mall.home.model;

import com.fenvavex.dev_business.model.product.CustomerList;

import java.util.List;

public class AssPaySuccDateBean {

    /**
     * String fields stay null until set, and nothing here parses the time strings, so their format
     * is whatever the filling code supplies.
     */
    private String activityUuid;
    private String assembleBeginTime;
    private String assembleDesc;
    private String assembleEndTime;
    private String assembleState;
    private String beginTime;
    /**
     * day, hours, min and second are independent ints that default to 0; nothing in this class
     * keeps them consistent with each other or with secondCount.
     */
    private int day;
    private String endTime;
    private int hours;
    private String mainCustomerImage;
    private String mainCustomerName;
    private int min;
    private String orderAssUuid;
    /**
     * personNum and surplusNum are unrelated plain ints here; no check keeps surplusNum within
     * personNum.
     */
    private int personNum;
    private String productImage;
    private String productName;
    private int second;
    /**
     * The only long field, so it can hold values beyond the int range that the other numeric
     * fields use.
     */
    private long secondCount;
    private String skuNo;
    private int surplusNum;
    /**
     * Holds whatever list reference the setter received, so later changes to that list show
     * through getCustomerList().
     */
    private List<CustomerList> customerList;
    private String orderMainUuid;

    public String getActivityUuid() {
        return activityUuid;
    }

    public void setActivityUuid(String activityUuid) {
        this.activityUuid = activityUuid;
    }

    public String getAssembleBeginTime() {
        return assembleBeginTime;
    }

    public void setAssembleBeginTime(String assembleBeginTime) {
        this.assembleBeginTime = assembleBeginTime;
    }

    public String getAssembleDesc() {
        return assembleDesc;
    }

    public void setAssembleDesc(String assembleDesc) {
        this.assembleDesc = assembleDesc;
    }

    public String getAssembleEndTime() {
        return assembleEndTime;
    }

    public void setAssembleEndTime(String assembleEndTime) {
        this.assembleEndTime = assembleEndTime;
    }

    public String getAssembleState() {
        return assembleState;
    }

    public void setAssembleState(String assembleState) {
        this.assembleState = assembleState;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public String getMainCustomerImage() {
        return mainCustomerImage;
    }

    public void setMainCustomerImage(String mainCustomerImage) {
        this.mainCustomerImage = mainCustomerImage;
    }

    public String getMainCustomerName() {
        return mainCustomerName;
    }

    public void setMainCustomerName(String mainCustomerName) {
        this.mainCustomerName = mainCustomerName;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getOrderAssUuid() {
        return orderAssUuid;
    }

    public void setOrderAssUuid(String orderAssUuid) {
        this.orderAssUuid = orderAssUuid;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * Returns the stored value unchanged; nothing here counts down, so the value changes only
     * through setSecondCount.
     */
    public long getSecondCount() {
        return secondCount;
    }

    public void setSecondCount(long secondCount) {
        this.secondCount = secondCount;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public List<CustomerList> getCustomerList() {
        return customerList;
    }

    /**
     * Stores the argument as given, including null, in which case getCustomerList() returns null
     * and callers must handle it.
     */
    public void setCustomerList(List<CustomerList> customerList) {
        this.customerList = customerList;
    }

    public String getOrderMainUuid() {
        return orderMainUuid;
    }

    public void setOrderMainUuid(String orderMainUuid) {
        this.orderMainUuid = orderMainUuid;
    }
}
