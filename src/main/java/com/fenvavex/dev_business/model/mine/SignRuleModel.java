/*
 * Pairs a string key with one SignRuleInfoModel so a rule entry carries a label next to its data.
 * Both fields start null.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class SignRuleModel  implements Serializable {
    private String key;
    private SignRuleInfoModel var;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public SignRuleInfoModel getVar() {
        return var;
    }

    public void setVar(SignRuleInfoModel var) {
        this.var = var;
    }

}
