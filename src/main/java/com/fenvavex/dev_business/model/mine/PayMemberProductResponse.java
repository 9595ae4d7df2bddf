/*
 * Wraps a list of PayMemberProductModel as the data of a response built on MKBaseResponse.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class PayMemberProductResponse extends MKBaseResponse {

    /**
     * The field is public, so code may assign it directly instead of through setData. getData then
     * returns whatever was assigned, including null.
     */
    public List<PayMemberProductModel> data;

    @Override
    public List<PayMemberProductModel> getData() {
        return data;
    }

    public void setData(List<PayMemberProductModel> data) {
        this.data = data;
    }
}
