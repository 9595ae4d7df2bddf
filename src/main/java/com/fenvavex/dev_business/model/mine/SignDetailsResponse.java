/*
 * Extends the shared base response with sign rule data: a single rule, a list of rules and a
 * customer expansion record. All three stay null until the response is filled in through the
 * setters.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class SignDetailsResponse extends MKBaseResponse {
    private SignRuleInfoModel signRule;
    /**
     * Uses the same element type as signRule, so one response can carry a single rule and a list
     * of rules side by side.
     */
    private List<SignRuleInfoModel> signRuleList;

    public CustomerExpand getCustomerExpand() {
        return customerExpand;
    }

    public void setCustomerExpand(CustomerExpand customerExpand) {
        this.customerExpand = customerExpand;
    }

    private CustomerExpand customerExpand;
    public SignRuleInfoModel getSignRule() {
        return signRule;
    }

    public void setSignRule(SignRuleInfoModel signRule) {
        this.signRule = signRule;
    }

    public List<SignRuleInfoModel> getSignRuleList() {
        return signRuleList;
    }

    public void setSignRuleList(List<SignRuleInfoModel> signRuleList) {
        this.signRuleList = signRuleList;
    }
}
