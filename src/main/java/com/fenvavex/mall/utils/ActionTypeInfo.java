/*
 * Carries one parsed action: the code that picks the branch in ActionClickUtil, the id it uses and
 * an optional title. It is filled either by JSON parsing or by the setters in the URI fallback.
 */
package com.fenvavex.mall.utils;

import java.io.Serializable;

public class ActionTypeInfo implements Serializable {
   /**
    * Null unless set. A null code matches no branch.
    */
   private String actionCode;
    private String actionId;
    /**
     * Used as the list, web view or page title; may be null.
     */
    private String actionTitle;

    public ActionTypeInfo() {
    }

    public ActionTypeInfo(String actionCode, String actionId, String actionTitle) {
        this.actionCode = actionCode;
        this.actionId = actionId;
        this.actionTitle = actionTitle;
    }

    public String getActionId() {
        return actionId;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public String getActionTitle() {
        return actionTitle;
    }
}
