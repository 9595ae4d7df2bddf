/*
 * Extends MKBaseResponse with a single string. Callers that need the saved address's id read it
 * through getCustomerAddress, which returns null if the field was never set.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

/**
 * Reply of saving an address: customerAddress is the new address's uuid.
 */
public class NewConsigneeResponse extends MKBaseResponse {

    private String customerAddress;

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }
}
