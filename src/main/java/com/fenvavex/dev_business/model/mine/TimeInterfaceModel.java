/*
 * Carries a payment countdown split into day, hour, minute and second strings, plus remindSeconds.
 * All five are set and read as plain text, with no parsing and no check that they agree.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * Time left to pay an order, as numbers in text.
 */
public class TimeInterfaceModel implements Serializable {

    private String day;
    private String hour;
    private String minute;
    private String second;
    /**
     * Stored apart from the four parts, so nothing here keeps it in step with them; code that
     * changes one must update the others itself.
     */
    private String remindSeconds;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getRemindSeconds() {
        return remindSeconds;
    }

    public void setRemindSeconds(String remindSeconds) {
        this.remindSeconds = remindSeconds;
    }
}
