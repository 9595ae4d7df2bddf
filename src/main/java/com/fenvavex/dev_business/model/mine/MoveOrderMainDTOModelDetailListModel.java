/*
 * Describes one good by its name, price, count and unit, all as text. A line total needs the
 * caller to parse goodPrice and goodNum: "4.00" times "5" gives 20.00.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * A good of a moving order (not reached by any screen).
 */
public class MoveOrderMainDTOModelDetailListModel implements Serializable {

    private String goodName;
    private String goodPrice;
    private String goodNum;
    /**
     * Every field is null until its setter runs.
     */
    private String goodUnit;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getGoodUnit() {
        return goodUnit;
    }

    public void setGoodUnit(String goodUnit) {
        this.goodUnit = goodUnit;
    }
}
