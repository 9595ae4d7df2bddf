/*
 * Pairs a label with an int that the class comment calls a drawable. Until they are set, the label
 * is null and the int is 0.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * The text and dot icon (a drawable) the app shows for a parcel state.
 */
public class ExpressStateModel implements Serializable {

    private String state;
    private int icon;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
