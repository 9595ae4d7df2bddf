/*
 * Wraps a paged integral result: the response holds one VipclubIntegraModel, which carries the
 * total page count and a list of IntegralModel entries.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.io.Serializable;
import java.util.List;

public class IntegralResponse extends MKBaseResponse {
    private VipclubIntegraModel vipclubIntegralList;

    public VipclubIntegraModel getVipclubIntegralList() {
        return vipclubIntegralList;
    }

    public void setVipclubIntegralList(VipclubIntegraModel vipclubIntegralList) {
        this.vipclubIntegralList = vipclubIntegralList;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * IntegralResponse and plain construction needs one.
     */
    public class VipclubIntegraModel implements Serializable {
        /**
         * Primitive, so it reads 0 until set.
         */
        private int totalPage;
        private List<IntegralModel> results;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<IntegralModel> getResults() {
            return results;
        }

        public void setResults(List<IntegralModel> results) {
            this.results = results;
        }
    }
}
