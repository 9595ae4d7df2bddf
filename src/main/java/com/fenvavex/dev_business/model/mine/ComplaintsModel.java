/*
 * Serializable summary of one complaint. It holds an id, a store name, several state strings, a
 * payment amount as text, and references to order detail, order main and product interaction
 * models. Every value is stored as given, with no checks.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class ComplaintsModel implements Serializable {

    private String uuid;
    private String storeName;
    /**
     * state, stateShowName and complainStateName are three separate strings, and nothing here
     * keeps them consistent.
     */
    private String state;//投诉状态id
    private String stateShowName;

    public String getGoldenBeanPay() {
        return goldenBeanPay;
    }

    public void setGoldenBeanPay(String goldenBeanPay) {
        this.goldenBeanPay = goldenBeanPay;
    }

    /**
     * complainStateName has a getter but no setter, so it is filled only by code that writes the
     * field directly and is otherwise null.
     */
    public String getComplainStateName() {
        return complainStateName;
    }

    private String complainStateName;

    /**
     * Declared after its accessors and kept as text, so parse it before any arithmetic.
     */
    private String goldenBeanPay;

    /**
     * These three model references are null until set, so check them before dereferencing.
     */
    private OrderDetailModel odm;

    private OrderMainModel omm;

    private ProductInteractiveModel pim;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateShowName() {
        return stateShowName;
    }

    public void setStateShowName(String stateShowName) {
        this.stateShowName = stateShowName;
    }

    public OrderDetailModel getOdm() {
        return odm;
    }

    public void setOdm(OrderDetailModel odm) {
        this.odm = odm;
    }

    public OrderMainModel getOmm() {
        return omm;
    }

    public void setOmm(OrderMainModel omm) {
        this.omm = omm;
    }

    public ProductInteractiveModel getPim() {
        return pim;
    }

    public void setPim(ProductInteractiveModel pim) {
        this.pim = pim;
    }
}
