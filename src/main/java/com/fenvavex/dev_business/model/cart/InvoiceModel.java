/*
 * Holds one invoice's data as 24 private String fields, each behind a getter and setter that store
 * and return the value unchanged. Fields prefixed invoiceRegister and invoiceLinker form two
 * groups of address and contact text. Alongside them sit amount, state, number and type values and
 * links such as orderMainUuid and storeUuid. Nothing here validates, formats or relates these
 * values: a field never set reads as null, and no rule here ties any field to invoiceType or
 * invoiceCate.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * Every field is an instance field with no static or transient marker, so Java serialization
 * writes all 24 of them.
 */
public class InvoiceModel  implements  Serializable
{
    /**
     * customerAddInvoiceId, orderMainUuid and storeUuid are identifiers kept as text; the class
     * does not look them up or check that they exist.
     */
    private String customerAddInvoiceId;
    private String invoiceCompanyContent;
    private String invoiceRegisterAddress;
    /**
     * Phone, bank, account and email values are free text with no length, digit or format check,
     * so an empty string or null is stored as readily as a complete number.
     */
    private String invoiceRegisterPhone;
    private String invoiceRegisterBank;
    private String invoiceBankAccount;
    private String invoiceLinker;
    /**
     * The invoiceLinker group stores address and detailed address as two separate fields; neither
     * setter fills or combines the other.
     */
    private String invoiceLinkerPhone;
    private String invoiceLinkerAddress;
    private String invoiceLinkerDetailsAddress;
    private String invoiceEmail;
    private String invoiceIdentification;
    /**
     * invoiceTime and createTime are plain text, so sorting or comparing them as dates needs
     * parsing outside this class.
     */
    private String invoiceTime;
    private String invoiceState;
    /**
     * The accessors keep the field's uppercase ending, getInvoiceNO and setInvoiceNO, so code or
     * mappings that locate them by name must use that exact casing.
     */
    private String invoiceNO;
    private String orderMainUuid;
    /**
     * invoiceAmount is a String and is never parsed here; a value such as "99.50" becomes a number
     * only when a caller converts it, which is where null or non-numeric text would fail.
     */
    private String invoiceAmount;
    /**
     * invoiceCate, invoiceType, invoiceContent and invoiceTitle are independent: setting one does
     * not clear or validate another. equals is not overridden, so two invoices with identical
     * fields compare unequal.
     */
    private String invoiceCate;
    private String invoiceType;
    private String invoiceContent;
    private String invoiceTitle;
    private String createTime;
    private String storeUuid;
    private String saleType;

    public String getCustomerAddInvoiceId()
    {
        return customerAddInvoiceId;
    }

    public void setCustomerAddInvoiceId(String customerAddInvoiceId)
    {
        this.customerAddInvoiceId = customerAddInvoiceId;
    }

    public String getInvoiceCompanyContent()
    {
        return invoiceCompanyContent;
    }

    public void setInvoiceCompanyContent(String invoiceCompanyContent)
    {
        this.invoiceCompanyContent = invoiceCompanyContent;
    }

    public String getInvoiceRegisterAddress()
    {
        return invoiceRegisterAddress;
    }

    public void setInvoiceRegisterAddress(String invoiceRegisterAddress)
    {
        this.invoiceRegisterAddress = invoiceRegisterAddress;
    }

    public String getInvoiceRegisterPhone()
    {
        return invoiceRegisterPhone;
    }

    public void setInvoiceRegisterPhone(String invoiceRegisterPhone)
    {
        this.invoiceRegisterPhone = invoiceRegisterPhone;
    }

    public String getInvoiceRegisterBank()
    {
        return invoiceRegisterBank;
    }

    public void setInvoiceRegisterBank(String invoiceRegisterBank)
    {
        this.invoiceRegisterBank = invoiceRegisterBank;
    }

    public String getInvoiceBankAccount()
    {
        return invoiceBankAccount;
    }

    public void setInvoiceBankAccount(String invoiceBankAccount)
    {
        this.invoiceBankAccount = invoiceBankAccount;
    }

    public String getInvoiceLinker()
    {
        return invoiceLinker;
    }

    public void setInvoiceLinker(String invoiceLinker)
    {
        this.invoiceLinker = invoiceLinker;
    }

    public String getInvoiceLinkerPhone()
    {
        return invoiceLinkerPhone;
    }

    public void setInvoiceLinkerPhone(String invoiceLinkerPhone)
    {
        this.invoiceLinkerPhone = invoiceLinkerPhone;
    }

    public String getInvoiceLinkerAddress()
    {
        return invoiceLinkerAddress;
    }

    public void setInvoiceLinkerAddress(String invoiceLinkerAddress)
    {
        this.invoiceLinkerAddress = invoiceLinkerAddress;
    }

    public String getInvoiceLinkerDetailsAddress()
    {
        return invoiceLinkerDetailsAddress;
    }

    public void setInvoiceLinkerDetailsAddress(String invoiceLinkerDetailsAddress)
    {
        this.invoiceLinkerDetailsAddress = invoiceLinkerDetailsAddress;
    }

    public String getInvoiceEmail()
    {
        return invoiceEmail;
    }

    public void setInvoiceEmail(String invoiceEmail)
    {
        this.invoiceEmail = invoiceEmail;
    }

    public String getInvoiceIdentification()
    {
        return invoiceIdentification;
    }

    public void setInvoiceIdentification(String invoiceIdentification)
    {
        this.invoiceIdentification = invoiceIdentification;
    }

    public String getInvoiceTime()
    {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime)
    {
        this.invoiceTime = invoiceTime;
    }

    public String getInvoiceState()
    {
        return invoiceState;
    }

    public void setInvoiceState(String invoiceState)
    {
        this.invoiceState = invoiceState;
    }

    public String getInvoiceNO()
    {
        return invoiceNO;
    }

    public void setInvoiceNO(String invoiceNO)
    {
        this.invoiceNO = invoiceNO;
    }

    public String getOrderMainUuid()
    {
        return orderMainUuid;
    }

    public void setOrderMainUuid(String orderMainUuid)
    {
        this.orderMainUuid = orderMainUuid;
    }

    public String getInvoiceAmount()
    {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount)
    {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceCate()
    {
        return invoiceCate;
    }

    public void setInvoiceCate(String invoiceCate)
    {
        this.invoiceCate = invoiceCate;
    }

    public String getInvoiceType()
    {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType)
    {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceContent()
    {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent)
    {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceTitle()
    {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle)
    {
        this.invoiceTitle = invoiceTitle;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public String getStoreUuid()
    {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid)
    {
        this.storeUuid = storeUuid;
    }

    public String getSaleType()
    {
        return saleType;
    }

    public void setSaleType(String saleType)
    {
        this.saleType = saleType;
    }
}
