/*
 * Extends MKBaseResponse with one SpceModel in the field selecSpceData, which stays null until
 * assigned.
 */
package com.fenvavex.dev_business.model.product;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class SpceResponse  extends MKBaseResponse {

    private SpceModel selecSpceData;

    public SpceModel getSelecSpceData() {
        return selecSpceData;
    }

    public void setSelecSpceData(SpceModel selecSpceData) {
        this.selecSpceData = selecSpceData;
    }
}
