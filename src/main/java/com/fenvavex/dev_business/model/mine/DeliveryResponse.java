/*
 * Wraps a single DeliveryOrderModel in a response that also inherits MKBaseResponse's fields. The
 * delivery field stays null until its setter is called.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class DeliveryResponse extends MKBaseResponse {
    private DeliveryOrderModel delivery;

    public DeliveryOrderModel getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliveryOrderModel delivery) {
        this.delivery = delivery;
    }
}
