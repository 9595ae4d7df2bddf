/*
 * Wraps one company name so carriers can be listed as objects. The name is null until set.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class LogisticsCompanyModel implements Serializable {

    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
