/*
 * Describes one brand with fifteen string attributes, each with a plain getter and setter and no
 * checks, plus a separate boolean select flag. The flag starts false, so a newly built model is
 * unselected until setSelect(true) is called. Because the class is Serializable and select is not
 * transient, Java serialization carries the selection state along with the strings.
 */
package com.fenvavex.dev_business.model.category;

import java.io.Serializable;

public class BrandModel implements Serializable {
    private String opeTime;
    private String parentUuid;
    private String brandEnName;
    private String sortName;
    private String brandName;
    /**
     * chooseOrNo is a String kept apart from the boolean select below; setting one never changes
     * the other.
     */
    private String chooseOrNo;
    /**
     * image1/image2 and imgUrl1/imgUrl2 are independent fields; nothing here derives one pair from
     * the other, so each must be set on its own.
     */
    private String image2;
    private String image1;
    private String imgUrl1;
    private String oper;
    private String imgUrl2;
    private String sortType;
    private String uuid;
    private String note;
    /**
     * Stored as free text; this class never reads or checks its value.
     */
    private String delFlag;
    /**
     * The explicit false matches the Java default and marks the model unselected until
     * setSelect(true) is called.
     */
    private boolean select=false;

    /**
     * Returns the value last passed to setSelect, or false if it was never called.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setOpeTime(String opeTime){
        this.opeTime = opeTime;
    }
    public String getOpeTime(){
        return this.opeTime;
    }
    public void setParentUuid(String parentUuid){
        this.parentUuid = parentUuid;
    }
    public String getParentUuid(){
        return this.parentUuid;
    }
    public void setBrandEnName(String brandEnName){
        this.brandEnName = brandEnName;
    }
    public String getBrandEnName(){
        return this.brandEnName;
    }
    public void setSortName(String sortName){
        this.sortName = sortName;
    }
    public String getSortName(){
        return this.sortName;
    }
    public void setBrandName(String brandName){
        this.brandName = brandName;
    }
    public String getBrandName(){
        return this.brandName;
    }
    public void setChooseOrNo(String chooseOrNo){
        this.chooseOrNo = chooseOrNo;
    }
    public String getChooseOrNo(){
        return this.chooseOrNo;
    }
    public void setImage2(String image2){
        this.image2 = image2;
    }
    public String getImage2(){
        return this.image2;
    }
    public void setImage1(String image1){
        this.image1 = image1;
    }
    public String getImage1(){
        return this.image1;
    }
    public void setImgUrl1(String imgUrl1){
        this.imgUrl1 = imgUrl1;
    }
    public String getImgUrl1(){
        return this.imgUrl1;
    }
    public void setOper(String oper){
        this.oper = oper;
    }
    public String getOper(){
        return this.oper;
    }
    public void setImgUrl2(String imgUrl2){
        this.imgUrl2 = imgUrl2;
    }
    public String getImgUrl2(){
        return this.imgUrl2;
    }
    public void setSortType(String sortType){
        this.sortType = sortType;
    }
    public String getSortType(){
        return this.sortType;
    }
    public void setUuid(String uuid){
        this.uuid = uuid;
    }
    public String getUuid(){
        return this.uuid;
    }
    public void setNote(String note){
        this.note = note;
    }
    public String getNote(){
        return this.note;
    }
    public void setDelFlag(String delFlag){
        this.delFlag = delFlag;
    }
    public String getDelFlag(){
        return this.delFlag;
    }
}
