/*
 * Holds one product a coupon applies to as four text fields set and read through plain accessors.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * A product that a coupon can be used on.
 */
public class CouponShopModel implements Serializable {

    private String uuid;
    private String name;
    private String pic;
    /**
     * Kept as text exactly as sent, so parse it before any arithmetic, such as subtracting a
     * discount.
     */
    private String price;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
