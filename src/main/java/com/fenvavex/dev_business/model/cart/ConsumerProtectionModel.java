/*
 * Pairs a promise's name from the server with an icon resource the app sets itself.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * A service promise shown on a product (return policy, guarantee...). iconRes is set by the app
 * to a drawable; 0 means the default icon.
 */
public class ConsumerProtectionModel implements Serializable {

    private String name;
    /**
     * Starts at 0 when the model is parsed or built by hand, so it takes the default icon until
     * set.
     */
    private int iconRes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
