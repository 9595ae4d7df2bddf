/*
 * Extends the shared base response with the carrier's name, the tracking number, a product image
 * and a list of tracking entries.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

/**
 * The tracking of a parcel: company, tracking number (nu), the tracking entries (newest first),
 * and its state in the base's state (see MineDataCenter.checkExpressState).
 */
public class AfterSalesLogisticsModel extends MKBaseResponse {

    private String companyName;
    private String nu;
    private String productImage;
    private List<LogisticsDataBean> data;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    /**
     * Narrows the base getter to the entry list, so callers need no cast; the first element is the
     * latest entry, and the list is null when the reply has none.
     */
    @Override
    public List<LogisticsDataBean> getData() {
        return data;
    }

    public void setData(List<LogisticsDataBean> data) {
        this.data = data;
    }
}
