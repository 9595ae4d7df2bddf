/*
 * Wraps one AssembleProductDTO in an MKBaseResponse. The getter returns null until
 * setAssembleProductDTO is called, and after that the same object with no copying.
 */
package com.fenvavex.dev_business.model.product;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

/**
 * 拼团商品请求返回数据
 */
public class GrouponDataRespone extends MKBaseResponse {

    private AssembleProductDTO assembleProductDTO;

    public AssembleProductDTO getAssembleProductDTO() {
        return assembleProductDTO;
    }

    public void setAssembleProductDTO(AssembleProductDTO assembleProductDTO) {
        this.assembleProductDTO = assembleProductDTO;
    }
}
