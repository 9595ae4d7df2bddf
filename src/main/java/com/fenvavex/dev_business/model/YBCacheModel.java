/*
 * Holds the fields of an extended-warranty form as nine texts: the address and contact entries as
 * typed, and four image keys. It is Serializable, so the whole set can be kept or passed between
 * screens in one piece. Any field the user left empty stays null.
 */
package com.fenvavex.dev_business.model;

import java.io.Serializable;

/**
 * What the user typed for an extended-warranty order, kept to fill the form again.
 */
public class YBCacheModel implements Serializable {

    private String address;
    private String linkNameAddress;
    private String linkName;
    /**
     * The phone and ID number are kept as text, so nothing is lost to number parsing, such as
     * leading zeros.
     */
    private String linkPhone;
    private String idNum;
    /**
     * The four keys name uploaded images of the invoice, the machine type, the identity number and
     * the photo wall. This class does not check that any upload happened.
     */
    private String invoiceImageKey;
    /**
     * The getter and setter follow the field's spelling as it stands. Renaming the field breaks
     * any reader that maps by field name.
     */
    private String mochineTypeImgKey;
    private String identityNumImgKey;
    private String photoWallImgKey;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkNameAddress() {
        return linkNameAddress;
    }

    public void setLinkNameAddress(String linkNameAddress) {
        this.linkNameAddress = linkNameAddress;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getInvoiceImageKey() {
        return invoiceImageKey;
    }

    public void setInvoiceImageKey(String invoiceImageKey) {
        this.invoiceImageKey = invoiceImageKey;
    }

    public String getMochineTypeImgKey() {
        return mochineTypeImgKey;
    }

    public void setMochineTypeImgKey(String mochineTypeImgKey) {
        this.mochineTypeImgKey = mochineTypeImgKey;
    }

    public String getIdentityNumImgKey() {
        return identityNumImgKey;
    }

    public void setIdentityNumImgKey(String identityNumImgKey) {
        this.identityNumImgKey = identityNumImgKey;
    }

    public String getPhotoWallImgKey() {
        return photoWallImgKey;
    }

    public void setPhotoWallImgKey(String photoWallImgKey) {
        this.photoWallImgKey = photoWallImgKey;
    }
}
