/*
 * Holds a pay order number and its state, both as text. A paid check must compare payState with
 * the string "2", not with a number.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * The pay order of an order; payState "2" means paid.
 */
public class QWPayMainDTOModel implements Serializable {

    private String payMainNo;
    private String payState;

    public String getPayMainNo() {
        return payMainNo;
    }

    public void setPayMainNo(String payMainNo) {
        this.payMainNo = payMainNo;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }
}
