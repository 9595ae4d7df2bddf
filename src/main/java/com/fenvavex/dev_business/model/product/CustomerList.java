/*
 * Wraps a single string, customerLogo, set and read through plain accessors; it stays null until
 * setCustomerLogo is called.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;

/**
 * A user who joined a group buy.
 */
public class CustomerList implements Serializable {

    private String customerLogo;

    public String getCustomerLogo() {
        return customerLogo;
    }

    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }
}
