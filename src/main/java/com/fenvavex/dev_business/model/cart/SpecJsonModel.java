/*
 * Holds one name-value pair of a product's specification, with valueUuid as the id of the value.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * One specification of a product: name (e.g. colour), value and the value's id.
 */
public class SpecJsonModel implements Serializable {

    private String name;
    private String value;
    /**
     * All three fields are text, and any of them is null when the reply leaves it out, so a screen
     * joining name and value should check both.
     */
    private String valueUuid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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
}
