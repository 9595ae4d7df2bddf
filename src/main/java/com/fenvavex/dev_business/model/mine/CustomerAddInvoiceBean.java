/*
 * Holds one set of invoice details in three groups: the company's registration, tax and bank data;
 * its certificate images; and the person and address that receive the invoices, along with an
 * audit state and a default flag. Every field is text, starts null and passes through plain
 * accessors with no checks, so any rules on allowed values live with the callers.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * The user's VAT invoice details: company, tax and bank data, the certificate images and the
 * address the invoices go to. auditState "1" and "3" mean the company data is registered.
 */
public class CustomerAddInvoiceBean implements Serializable {

    private String uuid;
    /**
     * Kept apart from uuid; neither value is derived from the other here.
     */
    private String customerUuid;
    /**
     * Text, not boolean, so compare it as a string; a null value matches no flag.
     */
    private String isDefault;
    private String companyName;
    /**
     * Kept as text so that letters and leading zeros in the code survive.
     */
    private String taxpayerIdCode;
    private String registerAddress;
    private String registerMobile;
    private String bank;
    /**
     * Text, not a number, so leading zeros survive and a long account number cannot overflow a
     * numeric type.
     */
    private String bankAccount;
    /**
     * The certificate image fields are independent; any of them may be null, and nothing here
     * requires all of them to be present.
     */
    private String businessLicense;
    private String taxRegistrationCertificate;
    private String taxPaymentCertificate;
    private String paymentOrder;
    private String reciveman;
    private String recivemanmobile;
    private String mail;
    /**
     * Unlike the delivery address bean, these place fields have no matching name fields, so the
     * bean alone gives no display name to show beside them.
     */
    private String province;
    private String city;
    private String region;
    private String address;
    /**
     * Test with "1".equals(...) or "3".equals(...); any other value, null included, falls outside
     * them, so "2", for example, fails both tests.
     */
    private String auditState;
    /**
     * Carried as text and not interpreted anywhere in this class.
     */
    private String dkType;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTaxpayerIdCode() {
        return taxpayerIdCode;
    }

    public void setTaxpayerIdCode(String taxpayerIdCode) {
        this.taxpayerIdCode = taxpayerIdCode;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterMobile() {
        return registerMobile;
    }

    public void setRegisterMobile(String registerMobile) {
        this.registerMobile = registerMobile;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getTaxRegistrationCertificate() {
        return taxRegistrationCertificate;
    }

    public void setTaxRegistrationCertificate(String taxRegistrationCertificate) {
        this.taxRegistrationCertificate = taxRegistrationCertificate;
    }

    public String getTaxPaymentCertificate() {
        return taxPaymentCertificate;
    }

    public void setTaxPaymentCertificate(String taxPaymentCertificate) {
        this.taxPaymentCertificate = taxPaymentCertificate;
    }

    public String getPaymentOrder() {
        return paymentOrder;
    }

    public void setPaymentOrder(String paymentOrder) {
        this.paymentOrder = paymentOrder;
    }

    public String getReciveman() {
        return reciveman;
    }

    public void setReciveman(String reciveman) {
        this.reciveman = reciveman;
    }

    public String getRecivemanmobile() {
        return recivemanmobile;
    }

    public void setRecivemanmobile(String recivemanmobile) {
        this.recivemanmobile = recivemanmobile;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getDkType() {
        return dkType;
    }

    public void setDkType(String dkType) {
        this.dkType = dkType;
    }
}
