/*
 * Pairs a display name, typeName, with typeValue; both are plain strings with no checks.
 */
package com.fenvavex.dev_business.model.search;

import java.io.Serializable;

/**
 * A product type suggested for a search word.
 */
public class ProductTypeListModel implements Serializable {

    private String typeName;
    /**
     * Kept apart from typeName; nothing here ties the two, so each is set separately.
     */
    private String typeValue;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }
}
