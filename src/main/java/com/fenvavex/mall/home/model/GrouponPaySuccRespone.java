/*
 * Wraps the pay-success result in a DataBean that carries one AssPaySuccDateBean and a list of
 * DynamicDataBean. GrouponResultActivity treats a null response or a null data field as empty and
 * otherwise passes the whole response to its adapter.
 */
package com.fenvavex.mall.home.model;

import java.util.List;

public class GrouponPaySuccRespone {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private AssPaySuccDateBean assPaySuccDate;
        private List<DynamicDataBean> dynamicData;

        public AssPaySuccDateBean getAssPaySuccDate() {
            return assPaySuccDate;
        }

        public void setAssPaySuccDate(AssPaySuccDateBean assPaySuccDate) {
            this.assPaySuccDate = assPaySuccDate;
        }

        public List<DynamicDataBean> getDynamicData() {
            return dynamicData;
        }

        public void setDynamicData(List<DynamicDataBean> dynamicData) {
            this.dynamicData = dynamicData;
        }
    }
}
