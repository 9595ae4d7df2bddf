/*
 * Describes one SKU of a product: its spec combination, category names at several levels, price,
 * distribution price and stock counts. Every number is held as a String, so callers parse it
 * themselves and must handle null or non-numeric text. The bean performs no conversion or
 * validation.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格组合
 */
public class AttrStockModel implements Serializable {
    /**
     * specModel holds a list form of the spec combination, but nothing in this class builds one
     * from the other, so the two can disagree.
     */
    private String attrGroupValue;//规格组合 如"[{"id": 1,"spec_name": "颜色","spec_value": "红色","order": "1","is_image": 1}]"
    private String categoryName;
    private String categoryOneName;
    private String categoryThrowName;
    private String categoryTwoName;
    /**
     * lockStock, stock and stockWarning are strings, so comparing stock against stockWarning needs
     * numeric parsing first. Comparing the strings directly orders "9" after "10".
     */
    private String lockStock;//锁定库存
    /**
     * price and distributionPrice are independent strings, and no rule here ties one to the other.
     */
    private String price;//售价
    private String skuNo;//SKUno
    private String skuUuid;
    private String specNote;//规格标注
    private String stock;//实时库存
    private String stockWarning;//库存预警
    private String distributionPrice;

    /**
     * Serializing this bean also serializes specModel, so the list and its SpecModel elements must
     * be serializable at runtime.
     */
    private List<SpecModel> specModel;


    public String getDistributionPrice() {
        return distributionPrice;
    }

    public void setDistributionPrice(String distributionPrice) {
        this.distributionPrice = distributionPrice;
    }
    public String getAttrGroupValue() {
        return attrGroupValue;
    }

    public void setAttrGroupValue(String attrGroupValue) {
        this.attrGroupValue = attrGroupValue;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryOneName() {
        return categoryOneName;
    }

    public void setCategoryOneName(String categoryOneName) {
        this.categoryOneName = categoryOneName;
    }

    public String getCategoryThrowName() {
        return categoryThrowName;
    }

    public void setCategoryThrowName(String categoryThrowName) {
        this.categoryThrowName = categoryThrowName;
    }

    public String getCategoryTwoName() {
        return categoryTwoName;
    }

    public void setCategoryTwoName(String categoryTwoName) {
        this.categoryTwoName = categoryTwoName;
    }

    public String getLockStock() {
        return lockStock;
    }

    public void setLockStock(String lockStock) {
        this.lockStock = lockStock;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuUuid() {
        return skuUuid;
    }

    public void setSkuUuid(String skuUuid) {
        this.skuUuid = skuUuid;
    }

    public String getSpecNote() {
        return specNote;
    }

    public void setSpecNote(String specNote) {
        this.specNote = specNote;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getStockWarning() {
        return stockWarning;
    }

    public void setStockWarning(String stockWarning) {
        this.stockWarning = stockWarning;
    }


    public List<SpecModel> getSpecModel() {
        return specModel;
    }

    public void setSpecModel(List<SpecModel> specModel) {
        this.specModel = specModel;
    }
}
