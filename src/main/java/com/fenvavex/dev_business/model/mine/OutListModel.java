/*
 * Holds one issued card as a number and a password in plain String fields. Both are kept as given
 * and are written out with the object if it is serialized.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * A card number and password given out for a virtual-card order.
 */
public class OutListModel implements Serializable {

    private String cardNo;
    private String cardPwd;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardPwd() {
        return cardPwd;
    }

    public void setCardPwd(String cardPwd) {
        this.cardPwd = cardPwd;
    }
}
