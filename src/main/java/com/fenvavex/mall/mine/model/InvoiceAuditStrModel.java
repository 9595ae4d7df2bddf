/*
 * Holds one audit record as plain mutable fields, each with a getter and a setter, keyed by an
 * order main UUID string. The audit state is kept as an int and the three certificate values as
 * strings.
 */
package com.fenvavex.mall.mine.model;

public class InvoiceAuditStrModel {

    private String orderMainUuid;
    /**
     * Stays 0 until setAuditState is called, and no range check is applied, so any int is
     * accepted.
     */
    private int auditState;
    /**
     * All three certificate fields start as null and are stored exactly as given.
     */
    private String receiptCertificate;
    private String escrowCertificate;
    private String salesCertificate;

    public String getOrderMainUuid() {
        return orderMainUuid;
    }

    public void setOrderMainUuid(String orderMainUuid) {
        this.orderMainUuid = orderMainUuid;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getReceiptCertificate() {
        return receiptCertificate;
    }

    public void setReceiptCertificate(String receiptCertificate) {
        this.receiptCertificate = receiptCertificate;
    }

    public String getEscrowCertificate() {
        return escrowCertificate;
    }

    public void setEscrowCertificate(String escrowCertificate) {
        this.escrowCertificate = escrowCertificate;
    }

    public String getSalesCertificate() {
        return salesCertificate;
    }

    public void setSalesCertificate(String salesCertificate) {
        this.salesCertificate = salesCertificate;
    }
}
