/*
 * Holds fourteen string fields, one per order action button on the customer side, each starting
 * null and read and written only through its own getter and setter. No rule here ties the buttons
 * to each other or to an order state.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class UcenterButton implements Serializable {
    private String goPayButton;
    /**
     * Button values are strings, not booleans, so the reading code decides how a present, empty or
     * null value maps to showing the button.
     */
    private String cancelButton;

    public String getPayLastButton() {
        return payLastButton;
    }

    public void setPayLastButton(String payLastButton) {
        this.payLastButton = payLastButton;
    }

    /**
     * goPayButton and payLastButton are separate fields, so a record can carry both at once.
     * Nothing here makes them exclusive.
     */
    private String payLastButton;
    public String getConfirmReceiveButton() {
        return confirmReceiveButton;
    }

    public void setConfirmReceiveButton(String confirmReceiveButton) {
        this.confirmReceiveButton = confirmReceiveButton;
    }

    private String confirmReceiveButton;

    public String getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
    }


    public String getGoPayButton() {
        return goPayButton;
    }

    public void setGoPayButton(String goPayButton) {
        this.goPayButton = goPayButton;
    }

    /**
     * deleteButton is a separate value from cancelButton, and neither depends on the other.
     */
    private  String deleteButton;

    public String getDeleteButton() {
        return deleteButton;
    }

    public void setDeleteButton(String deleteButton) {
        this.deleteButton = deleteButton;
    }

    /**
     * 退货Button
     */
    private String   backGoodButton;
    public String getBackGoodButton() {
        return backGoodButton;
    }

    public void setBackGoodButton(String backGoodButton) {
        this.backGoodButton = backGoodButton;
    }

    /**
     * 提醒发货Button
     */
    private String remindSending;

    /**
     * These accessors drop the Button suffix used by most other fields. The property is
     * remindSending, so getRemindSending and setRemindSending are the names to call.
     */
    public String getRemindSending() {
        return remindSending;
    }

    public void setRemindSending(String remindSending) {
        this.remindSending = remindSending;
    }

    /**
     * 维修记录Button
     */
    private String repairGoodButton;

    public String getRepairGoodButton() {
        return repairGoodButton;
    }

    public void setRepairGoodButton(String repairGoodButton) {
        this.repairGoodButton = repairGoodButton;
    }

    /** 售后Button */
    private String afterSaleButton;

    public String getAfterSaleButton() {
        return afterSaleButton;
    }

    public void setAfterSaleButton(String afterSaleButton) {
        this.afterSaleButton = afterSaleButton;
    }


    /**
     * changeGoodButton has no note of its own but follows the same string pattern as
     * backGoodButton and repairGoodButton and is set independently of them.
     */
    private String changeGoodButton;

    public String getChangeGoodButton() {
        return changeGoodButton;
    }

    public void setChangeGoodButton(String changeGoodButton) {
        this.changeGoodButton = changeGoodButton;
    }

    /** 查看单号Button */
    private String showOrderButton;

    public String getShowOrderButton() {
        return showOrderButton;
    }

    public void setShowOrderButton(String showOrderButton) {
        this.showOrderButton = showOrderButton;
    }

    /** 查看退款Button */
    private String refundButton;

    public String getRefundButton() {
        return refundButton;
    }

    public void setRefundButton(String refundButton) {
        this.refundButton = refundButton;
    }
    /**
     * 再次购买 Button
     */

    private String buyAgainButton;

    public String getBuyAgainButton() {
        return buyAgainButton;
    }

    public void setBuyAgainButton(String buyAgainButton) {
        this.buyAgainButton = buyAgainButton;
    }

    /**
     * 评论Button
     */
    private String  commentButton;

    public String getCommentButton() {
        return commentButton;
    }

    public void setCommentButton(String commentButton) {
        this.commentButton = commentButton;
    }
}
