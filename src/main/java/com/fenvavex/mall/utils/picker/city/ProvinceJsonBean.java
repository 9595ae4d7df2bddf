/*
 * A province of the region data: a wrapper around one nested province record, which holds the
 * code, the name and the list of cities. The picker reads the row's label through
 * getPickerViewText, which looks the name up through the wrapped record.
 */
package com.fenvavex.mall.utils.picker.city;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the region picker's data, with its cities.
 */
public class ProvinceJsonBean implements Serializable {

    /**
     * The province record; getPickerViewText reads through it, so it has to be set before the
     * picker asks for the text.
     */
    private ProvinceBean province;

    /**
     * The province's name, the text the picker shows for this entry.
     */
    public String getPickerViewText() {
        return province.getProvinceName();
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public void setProvince(ProvinceBean province) {
        this.province = province;
    }

    /**
     * The nested province record: its cities list is the second level of the picker data, and each
     * city carries its own districts.
     */
    public static class ProvinceBean implements Serializable {

        private String provinceCode;
        private String provinceName;
        private List<CitiesBean> cities;

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public void setCities(List<CitiesBean> cities) {
            this.cities = cities;
        }
    }
}
