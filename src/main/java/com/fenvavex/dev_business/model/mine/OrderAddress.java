/*
 * Groups three contact values for an after-sale service, all free text: a receiver name, a phone
 * number and an address line. Nothing here checks their format or that any of them is set.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * The user's address on an after-sale service.
 */
public class OrderAddress implements Serializable {

    private String receiver;
    private String mobile;
    private String address;

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
