/*
 * Holds invoice-related data on top of the base response: region strings, an image prefix, a
 * method-name string, an invoice bean, agreement text and an external-service flag. Lombok's @Data
 * also generates equals, hashCode and toString from these fields. The getters and setters written
 * out here take the place of the ones it would otherwise generate.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;

import lombok.Data;

@Data
public class CustomerAddInvoiceResponse extends MKBaseResponse implements Serializable {

    private String reg;
    private String imagePrefix;
    private String prov;
    private String cit;
    private String client_method_name;
    private CustomerAddInvoiceBean invoice;
    private String invoiceAgreement;
    /**
     * A boxed Boolean can be null, and unboxing a null value into a boolean throws
     * NullPointerException.
     */
    private Boolean isExternalService;

    public void setCit(String cit) {
        this.cit = cit;
    }

    public void setClient_method_name(String client_method_name) {
        this.client_method_name = client_method_name;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public void setInvoice(CustomerAddInvoiceBean invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceAgreement(String invoiceAgreement) {
        this.invoiceAgreement = invoiceAgreement;
    }

    /**
     * Named setIsExternalService and getIsExternalService, so the bean property is
     * isExternalService rather than externalService.
     */
    public void setIsExternalService(Boolean isExternalService) {
        this.isExternalService = isExternalService;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setReg(String reg) {
        this.reg = reg;
    }


    public String getReg() {
        return reg;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public String getProv() {
        return prov;
    }

    public String getCit() {
        return cit;
    }

    public String getClient_method_name() {
        return client_method_name;
    }

    public CustomerAddInvoiceBean getInvoice() {
        return invoice;
    }

    public String getInvoiceAgreement() {
        return invoiceAgreement;
    }

    public Boolean getIsExternalService() {
        return isExternalService;
    }
}
