/*
 * Carries five string values, among them a pay flag and a sign count and time, through getters and
 * setters that store and return them unchanged. The class implements Serializable. Because
 * signCount and the is-prefixed flags are Strings, a caller must parse them before counting with
 * them or testing whether they are true.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class CustomerExpand implements Serializable{

    private String expirationTime;
    private String isPay;
    private String isSignNow;
    private String signCount;
    private String signTime;

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getIsSignNow() {
        return isSignNow;
    }

    public void setIsSignNow(String isSignNow) {
        this.isSignNow = isSignNow;
    }

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}
