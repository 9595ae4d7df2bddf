/*
 * Plain serializable record of one plan entry, carrying order, order-detail and work-order
 * identifiers, state values, timestamps, a product name and a note, all as Strings. Callers fill
 * it through setters and read it through getters. No field is validated, parsed or derived from
 * another, so any consistency between the identifiers is up to whoever sets them.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class MaintenancePlanModel implements Serializable {

    /**
     * Kept as a separate String from state, and neither is checked against the other or against a
     * fixed set of values.
     */
    private String bxState;
    /**
     * This timestamp, like opeTime and wxTime, stays an unparsed String, so comparing or sorting
     * by it needs the caller to know its format.
     */
    private String createOpeTime;
    private String jsServiceCode;
    private String note;
    private String opeTime;
    /**
     * orderDetailUuid, orderId and orderUuid are independent fields, and setting one never updates
     * or checks the others.
     */
    private String orderDetailUuid;
    private String orderId;
    private String orderUuid;
    private String state;
    private String uuid;
    private String workOrderId;
    private String wxProductName;
    private String wxTime;

    public String getBxState() {
        return bxState;
    }

    public void setBxState(String bxState) {
        this.bxState = bxState;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public void setCreateOpeTime(String createOpeTime) {
        this.createOpeTime = createOpeTime;
    }

    public String getJsServiceCode() {
        return jsServiceCode;
    }

    public void setJsServiceCode(String jsServiceCode) {
        this.jsServiceCode = jsServiceCode;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getOrderDetailUuid() {
        return orderDetailUuid;
    }

    public void setOrderDetailUuid(String orderDetailUuid) {
        this.orderDetailUuid = orderDetailUuid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getWxProductName() {
        return wxProductName;
    }

    public void setWxProductName(String wxProductName) {
        this.wxProductName = wxProductName;
    }

    public String getWxTime() {
        return wxTime;
    }

    public void setWxTime(String wxTime) {
        this.wxTime = wxTime;
    }
}
