/*
 * Stores paging numbers for a list: page size, current page, total rows, total pages and starting
 * row, each set and read on its own. No value is derived from another. For example, with pageShow
 * 10 and totalNum 25, totalPage stays 0 until a caller sets it to 3.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.PagerModel;

import java.io.Serializable;

public class BaseWebModel implements Serializable{
    //每页显示数
    private int pageShow;
    //当前页
    private int nowPage;
    //总共的行数
    private int totalNum;
    //总页数
    private int totalPage;
    //起始行
    private int fromNum;

    //分页基本信息
    private PagerModel pager;

    /**
     * pager has no setter and is not built from the int fields. It stays null unless some code
     * assigns the field directly.
     */
    public PagerModel getPager() {
        return pager;
    }

    public void setPageShow(int pageShow) {
        this.pageShow = pageShow;
    }

    public int getPageShow() {
        return pageShow;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public int getNowPage() {
        return nowPage;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setFromNum(int fromNum) {
        this.fromNum = fromNum;
    }

    public int getFromNum() {
        return fromNum;
    }
}
