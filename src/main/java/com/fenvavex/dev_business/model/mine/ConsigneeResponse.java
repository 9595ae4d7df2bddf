/*
 * Adds a list of customer addresses to the base response. The getter returns the stored list
 * itself, or null if it was never set.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class ConsigneeResponse extends MKBaseResponse {
    private List<ConsigneeModel> customerAddress;
    public List<ConsigneeModel> getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(List<ConsigneeModel> customerAddress) {
        this.customerAddress = customerAddress;
    }
}
