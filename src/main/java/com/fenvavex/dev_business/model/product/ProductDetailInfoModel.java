package com.fenvavex.dev_business.model.product;

import com.fenvavex.dev_business.model.cart.ConsumerProtectionModel;

import java.io.Serializable;
import java.util.List;

/**
 * Instances are written with Java serialization, which writes every non-transient field. Each
 * field type here, including the model classes, lists and array, must therefore be serializable,
 * or writing fails with NotSerializableException. No serialVersionUID is declared, so the runtime
 * computes one from the class shape. Adding, removing or retyping a field changes it, and
 * instances written before the change can no longer be read.
 */
public class ProductDetailInfoModel  extends ProductDetailsModel implements Serializable {

        private String afterService;

        /**
         * A primitive int, so until it is set it reads as 0. A missing count and a real count of
         * zero look the same to callers.
         */
        private int appCount;

        private String appKey;

        /**
         * Stored and returned as the same object that was passed in. Changes a caller makes to it
         * show up here.
         */
        private AttrStockModel attrStock;

        private String bigImageUrl;

        private String centerImageUrl;

        private String smallImageUrl;

        private String desc;

        private String endTime;

        /**
         * A primitive float, so it reads 0.0f until set. Floats hold rates only approximately:
         * 0.95f widened to double is 0.949999988079071, so compare against float values or with a
         * tolerance.
         */
        private float goodRate;

        /**
         * Held as text, not a boolean. Nothing here checks the value, and it stays null until set,
         * so callers must handle null as well as whatever strings are sent.
         */
        private String hasFavorite;

        private String hasStoreFavorite;

        private String logUrl;

        /**
         * Prices stay text exactly as set, so "12.50" keeps its trailing zero. Parsed into a
         * double it would print as "12.5". Parsing, and handling null or non-numeric text, is left
         * to callers. The same holds for servicePrice, shopPrice, wholesalePrice and plusPrice.
         */
        private String marketPrice;

        private String nowTime;

        private String prodAttrs;

        /**
         * A count held as text. It has to be parsed before any arithmetic, and it is null until
         * set.
         */
        private String productCount;

        private String productFavoriteUuid;

        private String productUuid;

        private String promotionName;

        /**
         * A count held as text. Comparing two such strings goes by character, not by number.
         */
        private String saleCount;

        private String servicePrice;

        private String silveryBeanEnable;

        private String shopPrice;

        private String skuNo;

        private String state;

        /**
         * Stock is text. Compare it as a number after parsing: "9".compareTo("10") is positive, so
         * a string comparison ranks 9 above 10. stockAll follows the same rule.
         */
        private String stock;

        private String stockAll;

        private String storeFavoriteCount;

        private String storeName;

        private String storeScore;

        private String storeUuid;

        private String wholesalePrice;

        /**
         * The list is kept by reference, not copied. Edits through the getter or the original list
         * change this model, and null stays null.
         */
        private List<SelectAttrValuesModel> selectAttrValues;

        private String storeFavoriteUuid;

        /**
         * initCount and baseCount are text. Parse them before using them as quantities.
         */
        private String initCount;

        private String baseCount;

        private String work2Flag;

        private String storeType;

        /**
         * Kept by reference like the other lists. It may be null or empty, and callers need to
         * allow for both.
         */
        private List<String> privilegeTypes;

        /**
         * The getter returns this same list, so adding or removing images through it changes what
         * every holder of this model sees.
         */
        private List<String> productImages;

        private String productPromotionUuid;

        /**
         * Product-level promotions are a separate list from storePromotions, even though both hold
         * PromotionModel. Nothing here merges the two or removes duplicates between them.
         */
        private List<PromotionModel> productPromotions;

        private String productType;

        private String delFlag;

        private String appAvgScore;

        private String speedAvgScore;

        private String serviceAvgScore;

        private String isReturnCoupon;

        private String mainVideoKey;

        private String plusPrice;
        private String isPlus;

        private String donationFlag;

        private String jsState;

        private String saleAreaState;

        private String isSuit;

        /**
         * The store-level counterpart of productPromotions. It is held by reference and is null
         * until set.
         */
        private List<PromotionModel> storePromotions;

        /**
         * The array is stored and returned without copying, so writes to its elements go straight
         * into this model. An array serializes only if its element type does.
         */
        private ProductGroupApiModel[] groupList;

        /**
         * Held by reference. ConsumerProtectionModel comes from another package and must also be
         * serializable for this model to be written.
         */
        private List<ConsumerProtectionModel> protections;

        private String suitType;

        /**
         * Held by reference. Nothing here ties its size or contents to isSuit, suitType or
         * selectedNum. Those fields are set independently.
         */
        private List<SuitProductsModel> suitProducts;

        private String zlAgreement;

        /**
         * Text, so a quantity of 2 is held as "2" and must be parsed before use.
         */
        private String selectedNum;//组合套装数量

        /**
         * The setter accepts any string, so values other than "0" and "1" are not rejected here.
         * Compare with equals on the string and expect null when the field was never set.
         */
        private String specialType;//0：普通商品，1：换领商品

        public String getAppAvgScore() {
                return appAvgScore;
        }

        public void setAppAvgScore(String appAvgScore) {
                this.appAvgScore = appAvgScore;
        }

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

        public String getIsReturnCoupon() {
                return isReturnCoupon;
        }

        public void setIsReturnCoupon(String isReturnCoupon) {
                this.isReturnCoupon = isReturnCoupon;
        }

        public String getMainVideoKey() {
                return mainVideoKey;
        }

        public void setMainVideoKey(String mainVideoKey) {
                this.mainVideoKey = mainVideoKey;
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

        public String getDonationFlag() {
                return donationFlag;
        }

        public void setDonationFlag(String donationFlag) {
                this.donationFlag = donationFlag;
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

        public String getProductFavoriteUuid() {
                return productFavoriteUuid;
        }

        public void setProductFavoriteUuid(String productFavoriteUuid) {
                this.productFavoriteUuid = productFavoriteUuid;
        }

        public String getAppKey() {
                return appKey;
        }

        public void setAppKey(String appKey) {
                this.appKey = appKey;
        }

        public String getIsSuit() {
                return isSuit;
        }

        public void setIsSuit(String isSuit) {
                this.isSuit = isSuit;
        }

        public List<PromotionModel> getStorePromotions() {
                return storePromotions;
        }

        public void setStorePromotions(List<PromotionModel> storePromotions) {
                this.storePromotions = storePromotions;
        }

        public ProductGroupApiModel[] getGroupList() {
                return groupList;
        }

        public void setGroupList(ProductGroupApiModel[] groupList) {
                this.groupList = groupList;
        }

        public List<ConsumerProtectionModel> getProtections() {
                return protections;
        }

        public void setProtections(List<ConsumerProtectionModel> protections) {
                this.protections = protections;
        }

        public String getSuitType() {
                return suitType;
        }

        public void setSuitType(String suitType) {
                this.suitType = suitType;
        }

        public List<SuitProductsModel> getSuitProducts() {
                return suitProducts;
        }

        public void setSuitProducts(List<SuitProductsModel> suitProducts) {
                this.suitProducts = suitProducts;
        }

        public String getZlAgreement() {
                return zlAgreement;
        }

        public void setZlAgreement(String zlAgreement) {
                this.zlAgreement = zlAgreement;
        }

        public String getSelectedNum() {
                return selectedNum;
        }

        public void setSelectedNum(String selectedNum) {
                this.selectedNum = selectedNum;
        }

        public String getSpecialType() {
                return specialType;
        }

        /**
         * Stores the string as given, with no check against the values in the field note.
         */
        public void setSpecialType(String specialType) {
                this.specialType = specialType;
        }

        public String getProductType() {
                return productType;
        }

        public String getProductPromotionUuid() {
                return productPromotionUuid;
        }

        public void setProductPromotionUuid(String productPromotionUuid) {
                this.productPromotionUuid = productPromotionUuid;
        }

        public void setProductType(String productType) {
                this.productType = productType;
        }

        /**
         * The list passed in becomes the stored list. Later changes to it by the caller appear
         * here.
         */
        public void setProductPromotions(List<PromotionModel> productPromotions) {
                this.productPromotions = productPromotions;
        }

        public List<PromotionModel> getProductPromotions() {
                return productPromotions;
        }

        public String getDelFlag() {
                return delFlag;
        }

        public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
        }

        public List<String> getPrivilegeTypes() {
                return privilegeTypes;
        }

        public void setPrivilegeTypes(List<String> privilegeTypes) {
                this.privilegeTypes = privilegeTypes;
        }

        public List<String> getProductImages() {
                return productImages;
        }

        /**
         * Setting null clears the images. Later reads then return null, not an empty list.
         */
        public void setProductImages(List<String> productImages) {
                this.productImages = productImages;
        }

        /**
         * Getter method for property <tt>afterService</tt>.
         *
         * @return property value of afterService
         */
        public String getAfterService() {
                return afterService;
        }

        /**
         * Setter method for property <tt>afterService</tt>.
         *
         * @param afterService value to be assigned to property afterService
         */
        public void setAfterService(String afterService) {
                this.afterService = afterService;
        }

        /**
         * Getter method for property <tt>appCount</tt>.
         *
         * @return property value of appCount
         */
        public int getAppCount() {
                return appCount;
        }

        /**
         * Setter method for property <tt>appCount</tt>.
         *
         * @param appCount value to be assigned to property appCount
         */
        public void setAppCount(int appCount) {
                this.appCount = appCount;
        }

        /**
         * Getter method for property <tt>attrStock</tt>.
         *
         * @return property value of attrStock
         */
        public AttrStockModel getAttrStock() {
                return attrStock;
        }

        /**
         * Setter method for property <tt>attrStock</tt>.
         *
         * @param attrStock value to be assigned to property attrStock
         */
        public void setAttrStock(AttrStockModel attrStock) {
                this.attrStock = attrStock;
        }

        /**
         * Getter method for property <tt>bigImageUrl</tt>.
         *
         * @return property value of bigImageUrl
         */
        public String getBigImageUrl() {
                return bigImageUrl;
        }

        /**
         * Setter method for property <tt>bigImageUrl</tt>.
         *
         * @param bigImageUrl value to be assigned to property bigImageUrl
         */
        public void setBigImageUrl(String bigImageUrl) {
                this.bigImageUrl = bigImageUrl;
        }

        /**
         * Getter method for property <tt>centerImageUrl</tt>.
         *
         * @return property value of centerImageUrl
         */
        public String getCenterImageUrl() {
                return centerImageUrl;
        }

        /**
         * Setter method for property <tt>centerImageUrl</tt>.
         *
         * @param centerImageUrl value to be assigned to property centerImageUrl
         */
        public void setCenterImageUrl(String centerImageUrl) {
                this.centerImageUrl = centerImageUrl;
        }

        /**
         * Getter method for property <tt>smallImageUrl</tt>.
         *
         * @return property value of smallImageUrl
         */
        public String getSmallImageUrl() {
                return smallImageUrl;
        }

        /**
         * Setter method for property <tt>smallImageUrl</tt>.
         *
         * @param smallImageUrl value to be assigned to property smallImageUrl
         */
        public void setSmallImageUrl(String smallImageUrl) {
                this.smallImageUrl = smallImageUrl;
        }

        /**
         * Getter method for property <tt>desc</tt>.
         *
         * @return property value of desc
         */
        public String getDesc() {
                return desc;
        }

        /**
         * Setter method for property <tt>desc</tt>.
         *
         * @param desc value to be assigned to property desc
         */
        public void setDesc(String desc) {
                this.desc = desc;
        }

        /**
         * Getter method for property <tt>endTime</tt>.
         *
         * @return property value of endTime
         */
        public String getEndTime() {
                return endTime;
        }

        /**
         * Setter method for property <tt>endTime</tt>.
         *
         * @param endTime value to be assigned to property endTime
         */
        public void setEndTime(String endTime) {
                this.endTime = endTime;
        }

        /**
         * Getter method for property <tt>goodRate</tt>.
         *
         * @return property value of goodRate
         */
        public float getGoodRate() {
                return goodRate;
        }

        /**
         * Setter method for property <tt>goodRate</tt>.
         *
         * @param goodRate value to be assigned to property goodRate
         */
        public void setGoodRate(float goodRate) {
                // Stored as given. No range is enforced, so negative values or values above 1 are
                // kept unchanged.
                this.goodRate = goodRate;
        }

        /**
         * Getter method for property <tt>hasFavorite</tt>.
         *
         * @return property value of hasFavorite
         */
        public String getHasFavorite() {
                return hasFavorite;
        }

        /**
         * Setter method for property <tt>hasFavorite</tt>.
         *
         * @param hasFavorite value to be assigned to property hasFavorite
         */
        public void setHasFavorite(String hasFavorite) {
                this.hasFavorite = hasFavorite;
        }

        public String getHasStoreFavorite() {
                return hasStoreFavorite;
        }

        public void setHasStoreFavorite(String hasStoreFavorite) {
                this.hasStoreFavorite = hasStoreFavorite;
        }

        /**
         * Getter method for property <tt>logUrl</tt>.
         *
         * @return property value of logUrl
         */
        public String getLogUrl() {
                return logUrl;
        }

        /**
         * Setter method for property <tt>logUrl</tt>.
         *
         * @param logUrl value to be assigned to property logUrl
         */
        public void setLogUrl(String logUrl) {
                this.logUrl = logUrl;
        }

        /**
         * Getter method for property <tt>marketPrice</tt>.
         *
         * @return property value of marketPrice
         */
        public String getMarketPrice() {
                return marketPrice;
        }

        /**
         * Setter method for property <tt>marketPrice</tt>.
         *
         * @param marketPrice value to be assigned to property marketPrice
         */
        public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
        }

        /**
         * Getter method for property <tt>nowTime</tt>.
         *
         * @return property value of nowTime
         */
        public String getNowTime() {
                return nowTime;
        }

        /**
         * Setter method for property <tt>nowTime</tt>.
         *
         * @param nowTime value to be assigned to property nowTime
         */
        public void setNowTime(String nowTime) {
                this.nowTime = nowTime;
        }

        /**
         * Getter method for property <tt>prodAttrs</tt>.
         *
         * @return property value of prodAttrs
         */
        public String getProdAttrs() {
                return prodAttrs;
        }

        /**
         * Setter method for property <tt>prodAttrs</tt>.
         *
         * @param prodAttrs value to be assigned to property prodAttrs
         */
        public void setProdAttrs(String prodAttrs) {
                this.prodAttrs = prodAttrs;
        }

        /**
         * Getter method for property <tt>productCount</tt>.
         *
         * @return property value of productCount
         */
        public String getProductCount() {
                return productCount;
        }

        /**
         * Setter method for property <tt>productCount</tt>.
         *
         * @param productCount value to be assigned to property productCount
         */
        public void setProductCount(String productCount) {
                this.productCount = productCount;
        }

        /**
         * Getter method for property <tt>productUuid</tt>.
         *
         * @return property value of productUuid
         */
        public String getProductUuid() {
                return productUuid;
        }

        /**
         * Setter method for property <tt>productUuid</tt>.
         *
         * @param productUuid value to be assigned to property productUuid
         */
        public void setProductUuid(String productUuid) {
                this.productUuid = productUuid;
        }

        /**
         * Getter method for property <tt>promotionName</tt>.
         *
         * @return property value of promotionName
         */
        public String getPromotionName() {
                return promotionName;
        }

        /**
         * Setter method for property <tt>promotionName</tt>.
         *
         * @param promotionName value to be assigned to property promotionName
         */
        public void setPromotionName(String promotionName) {
                this.promotionName = promotionName;
        }

        /**
         * Getter method for property <tt>saleCount</tt>.
         *
         * @return property value of saleCount
         */
        public String getSaleCount() {
                return saleCount;
        }

        /**
         * Setter method for property <tt>saleCount</tt>.
         *
         * @param saleCount value to be assigned to property saleCount
         */
        public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
        }

        /**
         * Getter method for property <tt>servicePrice</tt>.
         *
         * @return property value of servicePrice
         */
        public String getServicePrice() {
                return servicePrice;
        }

        /**
         * Setter method for property <tt>servicePrice</tt>.
         *
         * @param servicePrice value to be assigned to property servicePrice
         */
        public void setServicePrice(String servicePrice) {
                this.servicePrice = servicePrice;
        }

        /**
         * Getter method for property <tt>silveryBeanEnable</tt>.
         *
         * @return property value of silveryBeanEnable
         */
        public String getSilveryBeanEnable() {
                return silveryBeanEnable;
        }

        /**
         * Setter method for property <tt>silveryBeanEnable</tt>.
         *
         * @param silveryBeanEnable value to be assigned to property silveryBeanEnable
         */
        public void setSilveryBeanEnable(String silveryBeanEnable) {
                this.silveryBeanEnable = silveryBeanEnable;
        }

        /**
         * Getter method for property <tt>shopPrice</tt>.
         *
         * @return property value of shopPrice
         */
        public String getShopPrice() {
                return shopPrice;
        }

        /**
         * Setter method for property <tt>shopPrice</tt>.
         *
         * @param shopPrice value to be assigned to property shopPrice
         */
        public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
        }

        /**
         * Getter method for property <tt>skuNo</tt>.
         *
         * @return property value of skuNo
         */
        public String getSkuNo() {
                return skuNo;
        }

        /**
         * Setter method for property <tt>skuNo</tt>.
         *
         * @param skuNo value to be assigned to property skuNo
         */
        public void setSkuNo(String skuNo) {
                this.skuNo = skuNo;
        }

        /**
         * Getter method for property <tt>state</tt>.
         *
         * @return property value of state
         */
        public String getState() {
                return state;
        }

        /**
         * Setter method for property <tt>state</tt>.
         *
         * @param state value to be assigned to property state
         */
        public void setState(String state) {
                this.state = state;
        }

        /**
         * Getter method for property <tt>stock</tt>.
         *
         * @return property value of stock
         */
        public String getStock() {
                return stock;
        }

        /**
         * Setter method for property <tt>stock</tt>.
         *
         * @param stock value to be assigned to property stock
         */
        public void setStock(String stock) {
                this.stock = stock;
        }

        /**
         * Getter method for property <tt>stockAll</tt>.
         *
         * @return property value of stockAll
         */
        public String getStockAll() {
                return stockAll;
        }

        /**
         * Setter method for property <tt>stockAll</tt>.
         *
         * @param stockAll value to be assigned to property stockAll
         */
        public void setStockAll(String stockAll) {
                this.stockAll = stockAll;
        }

        /**
         * Getter method for property <tt>storeFavoriteCount</tt>.
         *
         * @return property value of storeFavoriteCount
         */
        public String getStoreFavoriteCount() {
                return storeFavoriteCount;
        }

        /**
         * Setter method for property <tt>storeFavoriteCount</tt>.
         *
         * @param storeFavoriteCount value to be assigned to property storeFavoriteCount
         */
        public void setStoreFavoriteCount(String storeFavoriteCount) {
                this.storeFavoriteCount = storeFavoriteCount;
        }

        /**
         * Getter method for property <tt>storeName</tt>.
         *
         * @return property value of storeName
         */
        public String getStoreName() {
                return storeName;
        }

        /**
         * Setter method for property <tt>storeName</tt>.
         *
         * @param storeName value to be assigned to property storeName
         */
        public void setStoreName(String storeName) {
                this.storeName = storeName;
        }

        /**
         * Getter method for property <tt>storeScore</tt>.
         *
         * @return property value of storeScore
         */
        public String getStoreScore() {
                return storeScore;
        }

        /**
         * Setter method for property <tt>storeScore</tt>.
         *
         * @param storeScore value to be assigned to property storeScore
         */
        public void setStoreScore(String storeScore) {
                this.storeScore = storeScore;
        }

        /**
         * Getter method for property <tt>storeUuid</tt>.
         *
         * @return property value of storeUuid
         */
        public String getStoreUuid() {
                return storeUuid;
        }

        /**
         * Setter method for property <tt>storeUuid</tt>.
         *
         * @param storeUuid value to be assigned to property storeUuid
         */
        public void setStoreUuid(String storeUuid) {
                this.storeUuid = storeUuid;
        }

        /**
         * Getter method for property <tt>wholesalePrice</tt>.
         *
         * @return property value of wholesalePrice
         */
        public String getWholesalePrice() {
                return wholesalePrice;
        }

        /**
         * Setter method for property <tt>wholesalePrice</tt>.
         *
         * @param wholesalePrice value to be assigned to property wholesalePrice
         */
        public void setWholesalePrice(String wholesalePrice) {
                this.wholesalePrice = wholesalePrice;
        }

        /**
         * Getter method for property <tt>selectAttrValues</tt>.
         *
         * @return property value of selectAttrValues
         */
        public List<SelectAttrValuesModel> getSelectAttrValues() {
                return selectAttrValues;
        }

        /**
         * Setter method for property <tt>selectAttrValues</tt>.
         *
         * @param selectAttrValues value to be assigned to property selectAttrValues
         */
        public void setSelectAttrValues(List<SelectAttrValuesModel> selectAttrValues) {
                // Replaces the whole list reference. The previous list is not modified.
                this.selectAttrValues = selectAttrValues;
        }

        public String getStoreFavoriteUuid() {
                return storeFavoriteUuid;
        }

        public void setStoreFavoriteUuid(String storeFavoriteUuid) {
                this.storeFavoriteUuid = storeFavoriteUuid;
        }

        public String getInitCount() {
                return initCount;
        }

        public void setInitCount(String initCount) {
                this.initCount = initCount;
        }

        public String getBaseCount() {
                return baseCount;
        }

        public void setBaseCount(String baseCount) {
                this.baseCount = baseCount;
        }

        public String getWork2Flag() {
                return work2Flag;
        }

        public void setWork2Flag(String work2Flag) {
                this.work2Flag = work2Flag;
        }

        public String getStoreType() {
                return storeType;
        }

        public void setStoreType(String storeType) {
                this.storeType = storeType;
        }
}
