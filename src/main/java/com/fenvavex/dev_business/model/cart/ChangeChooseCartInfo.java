/*
 * Carries a cart summary after a selection change: a checked flag plus total count, amount, pay
 * and plus strings, each read and written through a plain getter and setter.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

public class ChangeChooseCartInfo implements Serializable {
    /**
     * A primitive, so a new instance reads false until set, whereas the String fields start as
     * null.
     */
    private boolean checked;
    private String totalMount;
    private String totalCount;

    private String isPay;

    private String totalPlus;

    public String getTotalPlus() {
        return totalPlus;
    }

    public void setTotalPlus(String totalPlus) {
        this.totalPlus = totalPlus;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTotalMount() {
        return totalMount;
    }

    public void setTotalMount(String totalMount) {
        this.totalMount = totalMount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
