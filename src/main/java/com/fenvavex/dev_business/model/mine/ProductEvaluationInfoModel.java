/*
 * Holds four strings for one evaluation entry (a time, a score, a content text and a product
 * name), each set and read through a plain getter and setter with no checks or conversion.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class ProductEvaluationInfoModel implements Serializable{
    /**
     * The time and score are raw strings, so any date formatting or numeric parsing is left to the
     * code that reads them.
     */
    private String appTime;
    private String appScore;
    private String appContent;
    private String productName;

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }

    public String getAppScore() {
        return appScore;
    }

    public void setAppScore(String appScore) {
        this.appScore = appScore;
    }

    public String getAppContent() {
        return appContent;
    }

    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
