/*
 * Response subclass holding one cancelReasons string, read and written through getCancelRespons
 * and setCancelRespons.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class OrderCancelResponse extends MKBaseResponse {

    /**
     * Package-private, so classes in this package can read and write it directly.
     */
    String cancelReasons;

    public String getCancelRespons() {
        return cancelReasons;
    }

    public void setCancelRespons(String cancelRespons) {
        this.cancelReasons = cancelRespons;
    }

}
