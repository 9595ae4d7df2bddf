/*
 * Serializable bean with twelve private fields, each with a plain setter and getter and nothing
 * else. All fields are Strings except mapCondition. It carries an orderMainUuid string, but the
 * class neither looks up nor checks that value.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class OrderFrom implements Serializable {

	private String		orderMainUuid;
	private String		opeTime;
	/**
	 * fromTypeName and fromType are set separately, and setting one does not update the other, so
	 * the two can disagree if only one is changed.
	 */
	private String		fromTypeName;
	private String		oper;
	/**
	 * sortType, sortName, oper, opeTime, delFlag, uuid and mapCondition recur with the same names
	 * and types in OrderDetailModel and OrderMainAddressModel.
	 */
	private String		sortType;
	private String		fromAddress;
	private String		uuid;
	private MapCondition	mapCondition;
	private String		sortName;
	private String		fromType;
	private String		delFlag;
	private String		clientType;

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

	public void setFromTypeName(String fromTypeName) {
		this.fromTypeName = fromTypeName;
	}

	public String getFromTypeName() {
		return this.fromTypeName;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public String getOper() {
		return this.oper;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getSortType() {
		return this.sortType;
	}

	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	public String getFromAddress() {
		return this.fromAddress;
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
	 * Returns the stored MapCondition reference, so changes made through it show in this object.
	 */
	public MapCondition getMapCondition() {
		return this.mapCondition;
	}

	public void setSortName(String sortName) {
		this.sortName = sortName;
	}

	public String getSortName() {
		return this.sortName;
	}

	public void setFromType(String fromType) {
		this.fromType = fromType;
	}

	public String getFromType() {
		return this.fromType;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return this.delFlag;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getClientType() {
		return this.clientType;
	}
}
