/*
 * A plain holder with getters and setters and no checks; every field is null until it is set.
 */
package com.fenvavex.mall.utils.model;

/**
 * One floor of a decorated page as the adapters show it: its kind (componentsNo), id, and its
 * settings object (a StoreDataConfigModel).
 */
public class ComponentsModel {

    private String componentsNo;
    private String componentsUuid;
    /**
     * Typed as Object, so readers cast it to the settings type they expect, and a mismatch fails
     * only at that cast.
     */
    private Object componentsObj;

    public String getComponentsNo() {
        return componentsNo;
    }

    public void setComponentsNo(String componentsNo) {
        this.componentsNo = componentsNo;
    }

    public String getComponentsUuid() {
        return componentsUuid;
    }

    public void setComponentsUuid(String componentsUuid) {
        this.componentsUuid = componentsUuid;
    }

    public Object getComponentsObj() {
        return componentsObj;
    }

    public void setComponentsObj(Object componentsObj) {
        this.componentsObj = componentsObj;
    }
}
