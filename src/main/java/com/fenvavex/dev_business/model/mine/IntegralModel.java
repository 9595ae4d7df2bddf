/*
 * One class carries two shapes of points data: a ledger row and an account summary. Fields of the
 * group not in use stay null unless set.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * A points entry (typeName, opeTime, intergralType "1" income or "2" spending, integralCount), or
 * the user's points summary (usbIntegral, canGiving).
 */
public class IntegralModel implements Serializable {

    private String typeName;
    private String opeTime;
    /**
     * IntegralScreenModel has a field with the same name, intergralType. A rename in one class
     * should be mirrored in the other to keep them matching.
     */
    private String intergralType;
    private String integralCount;
    /**
     * integralCount and usbIntegral are text, so totals need parsing: "30" and "20" give 50 only
     * after conversion.
     */
    private String usbIntegral;
    private String canGiving;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getIntergralType() {
        return intergralType;
    }

    public void setIntergralType(String intergralType) {
        this.intergralType = intergralType;
    }

    public String getIntegralCount() {
        return integralCount;
    }

    public void setIntegralCount(String integralCount) {
        this.integralCount = integralCount;
    }

    public String getUsbIntegral() {
        return usbIntegral;
    }

    public void setUsbIntegral(String usbIntegral) {
        this.usbIntegral = usbIntegral;
    }

    public String getCanGiving() {
        return canGiving;
    }

    public void setCanGiving(String canGiving) {
        this.canGiving = canGiving;
    }
}
