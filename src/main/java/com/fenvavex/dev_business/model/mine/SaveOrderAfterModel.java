/*
 * Collects the fields of one after-sale application: ids of the record, customer, order and line,
 * the request kind, amount, reason, packaging flag, contact details and image names. Every value
 * is a String except imgName, so codes and amounts are handled as text. Images are held twice, in
 * the imgName array and in the three fields imgName1 to imgName3, and nothing here keeps the two
 * in step.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * The after-sale application the user fills in (returnType "2" is refund only); imgName holds the
 * uploaded image names.
 */
public class SaveOrderAfterModel implements Serializable {

    private String uuid;
    /**
     * afterServiceNo and afterServiceNum are distinct fields with similar names. Set the one the
     * receiving code reads, because neither fills the other.
     */
    private String afterServiceNo;
    private String afterServiceNum;
    private String customerUuid;
    private String orderUuid;
    private String detailUuid;
    private String returnType;
    /**
     * money is text. A caller checking it against a limit must parse it, for example "12.5" to
     * 12.5, and must handle null or non-numeric input.
     */
    private String money;
    private String reason;
    private String description;
    /**
     * packageGoodOrNot is a text flag, not a boolean.
     */
    private String packageGoodOrNot;
    private String customerName;
    private String customerTel;
    /**
     * customerAddress and customerAddressUuid are separate strings, and nothing here checks that
     * they refer to the same address.
     */
    private String customerAddress;
    private String customerAddressUuid;
    /**
     * The getter returns the stored array itself, so changing an element afterwards changes this
     * model. It is null until set.
     */
    private String[] imgName;
    /**
     * imgName1 to imgName3 are three fixed slots. With fewer images the unused slots stay null;
     * two images, for example, leave imgName3 null unless it is set.
     */
    private String imgName1;
    private String imgName2;
    private String imgName3;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAfterServiceNo() {
        return afterServiceNo;
    }

    public void setAfterServiceNo(String afterServiceNo) {
        this.afterServiceNo = afterServiceNo;
    }

    public String getAfterServiceNum() {
        return afterServiceNum;
    }

    public void setAfterServiceNum(String afterServiceNum) {
        this.afterServiceNum = afterServiceNum;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getDetailUuid() {
        return detailUuid;
    }

    public void setDetailUuid(String detailUuid) {
        this.detailUuid = detailUuid;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPackageGoodOrNot() {
        return packageGoodOrNot;
    }

    public void setPackageGoodOrNot(String packageGoodOrNot) {
        this.packageGoodOrNot = packageGoodOrNot;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerAddressUuid() {
        return customerAddressUuid;
    }

    public void setCustomerAddressUuid(String customerAddressUuid) {
        this.customerAddressUuid = customerAddressUuid;
    }

    public String[] getImgName() {
        return imgName;
    }

    public void setImgName(String[] imgName) {
        this.imgName = imgName;
    }

    public String getImgName1() {
        return imgName1;
    }

    public void setImgName1(String imgName1) {
        this.imgName1 = imgName1;
    }

    public String getImgName2() {
        return imgName2;
    }

    public void setImgName2(String imgName2) {
        this.imgName2 = imgName2;
    }

    public String getImgName3() {
        return imgName3;
    }

    public void setImgName3(String imgName3) {
        this.imgName3 = imgName3;
    }
}
