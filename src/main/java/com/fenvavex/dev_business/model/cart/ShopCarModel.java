/*
 * Represents one cart line item: product identity, prices and quantity as text, the chosen
 * attribute values, warning flags, and UI state such as checked, edit mode and list position. The
 * item links to its owning ShopCarStoreModel through carStoreModel, while the store lists its
 * items in shopCarModels; neither setter updates the other side, so whoever builds the cart must
 * set both. Getters and setters only store and return values, with no price arithmetic, so
 * finalPrice, totalPrice and promotionPrice hold whatever text was last set.
 */
package com.fenvavex.dev_business.model.cart;

import com.fenvavex.dev_business.model.mine.GiftProductModelListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车单个商品
 *
 */

public class ShopCarModel implements Serializable {



    /**
     * Public as well as exposed by getCarStoreModel, so code can assign it directly; it refers to
     * the store object itself, not a copy.
     */
    public com.fenvavex.dev_business.model.cart.ShopCarStoreModel carStoreModel;
    private String basePrice;// 商品基础价格
    private String productName;// 商品名称
    private String productImg;// 商品图片
    /**
     * Public, and held apart from carStoreModel's own storeUuid; this class never copies one into
     * the other, so both must be set when an item moves between stores.
     */
    public String storeUuid;
    private String productImgUrl;// 商品图片URL
    /**
     * Starts false; the class never changes it on its own, so selection only follows setChecked.
     */
    private boolean checked;// 选中商品
    private String attrIds;// 属性ID组合
    /**
     * Not computed from buyNum and a unit price here; it holds whatever text was last set, so it
     * does not follow later changes to buyNum.
     */
    private String totalPrice;// 商品总价
    /**
     * Quantity as text; no parsing or bound check happens here, so a caller computing totals must
     * parse it and handle null or bad text.
     */
    private String buyNum;// 购买数量
    /**
     * Returned and stored as the same array reference, so changing an element through the getter
     * changes this item; sutibleList behaves the same.
     */
    private AttValues[] attrValues;// 属性name组合数组
    private String productId;// 商品id
    private String productType;// 商品类型
    private String reduceMoney;// 减免金额
    private String finalPrice;// 支付价格
    private String promotionPrice;// 优惠后价格
    /**
     * A String, unlike the boolean existedInDB in ShopCarStoreModel, so its value must be compared
     * as text and is null until set.
     */
    private String existedInDB;// 活动失效标志位
    private String productWarning;// 商品预警
    private String integralWarning;// 积分超标预警
    private String baseCount;// 初始升值天数
    private String initCount;// 初始库存
    /**
     * Defaults to 0 until setPosition runs, which cannot be told apart from a real position of 0.
     */
    private int position; // 对应的购物车ListView中位置
    private String marketPrice;
    private SubTibleList[] sutibleList;
    /**
     * Written by both setItemEditMode and setIsItemEditMode, which do the same thing;
     * isItemCheckBox likewise has setItemCheckBox and setIsItemCheckBox.
     */
    private boolean isItemEditMode = false; // 编辑状态
    private boolean isItemCheckBox = false;
    private String stock;
    private String type;
    /**
     * Read through isShowService and written through setShowService; it starts false.
     */
    private boolean isShowService = false;

    // ======================== 判断是否是plus =========================
    private String isPlus; // 是否plus商品
    /**
     * Held apart from basePrice, marketPrice and finalPrice; nothing here chooses which price
     * applies when isPlus is set.
     */
    private String plusPrice; // plus商品价格
    /**
     * Public and stored by reference; the list may be null, and no method here creates an empty
     * one.
     */
    public List<GiftProductModelListModel> giftProductModelList;// 精选赠品

    public String getIsPlus() {
        return isPlus;
    }

    public void setIsPlus(String isPlus) {
        this.isPlus = isPlus;
    }

    public String getPlusPrice() {
        return plusPrice;
    }

    public void setPlusPrice(String plusPrice) {
        this.plusPrice = plusPrice;
    }

    public boolean isShowService() {
        return isShowService;
    }

    public void setShowService(boolean showService) {
        isShowService = showService;
    }

    public List<GiftProductModelListModel> getGiftProductModelList() {
        return giftProductModelList;
    }

    public void setGiftProductModelList(List<GiftProductModelListModel> giftProductModelList) {
        this.giftProductModelList = giftProductModelList;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public ShopCarStoreModel getCarStoreModel() {
        return carStoreModel;
    }

    public void setCarStoreModel(ShopCarStoreModel carStoreModel) {
        this.carStoreModel = carStoreModel;
    }

    public void setItemEditMode(boolean itemEditMode) {
        isItemEditMode = itemEditMode;
    }

    public void setItemCheckBox(boolean itemCheckBox) {
        isItemCheckBox = itemCheckBox;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public boolean isItemEditMode() {
        return isItemEditMode;
    }

    public void setIsItemEditMode(boolean itemEditMode) {
        isItemEditMode = itemEditMode;
    }

    public boolean isItemCheckBox() {
        return isItemCheckBox;
    }

    public void setIsItemCheckBox(boolean itemCheckBox) {
        isItemCheckBox = itemCheckBox;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public SubTibleList[] getSutibleList() {
        return sutibleList;
    }

    public void setSutibleList(SubTibleList[] sutibleList) {
        this.sutibleList = sutibleList;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public String getIntegralWarning() {
        return integralWarning;
    }

    public void setIntegralWarning(String integralWarning) {
        this.integralWarning = integralWarning;
    }

    public String getProductWarning() {
        return productWarning;
    }

    public void setProductWarning(String productWarning) {
        this.productWarning = productWarning;
    }

    public String getExistedInDB() {
        return existedInDB;
    }

    public void setExistedInDB(String existedInDB) {
        this.existedInDB = existedInDB;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getAttrIds() {
        return attrIds;
    }

    public void setAttrIds(String attrIds) {
        this.attrIds = attrIds;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public AttValues[] getAttrValues() {
        return attrValues;
    }

    public void setAttrValues(AttValues[] attrValues) {
        this.attrValues = attrValues;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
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


}
