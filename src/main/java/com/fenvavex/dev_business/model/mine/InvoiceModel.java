/*
 * Holds one invoice record as Serializable text fields with plain getters and setters; nothing
 * validates, converts or relates the values, so amounts, times and states arrive exactly as set.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it and makes older serialized instances fail to deserialize.
 */
public class InvoiceModel implements Serializable {

    private String invoiceState;//发票状态
    /**
     * Stored separately from invoiceState; setting one never updates the other, so code that
     * changes the state must also set this text if it relies on it.
     */
    private String invoiceStateStr ;
    private String invoiceTime;//开票时间
    private String invoiceUrl;
    private String invoiceNO;
    private String orderMainUuid;
    /**
     * The amount is kept as text, so sums or comparisons need parsing and must handle null or
     * malformed values.
     */
    private String invoiceAmount;
    private String invoiceCate;
    private String invoiceType;
    private String invoiceContent;
    private String invoiceTitle;
    /**
     * A second timestamp field alongside invoiceTime; both are raw strings and neither is checked
     * or parsed here.
     */
    private String createTime;
    private String storeUuid;
    private String saleType;

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    public String getInvoiceStateStr() {
        return invoiceStateStr;
    }

    public void setInvoiceStateStr(String invoiceStateStr) {
        this.invoiceStateStr = invoiceStateStr;
    }

    /**
     * The getter keeps the upper-case NO, so introspection names the property invoiceNO.
     */
    public String getInvoiceNO() {
        return invoiceNO;
    }

    public void setInvoiceNO(String invoiceNO) {
        this.invoiceNO = invoiceNO;
    }

    public String getOrderMainUuid() {
        return orderMainUuid;
    }

    public void setOrderMainUuid(String orderMainUuid) {
        this.orderMainUuid = orderMainUuid;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceCate() {
        return invoiceCate;
    }

    public void setInvoiceCate(String invoiceCate) {
        this.invoiceCate = invoiceCate;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }
}
