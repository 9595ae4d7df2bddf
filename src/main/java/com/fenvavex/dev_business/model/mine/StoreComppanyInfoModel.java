/*
 * Holds a store's company profile as one flat serializable record. It covers bookkeeping
 * identifiers, a logo, address parts, a company description, legal person and registration
 * details, certificate and photo references, sale information, contact channels and a nested map
 * condition. Every field except mapCondition is a string with no default, so unset values stay
 * null, and each setter stores its argument as given with no trimming or validation. The accessors
 * come as setter and getter pairs in an order unrelated to the field order, so the field list is
 * the place to see the record's full shape.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class StoreComppanyInfoModel implements Serializable {

    /**
     * accountUuid, opeTime, oper, uuid, delFlag and storeUuid are plain strings, and this class
     * gives none of them any meaning beyond storage.
     */
    private String accountUuid;
    private String opeTime;
    private String oper;
    private String uuid;
    private String delFlag;
    private String storeUuid;
    /**
     * Several items come as a value field plus a matching Path field: the logo, organization
     * photo, business license photo, tax certificate and both ID cards. Each half is set
     * separately, so one can be present while the other is null.
     */
    private String logo;
    private String logoPath;
    /**
     * The address is split across city, province, region and addressName, with companyAddress
     * declared further down. Nothing here joins them into one string or checks that they agree.
     */
    private String city;
    private String province;
    private String region;
    private String addressName;
    private String companyName;
    private String companyIntroduct;
    private String legalPerson;
    private String organizationCode;
    private String organizationPhoto;
    private String organizationPhotoPath;
    /**
     * These three license strings are independent, so a license value may exist without any photo
     * reference, and the reverse.
     */
    private String bussinessLicense;
    private String bussinessLicensePhoto;
    private String bussinessLicensePhotoPath;
    private String taxCertificate;
    private String taxCertificatePath;
    /**
     * registerMoney is held as a string, so parsing, units and formatting are left to whoever
     * reads it. Both null and an empty string can be stored, and this class does not tell them
     * apart.
     */
    private String registerMoney;
    /**
     * sortType and sortName are stored independently, so nothing keeps the name matching the type.
     */
    private String sortType;
    private String sortName;
    /**
     * saleProducts is a single string, not a list, and this class does not split it into separate
     * products.
     */
    private String saleProducts;
    private String legalIdCard1;
    private String legalIdCard1Path;
    private String legalIdCard2;
    private String legalIdCard2Path;
    private String bussinessLicenseScope;
    /**
     * Each contact channel is a separate optional string. No format check is made on the mobile,
     * telephone, fax, email or website values.
     */
    private String contactMan;
    private String contactMobile;
    private String contactTel;
    private String contactFax;
    private String contactEmail;
    private String websiteUrl;
    private String customerService;
    private String companyAddress;
    /**
     * The only field that is not a string. It defaults to null, so callers reading it must handle
     * a missing map condition.
     */
    private MapCondition mapCondition;

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setContactFax(String contactFax) {
        this.contactFax = contactFax;
    }

    public String getContactFax() {
        return contactFax;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setBussinessLicense(String bussinessLicense) {
        this.bussinessLicense = bussinessLicense;
    }

    public String getBussinessLicense() {
        return bussinessLicense;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSaleProducts(String saleProducts) {
        this.saleProducts = saleProducts;
    }

    public String getSaleProducts() {
        return saleProducts;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public String getContactMan() {
        return contactMan;
    }

    public void setBussinessLicensePhoto(String bussinessLicensePhoto) {
        this.bussinessLicensePhoto = bussinessLicensePhoto;
    }

    public String getBussinessLicensePhoto() {
        return bussinessLicensePhoto;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getOper() {
        return oper;
    }

    public void setOrganizationPhotoPath(String organizationPhotoPath) {
        this.organizationPhotoPath = organizationPhotoPath;
    }

    public String getOrganizationPhotoPath() {
        return organizationPhotoPath;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    /**
     * Keeps the passed object itself, so later changes to that object show through getMapCondition
     * and through any other holder of the same reference.
     */
    public void setMapCondition(MapCondition mapCondition) {
        this.mapCondition = mapCondition;
    }

    public MapCondition getMapCondition() {
        return mapCondition;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public String getRegisterMoney() {
        return registerMoney;
    }

    public void setRegisterMoney(String registerMoney) {
        this.registerMoney = registerMoney;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setBussinessLicensePhotoPath(String bussinessLicensePhotoPath) {
        this.bussinessLicensePhotoPath = bussinessLicensePhotoPath;
    }

    public String getBussinessLicensePhotoPath() {
        return bussinessLicensePhotoPath;
    }

    public void setTaxCertificate(String taxCertificate) {
        this.taxCertificate = taxCertificate;
    }

    public String getTaxCertificate() {
        return taxCertificate;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyIntroduct(String companyIntroduct) {
        this.companyIntroduct = companyIntroduct;
    }

    public String getCompanyIntroduct() {
        return companyIntroduct;
    }

    public void setLegalIdCard2(String legalIdCard2) {
        this.legalIdCard2 = legalIdCard2;
    }

    public String getLegalIdCard2() {
        return legalIdCard2;
    }

    public void setLegalIdCard1(String legalIdCard1) {
        this.legalIdCard1 = legalIdCard1;
    }

    public String getLegalIdCard1() {
        return legalIdCard1;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setTaxCertificatePath(String taxCertificatePath) {
        this.taxCertificatePath = taxCertificatePath;
    }

    public String getTaxCertificatePath() {
        return taxCertificatePath;
    }

    public void setOrganizationPhoto(String organizationPhoto) {
        this.organizationPhoto = organizationPhoto;
    }

    public String getOrganizationPhoto() {
        return organizationPhoto;
    }

    public void setBussinessLicenseScope(String bussinessLicenseScope) {
        this.bussinessLicenseScope = bussinessLicenseScope;
    }

    public String getBussinessLicenseScope() {
        return bussinessLicenseScope;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setLegalIdCard1Path(String legalIdCard1Path) {
        this.legalIdCard1Path = legalIdCard1Path;
    }

    public String getLegalIdCard1Path() {
        return legalIdCard1Path;
    }

    /**
     * uuid is a field separate from storeUuid and accountUuid, and setting one leaves the others
     * unchanged.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setLegalIdCard2Path(String legalIdCard2Path) {
        this.legalIdCard2Path = legalIdCard2Path;
    }

    public String getLegalIdCard2Path() {
        return legalIdCard2Path;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    /**
     * Accepts any string, including null. This class neither interprets the flag nor acts on it.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

}
