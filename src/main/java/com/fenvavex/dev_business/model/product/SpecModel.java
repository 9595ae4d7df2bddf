/*
 * Carries a specification value as three server strings (name, value, valueUuid) plus a selected
 * flag the app toggles through setSelected.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;

/**
 * A specification value of a product; selected is the app's own mark of the user's choice.
 */
public class SpecModel implements Serializable {

    private String name;
    private String value;
    private String valueUuid;
    /**
     * A primitive boolean, so it starts false and is never null. Setting it clears no other
     * value's flag, so keeping one choice per specification is left to the code that sets it.
     */
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
