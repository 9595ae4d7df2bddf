/*
 * Carries a value string, its valueUuid and a selection flag the app sets through setIsSelected.
 */
package com.fenvavex.dev_business.model.search;

import java.io.Serializable;

/**
 * A value of a combo product's specification; isSelected is the app's own mark.
 */
public class AttributeValue implements Serializable {

    private String value;
    private String valueUuid;
    /**
     * Starts false. The accessors are getIsSelected and setIsSelected, so a bean-style lookup
     * names the property isSelected.
     */
    private boolean isSelected;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueUuid() {
        return valueUuid;
    }

    public void setValueUuid(String valueUuid) {
        this.valueUuid = valueUuid;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
