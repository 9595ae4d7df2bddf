/*
 * Holds one product record as a plain serializable bean: every field is private, with a getter and
 * setter that return and store the value unchanged, and no method validates, defaults or derives
 * anything. All fields are Strings except productPrice, which references a ProductPrice object, so
 * times, counts, flags and prices are kept as whatever text was set. No method depends on another
 * and no call order is needed; in a new instance every field is null until its setter runs.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * Implements Serializable with no custom serialization methods, so default Java serialization
 * writes every field; with a non-null productPrice, that succeeds only if ProductPrice is
 * serializable too.
 */
public class ProductMainModel implements Serializable {

    /**
     * Kept separate from stock, stockValue and addStock; this class never relates or sums them, so
     * whoever fills the bean must keep them consistent.
     */
    private String actualStock;
    private String productName;
    /**
     * A String, not a boolean, so an unset value is null and any check must compare text; the same
     * holds for isVipProduct, isSelfSupport and isIntegrate.
     */
    private String delFlag;

    /**
     * The only field that is not a String; it is stored by reference, so the object given to
     * setProductPrice is the very object getProductPrice returns, and changes made through either
     * holder are visible to the other.
     */
    private ProductPrice productPrice;



    private String spec;
    /**
     * Like integral, leastIntegral and intePrice, held as text; nothing here parses or compares
     * them, so any comparison between them is left to callers.
     */
    private String buyIntegral;
    private String stockValue;
    private String productNo;
    private String inteAuditState;
    /**
     * Time fields such as this, opeTime, updateTime and shelvesTime have no enforced format;
     * sorting or comparing them needs parsing by the caller, and null means the setter was never
     * called.
     */
    private String createTime;
    private String isVipProduct;
    /**
     * auditName and auditState are set separately, as are inteAuditName and inteAuditState;
     * setting a state never fills in its name.
     */
    private String auditName;
    private String stockWarning;
    private String storeLogo;
    private String salesVolume;
    private String brandName;
    private String sortName;
    private String integral;
    private String productType;
    private String categoryName;
    /**
     * Held as text with no parse or bound check, so an empty, negative or non-numeric value is
     * stored and returned as given.
     */
    private String stock;
    private String leastIntegral;
    private String oper;
    private String productTypeName;
    /**
     * Stored as given; nothing here checks or resolves the path.
     */
    private String productPicPath;
    private String mainPackageUuid;
    /**
     * Each uuid field is stored independently of the matching name field (brandUuid with
     * brandName, categoryUuid with categoryName, storeUuid with storeName); setting one leaves the
     * other unchanged.
     */
    private String brandUuid;
    private String auditState;
    private String categoryUuid;
    private String intePrice;
    private String storeName;
    private String opeTime;
    private String updateTime;
    private String storeUuid;
    private String adviceNote;

    private String inteAuditName;
    private String addStock;
    private String isSelfSupport;
    private String shelvesTime;
    private String stateName;
    private String sortType;
    private String isIntegrate;
    /**
     * The record's own id, distinct from productNo and from the other uuid fields; nothing here
     * checks that it is set or unique.
     */
    private String uuid;

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getInteAuditState() {
        return inteAuditState;
    }

    public void setInteAuditState(String inteAuditState) {
        this.inteAuditState = inteAuditState;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsVipProduct() {
        return isVipProduct;
    }

    public void setIsVipProduct(String isVipProduct) {
        this.isVipProduct = isVipProduct;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getStockWarning() {
        return stockWarning;
    }

    public void setStockWarning(String stockWarning) {
        this.stockWarning = stockWarning;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getLeastIntegral() {
        return leastIntegral;
    }

    public void setLeastIntegral(String leastIntegral) {
        this.leastIntegral = leastIntegral;
    }

    public String getOper() {
        return oper;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public String getMainPackageUuid() {
        return mainPackageUuid;
    }

    public void setMainPackageUuid(String mainPackageUuid) {
        this.mainPackageUuid = mainPackageUuid;
    }

    public String getBrandUuid() {
        return brandUuid;
    }

    public void setBrandUuid(String brandUuid) {
        this.brandUuid = brandUuid;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public void setCategoryUuid(String categoryUuid) {
        this.categoryUuid = categoryUuid;
    }

    public String getIntePrice() {
        return intePrice;
    }

    public void setIntePrice(String intePrice) {
        this.intePrice = intePrice;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getAdviceNote() {
        return adviceNote;
    }

    public void setAdviceNote(String adviceNote) {
        this.adviceNote = adviceNote;
    }

    public String getBuyIntegral() {
        return buyIntegral;
    }

    public void setBuyIntegral(String buyIntegral) {
        this.buyIntegral = buyIntegral;
    }

    public String getStockValue() {
        return stockValue;
    }

    public void setStockValue(String stockValue) {
        this.stockValue = stockValue;
    }

    public String getInteAuditName() {
        return inteAuditName;
    }

    public void setInteAuditName(String inteAuditName) {
        this.inteAuditName = inteAuditName;
    }

    public String getAddStock() {
        return addStock;
    }

    public void setAddStock(String addStock) {
        this.addStock = addStock;
    }

    public String getIsSelfSupport() {
        return isSelfSupport;
    }

    public void setIsSelfSupport(String isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    public String getShelvesTime() {
        return shelvesTime;
    }

    public void setShelvesTime(String shelvesTime) {
        this.shelvesTime = shelvesTime;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }



    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }



    public String getIsIntegrate() {
        return isIntegrate;
    }

    public void setIsIntegrate(String isIntegrate) {
        this.isIntegrate = isIntegrate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getActualStock() {
        return actualStock;
    }

    public void setActualStock(String actualStock) {
        this.actualStock = actualStock;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Written with the fully qualified class name, which names the same ProductPrice type as the
     * field, since both live in this package.
     */
    public com.fenvavex.dev_business.model.cart.ProductPrice getProductPrice() {
        return productPrice;
    }

    /**
     * Accepts null, which clears the price so getProductPrice then returns null.
     */
    public void setProductPrice(com.fenvavex.dev_business.model.cart.ProductPrice productPrice) {
        this.productPrice = productPrice;
    }
}
