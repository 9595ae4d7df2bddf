/*
 * Adds a list of evaluation entries to the shared base response. The list has a getter but no
 * setter.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class AllEvaluationResponse extends MKBaseResponse {

    private List<EvaluationListModel> list;

    public List<EvaluationListModel> getList() {
        return list;
    }
}
