/*
 * Serializable record linking an after-sale service to an order detail through identifiers, a
 * count string and an embedded OrderDetailModel.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class OrderAfterServiceDetailModel implements Serializable {

    /**
     * orderDetailUuid and detailUuid are separate fields, and nothing here keeps them equal or
     * derives one from the other.
     */
    private String orderDetailUuid;

    private String afterSaleServiceUuid;
    private String afterServiceNum;
    /**
     * Java serialization of an instance succeeds only if the object held here, when non-null, is
     * itself serializable.
     */
    private OrderDetailModel od;
    private String detailUuid;

    public String getOrderDetailUuid() {
        return orderDetailUuid;
    }

    public void setOrderDetailUuid(String orderDetailUuid) {
        this.orderDetailUuid = orderDetailUuid;
    }

    public String getAfterSaleServiceUuid() {
        return afterSaleServiceUuid;
    }

    public void setAfterSaleServiceUuid(String afterSaleServiceUuid) {
        this.afterSaleServiceUuid = afterSaleServiceUuid;
    }

    public String getAfterServiceNum() {
        return afterServiceNum;
    }

    public void setAfterServiceNum(String afterServiceNum) {
        this.afterServiceNum = afterServiceNum;
    }

    public OrderDetailModel getOd() {
        return od;
    }

    public void setOd(OrderDetailModel od) {
        this.od = od;
    }

    public String getDetailUuid() {
        return detailUuid;
    }

    public void setDetailUuid(String detailUuid) {
        this.detailUuid = detailUuid;
    }
}
