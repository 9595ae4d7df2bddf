/*
 * Carries a combo item's name, picture and count as strings with plain accessors.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;

/**
 * A product of a combo, with how many of it the combo holds.
 */
public class SuitProductsModel implements Serializable {

    private String name;
    private String img;
    /**
     * Text, not a number, so it must be parsed before any total is worked out; for example, the
     * string "2" becomes 2 first.
     */
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
