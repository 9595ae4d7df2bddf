/*
 * Maps the reply of the pay-signing call into three nested levels: the response root, then
 * PayStringStr, then AppPayRequest with the channel parameters. Every parameter is kept as text,
 * and a key missing from the reply leaves its field null. A screen should therefore check the one
 * field its channel needs before using it. The nested classes are static and Serializable, so the
 * request part can be taken out and passed on without the outer reply.
 */
package com.fenvavex.dev_business.model;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;

/**
 * Reply of the pay-signing call: payStringStr.appPayRequest holds the parameters the pay channel
 * needs. The screens pass appPayRequest on whole, as JSON, to the Alipay and WeChat channels, and
 * read tn for UnionPay.
 */
public class DahuaAppPayResponse extends MKBaseResponse {

    /**
     * Null when the reply has no payStringStr key, and appPayRequest inside it can be null in the
     * same way, so each level needs its own null check.
     */
    private PayStringStr payStringStr;

    public PayStringStr getPayStringStr() {
        return payStringStr;
    }

    public void setPayStringStr(PayStringStr payStringStr) {
        this.payStringStr = payStringStr;
    }

    public static class PayStringStr implements Serializable {

        private AppPayRequest appPayRequest;

        public AppPayRequest getAppPayRequest() {
            return appPayRequest;
        }

        public void setAppPayRequest(AppPayRequest appPayRequest) {
            this.appPayRequest = appPayRequest;
        }
    }

    /**
     * One class serves every channel, so a given reply is only expected to fill the fields of its
     * own channel and leaves the others null.
     */
    public static class AppPayRequest implements Serializable {

        /** Alipay: the whole order string. */
        private String qrCode;
        /** UnionPay: the transaction number. */
        private String tn;
        /**
         * The six fields from here down are read by name and kept as text. This includes
         * timestamp, so it is passed on exactly as received, with no number conversion.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getTn() {
            return tn;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
