/*
 * Extends MKBaseResponse with one field, data, a list of HandpickHotModel whose accessors Lombok's
 * @Data generates.
 */
package com.fenvavex.dev_business.model.cart;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.store.HandpickHotModel;

import java.util.List;

import lombok.Data;

@Data
public class GetPageDataGuessLikeResponse extends MKBaseResponse {

    private List<HandpickHotModel> data;

}
