/*
 * Carries the full detail of one item for a product page: price, stock, sale and favourite counts,
 * image URLs, promotion time window, store data, attribute choices, promotions, groups, reviews
 * and protection entries. Every value is stored exactly as set and handed back by plain getters
 * and setters, with no parsing, validation or cross-field logic. Numbers, flags and timestamps are
 * all strings, so every reader must parse them. The startTime field has two accessor pairs under
 * different capitalisations, and writing through either one changes the same value.
 */
package com.fenvavex.dev_business.model.search;

import com.fenvavex.dev_business.model.cart.ConsumerProtectionModel;
import com.fenvavex.dev_business.model.mine.ProductMainMultiImageModel;
import com.fenvavex.dev_business.model.product.ProductAttrStockModel;
import com.fenvavex.dev_business.model.product.ProductGroupApiModel;
import com.fenvavex.dev_business.model.product.PromotionModel;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes each non-null nested model and array element, so
 * those nested types must be serializable as well for it to succeed.
 */
public class ItemDetailModel implements Serializable {

    /**
     * 规格优惠权限使用类型。
     *### 参数说明
     *说明：
     *  - 00 正常(可优惠)
     *  - 01 全局不可优惠
     *  - 02 平台不可优惠
     *  - 03 商家不可优惠
     *示例:["00","01"]
     */
    private String[] privilegeTypes;

    /**
     * 商品规格库存信息。
     *有规格商品时，返回该参数。
     */
    private ProductAttrStockModel attrStock;

    /**
     * 系统当前时间戳。
     */
    private String nowTime;

    /**
     * 促销开始时间戳。
     */
    private String startTime;

    /**
     * 是否收藏：1 已收藏 0 未收藏。
     */
    private String hasStoreFavorite;

    /**
     * 店铺被关注数。
     */
    private String storeFavoriteCount;

    /**
     * 店铺uuid。
     */
    private String storeUuid;

    /**
     * 登录状态，1：已收藏 0：未收藏。
     */
    private String hasFavorite;

    /**
     * 店铺收藏uuid。
     */
    private String storeFavoriteUuid;

    /**
     * 用户商品收藏uuid。
     */
    private String productFavoriteUuid;

    /**
     * 是否赠品：1：是，0：否。
     */
    private String state;
    /**
     * Unlike most fields here this flag has no documented codes; it is passed through as whatever
     * string was set, and nothing in this class reads or checks it.
     */
    private String delFlag;

    /**
     * 商品sku商品编号。
     */
    private String skuNo;

    /**
     * 配送位置。
     */
    private String desc;

    /**
     * 商品名称。
     */
    private String productName;

    /**
     * 商品规格信息。
     */
    private ChoosedAttributeInValueJson[] selectAttrValues;

    /**
     * 商品详图片地址(例: xx.jpg / xx.png)。
     */
    private ProductMainMultiImageModel[] productMultiImage;

    /**
     * 商品库存。
     */
    private String stock;

    /**
     * 评论评价数。
     */
    private String appCount;

    /**
     * 商品uuid
     */
    private String productUuid;

    /**
     * 商品id。
     */
    private String uuid;

    /**
     * 店铺对商品的评分。
     */
    private String storeScore;

    /**
     * 促销价格。
     */
    private String shopPrice;

    /**
     * 商品价格。
     */
    private String marketPrice;

    /**
     * 销售数量。
     */
    private String saleCount;

    /**
     * 商品收藏数。
     */
    private String favoriteCount;

    /**
     * 商品买家建议。
     */
    private String adviceNote;

    /**
     * 销售数量。
     */
    private String productCount;

    /**
     * 促销结束时间戳。
     */
    private String endTime;

    /**
     * 促销名称。
     */
    private String promotionName;

    /**
     * 分享链接。
     */
    private String logUrl;

    /**
     * 小缩略图，长宽各100px。
     */
    private String smallImageUrl;

    /**
     * 店铺名称。
     */
    private String storeName;

    /**
     * 商品中图片，长宽各200px。
     */
    private String centerImageUrl;

    /**
     * 大缩略图，长宽各260px。
     */
    private String bigImageUrl;

    /**
     * 商品满赠信息。
     */
    private PromotionModel[] productPromotions;

    /**
     * 商品组合列表。
     */
    private ProductGroupApiModel[] groupList;

    /**
     * 商品评论信息
     */
    private ProductAppraiseContent appraiseInfo;

    /**
     * Like the other array fields it is null until setProtections is called, so callers must
     * null-check before iterating.
     */
    private ConsumerProtectionModel[] protections;

    /**
     * 商品店铺满赠信息
     */
    private PromotionModel[] storePromotions;

    /**
     * Returns the stored array itself, not a copy, so a caller that changes an element also
     * changes this model; the same holds for every array getter in this class.
     */
    public String[] getPrivilegeTypes() {
        return privilegeTypes;
    }

    /**
     * The codes are not checked: any strings, an empty array or null are stored as given, so
     * consumers must handle unknown values themselves.
     */
    public void setPrivilegeTypes(String[] privilegeTypes) {
        this.privilegeTypes = privilegeTypes;
    }

    public ProductAttrStockModel getAttrStock() {
        return attrStock;
    }

    public void setAttrStock(ProductAttrStockModel attrStock) {
        this.attrStock = attrStock;
    }

    /**
     * Reads the same startTime field as getStarttime further down, so both property names always
     * report the same value.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getProductFavoriteUuid() {
        return productFavoriteUuid;
    }

    public void setProductFavoriteUuid(String productFavoriteUuid) {
        this.productFavoriteUuid = productFavoriteUuid;
    }

    public String getStoreFavoriteUuid() {
        return storeFavoriteUuid;
    }

    public void setStoreFavoriteUuid(String storeFavoriteUuid) {
        this.storeFavoriteUuid = storeFavoriteUuid;
    }

    /**
     * The flag is a string, so test it with "1".equals(getHasStoreFavorite()) rather than ==; null
     * means it was never set.
     */
    public String getHasStoreFavorite() {
        return hasStoreFavorite;
    }

    public void setHasStoreFavorite(String hasStoreFavorite) {
        this.hasStoreFavorite = hasStoreFavorite;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Prices are kept as text, so parse before comparing or adding, e.g. new
     * BigDecimal(getMarketPrice()); a null value throws NullPointerException and a non-numeric one
     * NumberFormatException there.
     */
    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public String getCenterImageUrl() {
        return centerImageUrl;
    }

    public void setCenterImageUrl(String centerImageUrl) {
        this.centerImageUrl = centerImageUrl;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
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

    public String getAppCount() {
        return appCount;
    }

    public void setAppCount(String appCount) {
        this.appCount = appCount;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    /**
     * Stock is a string; parse before arithmetic, e.g. Integer.parseInt("5") gives 5, while null
     * or "" throws NumberFormatException.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * productCount and saleCount are separate fields with the same field comment; setting one
     * leaves the other unchanged, so a reader must pick the one its source actually fills.
     */
    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getHasFavorite() {
        return hasFavorite;
    }

    public void setHasFavorite(String hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStoreFavoriteCount() {
        return storeFavoriteCount;
    }

    public void setStoreFavoriteCount(String storeFavoriteCount) {
        this.storeFavoriteCount = storeFavoriteCount;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * Second accessor pair for startTime under a lower-case name; a bean-style mapper sees both
     * startTime and starttime as properties, and the last one written wins because both write the
     * single field.
     */
    public String getStarttime() {
        return startTime;
    }

    public void setStarttime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * nowTime, startTime and endTime are compared as text only if they share a length, since "999"
     * sorts after "1000"; parse them to long before checking whether a promotion is running.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public PromotionModel[] getProductPromotions() {
        return productPromotions;
    }

    public void setProductPromotions(PromotionModel[] productPromotions) {
        this.productPromotions = productPromotions;
    }

    /**
     * Store-level promotions use the same model type as productPromotions but a separate field;
     * setting one array leaves the other untouched.
     */
    public PromotionModel[] getStorePromotions() {
        return storePromotions;
    }

    public void setStorePromotions(PromotionModel[] storePromotions) {
        this.storePromotions = storePromotions;
    }

    public ProductGroupApiModel[] getGroupList() {
        return groupList;
    }

    public void setGroupList(ProductGroupApiModel[] groupList) {
        this.groupList = groupList;
    }

    public ProductMainMultiImageModel[] getProductMultiImage() {
        return productMultiImage;
    }

    public void setProductMultiImage(ProductMainMultiImageModel[] productMultiImage) {
        this.productMultiImage = productMultiImage;
    }

    public ProductAppraiseContent getAppraiseInfo() {
        return appraiseInfo;
    }

    public void setAppraiseInfo(ProductAppraiseContent appraiseInfo) {
        this.appraiseInfo = appraiseInfo;
    }

    public ConsumerProtectionModel[] getProtections() {
        return protections;
    }

    public void setProtections(ConsumerProtectionModel[] protections) {
        this.protections = protections;
    }

    public ChoosedAttributeInValueJson[] getSelectAttrValues() {
        return selectAttrValues;
    }

    public void setSelectAttrValues(ChoosedAttributeInValueJson[] selectAttrValues) {
        this.selectAttrValues = selectAttrValues;
    }
}
