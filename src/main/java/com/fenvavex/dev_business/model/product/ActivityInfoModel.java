/*
 * Carries an activity's price and purchase limit as text, read and written through plain
 * accessors.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;

/**
 * The activity (flash sale, group buy) a product detail is shown for. The server spells
 * activtyPrice so.
 */
public class ActivityInfoModel implements Serializable {

    private String activtyPrice;
    /**
     * A string, so a caller parses it before comparing it with a quantity; null until set.
     */
    private String limitNum;

    public String getActivtyPrice() {
        return activtyPrice;
    }

    public void setActivtyPrice(String activtyPrice) {
        this.activtyPrice = activtyPrice;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }
}
