/*
 * Serializable record of a return note for an after-sale service. It ties the note to a service
 * and a person by identifiers, names a logistics company by code and name, and stores a shipment
 * note, a reason, three evidence values and a send time. All fields are Strings, set and read only
 * through plain accessors.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class OrderAfterServiceReturnnoteModel implements Serializable {

    private String uuid;
    private String afterServiceUuid;
    private String personUuid;
    /**
     * logisCompany and logisCompanyName are stored separately; setting the code does not look up
     * or change the name, so both must be set together.
     */
    private String logisCompany;
    private String logisCompanyName;
    private String shipmentNote;
    private String backGoodReason;
    /**
     * Each evidence slot is a separate String, an empty slot is simply null, and no count of
     * filled slots is kept.
     */
    private String evidence1;
    private String evidence2;
    private String evidence3;
    private String sendTime;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAfterServiceUuid() {
        return afterServiceUuid;
    }

    public void setAfterServiceUuid(String afterServiceUuid) {
        this.afterServiceUuid = afterServiceUuid;
    }

    public String getPersonUuid() {
        return personUuid;
    }

    public void setPersonUuid(String personUuid) {
        this.personUuid = personUuid;
    }

    public String getLogisCompany() {
        return logisCompany;
    }

    public void setLogisCompany(String logisCompany) {
        this.logisCompany = logisCompany;
    }

    public String getLogisCompanyName() {
        return logisCompanyName;
    }

    public void setLogisCompanyName(String logisCompanyName) {
        this.logisCompanyName = logisCompanyName;
    }

    public String getShipmentNote() {
        return shipmentNote;
    }

    public void setShipmentNote(String shipmentNote) {
        this.shipmentNote = shipmentNote;
    }

    public String getBackGoodReason() {
        return backGoodReason;
    }

    public void setBackGoodReason(String backGoodReason) {
        this.backGoodReason = backGoodReason;
    }

    public String getEvidence1() {
        return evidence1;
    }

    public void setEvidence1(String evidence1) {
        this.evidence1 = evidence1;
    }

    public String getEvidence2() {
        return evidence2;
    }

    public void setEvidence2(String evidence2) {
        this.evidence2 = evidence2;
    }

    public String getEvidence3() {
        return evidence3;
    }

    public void setEvidence3(String evidence3) {
        this.evidence3 = evidence3;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
