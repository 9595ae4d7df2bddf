/*
 * Serializable summary of cart totals, holding every amount and count as a String plus one
 * supportCod boolean. Nothing here computes or checks the totals against each other, so any
 * arithmetic on them needs parsing outside this class, with null or non-numeric text in mind.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

public class CartInfoModel implements Serializable {
    private String totalNum;//购物车商品总数量
    private String totalPlus;//"结算的总金额+物流费用";
    private String totalMount;//"结算的总金额";
    private String totalCount;//商品总金额
    private String isPay;//"0":"全部不选择";
    /**
     * A primitive, so it reads false when never set, unlike the String fields, which read null.
     */
    private boolean supportCod;
    public String getTotalMount() {
        return totalMount;
    }

    public void setTotalMount(String totalMount) {
        this.totalMount = totalMount;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getTotalPlus() {
        return totalPlus;
    }

    public void setTotalPlus(String totalPlus) {
        this.totalPlus = totalPlus;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public boolean isSupportCod() {
        return supportCod;
    }

    public void setSupportCod(boolean supportCod) {
        this.supportCod = supportCod;
    }
}
