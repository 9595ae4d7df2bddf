/*
 * Extends the shared base response with the data for viewing one after-sale case: its main record,
 * the related order, arrays of detail and log entries, a return note, a store address and an
 * after-node record. Every field starts null and is filled only through its setter. Nothing here
 * links the pieces or checks that they belong to the same order.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class ViewOrderAfterResponse extends MKBaseResponse {
    private OrderAfterSaleServiceMainModel afterMain;
    private OrderMainModel orderMain;
    /**
     * These are plain arrays rather than lists. The getters return the stored array itself, so
     * changes to its elements are seen by every holder, and an unset array reads as null rather
     * than as an empty array.
     */
    private OrderAfterServiceDetailModel[] detailList;
    private OrderAfterServiceLogModel[] logList;

    public OrderAfterServiceReturnnoteModel getReturnModel() {
        return returnModel;
    }

    public void setReturnModel(OrderAfterServiceReturnnoteModel returnModel) {
        this.returnModel = returnModel;
    }

    private  OrderAfterServiceReturnnoteModel  returnModel;

    public StoreAddressModel getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(StoreAddressModel storeAddress) {
        this.storeAddress = storeAddress;
    }

    private  StoreAddressModel storeAddress;

    public AfterNodeModel getAfterNode() {
        return afterNode;
    }

    public void setAfterNode(AfterNodeModel afterNode) {
        this.afterNode = afterNode;
    }

    private AfterNodeModel afterNode;
    public OrderAfterSaleServiceMainModel getAfterMain() {
        return afterMain;
    }

    public void setAfterMain(OrderAfterSaleServiceMainModel afterMain) {
        this.afterMain = afterMain;
    }

    public OrderMainModel getOrderMain() {
        return orderMain;
    }

    public void setOrderMain(OrderMainModel orderMain) {
        this.orderMain = orderMain;
    }

    public OrderAfterServiceDetailModel[] getDetailList() {
        return detailList;
    }

    public void setDetailList(OrderAfterServiceDetailModel[] detailList) {
        this.detailList = detailList;
    }

    public OrderAfterServiceLogModel[] getLogList() {
        return logList;
    }

    public void setLogList(OrderAfterServiceLogModel[] logList) {
        this.logList = logList;
    }
}
