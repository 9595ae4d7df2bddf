/*
 * Describes one promotion as a serializable bean of text fields and two String arrays, with
 * getters and setters that store and return values as given. promotionType and promotionTypes are
 * independent fields, and nothing here keeps them in step.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

public class PromotionsModel implements Serializable{

    private String promotionUuid;// 活动编码
    private String promotionType;// 活动类型
    private String[] promotionTypes;// 活动类型组合
    private String promotionName;// 活动名称
    private String reduceMoney;// 优惠金额
    private String[] productGiftIds;// 赠品productId数组

    /**
     * Returns the stored array itself, not a copy, so changing its elements changes this model;
     * getPromotionTypes and both array setters share references the same way.
     */
    public String[] getProductGiftIds() {
        return productGiftIds;
    }

    public void setProductGiftIds(String[] productGiftIds) {
        this.productGiftIds = productGiftIds;
    }

    public String getPromotionUuid() {
        return promotionUuid;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String[] getPromotionTypes() {
        return promotionTypes;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public void setPromotionUuid(String promotionUuid) {
        this.promotionUuid = promotionUuid;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public void setPromotionTypes(String[] promotionTypes) {
        this.promotionTypes = promotionTypes;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }



}
