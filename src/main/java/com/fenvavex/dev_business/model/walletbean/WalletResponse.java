/*
 * Wraps the wallet amounts of one response: getData is narrowed to the nested DataBean, whose five
 * text fields are null until set. The amounts are strings, so
 * BigDecimalUtils.getPrice(getBalance()) is what turns a balance of "12.5" into "¥12.50" and a
 * null balance into "¥0".
 */
package com.fenvavex.dev_business.model.walletbean;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;

/**
 * The user's wallet.
 */
public class WalletResponse extends MKBaseResponse {

    private DataBean data;

    /**
     * Covariant override of the superclass's getData, so callers get DataBean without a cast; null
     * before setData.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Amounts stay as text, so comparing two of them goes through BigDecimalUtils.compareTo,
         * where "1.50" equals "1.5".
         */
        private String totalMoeny;
        private String freeze;
        private String balance;
        private String transformInstruction;
        private String withdrawInstruction;

        public String getTotalMoeny() {
            return totalMoeny;
        }

        public void setTotalMoeny(String totalMoeny) {
            this.totalMoeny = totalMoeny;
        }

        public String getFreeze() {
            return freeze;
        }

        public void setFreeze(String freeze) {
            this.freeze = freeze;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getTransformInstruction() {
            return transformInstruction;
        }

        public void setTransformInstruction(String transformInstruction) {
            this.transformInstruction = transformInstruction;
        }

        public String getWithdrawInstruction() {
            return withdrawInstruction;
        }

        public void setWithdrawInstruction(String withdrawInstruction) {
            this.withdrawInstruction = withdrawInstruction;
        }
    }
}
