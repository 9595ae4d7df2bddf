/*
 * Holds one store entry as five strings, each with a plain getter and setter and no checks, so any
 * field may be null. Unlike CompanyNewModel it is Serializable, so it can pass whole through Java
 * serialization.
 */
package com.fenvavex.dev_business.model.home;

import java.io.Serializable;

public class StoreWindow implements Serializable {
    private String storeUuid;
    private String storeName;
    private String logoPath;
    private String companyIntroduct;
    /**
     * actionType is a String here, as in SlideAD, and neither class restricts its values.
     */
    private String actionType;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getCompanyIntroduct() {
        return companyIntroduct;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setCompanyIntroduct(String companyIntroduct) {
        this.companyIntroduct = companyIntroduct;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }
}
