/*
 * Holds one discount entry as thirteen String fields with plain getters and setters, and
 * implements Serializable. freeMoney, delFlag and opeTime are all text, so a caller must parse
 * them and handle null for any field whose setter was never called.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class DiscountModel implements Serializable{

    /**
     * note and description are separate fields, and setting one leaves the other untouched. Code
     * that displays either one must choose which field to read.
     */
    private String note;
    private String delFlag;
    private String freeEntityUuid;
    /**
     * freeType is free text. No method limits it to a set of values or links it to whether
     * giftProductUuid or freeMoney is filled, so the caller must keep those fields consistent.
     */
    private String freeType;
    private String giftProductUuid;
    private String opeTime;
    private String orderDetailUuid;
    private String sortType;
    private String sortName;
    private String uuid;
    private String description;
    /**
     * A value such as "5.00" is returned exactly as stored. Nothing converts it to a number or
     * rejects a negative or non-numeric string.
     */
    private String freeMoney;
    private String oper;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(String freeMoney) {
        this.freeMoney = freeMoney;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getOper() {
        return oper;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOrderDetailUuid() {
        return orderDetailUuid;
    }

    public void setOrderDetailUuid(String orderDetailUuid) {
        this.orderDetailUuid = orderDetailUuid;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getGiftProductUuid() {
        return giftProductUuid;
    }

    public void setGiftProductUuid(String giftProductUuid) {
        this.giftProductUuid = giftProductUuid;
    }

    public String getFreeEntityUuid() {
        return freeEntityUuid;
    }

    public void setFreeEntityUuid(String freeEntityUuid) {
        this.freeEntityUuid = freeEntityUuid;
    }

    public String getFreeType() {
        return freeType;
    }

    public void setFreeType(String freeType) {
        this.freeType = freeType;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}
