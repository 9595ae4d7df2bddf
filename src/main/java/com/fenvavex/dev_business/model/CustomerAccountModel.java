/*
 * Serializable holder for a customer's name and account amounts, each kept as a String behind
 * plain get and set accessors.
 */
package com.fenvavex.dev_business.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing a field breaks reading earlier serialized instances.
 */
public class CustomerAccountModel implements Serializable{

	private String accountBalance;
	/**
	 * Each Str field is set independently of its counterpart; setting accountBalance does not
	 * update accountBalanceStr, and the same holds for virtualFrezonMount.
	 */
	private String accountBalanceStr;
	private String customerName;
	private String virtualFrezonMount;
	private String virtualFrezonMountStr;
	
	public String getAccountBalance() {
		return accountBalance;
	}
	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}
	public String getAccountBalanceStr() {
		return accountBalanceStr;
	}
	public void setAccountBalanceStr(String accountBalanceStr) {
		this.accountBalanceStr = accountBalanceStr;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getVirtualFrezonMount() {
		return virtualFrezonMount;
	}
	public void setVirtualFrezonMount(String virtualFrezonMount) {
		this.virtualFrezonMount = virtualFrezonMount;
	}
	public String getVirtualFrezonMountStr() {
		return virtualFrezonMountStr;
	}
	public void setVirtualFrezonMountStr(String virtualFrezonMountStr) {
		this.virtualFrezonMountStr = virtualFrezonMountStr;
	}
	
	
}
