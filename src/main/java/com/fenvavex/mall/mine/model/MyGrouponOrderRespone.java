/*
 * Maps a page of group-buy orders: the base response is extended with data, data holds orderList,
 * and each order carries its store, state, status name, total and DetailListBean lines. Every
 * scalar stays a String exactly as received, so any parsing of money or state is left to the
 * reader.
 */
package com.fenvavex.mall.mine.model;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.DetailListBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's group-buy orders.
 */
public class MyGrouponOrderRespone extends MKBaseResponse {

    private DataBean data;

    /**
     * The covariant return type lets callers read DataBean without casting the base response's
     * data.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable like OrderList, so a whole page can be written out together with its nested
     * orders and their detailList elements.
     */
    public static class DataBean implements Serializable {

        /**
         * Stays null when the reply has no orderList, so readers must check it before iterating.
         */
        private List<OrderList> orderList;

        public List<OrderList> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderList> orderList) {
            this.orderList = orderList;
        }

        public static class OrderList implements Serializable {

            private String orderId;
            private String storeName;
            /**
             * Kept separately from orderStatusName, and nothing here maps one to the other.
             */
            private String orderState;
            private String orderStatusName;
            /**
             * Held as text, so the amount shows exactly as sent with no floating-point rounding.
             */
            private String totalMoney;
            private List<DetailListBean> detailList;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getOrderState() {
                return orderState;
            }

            public void setOrderState(String orderState) {
                this.orderState = orderState;
            }

            public String getOrderStatusName() {
                return orderStatusName;
            }

            public void setOrderStatusName(String orderStatusName) {
                this.orderStatusName = orderStatusName;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public List<DetailListBean> getDetailList() {
                return detailList;
            }

            public void setDetailList(List<DetailListBean> detailList) {
                this.detailList = detailList;
            }
        }
    }
}
