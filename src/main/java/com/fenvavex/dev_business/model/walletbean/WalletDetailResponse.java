/*
 * Wraps a wallet detail response: the base response type's data slot is narrowed to DataBean,
 * which holds the incoming and outgoing totals as text and the list of XgdWalletListBean entries.
 */
package com.fenvavex.dev_business.model.walletbean;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class WalletDetailResponse extends MKBaseResponse {
    /**
     * Totals keep their string form, such as 60722.580000, trailing zeros included, and the list
     * is null until it is set.
     */
    public static class DataBean {

        /**
         * totalInMoney : 60722.580000
         * totalOutMoney : 0.000000
         * xgdWalletList : list of XgdWalletListBean
         */

        private String totalInMoney;
        private String totalOutMoney;
        private List<XgdWalletListBean> xgdWalletList;

        public String getTotalOutMoney() {
            return totalOutMoney;
        }

        public void setTotalOutMoney(String totalOutMoney) {
            this.totalOutMoney = totalOutMoney;
        }

        public String getTotalInMoney() {
            return totalInMoney;
        }

        public void setTotalInMoney(String totalInMoney) {
            this.totalInMoney = totalInMoney;
        }

        public List<XgdWalletListBean> getXgdWalletList() {
            return xgdWalletList;
        }

        public void setXgdWalletList(List<XgdWalletListBean> xgdWalletList) {
            this.xgdWalletList = xgdWalletList;
        }
    }

    private DataBean data;

    /**
     * Overrides the base getter with the narrower return type, so callers get a DataBean without
     * casting.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
