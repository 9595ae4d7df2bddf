/*
 * Keeps a store's return address as four strings that a caller fills through the setters and reads
 * back through the getters; nothing is checked or combined here, and every field stays null until
 * set.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * The address a store takes returned goods at.
 */
public class StoreAddressModel implements Serializable {

    /**
     * Recipient of the returned goods; area and address stay separate strings.
     */
    private String consignee;
    private String mobile;
    private String area;
    private String address;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
