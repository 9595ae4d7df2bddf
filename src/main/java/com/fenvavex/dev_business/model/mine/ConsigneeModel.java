/*
 * Holds one delivery address as text fields on four levels, each with an id and its name, plus the
 * joined area text, the detailed address and the default flag. The accessors copy values in and
 * out with no link between fields, so whoever edits one level must also update its name and the
 * area text.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * A delivery address of the user. Province, city, region and street are ids, each with its name;
 * area is the four names joined; isDefault "1" marks the default address.
 */
public class ConsigneeModel implements Serializable {

    private String uuid;
    private String consignee;
    private String mobile;
    /**
     * Each id is paired with a name field; changing province leaves provinceName untouched, so
     * update the pair together.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String region;
    private String regionName;
    private String street;
    private String streetName;
    /**
     * Not rebuilt when a level changes: after a new cityName is set, area still shows the old city
     * until it is set again.
     */
    private String area;
    /**
     * Kept apart from area, so a full address line needs the caller to join both.
     */
    private String address;
    /**
     * Text, not boolean; "1".equals(getIsDefault()) tests it and also treats a null value as not
     * default.
     */
    private String isDefault;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
