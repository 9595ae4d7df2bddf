/*
 * Pairs a specification name with its SpecModel values. The list reference is stored as given, so
 * setting a SpecModel's selected flag through it changes the same objects this model holds.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;
import java.util.List;

/**
 * A specification of a product (e.g. colour) with the values that can be chosen.
 */
public class SelectAttrValuesModel implements Serializable {

    private String attributeName;
    private List<SpecModel> values;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public List<SpecModel> getValues() {
        return values;
    }

    public void setValues(List<SpecModel> values) {
        this.values = values;
    }
}
