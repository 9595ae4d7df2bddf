/*
 * A city of the region data: a code, a display name and the list of its districts, which forms the
 * third level under a province in the picker's linked columns.
 */
package com.fenvavex.mall.utils.picker.city;

import java.io.Serializable;
import java.util.List;

/**
 * A city of the region picker's data, with its districts.
 */
public class CitiesBean implements Serializable {

    private String cityCode;
    private String cityName;
    /**
     * Held as given, not copied; it may be null when the data carries no districts.
     */
    private List<AreasBean> areas;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }
}
