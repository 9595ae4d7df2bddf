/*
 * Response type that can carry a list of MoveLargeModel items, a single item, or both, on top of
 * MKBaseResponse. The two fields are independent, so either, both or neither may be null, and
 * callers must check each one.
 */
package com.fenvavex.dev_business.model.home;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class MoveLargeResponse extends MKBaseResponse {

    private List<MoveLargeModel> moveLargeList;
    private MoveLargeModel moveLarge;

    public List<MoveLargeModel> getMoveLargeList() {
        return moveLargeList;
    }

    public void setMoveLargeList(List<MoveLargeModel> moveLargeList) {
        this.moveLargeList = moveLargeList;
    }

    public MoveLargeModel getMoveLarge() {
        return moveLarge;
    }

    public void setMoveLarge(MoveLargeModel moveLarge) {
        this.moveLarge = moveLarge;
    }

}
