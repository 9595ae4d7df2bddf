/*
 * Bundles the parameters of one store evaluation for an order: the customer and order main
 * identifiers, four separate scores and a content text. Every field is a string with no default,
 * so each stays null until its setter runs. Nothing here checks that a score lies in any range.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class StoreAppParamModel  implements Serializable {
    private String customerUuid;

    public String getOrderMainUuid() {
        return orderMainUuid;
    }

    public void setOrderMainUuid(String orderMainUuid) {
        this.orderMainUuid = orderMainUuid;
    }

    private String orderMainUuid;

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getSpeedScore() {
        return speedScore;
    }

    public void setSpeedScore(String speedScore) {
        this.speedScore = speedScore;
    }

    public String getDescScore() {
        return descScore;
    }

    public void setDescScore(String descScore) {
        this.descScore = descScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    /**
     * The four scores are independent strings. This class neither parses them into numbers nor
     * derives an overall score from them.
     */
    private String storeScore;
    private String speedScore;
    private String descScore;
    private String serviceScore;
    private String content;
}
