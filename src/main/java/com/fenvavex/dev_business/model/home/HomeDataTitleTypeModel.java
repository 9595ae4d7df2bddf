/*
 * Holds a title name and a remark as two plain strings with getters and setters and no checks. It
 * is not Serializable, so Java serialization of any graph that contains it fails.
 */
package com.fenvavex.dev_business.model.home;

public class HomeDataTitleTypeModel {

    private String literalTitleName;
    private String literalTitleRemark;

    public String getLiteralTitleName() {
        return literalTitleName;
    }

    public void setLiteralTitleName(String literalTitleName) {
        this.literalTitleName = literalTitleName;
    }

    public String getLiteralTitleRemark() {
        return literalTitleRemark;
    }

    public void setLiteralTitleRemark(String literalTitleRemark) {
        this.literalTitleRemark = literalTitleRemark;
    }
}
