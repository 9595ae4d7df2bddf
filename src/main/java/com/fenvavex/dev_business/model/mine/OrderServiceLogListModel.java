/*
 * Holds one service-log entry as four independent Strings behind plain accessors, and implements
 * Serializable.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class OrderServiceLogListModel implements Serializable {

    /**
     * opeTypeName and operTypeName are distinct fields with distinct accessors. A value set
     * through one is never returned by the other, so callers must read the one that was filled.
     */
    private String note;
    private String opeTypeName;
    private String operTypeName;
    private String createOpeTime;


    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOpeTypeName() {
        return opeTypeName;
    }

    public void setOpeTypeName(String opeTypeName) {
        this.opeTypeName = opeTypeName;
    }

    public String getOperTypeName() {
        return operTypeName;
    }

    public void setOperTypeName(String operTypeName) {
        this.operTypeName = operTypeName;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public void setCreateOpeTime(String createOpeTime) {
        this.createOpeTime = createOpeTime;
    }
}
