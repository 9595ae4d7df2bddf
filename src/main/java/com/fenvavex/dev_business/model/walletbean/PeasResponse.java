/*
 * Wraps the balances and records of one response: the superclass's getData is narrowed here to the
 * nested DataBean, whose fields are plain text left null until set. Amounts are strings, so
 * display code formats them itself, for example with BigDecimalUtils, which reads a null amount as
 * 0.
 */
package com.fenvavex.dev_business.model.walletbean;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's bean (豆) records, with the balances.
 */
public class PeasResponse extends MKBaseResponse {

    private DataBean data;

    /**
     * Overrides the superclass method with a covariant DataBean return, so callers read the fields
     * without a cast; it returns null until setData runs.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, so the data alone can be written out, but only when its list is a serializable
     * List implementation holding serializable elements.
     */
    public static class DataBean implements Serializable {

        private String goldBeanBalance;
        private String silverBeanBalance;
        private String canGivingNum;
        private String deduction;
        private String spending;
        private String income;
        /**
         * Null until set; a caller that loops over it must check, since no getter substitutes an
         * empty list.
         */
        private List<XgdBeanListBean> xgdBeanList;

        public String getGoldBeanBalance() {
            return goldBeanBalance;
        }

        public void setGoldBeanBalance(String goldBeanBalance) {
            this.goldBeanBalance = goldBeanBalance;
        }

        public String getSilverBeanBalance() {
            return silverBeanBalance;
        }

        public void setSilverBeanBalance(String silverBeanBalance) {
            this.silverBeanBalance = silverBeanBalance;
        }

        public String getCanGivingNum() {
            return canGivingNum;
        }

        public void setCanGivingNum(String canGivingNum) {
            this.canGivingNum = canGivingNum;
        }

        public String getDeduction() {
            return deduction;
        }

        public void setDeduction(String deduction) {
            this.deduction = deduction;
        }

        public String getSpending() {
            return spending;
        }

        public void setSpending(String spending) {
            this.spending = spending;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public List<XgdBeanListBean> getXgdBeanList() {
            return xgdBeanList;
        }

        public void setXgdBeanList(List<XgdBeanListBean> xgdBeanList) {
            this.xgdBeanList = xgdBeanList;
        }
    }
}
