/*
 * Adds to MKBaseResponse two single CustomerModel values and a list of them, all null until set.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

/**
 * The user's referral page: the user, who referred them, and the users they referred.
 */
public class PopularizeCustomerListResponse extends MKBaseResponse {

    private CustomerModel customer;
    /**
     * parentCustomer is a single object rather than a list, so at most one referrer is held. It is
     * null until set, so guard before reading it.
     */
    private CustomerModel parentCustomer;
    private List<CustomerModel> customerList;

    public CustomerModel getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerModel customer) {
        this.customer = customer;
    }

    public CustomerModel getParentCustomer() {
        return parentCustomer;
    }

    public void setParentCustomer(CustomerModel parentCustomer) {
        this.parentCustomer = parentCustomer;
    }

    public List<CustomerModel> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerModel> customerList) {
        this.customerList = customerList;
    }
}
