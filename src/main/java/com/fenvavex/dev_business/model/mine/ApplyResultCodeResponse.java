/*
 * Adds four string values to the base response through plain getters and setters with no checks,
 * so each value stays null until it is set.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class ApplyResultCodeResponse extends MKBaseResponse {

    private String code;
    private String sessionCodeId;
    private String imagePrefix;
    /**
     * The underscore is kept in both the field name and the accessor names, so renaming either one
     * changes the bean property name that reflection-based mapping sees.
     */
    private String client_method_name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSessionCodeId() {
        return sessionCodeId;
    }

    public void setSessionCodeId(String sessionCodeId) {
        this.sessionCodeId = sessionCodeId;
    }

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
}
