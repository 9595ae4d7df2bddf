/*
 * A street or town of an area, holding a code and a display name as plain serializable fields that
 * are filled in after construction.
 */
package com.fenvavex.mall.utils.picker.city;

import java.io.Serializable;

/**
 * A street (town) of an area in the region picker's data, the fourth column of CityPickerNew4.
 */
public class StreetsBean implements Serializable {

    private String streetCode;
    private String streetName;

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }
}
