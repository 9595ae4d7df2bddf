/*
 * Response wrapper whose getData override narrows the inherited data accessor to a list of
 * ExpressModel entries.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class LogisticsModel extends MKBaseResponse {


    private List<ExpressModel> data;

    @Override
    public List<ExpressModel> getData() {
        return data;
    }

    public void setData(List<ExpressModel> data) {
        this.data = data;
    }
}
