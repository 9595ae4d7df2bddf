/*
 * Holds one group's id, name, money values and count as Strings together with a list of
 * CombinationItemModel entries, each reached through a plain getter and setter.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;
import java.util.List;

public class ProductGroupApiModel implements Serializable {


    private String groupUuid;
    private String groupName;
    /**
     * allMoney and saveMoney are Strings with no arithmetic relating them here, so a caller must
     * parse both before comparing them.
     */
    private String allMoney;
    private String saveMoney;
    private String count;

	/**
	 * count is assigned independently of subProducts, so nothing keeps it equal to the list size;
	 * the list is stored and returned by reference and may be null.
	 */
	private List<CombinationItemModel> subProducts;

	public String getGroupUuid() {
		return groupUuid;
	}

	public void setGroupUuid(String groupUuid) {
		this.groupUuid = groupUuid;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public List<CombinationItemModel> getSubProducts() {
		return subProducts;
	}

	public void setSubProducts(List<CombinationItemModel> subProducts) {
		this.subProducts = subProducts;
	}

	public String getAllMoney() {
		return allMoney;
	}

	public void setAllMoney(String allMoney) {
		this.allMoney = allMoney;
	}

	public String getSaveMoney() {
		return saveMoney;
	}

	public void setSaveMoney(String saveMoney) {
		this.saveMoney = saveMoney;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}


}
