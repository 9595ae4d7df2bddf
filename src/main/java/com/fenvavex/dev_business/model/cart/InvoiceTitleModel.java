/*
 * Holds one invoice content choice and its selection mark.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * One invoice content choice of the plain-invoice form.
 */
public class InvoiceTitleModel implements Serializable {

    private String title;
    /**
     * Starts false for every new object. The getter is getIsSelected, so bean-style tools see a
     * property named isSelected.
     */
    private boolean isSelected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
