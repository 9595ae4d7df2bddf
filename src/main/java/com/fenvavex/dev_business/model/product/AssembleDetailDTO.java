/*
 * Describes one group-buy order: the customer tied to it, how many places remain, the SKU and
 * activity it belongs to, and the customers already grouped in it. It is a plain Serializable bean
 * with a getter and setter per field. No logic ties the fields together, so whoever fills it must
 * keep them consistent.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团详情DTO
 */
public class AssembleDetailDTO implements Serializable {

    /**
     * 用户UUID
     */
    private String customerUuid;
    /**
     * 用户头像
     */
    private String customerLogo;
    /**
     * 用户名称
     */
    private String customerName;
    /**
     * 还可以拼
     */
    private int surplusNum;
    /**
     * 商品NO
     */
    private String skuNo;
    /**
     * 编号
     */
    private String activityNo;
    /**
     * activity Uuid
     */
    private String activityUuid;
    /**
     * 拼团订单Uuid
     */
    private String orderAssUuid;
    /**
     * 组团人数列表
     */
    private List<CustomerList>  customerList;

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * surplusNum is a primitive int, so a record that never had it set reads 0 rather than null.
     * Nothing here keeps it consistent with the size of customerList.
     */
    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public String getActivityUuid() {
        return activityUuid;
    }

    public void setActivityUuid(String activityUuid) {
        this.activityUuid = activityUuid;
    }

    public String getOrderAssUuid() {
        return orderAssUuid;
    }

    public void setOrderAssUuid(String orderAssUuid) {
        this.orderAssUuid = orderAssUuid;
    }

    /**
     * Returns the list reference held by the bean, or null when unset, so changes made through it
     * alter this object's state.
     */
    public List<CustomerList> getCustomerList() {
        return customerList;
    }

    /**
     * Java serialization of this object also writes customerList, so the list and its CustomerList
     * elements must be serializable at runtime.
     */
    public void setCustomerList(List<CustomerList> customerList) {
        this.customerList = customerList;
    }
}
