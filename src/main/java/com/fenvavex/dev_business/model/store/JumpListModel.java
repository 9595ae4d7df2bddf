/*
 * Wraps one nested ActionTypeModel, which describes the link's target by title, id and code
 * strings.
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;

/**
 * The "more" link of a floor.
 */
public class JumpListModel implements Serializable {

    /**
     * Null until set, so reading getActionType().getActionCode() without a check can throw a
     * NullPointerException.
     */
    private ActionTypeModel actionType;

    public ActionTypeModel getActionType() {
        return actionType;
    }

    public void setActionType(ActionTypeModel actionType) {
        this.actionType = actionType;
    }

    /**
     * Static nested, so instances can exist without an outer JumpListModel; its three strings are
     * held verbatim and none is required.
     */
    public static class ActionTypeModel implements Serializable {

        private String actionTitle;
        private String actionId;
        private String actionCode;

        public String getActionTitle() {
            return actionTitle;
        }

        public void setActionTitle(String actionTitle) {
            this.actionTitle = actionTitle;
        }

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getActionCode() {
            return actionCode;
        }

        public void setActionCode(String actionCode) {
            this.actionCode = actionCode;
        }
    }
}
