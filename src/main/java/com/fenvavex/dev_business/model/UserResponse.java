/*
 * Pairs a UserModel under customer with a CustomerAccountModel under customerAccount on top of
 * MKBaseResponse, each set and read independently.
 */
package com.fenvavex.dev_business.model;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

/**
 * 设置基本信息
 */
public class UserResponse extends MKBaseResponse {

    private UserModel customer;
	/**
	 * Both fields stay null until set, and the getters return the stored references.
	 */
	private CustomerAccountModel customerAccount;

	public CustomerAccountModel getCustomerAccount() {
		return customerAccount;
	}

	public void setCustomerAccount(CustomerAccountModel customerAccount) {
		this.customerAccount = customerAccount;
	}
	public UserModel getCustomer() {
		return customer;
	}
	public void setCustomer(UserModel customer) {
		this.customer = customer;
	}
}
