/*
 * Narrows getData to String, so callers receive raw text and must parse it themselves.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

/**
 * data is a JSON text the personal centre parses itself.
 */
public class RotationInfoModel extends MKBaseResponse {

    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
