/*
 * Response type that adds a list of CompanyNewModel items, an image prefix and a client method
 * name to MKBaseResponse, each with a plain getter and setter.
 */
package com.fenvavex.dev_business.model.home;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class CompanyNewRespon extends MKBaseResponse {

    /**
     * There is one value per response; no item in appContentList carries its own copy.
     */
    private String imagePrefix;
    private String client_method_name;
    private List<CompanyNewModel> appContentList;

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public String getClient_method_name() {
        return client_method_name;
    }

    public void setClient_method_name(String client_method_name) {
        this.client_method_name = client_method_name;
    }

    public List<CompanyNewModel> getAppContentList() {
        return appContentList;
    }

    public void setAppContentList(List<CompanyNewModel> appContentList) {
        this.appContentList = appContentList;
    }


}
