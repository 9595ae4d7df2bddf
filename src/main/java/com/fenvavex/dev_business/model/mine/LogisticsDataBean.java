/*
 * Both values are held as text. Sorting entries by the time string matches time order only while
 * every entry keeps the fixed-width yyyy-MM-dd HH:mm:ss form.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * One tracking entry of a parcel: when (yyyy-MM-dd HH:mm:ss) and what happened.
 */
public class LogisticsDataBean implements Serializable {

    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
