/*
 * Serializable carrier for four money-related values kept as Strings, with plain accessors and no
 * parsing or checks.
 */
package com.fenvavex.dev_business.model;

import java.io.Serializable;

public class DataModel implements Serializable{
	/**
	 * All fields start null until set. No serialVersionUID is declared, so the computed one
	 * changes whenever the fields change.
	 */
	private String returnGoldenBean;
	private String returnRealMoney;
	private String returnMoney;
	private String fillMoney;


	public String getReturnGoldenBean() {
		return returnGoldenBean;
	}

	public void setReturnGoldenBean(String returnGoldenBean) {
		this.returnGoldenBean = returnGoldenBean;
	}
	

	public String getReturnRealMoney() {
		return returnRealMoney;
	}

	public void setReturnRealMoney(String returnRealMoney) {
		this.returnRealMoney = returnRealMoney;
	}

	public String getReturnMoney() {
		return returnMoney;
	}

	public void setReturnMoney(String returnMoney) {
		this.returnMoney = returnMoney;
	}

	public String getFillMoney() {
		return fillMoney;
	}

	public void setFillMoney(String fillMoney) {
		this.fillMoney = fillMoney;
	}
	
}
