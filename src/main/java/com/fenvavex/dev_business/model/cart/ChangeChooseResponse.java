/*
 * Wraps one ChangeChooseCartInfo in the MKBaseResponse type; the cart info stays null until
 * setCartInfo runs.
 */
package com.fenvavex.dev_business.model.cart;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class ChangeChooseResponse extends MKBaseResponse {
    private ChangeChooseCartInfo cartInfo;

    public ChangeChooseCartInfo getCartInfo() {
        return cartInfo;
    }

    public void setCartInfo(ChangeChooseCartInfo cartInfo) {
        this.cartInfo = cartInfo;
    }

}
