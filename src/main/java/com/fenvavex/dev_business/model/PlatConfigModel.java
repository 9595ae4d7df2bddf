/*
 * Carries platform settings as eight texts: two colours for the title bar and six agreement or
 * policy texts. It is Serializable, so the whole object can be put into an Intent or Bundle. A key
 * missing from the reply leaves its field null, and nothing in the class supplies a fallback.
 */
package com.fenvavex.dev_business.model;

import java.io.Serializable;

/**
 * Platform settings sent with the log-in and start-up replies: the title bar colours and the
 * texts (HTML) of the agreements the app shows.
 */
public class PlatConfigModel implements Serializable {

    /**
     * The two colours are held as the text the server sends. Nothing here parses them, so a screen
     * turning them into colour values must handle null and unreadable text.
     */
    private String backgroundHeadColor;
    private String titleWordColor;
    /**
     * Each of the six fields from here down holds one agreement or policy text, to be shown as is.
     * Texts unrelated to each other are kept apart, so a screen can show one without the rest.
     */
    private String customerReg;
    private String customerPrivacy;
    private String paymentCustomerReg;
    private String personalInformation;
    private String privacyPolicySummary;
    private String thirdInformationSharing;

    public String getBackgroundHeadColor() {
        return backgroundHeadColor;
    }

    public void setBackgroundHeadColor(String backgroundHeadColor) {
        this.backgroundHeadColor = backgroundHeadColor;
    }

    public String getTitleWordColor() {
        return titleWordColor;
    }

    public void setTitleWordColor(String titleWordColor) {
        this.titleWordColor = titleWordColor;
    }

    public String getCustomerReg() {
        return customerReg;
    }

    public void setCustomerReg(String customerReg) {
        this.customerReg = customerReg;
    }

    public String getCustomerPrivacy() {
        return customerPrivacy;
    }

    public void setCustomerPrivacy(String customerPrivacy) {
        this.customerPrivacy = customerPrivacy;
    }

    public String getPaymentCustomerReg() {
        return paymentCustomerReg;
    }

    public void setPaymentCustomerReg(String paymentCustomerReg) {
        this.paymentCustomerReg = paymentCustomerReg;
    }

    public String getPersonalInformation() {
        return personalInformation;
    }

    public void setPersonalInformation(String personalInformation) {
        this.personalInformation = personalInformation;
    }

    public String getPrivacyPolicySummary() {
        return privacyPolicySummary;
    }

    public void setPrivacyPolicySummary(String privacyPolicySummary) {
        this.privacyPolicySummary = privacyPolicySummary;
    }

    public String getThirdInformationSharing() {
        return thirdInformationSharing;
    }

    public void setThirdInformationSharing(String thirdInformationSharing) {
        this.thirdInformationSharing = thirdInformationSharing;
    }
}
