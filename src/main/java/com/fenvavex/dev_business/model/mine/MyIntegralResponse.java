/*
 * Response subclass whose getData override narrows the inherited accessor to return a single
 * IntegralModel, null until set.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class MyIntegralResponse extends MKBaseResponse {

    private IntegralModel data;


    @Override
    public IntegralModel getData() {
        return data;
    }

    public void setData(IntegralModel data) {
        this.data = data;
    }
}
