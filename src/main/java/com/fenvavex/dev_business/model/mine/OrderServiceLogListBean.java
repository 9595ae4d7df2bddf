/*
 * Carries one service-log entry as three independent Strings: creation time, operation type name
 * and note. Unlike OrderServiceLogListModel, it does not implement Serializable.
 */
package com.fenvavex.dev_business.model.mine;

public class OrderServiceLogListBean {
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
