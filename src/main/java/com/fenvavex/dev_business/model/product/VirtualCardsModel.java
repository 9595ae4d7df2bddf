/*
 * Carries a card's uuid, type name, balance and owning store as strings, plus a check flag the app
 * sets through setCheck.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;

/**
 * A virtual (prepaid) card the user can pay an order with; check is the app's own selection mark.
 */
public class VirtualCardsModel implements Serializable {

    private String uuid;
    private String cardTypeName;
    /**
     * Text, so a caller parses it before comparing it with an order total; nothing here limits its
     * value.
     */
    private String balance;
    private String storeUuid;
    /**
     * Primitive, so false until setCheck(true); no other card's flag is cleared here.
     */
    private boolean check;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
