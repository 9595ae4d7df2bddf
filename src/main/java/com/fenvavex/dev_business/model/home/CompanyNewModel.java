/*
 * Holds one content item as eight strings, each with a plain getter and setter and no checks, so
 * any field may be null or empty. The same type serves as the list entries in CompanyNewRespon and
 * in CompanyPageDataResponse's company record, and as the single item in GetCompanyContentRespon.
 * It does not implement Serializable, so Java serialization of any object graph containing an
 * instance fails with NotSerializableException.
 */
package com.fenvavex.dev_business.model.home;

public class CompanyNewModel {

    private String contentTitle;
    private String contentUuid;
    /**
     * Kept as text with no format check; sorting items by it as a String is chronological only if
     * every value uses the same fixed-width format.
     */
    private String createTime;
    private String englishSubHead;
    private String fileName;
    private String introduction;
    private String note;
    private String subHead;

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentUuid() {
        return contentUuid;
    }

    public void setContentUuid(String contentUuid) {
        this.contentUuid = contentUuid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEnglishSubHead() {
        return englishSubHead;
    }

    public void setEnglishSubHead(String englishSubHead) {
        this.englishSubHead = englishSubHead;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSubHead() {
        return subHead;
    }

    public void setSubHead(String subHead) {
        this.subHead = subHead;
    }
}
