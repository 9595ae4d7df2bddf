/*
 * Carries only the name of the promotion to show on a cart line; a reader that maps by name, as
 * Gson does, drops any other keys.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * The promotion that gives a cart line its best price.
 */
public class BestProductPromotionModel implements Serializable {

    private String promotionName;

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }
}
