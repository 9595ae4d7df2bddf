/*
 * Serializable bean exposing a product's name, SKU, identifiers, buy count and spec list through
 * getters.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.product.SpecModel;

import java.io.Serializable;
import java.util.List;

/** 订单评价界面返回的model */
public class OrderEvalutationInfoModel implements Serializable {

	/**
	 * productName, skuNo, uuid and buyNum have getters but no setters, so no code in this class
	 * assigns them. They stay null unless filled by field-level access such as reflection.
	 */
	private String			productName;
	private String			skuNo;
	private String			uuid;
	private List<SpecModel>	specList;

	private String			buyNum;

	private String			productUuid;

	public String getProductName() {
		return productName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public String getUuid() {
		return uuid;
	}

	public String getBuyNum() {
		return buyNum;
	}

	public List<SpecModel> getSpecList() {
		return specList;
	}

	public void setSpecList(List<SpecModel> specList) {
		this.specList = specList;
	}

	public String getProductUuid() {
		return productUuid;
	}

	public void setProductUuid(String productUuid) {
		this.productUuid = productUuid;
	}

}
