/*
 * Holds one log step as three strings: when it happened, a type label and a free note. Nothing is
 * parsed, so createOpeTime is shown or compared as text in whatever format it was set.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * One step of a service order's log.
 */
public class ServiceLogModel implements Serializable {

    private String createOpeTime;
    private String operTypeName;
    private String note;

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public void setCreateOpeTime(String createOpeTime) {
        this.createOpeTime = createOpeTime;
    }

    public String getOperTypeName() {
        return operTypeName;
    }

    public void setOperTypeName(String operTypeName) {
        this.operTypeName = operTypeName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
