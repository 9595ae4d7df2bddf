/*
 * Extends MKBaseResponse. It narrows getData to PayMemberProductModel through a covariant override
 * and adds isBuy as text, so a bought check compares strings.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

/**
 * A paid-membership product, and whether the user has bought it.
 */
public class PayMemberProductDetailsResponse extends MKBaseResponse {

    private PayMemberProductModel data;
    private String isBuy;

    @Override
    public PayMemberProductModel getData() {
        return data;
    }

    public void setData(PayMemberProductModel data) {
        this.data = data;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }
}
