/*
 * Holds one integral source's name and type plus a selection flag that code can toggle.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class IntegralSourceModel implements Serializable {
    private String integralSourceName;
    private String integralSourceType;
    /**
     * Starts false; with isSelect and setSelect as accessors, introspection sees the property as
     * select, not isSelect.
     */
    private boolean isSelect = false;

    public String getIntegralSourceName() {
        return integralSourceName;
    }

    public void setIntegralSourceName(String integralSourceName) {
        this.integralSourceName = integralSourceName;
    }

    public String getIntegralSourceType() {
        return integralSourceType;
    }

    public void setIntegralSourceType(String integralSourceType) {
        this.integralSourceType = integralSourceType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
