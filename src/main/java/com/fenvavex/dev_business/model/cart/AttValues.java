/*
 * Serializable bean for one attribute value: a name, an enName, the value's uuid and the value
 * text, each a String with a plain getter and setter and no validation.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

public class AttValues implements Serializable {
	private String name;
	private String enName;
	private String valueUuid;
	private String value;

	public String getName() {
		return name;
	}

	public String getEnName() {
		return enName;
	}

	public String getValueUuid() {
		return valueUuid;
	}

	public String getValue() {
		return value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	public void setValueUuid(String valueUuid) {
		this.valueUuid = valueUuid;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
