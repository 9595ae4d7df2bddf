/*
 * Holds one promotion choice: two texts from the server plus a selection flag.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * A store promotion the user can choose for a cart group; check is the app's own selection mark.
 */
public class PromotionInteactiveModel implements Serializable {

    private String promotionUuid;
    private String promotionName;
    /**
     * Starts false on each new object. Clearing the marks of the other choices when one is picked
     * is left to the caller.
     */
    private boolean check;

    public String getPromotionUuid() {
        return promotionUuid;
    }

    public void setPromotionUuid(String promotionUuid) {
        this.promotionUuid = promotionUuid;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
