/*
 * Pairs a filter attribute's name with its choosable values as plain strings; the list is stored
 * and returned as the same reference.
 */
package com.fenvavex.dev_business.model.search;

import java.io.Serializable;
import java.util.List;

/**
 * An attribute of the search filter (e.g. 功率) with the values that can be chosen.
 */
public class AttrValueModel implements Serializable {

    private String attributeName;
    /**
     * Holds values only, without ids, unlike AttributeValue, which also carries valueUuid.
     */
    private List<String> selectValue;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public List<String> getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(List<String> selectValue) {
        this.selectValue = selectValue;
    }
}
