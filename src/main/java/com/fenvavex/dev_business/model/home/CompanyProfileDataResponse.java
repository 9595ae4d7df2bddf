/*
 * Response type that adds one AppCompanyDTOModel to MKBaseResponse. That is a different class from
 * CompanyPageDataResponse's nested AppCompanyDTOBean, so the two records cannot be assigned to
 * each other.
 */
package com.fenvavex.dev_business.model.home;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class CompanyProfileDataResponse extends MKBaseResponse {

    private AppCompanyDTOModel appCompanyDTO;


    public AppCompanyDTOModel getAppCompanyDTO() {
        return appCompanyDTO;
    }

    public void setAppCompanyDTO(AppCompanyDTOModel appCompanyDTO) {
        this.appCompanyDTO = appCompanyDTO;
    }


}
