/*
 * Carries one product entry as seventeen fields used by list screens: identity, text, picture,
 * prices, sales counts, store data, flags and promotion types. Every value except promotionTypes
 * is a String, so numbers and flags arrive as text and are parsed or compared by callers. The
 * accessors only store and return references and check nothing.
 */
package com.fenvavex.dev_business.model.search;

import java.io.Serializable;
import java.util.List;

/**
 * A product of a search result, a store's list or the recommendations.
 */
public class ProductsModel implements Serializable {

    /**
     * Identifier of the product; null until set and never generated here.
     */
    private String uuid;
    private String name;
    private String desc;
    private String pic;
    /**
     * price and plusPrice are separate strings, and isPlus is text rather than a boolean; no
     * method here picks which price applies.
     */
    private String price;
    private String plusPrice;
    private String isPlus;
    /**
     * mount and orderSkuPayTotalNum are both numeric text; neither is parsed, summed or checked
     * for a negative value here.
     */
    private String mount;
    private String orderSkuPayTotalNum;
    private String productType;
    /**
     * work2Flag, secRate, secRateMoney and selfSupportFlag are held verbatim as strings; this
     * class gives them no meaning or default.
     */
    private String work2Flag;
    private String secRate;
    private String secRateMoney;
    private String selfSupportFlag;
    private String storeName;
    private String storeType;
    /**
     * Stored as the caller's list reference, so changes to that list show here; null until set, as
     * distinct from an empty list.
     */
    private List<String> promotionTypes;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPlusPrice() {
        return plusPrice;
    }

    public void setPlusPrice(String plusPrice) {
        this.plusPrice = plusPrice;
    }

    public String getIsPlus() {
        return isPlus;
    }

    public void setIsPlus(String isPlus) {
        this.isPlus = isPlus;
    }

    public String getMount() {
        return mount;
    }

    public void setMount(String mount) {
        this.mount = mount;
    }

    public String getOrderSkuPayTotalNum() {
        return orderSkuPayTotalNum;
    }

    public void setOrderSkuPayTotalNum(String orderSkuPayTotalNum) {
        this.orderSkuPayTotalNum = orderSkuPayTotalNum;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getWork2Flag() {
        return work2Flag;
    }

    public void setWork2Flag(String work2Flag) {
        this.work2Flag = work2Flag;
    }

    public String getSecRate() {
        return secRate;
    }

    public void setSecRate(String secRate) {
        this.secRate = secRate;
    }

    public String getSecRateMoney() {
        return secRateMoney;
    }

    public void setSecRateMoney(String secRateMoney) {
        this.secRateMoney = secRateMoney;
    }

    public String getSelfSupportFlag() {
        return selfSupportFlag;
    }

    public void setSelfSupportFlag(String selfSupportFlag) {
        this.selfSupportFlag = selfSupportFlag;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public List<String> getPromotionTypes() {
        return promotionTypes;
    }

    public void setPromotionTypes(List<String> promotionTypes) {
        this.promotionTypes = promotionTypes;
    }
}
