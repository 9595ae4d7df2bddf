/*
 * Models a reply that extends MKBaseResponse with a list of orders, nested three levels deep. Each
 * OrderList entry bundles an image prefix, an attachment address, an InvoiceAudit and an
 * OrderMain, and OrderMain holds the order's product lines. Readers walk orderList, then each
 * entry's orderMain, then its orderDetailList, and any level is null if it was never set. The
 * nested classes are static, so they are built without an outer instance. Each implements
 * Serializable because Java serialization of the tree needs every object in it to be serializable.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of orders that can get a special invoice.
 */
public class InvoiceAttachModel extends MKBaseResponse {

    /**
     * Holds null until set, so check for null as well as emptiness before iterating.
     */
    private List<OrderList> orderList;

    public List<OrderList> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderList> orderList) {
        this.orderList = orderList;
    }

    /**
     * Despite its name, an OrderList is a single entry; getOrderList returns a List of them.
     */
    public static class OrderList implements Serializable {

        /** Put before each product's image key. */
        private String imagePrefix;
        private String invoiceAttachUrl;
        private InvoiceAudit invoiceAudit;
        private OrderMain orderMain;

        public String getImagePrefix() {
            return imagePrefix;
        }

        public void setImagePrefix(String imagePrefix) {
            this.imagePrefix = imagePrefix;
        }

        public String getInvoiceAttachUrl() {
            return invoiceAttachUrl;
        }

        public void setInvoiceAttachUrl(String invoiceAttachUrl) {
            this.invoiceAttachUrl = invoiceAttachUrl;
        }

        public InvoiceAudit getInvoiceAudit() {
            return invoiceAudit;
        }

        public void setInvoiceAudit(InvoiceAudit invoiceAudit) {
            this.invoiceAudit = invoiceAudit;
        }

        public OrderMain getOrderMain() {
            return orderMain;
        }

        public void setOrderMain(OrderMain orderMain) {
            this.orderMain = orderMain;
        }
    }

    /**
     * auditState is a primitive int, so an unset value reads as 0, which is the same value the
     * comment gives for submitted. signState is text.
     */
    public static class InvoiceAudit implements Serializable {

        /** 0 submitted, 1 passed, 2 rejected. */
        private int auditState;
        private String signState;

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public String getSignState() {
            return signState;
        }

        public void setSignState(String signState) {
            this.signState = signState;
        }
    }

    public static class OrderMain implements Serializable {

        private String orderId;
        private String storeName;
        private String orderStatusName;
        /**
         * Null until set. Each element is one product line of this order.
         */
        private List<OrderDetailList> orderDetailList;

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

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public List<OrderDetailList> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailList> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        public static class OrderDetailList implements Serializable {

            private String productName;
            /**
             * This field holds only a key. OrderDetailList does not hold imagePrefix, so code
             * building the image address must carry the prefix down from the enclosing OrderList
             * entry: a prefix "P/" and a key "a.jpg" give "P/a.jpg".
             */
            private String productMainImageKey;
            private String specValue;
            /**
             * The prices and buyNum are text, so a line total needs parsing: basePrice "2.50" and
             * buyNum "3" give 7.50 only after conversion.
             */
            private String basePrice;
            private String marketPrice;
            private String buyNum;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductMainImageKey() {
                return productMainImageKey;
            }

            public void setProductMainImageKey(String productMainImageKey) {
                this.productMainImageKey = productMainImageKey;
            }

            public String getSpecValue() {
                return specValue;
            }

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }

            public String getBasePrice() {
                return basePrice;
            }

            public void setBasePrice(String basePrice) {
                this.basePrice = basePrice;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(String buyNum) {
                this.buyNum = buyNum;
            }
        }
    }
}
