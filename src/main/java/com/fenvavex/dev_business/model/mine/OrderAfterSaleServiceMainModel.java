/*
 * Mirrors one after-sale record as read back for display. It holds ids linking the record to the
 * customer, order and store, the kind of request and its state, reasons, money amounts, contact
 * details, up to three evidence images and the affected detail lines. Every field is a String
 * except detailModelList, so codes such as applyType, returnType and state are compared as text,
 * and amounts must be parsed before any arithmetic. Nothing is validated or derived: each getter
 * returns exactly what was set, and unset fields are null.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * An after-sale service (refund, return or exchange) of an order line.
 */
public class OrderAfterSaleServiceMainModel implements Serializable {

    /**
     * The record is named by two ids, uuid and afterServiceNo. orderUuid and orderId likewise give
     * the order two ids, so pass the one the receiving call expects.
     */
    private String uuid;
    private String afterServiceNo;
    private String customerUuid;
    private String orderUuid;
    private String orderId;
    private String storeUuid;
    private String storeName;
    private String applyType;
    private String applyTime;
    private String returnType;
    private String serviceTypeName;
    private String backTypeName;
    /**
     * state and statusName are a separate pair of strings. Nothing here keeps them consistent, so
     * setting one does not update the other.
     */
    private String state;
    private String statusName;
    private String reason;
    private String description;
    /**
     * packageGoodOrNot is text, not a boolean, so test it by comparing strings. Null means it was
     * never set.
     */
    private String packageGoodOrNot;
    /**
     * The four amounts are independent strings. Nothing here checks that they add up to each other
     * or to returnTotalPay.
     */
    private String money;
    private String refundMoney;
    private String goldenBeanRefund;
    private String returnTotalPay;
    /**
     * The contact is held as three flat strings here, while OrderAddress groups the same kind of
     * values in one object.
     */
    private String customerName;
    private String customerTel;
    private String customerAddress;
    /**
     * imageCount is text and is not tied to the evidence fields: a count of "2" does not by itself
     * clear evidence3. Read each evidence field and check it for null.
     */
    private String imageCount;
    /**
     * Each evidenceN pairs with evidenceNUrl by its digit, for example evidence2 with
     * evidence2Url. Keep each pair in step when setting them, since nothing links them.
     */
    private String evidence1;
    private String evidence2;
    private String evidence3;
    private String evidence1Url;
    private String evidence2Url;
    private String evidence3Url;
    /**
     * detailModelList is an array, not a List. The getter returns the stored array itself, so
     * writing to its elements changes this object. It is null until set.
     */
    private OrderAfterServiceDetailModel[] detailModelList;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAfterServiceNo() {
        return afterServiceNo;
    }

    public void setAfterServiceNo(String afterServiceNo) {
        this.afterServiceNo = afterServiceNo;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getBackTypeName() {
        return backTypeName;
    }

    public void setBackTypeName(String backTypeName) {
        this.backTypeName = backTypeName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPackageGoodOrNot() {
        return packageGoodOrNot;
    }

    public void setPackageGoodOrNot(String packageGoodOrNot) {
        this.packageGoodOrNot = packageGoodOrNot;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getGoldenBeanRefund() {
        return goldenBeanRefund;
    }

    public void setGoldenBeanRefund(String goldenBeanRefund) {
        this.goldenBeanRefund = goldenBeanRefund;
    }

    public String getReturnTotalPay() {
        return returnTotalPay;
    }

    public void setReturnTotalPay(String returnTotalPay) {
        this.returnTotalPay = returnTotalPay;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getImageCount() {
        return imageCount;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

    public String getEvidence1() {
        return evidence1;
    }

    public void setEvidence1(String evidence1) {
        this.evidence1 = evidence1;
    }

    public String getEvidence2() {
        return evidence2;
    }

    public void setEvidence2(String evidence2) {
        this.evidence2 = evidence2;
    }

    public String getEvidence3() {
        return evidence3;
    }

    public void setEvidence3(String evidence3) {
        this.evidence3 = evidence3;
    }

    public String getEvidence1Url() {
        return evidence1Url;
    }

    public void setEvidence1Url(String evidence1Url) {
        this.evidence1Url = evidence1Url;
    }

    public String getEvidence2Url() {
        return evidence2Url;
    }

    public void setEvidence2Url(String evidence2Url) {
        this.evidence2Url = evidence2Url;
    }

    public String getEvidence3Url() {
        return evidence3Url;
    }

    public void setEvidence3Url(String evidence3Url) {
        this.evidence3Url = evidence3Url;
    }

    public OrderAfterServiceDetailModel[] getDetailModelList() {
        return detailModelList;
    }

    public void setDetailModelList(OrderAfterServiceDetailModel[] detailModelList) {
        this.detailModelList = detailModelList;
    }
}
