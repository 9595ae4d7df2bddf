/*
 * Plain holder of two strings, silveryBeanAccess and silveryBeanPayAccess, each with a getter and
 * setter; unlike the neighbouring cart models it does not implement Serializable.
 */
package com.fenvavex.dev_business.model.cart;

public class AppSilveryBeanModel {
	private String silveryBeanAccess;
	
	private String silveryBeanPayAccess;

	public String getSilveryBeanAccess() {
		return silveryBeanAccess;
	}

	public void setSilveryBeanAccess(String silveryBeanAccess) {
		this.silveryBeanAccess = silveryBeanAccess;
	}

	public String getSilveryBeanPayAccess() {
		return silveryBeanPayAccess;
	}

	public void setSilveryBeanPayAccess(String silveryBeanPayAccess) {
		this.silveryBeanPayAccess = silveryBeanPayAccess;
	}
}
