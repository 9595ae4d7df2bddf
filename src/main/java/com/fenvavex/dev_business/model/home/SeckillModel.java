/*
 * Groups a flash sale's begin time and end time with its product list, all set and read through
 * plain accessors.
 */
package com.fenvavex.dev_business.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * The flash sale of a home floor: its time span (yyyy-MM-dd HH:mm:ss) and products.
 */
public class SeckillModel implements Serializable {

    /**
     * Because the format is fixed-width and zero-padded, two such times compare in the right order
     * as plain text; turning them into instants still needs parsing with that same pattern.
     */
    private String beginTime;
    private String endTime;
    private List<ProductListModel> pList;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<ProductListModel> getpList() {
        return pList;
    }

    public void setpList(List<ProductListModel> pList) {
        this.pList = pList;
    }
}
