/*
 * Collects the user's filter choices as four independent strings: a points type, a source, a start
 * time and an end time. Nothing here checks that beginTime comes before endTime or that any value
 * is set.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * The filter of the points list chosen by the user.
 */
public class IntegralScreenModel implements Serializable {

    /**
     * Every field starts null and stays null until its setter is called.
     */
    private String intergralType;
    private String integralSource;
    private String beginTime;
    private String endTime;

    public String getIntergralType() {
        return intergralType;
    }

    public void setIntergralType(String intergralType) {
        this.intergralType = intergralType;
    }

    public String getIntegralSource() {
        return integralSource;
    }

    public void setIntegralSource(String integralSource) {
        this.integralSource = integralSource;
    }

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
}
