/*
 * Response base whose getData override always returns null.
 */
package com.fenvavex.dev_business.model.base;

public class MKBaseResponse extends MKBaseObject {


	@Override
	public Object getData() {
		return  null;
	}


}
