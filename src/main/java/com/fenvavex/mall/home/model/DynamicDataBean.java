/*
 * Holds one block of the group-buy result page: its type in no and its items in list.
 */
package com.fenvavex.mall.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * A block of the group-buy result page: no says which ("banner" or the product list).
 */
public class DynamicDataBean implements Serializable {

    private String no;
    /**
     * Null when the reply has no list for this block.
     */
    private List<DynamicListBean> list;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public List<DynamicListBean> getList() {
        return list;
    }

    public void setList(List<DynamicListBean> list) {
        this.list = list;
    }
}
