/*
 * Mutable event object with public fields; each constructor fills only a subset, leaving the rest
 * null, or zero for pos.
 */
package com.fenvavex.dev_business.model;

import com.fenvavex.dev_business.model.cart.InvoiceModel;

public class PublicEvent {

    public String loginCotext;

    public String uuid;

    public int pos;
    public InvoiceModel invoiceModel;


    /**
     * This is the only constructor that sets pos and invoiceModel; uuid stays null here.
     */
    public PublicEvent(String loginCotext,int pos,InvoiceModel invoiceModel) {
        this.loginCotext = loginCotext;
        this.pos = pos;
        this.invoiceModel = invoiceModel;

    }

    public PublicEvent(String loginCotext) {
        this.loginCotext = loginCotext;
    }

    public PublicEvent(String loginCotext, String uuid) {
        this.loginCotext = loginCotext;
        this.uuid = uuid;
    }

}
