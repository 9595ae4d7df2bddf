/*
 * Serializable bean with twenty-two private fields, each with a plain getter and setter. All
 * fields are Strings except mapCondition. No formatting, joining or validation happens here, so
 * building a printable address from its parts is left to callers.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class OrderMainAddressModel implements Serializable {

	private String		area;
	/**
	 * city, province and region each have a counterpart field with a Name suffix. The two fields
	 * of each pair are set independently, so they can disagree if only one is updated.
	 */
	private String		cityName;
	private String		provinceName;
	/**
	 * A plain string with no parsing or range check.
	 */
	private String		deliveryTime;
	private String		alias;
	private String		regionName;
	private String		region;
	private String		orderMainUuid;
	private String		opeTime;
	/**
	 * tel and mobile are two separate strings. No check requires either one to be present or well
	 * formed.
	 */
	private String		tel;
	/**
	 * Stored as text, so leading zeros survive. Nothing checks its length or digits.
	 */
	private String		postCode;
	private String		sortName;
	private String		city;
	private String		oper;
	private String		address;
	private String		name;
	private String		sortType;
	private String		province;
	private String		uuid;
	private MapCondition	mapCondition;
	private String		mobile;
	private String		delFlag;

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	/**
	 * From here on, each setter comes before its getter and getters read through this.; the
	 * behaviour is the same as the accessors above.
	 */
	public void setRegion(String region) {
		this.region = region;
	}

	public String getRegion() {
		return this.region;
	}

	public void setOrderMainUuid(String orderMainUuid) {
		this.orderMainUuid = orderMainUuid;
	}

	public String getOrderMainUuid() {
		return this.orderMainUuid;
	}

	public void setOpeTime(String opeTime) {
		this.opeTime = opeTime;
	}

	public String getOpeTime() {
		return this.opeTime;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getTel() {
		return this.tel;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getPostCode() {
		return this.postCode;
	}

	public void setSortName(String sortName) {
		this.sortName = sortName;
	}

	public String getSortName() {
		return this.sortName;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return this.city;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public String getOper() {
		return this.oper;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return this.address;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getSortType() {
		return this.sortType;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvince() {
		return this.province;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getUuid() {
		return this.uuid;
	}

	public void setMapCondition(MapCondition mapCondition) {
		this.mapCondition = mapCondition;
	}

	/**
	 * Returns the stored MapCondition itself, so changes through it reach this object.
	 */
	public MapCondition getMapCondition() {
		return this.mapCondition;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() {
		return this.mobile;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	/**
	 * Returns the raw text, so callers compare the string itself; no boolean mapping is done here.
	 */
	public String getDelFlag() {
		return this.delFlag;
	}

}
