/*
 * Response type that carries a single CompanyNewModel, the same type listed in CompanyNewRespon,
 * on top of MKBaseResponse; the item stays null until set.
 */
package com.fenvavex.dev_business.model.home;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class GetCompanyContentRespon extends MKBaseResponse {

    private CompanyNewModel appContent;


    public CompanyNewModel getAppContent() {
        return appContent;
    }

    public void setAppContent(CompanyNewModel appContent) {
        this.appContent = appContent;
    }

}
