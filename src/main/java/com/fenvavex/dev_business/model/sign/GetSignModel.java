/*
 * Holds sign-in response data on top of the base response fields, with Lombok @Data generating
 * accessors, equality and toString.
 */
package com.fenvavex.dev_business.model.sign;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import lombok.Data;

@Data
public class GetSignModel extends MKBaseResponse {

    private String imagePrefix;
    private Integer continueSignCountDay;
    private String tips;
    private String client_method_name;
}
