/*
 * Pairs a combo product's specification name with its AttributeValue list, stored as the given
 * reference, so flags set on those values show here too.
 */
package com.fenvavex.dev_business.model.search;

import java.io.Serializable;
import java.util.List;

/**
 * A specification of a combo product with its values.
 */
public class ChoosedAttributeInValueJson implements Serializable {

    private String attributeName;
    /**
     * Null until set, so iterating getValues() without a check can throw.
     */
    private List<AttributeValue> values;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public List<AttributeValue> getValues() {
        return values;
    }

    public void setValues(List<AttributeValue> values) {
        this.values = values;
    }
}
