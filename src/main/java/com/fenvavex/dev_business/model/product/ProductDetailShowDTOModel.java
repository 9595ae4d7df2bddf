/*
 * A data holder with no behaviour: product, SKU, image, price, store, favourite, score, promotion
 * and address values sit in private fields, and each getter or setter reads or writes one field
 * directly. Nothing is computed, validated or defaulted, so an instance keeps whatever its
 * producer assigned, null included. Almost every scalar, including price-, count- and score-like
 * values, is a String, and salesVolume alone is an int. Lists and the nested AttrStockModel are
 * kept by reference, so changing a list obtained from a getter changes this object too. Java
 * serialization of an instance throws unless each non-null nested model, list and list element is
 * itself serializable.
 */
package com.fenvavex.dev_business.model.product;

import com.fenvavex.dev_business.model.cart.ConsumerProtectionModel;
import com.fenvavex.dev_business.model.mine.ConsigneeModel;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every reference field starts as null and
 * salesVolume as 0 until assigned.
 */
public class ProductDetailShowDTOModel implements Serializable {

    /**
     * These four fields are plain Strings, and no set of allowed values is enforced here, so a
     * reader comparing them must also allow for null.
     */
    private String storeType;
    private String jsState;
    private String saleAreaState;
    private String producFavoriteUuid;

    /**
     * An accessor may sit before or after its field, as appAvgScore shows by being declared below
     * its getter and setter; member order has no effect in Java.
     */
    public String getAppAvgScore() {
        return appAvgScore;
    }

    public void setAppAvgScore(String appAvgScore) {
        this.appAvgScore = appAvgScore;
    }

    private String appAvgScore;

    public String getSpeedAvgScore() {
        return speedAvgScore;
    }

    public void setSpeedAvgScore(String speedAvgScore) {
        this.speedAvgScore = speedAvgScore;
    }

    public String getServiceAvgScore() {
        return serviceAvgScore;
    }

    public void setServiceAvgScore(String serviceAvgScore) {
        this.serviceAvgScore = serviceAvgScore;
    }

    private String serviceAvgScore;
    private String speedAvgScore;


    /**
     * A single nested model, null until assigned; the getter returns this same instance, so
     * changes made through it show up in this object.
     */
    private AttrStockModel attrStock;

    /**
     * issuit and suitType are kept as text, and this class neither parses nor cross-checks the
     * two.
     */
    private String issuit;
    private String suitType;
    /**
     * setProtections keeps the caller's list itself and getProtections returns that same list,
     * which may be null or empty.
     */
    private List<ConsumerProtectionModel> protections;
    /**
     * These counts, the store score and the promotion id are Strings, so a caller that needs a
     * number must parse them; parsing fails on null or non-numeric text.
     */
    private String productCount;
    private String storeFavoriteCount;
    private String storeFavoriteUuid;
    private String storeScore;
    private String productPromotionUuid;

    /**
     * The setters for productCount, storeFavoriteCount, storeFavoriteUuid and storeScore are
     * grouped here, apart from their getters lower down, but both halves touch the same fields.
     */
    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setStoreFavoriteCount(String storeFavoriteCount) {
        this.storeFavoriteCount = storeFavoriteCount;
    }

    public void setStoreFavoriteUuid(String storeFavoriteUuid) {
        this.storeFavoriteUuid = storeFavoriteUuid;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    /**
     * selectedNum is a String whose field is declared just below, and nothing here ties it to
     * stock or to any other count.
     */
    public String getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(String selectedNum) {
        this.selectedNum = selectedNum;
    }

    private String selectedNum;

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getJsState() {
        return jsState;
    }

    public void setJsState(String jsState) {
        this.jsState = jsState;
    }

    public String getSaleAreaState() {
        return saleAreaState;
    }

    public void setSaleAreaState(String saleAreaState) {
        this.saleAreaState = saleAreaState;
    }

    public String getProducFavoriteUuid() {
        return producFavoriteUuid;
    }

    public void setProducFavoriteUuid(String producFavoriteUuid) {
        this.producFavoriteUuid = producFavoriteUuid;
    }

    public AttrStockModel getAttrStock() {
        return attrStock;
    }

    public void setAttrStock(AttrStockModel attrStock) {
        this.attrStock = attrStock;
    }

    public String getIssuit() {
        return issuit;
    }

    public void setIssuit(String issuit) {
        this.issuit = issuit;
    }

    public String getSuitType() {
        return suitType;
    }

    public void setSuitType(String suitType) {
        this.suitType = suitType;
    }

    public List<ConsumerProtectionModel> getProtections() {
        return protections;
    }

    public void setProtections(List<ConsumerProtectionModel> protections) {
        this.protections = protections;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getStoreFavoriteCount() {
        return storeFavoriteCount;
    }

    public String getStoreFavoriteUuid() {
        return storeFavoriteUuid;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public String getProductPromotionUuid() {
        return productPromotionUuid;
    }

    public void setProductPromotionUuid(String productPromotionUuid) {
        this.productPromotionUuid = productPromotionUuid;
    }

    /**
     * hasFavorite and hasStoreFavorite are Strings rather than booleans, so a missing value stays
     * null instead of becoming false, and the reader decides which text means yes.
     */
    public String getHasFavorite() {
        return hasFavorite;
    }

    public void setHasFavorite(String hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    public String getHasStoreFavorite() {
        return hasStoreFavorite;
    }

    public void setHasStoreFavorite(String hasStoreFavorite) {
        this.hasStoreFavorite = hasStoreFavorite;
    }

    private String hasFavorite;
    private String hasStoreFavorite;
    /**
     * appCount and appScore are separate from the three average scores above, and nothing
     * recomputes any score from another.
     */
    private String appCount;
    private String appScore;

    public String getAppCount() {
        return appCount;
    }

    public void setAppCount(String appCount) {
        this.appCount = appCount;
    }

    public String getAppScore() {
        return appScore;
    }

    public void setAppScore(String appScore) {
        this.appScore = appScore;
    }

    /**
     * distributionPrice is independent of salePrice and marketPrice below, and this class never
     * derives one price from another.
     */
    private String distributionPrice;

    public String getDistributionPrice() {
        return distributionPrice;
    }

    public void setDistributionPrice(String distributionPrice) {
        this.distributionPrice = distributionPrice;
    }

    /**
     * productColorImage and selectAttrValues are independent lists, and no index or size relation
     * between them is kept here.
     */
    private List<ProductColorImageModel> productColorImage;
    private List<SelectAttrValuesModel> selectAttrValues;

    public List<ProductColorImageModel> getProductColorImage() {
        return productColorImage;
    }

    public void setProductColorImage(List<ProductColorImageModel> productColorImage) {
        this.productColorImage = productColorImage;
    }

    public List<SelectAttrValuesModel> getSelectAttrValues() {
        return selectAttrValues;
    }

    public void setSelectAttrValues(List<SelectAttrValuesModel> selectAttrValues) {
        this.selectAttrValues = selectAttrValues;
    }


    /**
     * The fields below are all Strings. For example, marketPrice and salePrice are stored exactly
     * as set, with no rounding, currency handling or comparison between them.
     */
    private String adviceNote;
    private String afterService;
    private String attrName;
    /**
     * bigImageKey, centerImageKey and smallImageKey are three separate values, and setting one
     * never fills the others.
     */
    private String bigImageKey;
    private String categoryUuid;
    private String centerImageKey;
    private String desc;
    private String distributionMode;
    private String exchangeOfGoods;
    private String marketPrice;
    private String pinMiningProduct;
    private String priceDiscussion;
    private String prodAttrs;
    private String productName;
    private String productType;
    private String specialType;
    /**
     * skuNo and skuUuid are distinct fields, so setting one leaves the other unchanged.
     */
    private String skuNo;
    private String productUuid;
    private String promotionName;
    private String promotionUuid;
    private String qualityAssurance;
    private String qualityMoney;
    private String qualityMoneyRatio;
    private String salePrice;
    private String shopBanner;
    private String shopLogo;
    private String skuUuid;
    private String smallImageKey;
    private String state;
    /**
     * stock is text, so any numeric check on it needs parsing first, and that fails when it is
     * null.
     */
    private String stock;
    private String storeName;
    private String storeUuid;
    /**
     * salesVolume is the only int here, so when it is never assigned it reads as 0, which a caller
     * cannot tell apart from a real count of zero.
     */
    private int salesVolume;

    /**
     * Address entries use ConsigneeModel from the mine package and are held by reference like the
     * other lists.
     */
    private List<ConsigneeModel> addressList;



    public String getAdviceNote() {
        return adviceNote;
    }

    public void setAdviceNote(String adviceNote) {
        this.adviceNote = adviceNote;
    }

    public String getAfterService() {
        return afterService;
    }

    public void setAfterService(String afterService) {
        this.afterService = afterService;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getBigImageKey() {
        return bigImageKey;
    }

    public void setBigImageKey(String bigImageKey) {
        this.bigImageKey = bigImageKey;
    }

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public void setCategoryUuid(String categoryUuid) {
        this.categoryUuid = categoryUuid;
    }

    public String getCenterImageKey() {
        return centerImageKey;
    }

    public void setCenterImageKey(String centerImageKey) {
        this.centerImageKey = centerImageKey;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDistributionMode() {
        return distributionMode;
    }

    public void setDistributionMode(String distributionMode) {
        this.distributionMode = distributionMode;
    }

    public String getExchangeOfGoods() {
        return exchangeOfGoods;
    }

    public void setExchangeOfGoods(String exchangeOfGoods) {
        this.exchangeOfGoods = exchangeOfGoods;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPinMiningProduct() {
        return pinMiningProduct;
    }

    public void setPinMiningProduct(String pinMiningProduct) {
        this.pinMiningProduct = pinMiningProduct;
    }

    public String getPriceDiscussion() {
        return priceDiscussion;
    }

    public void setPriceDiscussion(String priceDiscussion) {
        this.priceDiscussion = priceDiscussion;
    }

    public String getProdAttrs() {
        return prodAttrs;
    }

    public void setProdAttrs(String prodAttrs) {
        this.prodAttrs = prodAttrs;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * setProductType is declared further down, after the specialType accessors, and writes the
     * same productType field this getter reads.
     */
    public String getProductType() {
        return productType;
    }



    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionUuid() {
        return promotionUuid;
    }

    public void setPromotionUuid(String promotionUuid) {
        this.promotionUuid = promotionUuid;
    }

    public String getQualityAssurance() {
        return qualityAssurance;
    }

    public void setQualityAssurance(String qualityAssurance) {
        this.qualityAssurance = qualityAssurance;
    }

    public String getQualityMoney() {
        return qualityMoney;
    }

    public void setQualityMoney(String qualityMoney) {
        this.qualityMoney = qualityMoney;
    }

    public String getQualityMoneyRatio() {
        return qualityMoneyRatio;
    }

    public void setQualityMoneyRatio(String qualityMoneyRatio) {
        this.qualityMoneyRatio = qualityMoneyRatio;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getShopBanner() {
        return shopBanner;
    }

    public void setShopBanner(String shopBanner) {
        this.shopBanner = shopBanner;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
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

    public String getSmallImageKey() {
        return smallImageKey;
    }

    public void setSmallImageKey(String smallImageKey) {
        this.smallImageKey = smallImageKey;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public List<ConsigneeModel> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<ConsigneeModel> addressList) {
        this.addressList = addressList;
    }
}
