/*
 * Adds only a state name to the shared base response; the state value itself lives in the base,
 * and this text is what gets shown for it.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

/**
 * Reply of the extended-warranty application search: state (in the base) and its name.
 */
public class ApplyResultResponse extends MKBaseResponse {

    private String stateName;

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
