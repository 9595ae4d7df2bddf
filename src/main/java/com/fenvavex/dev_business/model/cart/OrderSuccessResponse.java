/*
 * Extends MKBaseResponse with four String fields, each exposed through a plain getter and setter
 * that store and return the value unchanged, null until set.
 */
package com.fenvavex.dev_business.model.cart;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class OrderSuccessResponse extends MKBaseResponse {

    private String payMainNo;
    /**
     * overageMoney is text like the other fields, so callers doing arithmetic on it must parse it
     * and handle null.
     */
    private String overageMoney;
    private String customerType;
    private String orderGroupUuid;

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getOrderGroupUuid() {
        return orderGroupUuid;
    }

    public void setOrderGroupUuid(String orderGroupUuid) {
        this.orderGroupUuid = orderGroupUuid;
    }

    public String getOverageMoney() {
        return overageMoney;
    }

    public void setOverageMoney(String overageMoney) {
        this.overageMoney = overageMoney;
    }

    public String getPayMainNo() {
        return payMainNo;
    }

    public void setPayMainNo(String payMainNo) {
        this.payMainNo = payMainNo;
    }
}
