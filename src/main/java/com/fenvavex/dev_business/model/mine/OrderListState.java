/*
 * This class has a two-argument constructor and no no-argument one, so it can only be built with
 * both values given. The setters can change either value afterwards.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * A tab of an order list: its title and the state it filters on.
 */
public class OrderListState implements Serializable {

    private String title;
    private String state;

    public OrderListState(String title, String state) {
        this.title = title;
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
