/*
 * Response whose getData override narrows the base return type to DataModel, backed by its own
 * data field.
 */
package com.fenvavex.dev_business.model;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class DataResponse extends MKBaseResponse {

    private DataModel data;

    @Override
    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }
}
