/*
 * Response subclass carrying a list of MaintenancePlanModel entries under plans; the list stays
 * null until setPlans is called.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class MaintenancePlanRespone extends MKBaseResponse {

    private List<MaintenancePlanModel> plans;

    public List<MaintenancePlanModel> getPlans() {
        return plans;
    }

    public void setPlans(List<MaintenancePlanModel> plans) {
        this.plans = plans;
    }
}
