/*
 * Holds one user as plain text fields for a referral list row (ids, names, contact number, avatar
 * path and referral code), all set and read without checks.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * A user as shown in the referral (推广) lists.
 */
public class CustomerModel implements Serializable {

    private String uuid;
    /**
     * customerName and nickName are kept separately, and neither falls back to the other here, so
     * a row that needs a name when one is null must choose for itself.
     */
    private String customerName;
    private String nickName;
    private String mobile;
    private String imagePath;
    /** The user's referral code. */
    private String generalizeCode;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getGeneralizeCode() {
        return generalizeCode;
    }

    public void setGeneralizeCode(String generalizeCode) {
        this.generalizeCode = generalizeCode;
    }
}
