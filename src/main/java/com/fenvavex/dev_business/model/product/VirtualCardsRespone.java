/*
 * Extends MKBaseResponse with a list of VirtualCardsModel, which is stored and returned as the
 * same list reference and stays null until assigned.
 */
package com.fenvavex.dev_business.model.product;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class VirtualCardsRespone extends MKBaseResponse {

    private List<VirtualCardsModel> virtualCards;

    public List<VirtualCardsModel> getVirtualCards() {
        return virtualCards;
    }

    public void setVirtualCards(List<VirtualCardsModel> virtualCards) {
        this.virtualCards = virtualCards;
    }
}
