/*
 * One class serves both the request and the reply, so which fields are set depends on the
 * direction. Image names are filled in for sending, while image addresses, state and handling come
 * back from the server. Every field is text, starts null and passes through plain accessors, so
 * any field the other side owns stays null until that side fills it.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * A complaint about an order: what the user sends (image1..3 are uploaded image names) and what
 * the server answers (state, handling, image addresses).
 */
public class ComplaintModel implements Serializable {

    /**
     * uuid and complainNo are kept as separate text values; neither is derived from the other
     * here.
     */
    private String uuid;
    private String complainNo;
    private String complainPerson;
    private String personName;
    private String mobile;
    private String complainReason;
    /**
     * orderUuid and orderId are separate fields that the class does not keep in step, so set both
     * when both are needed.
     */
    private String orderUuid;
    private String orderId;
    private String storeName;
    private String productNo;
    private String productUuid;
    /**
     * Three fixed slots rather than a list, so at most three pictures fit; unused slots stay null,
     * and nothing requires them to be filled in order.
     */
    private String image1;
    private String image2;
    private String image3;
    /**
     * Each slot's address is a separate field: image1Url belongs to the same slot as image1 but is
     * never computed from it here.
     */
    private String image1Url;
    private String image2Url;
    private String image3Url;
    /**
     * state holds the raw value and complainStateName its display text; they are set
     * independently, so changing one does not update the other.
     */
    private String state;
    private String complainStateName;
    /**
     * Times are plain text, so parse them before comparing them or computing a handling delay.
     */
    private String complainTime;
    /**
     * handleDesc and handleTime stay null until a reply sets them.
     */
    private String handleDesc;
    private String handleTime;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getComplainNo() {
        return complainNo;
    }

    public void setComplainNo(String complainNo) {
        this.complainNo = complainNo;
    }

    public String getComplainPerson() {
        return complainPerson;
    }

    public void setComplainPerson(String complainPerson) {
        this.complainPerson = complainPerson;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getComplainReason() {
        return complainReason;
    }

    public void setComplainReason(String complainReason) {
        this.complainReason = complainReason;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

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

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage1Url() {
        return image1Url;
    }

    public void setImage1Url(String image1Url) {
        this.image1Url = image1Url;
    }

    public String getImage2Url() {
        return image2Url;
    }

    public void setImage2Url(String image2Url) {
        this.image2Url = image2Url;
    }

    public String getImage3Url() {
        return image3Url;
    }

    public void setImage3Url(String image3Url) {
        this.image3Url = image3Url;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getComplainStateName() {
        return complainStateName;
    }

    public void setComplainStateName(String complainStateName) {
        this.complainStateName = complainStateName;
    }

    public String getComplainTime() {
        return complainTime;
    }

    public void setComplainTime(String complainTime) {
        this.complainTime = complainTime;
    }

    public String getHandleDesc() {
        return handleDesc;
    }

    public void setHandleDesc(String handleDesc) {
        this.handleDesc = handleDesc;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }
}
