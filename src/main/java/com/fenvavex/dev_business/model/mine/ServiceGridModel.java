/*
 * Describes one grid cell: a name string, three int values for image, id and type, and a
 * visibility flag, each read and written through plain accessors.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public   class ServiceGridModel implements Serializable {
    private String cateName;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getCateImg() {
        return cateImg;
    }

    public void setCateImg(int cateImg) {
        this.cateImg = cateImg;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public int getCateType() {
        return cateType;
    }

    public void setCateType(int cateType) {
        this.cateType = cateType;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * The ints default to 0 until set, so a cell built without calling these setters reports image
     * 0, id 0 and type 0.
     */
    private int cateImg;
    private int cateId;
    private int cateType;
    /**
     * Defaults to false. The setter takes a parameter named show, while the getter follows the
     * boolean isShow naming.
     */
    private boolean isShow;
}
