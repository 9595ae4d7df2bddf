/*
 * A district of the region data, holding a code and a display name as plain serializable fields
 * that are set after construction and read back by the pickers.
 */
package com.fenvavex.mall.utils.picker.city;

import java.io.Serializable;

/**
 * A district of the region picker's data.
 */
public class AreasBean implements Serializable {

    private String areaCode;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
