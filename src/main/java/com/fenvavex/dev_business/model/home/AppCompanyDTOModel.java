/*
 * Holds two texts for the company profile: companyContentImage, used as an image address, and
 * introduction. Neither is parsed here.
 */
package com.fenvavex.dev_business.model.home;

import java.io.Serializable;

/**
 * The company profile text and picture.
 */
public class AppCompanyDTOModel implements Serializable {

    private String companyContentImage;
    private String introduction;

    public String getCompanyContentImage() {
        return companyContentImage;
    }

    public void setCompanyContentImage(String companyContentImage) {
        this.companyContentImage = companyContentImage;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
