/*
 * Holds one brand choice as three texts, read by field name from the reply.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * A brand the user can pick on an extended-warranty order line.
 */
public class BrandListModel implements Serializable {

    private String brandCode;
    private String brandName;
    /**
     * Kept as text rather than boolean, so it holds whatever the server sends; nothing here maps
     * it to true or false.
     */
    private String isSelfSupport;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getIsSelfSupport() {
        return isSelfSupport;
    }

    public void setIsSelfSupport(String isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }
}
