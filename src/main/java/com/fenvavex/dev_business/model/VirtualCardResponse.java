/*
 * Parses the reply that lists the user's virtual cards. The root fields come from MKBaseResponse,
 * and virtualCards holds one bean per card. Every card field is text, amounts and end time
 * included, so a screen that sums, compares or formats them must parse them first and handle null.
 */
package com.fenvavex.dev_business.model;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;
import java.util.List;

public class VirtualCardResponse extends MKBaseResponse {

    /**
     * Null when the key is absent, and an empty list for an empty array, so callers should handle
     * both cases.
     */
    private List<VirtualCardsBean> virtualCards;

    public List<VirtualCardsBean> getVirtualCards() {
        return virtualCards;
    }

    public void setVirtualCards(List<VirtualCardsBean> virtualCards) {
        this.virtualCards = virtualCards;
    }

    /**
     * Static nested and Serializable, so a single card can be handed to another screen without the
     * whole reply.
     */
    public static class VirtualCardsBean implements Serializable {

        private String cardType;
        private String cardTypeName;
        private String cardNo;
        /**
         * money and balance are two separate amounts, both as text; nothing here relates one to
         * the other.
         */
        private String money;
        private String balance;
        private String storeName;
        /**
         * Kept as text with no date parsing, so its format is whatever the server sends.
         */
        private String endTime;

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
