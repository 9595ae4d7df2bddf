/*
 * Holds one step's number, text and time, all set together by the only constructor and changeable
 * later through the setters. Nothing here orders the steps or checks the number's range.
 */
package com.fenvavex.dev_business.model.walletbean;

import java.io.Serializable;

/**
 * A step of a withdrawal's progress as the app shows it: state is the step's number.
 */
public class WithdrawalStateBean implements Serializable {

    private int state;
    private String desc;
    private String time;

    /**
     * Declaring this constructor removes Java's default no-argument constructor, so every instance
     * starts with all three values.
     */
    public WithdrawalStateBean(int state, String desc, String time) {
        this.state = state;
        this.desc = desc;
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
