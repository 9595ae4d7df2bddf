/*
 * Wraps a single UserInfoModel under customerInfo on top of MKBaseResponse; the getter returns
 * null until setCustomerInfo is called.
 */
package com.fenvavex.dev_business.model;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

/**
 * 基本信息
 */
public class UserInfoResponse extends MKBaseResponse {
    private UserInfoModel customerInfo;

    public UserInfoModel getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(UserInfoModel customerInfo) {
        this.customerInfo = customerInfo;
    }
 
}
