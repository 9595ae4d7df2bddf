/*
 * Response subclass carrying after-sale service entries in an ArrayList. The field is null until
 * setAfterServiceList is called, and the getter returns the stored list itself, so changes made
 * through it affect this response.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.ArrayList;

public class OrderAfterListResponse extends MKBaseResponse {

    private ArrayList<OrderAfterSaleServiceMainModel> afterServiceList;

    public ArrayList<OrderAfterSaleServiceMainModel> getAfterServiceList() {
        return afterServiceList;
    }

    public void setAfterServiceList(ArrayList<OrderAfterSaleServiceMainModel> afterServiceList) {
        this.afterServiceList = afterServiceList;
    }
}
