/*
 * Pairs a String data value with a nested QWPayMainDTOModel in a response built on MKBaseResponse.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class OrderPayMainResponse extends MKBaseResponse {

    private String data;
    private QWPayMainDTOModel payMainDTO;

    /**
     * Narrows getData to String, so callers holding this type get the String without a cast.
     */
    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public QWPayMainDTOModel getPayMainDTO() {
        return payMainDTO;
    }

    public void setPayMainDTO(QWPayMainDTOModel payMainDTO) {
        this.payMainDTO = payMainDTO;
    }
}
