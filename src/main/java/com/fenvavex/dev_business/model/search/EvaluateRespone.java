/*
 * Extends MKBaseResponse with one page of EvaluateModel reviews and five whole-number counts. All
 * are set and read through plain accessors, with no arithmetic between them.
 */
package com.fenvavex.dev_business.model.search;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

/**
 * A page of a product's reviews, with the counts per kind.
 */
public class EvaluateRespone extends MKBaseResponse {

    /**
     * The list reference is stored as given and is null until set.
     */
    private List<EvaluateModel> list;
    /**
     * Primitive ints start at 0, so a missing count reads as 0 rather than null; nothing here
     * checks allCount against the other counts.
     */
    private int allCount;
    private int goodCount;
    private int middleCount;
    private int badCount;
    private int picCount;

    public List<EvaluateModel> getList() {
        return list;
    }

    public void setList(List<EvaluateModel> list) {
        this.list = list;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getMiddleCount() {
        return middleCount;
    }

    public void setMiddleCount(int middleCount) {
        this.middleCount = middleCount;
    }

    public int getBadCount() {
        return badCount;
    }

    public void setBadCount(int badCount) {
        this.badCount = badCount;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }
}
