/*
 * Response data for the member center, adding two bean account values, a list of sign rules and
 * two nested models to MKBaseResponse, all exposed through plain accessors.
 */
package com.fenvavex.dev_business.model;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.CustomerExpand;
import com.fenvavex.dev_business.model.mine.CustomerIndexInfo;
import com.fenvavex.dev_business.model.mine.SignRuleModel;

import java.util.List;

/**
 * 个人中心数据
 */
public class CustomerCenterResponse extends MKBaseResponse {

    /**
     * The account values are Strings, so any numeric use needs parsing by the caller; null and
     * non-numeric text are kept as given.
     */
    private String goldenBeanAccount;//金雪豆帐户
    private String silveryBeanAccount;//银雪豆帐户
    private List<SignRuleModel> signRule;//签到规则
    private CustomerExpand customerExpand;//会员中心扩展
    private CustomerIndexInfo customerIndexInfo;//会员首页

    public String getGoldenBeanAccount() {
        return goldenBeanAccount;
    }

    public void setGoldenBeanAccount(String goldenBeanAccount) {
        this.goldenBeanAccount = goldenBeanAccount;
    }

    public String getSilveryBeanAccount() {
        return silveryBeanAccount;
    }

    public void setSilveryBeanAccount(String silveryBeanAccount) {
        this.silveryBeanAccount = silveryBeanAccount;
    }

    public List<SignRuleModel> getSignRule() {
        return signRule;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list are visible through
     * getSignRule.
     */
    public void setSignRule(List<SignRuleModel> signRule) {
        this.signRule = signRule;
    }

    /**
     * The nested models stay null until set, and each getter returns the stored field unchanged.
     */
    public CustomerExpand getCustomerExpand() {
        return customerExpand;
    }

    public void setCustomerExpand(CustomerExpand customerExpand) {
        this.customerExpand = customerExpand;
    }

    public CustomerIndexInfo getCustomerIndexInfo() {
        return customerIndexInfo;
    }

    public void setCustomerIndexInfo(CustomerIndexInfo customerIndexInfo) {
        this.customerIndexInfo = customerIndexInfo;
    }
}
