/*
 * Holds the text of one tab in its single field, which is null until setName is called.
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;

/**
 * A tab of a store's tab switch.
 */
public class TabTitleModel implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
