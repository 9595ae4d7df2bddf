/*
 * Carries six string fields of a sign rule: two sign counts, points and integral counts, a manyDay
 * value and a rule uuid, each through a plain getter and setter.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class SignRuleInfoModel implements Serializable {
    /**
     * Every count here is stored as a string, not a number. Arithmetic or comparisons need parsing
     * first, an unset value reads as null rather than 0, and nothing stops a non-numeric value
     * from being stored.
     */
    private String signTotal;
    private String signCount;
    private String pointsCount;
    private String integralCount;
    private String manyDay;
    private String integralRulUuid;

    public String getSignTotal() {
        return signTotal;
    }

    public void setSignTotal(String signTotal) {
        this.signTotal = signTotal;
    }

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    public String getPointsCount() {
        return pointsCount;
    }

    public void setPointsCount(String pointsCount) {
        this.pointsCount = pointsCount;
    }

    public String getIntegralCount() {
        return integralCount;
    }

    public void setIntegralCount(String integralCount) {
        this.integralCount = integralCount;
    }

    public String getManyDay() {
        return manyDay;
    }

    public void setManyDay(String manyDay) {
        this.manyDay = manyDay;
    }

    public String getIntegralRulUuid() {
        return integralRulUuid;
    }

    public void setIntegralRulUuid(String integralRulUuid) {
        this.integralRulUuid = integralRulUuid;
    }
}
