package com.chinaums.pppay.unify;

/**
 * Stand-in for the chinaums unified-pay request (com.chinaums.pppay.unify.UnifyPayRequest): the
 * channel ("01" WeChat, "02" Alipay) and the signed order data from the mall server.
 */
public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
