package com.sobot.chat.api.model;

import java.io.Serializable;

/**
 * Stand-in for the Sobot chat SDK's chat parameters (com.sobot.chat.api.model.Information): who
 * the visitor is and what the chat is about (a product consulted, an order card).
 */
public class Information implements Serializable {

    private String partnerid;
    private ConsultingContent consultingContent;
    private OrderCardContentModel orderGoodsInfo;
    private boolean artificialIntelligence = true;

    /** The visitor's id in the app. */
    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    /** The product card the chat starts with. */
    public void setConsultingContent(ConsultingContent consultingContent) {
        this.consultingContent = consultingContent;
    }

    /** The order card the chat starts with. */
    public void setOrderGoodsInfo(OrderCardContentModel orderGoodsInfo) {
        this.orderGoodsInfo = orderGoodsInfo;
    }

    /** Whether the chat may go to the robot before a human agent. */
    public void setArtificialIntelligence(boolean artificialIntelligence) {
        this.artificialIntelligence = artificialIntelligence;
    }
}
