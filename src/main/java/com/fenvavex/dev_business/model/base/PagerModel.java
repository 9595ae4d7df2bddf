/*
 * Serializable paging snapshot of four int counts exposed through getters only; with no setters,
 * nothing outside the class assigns them directly.
 */
package com.fenvavex.dev_business.model.base;

import java.io.Serializable;

public class PagerModel implements Serializable {
	private int pageShow;
	private int nowPage;
	private int totalPage;
	private int totalNum;

	public int getNowPage() {
		return nowPage;
	}

	public int getPageShow() {
		return pageShow;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public int getTotalPage() {
		return totalPage;
	}
}
