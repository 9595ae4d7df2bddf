/*
 * Holds six button fields for store-side order actions, each a string with a plain getter and
 * setter and no link between them.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class StoreButton  implements Serializable {
    public String getEditPriceButton() {
        return editPriceButton;
    }

    public void setEditPriceButton(String editPriceButton) {
        this.editPriceButton = editPriceButton;
    }

    public String getGoSendGoodsButton() {
        return goSendGoodsButton;
    }

    public void setGoSendGoodsButton(String goSendGoodsButton) {
        this.goSendGoodsButton = goSendGoodsButton;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
    }

    public String getGetBySelfButtoon() {
        return getBySelfButtoon;
    }

    public void setGetBySelfButtoon(String getBySelfButtoon) {
        this.getBySelfButtoon = getBySelfButtoon;
    }

    /**
     * Button values are strings rather than booleans, so what counts as present or absent is
     * decided by the code that reads them. Unset fields stay null.
     */
    private String  getBySelfButtoon;
    private  String  editPriceButton;
    private String goSendGoodsButton;
    private String cancelButton;

    public String getPrepareGoodsButton() {
        return prepareGoodsButton;
    }

    public void setPrepareGoodsButton(String prepareGoodsButton) {
        this.prepareGoodsButton = prepareGoodsButton;
    }

    /**
     * prepareGoodsButton and vilidateButton are declared apart from the other four but are stored
     * and read the same way.
     */
    private String   prepareGoodsButton;

    public String getVilidateButton() {
        return vilidateButton;
    }

    public void setVilidateButton(String vilidateButton) {
        this.vilidateButton = vilidateButton;
    }

    private String vilidateButton;
}
