/*
 * Wraps one response whose only payload is DataBean.appModel; getData is narrowed to DataBean, so
 * a caller reads getData().getAppModel() and must allow either step to be null.
 */
package com.fenvavex.dev_business.model.walletbean;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;

/**
 * One withdrawal of the wallet.
 */
public class WithdrawalDetailResponse extends MKBaseResponse {

    private DataBean data;

    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, so writing it out also needs AppModelBean to be serializable.
     */
    public static class DataBean implements Serializable {

        private AppModelBean appModel;

        public AppModelBean getAppModel() {
            return appModel;
        }

        public void setAppModel(AppModelBean appModel) {
            this.appModel = appModel;
        }
    }
}
