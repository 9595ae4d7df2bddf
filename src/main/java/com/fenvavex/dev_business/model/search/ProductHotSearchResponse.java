/*
 * Holds a paged list of hot-search entries along with a return code and a client method name, on
 * top of the base response. The pager nests its page counters and a list of result rows, each row
 * carrying display fields such as picture URL, sort name and type, SKU identifiers and audit
 * fields. Lombok's @Data generates the accessors, equals, hashCode and toString for both nested
 * classes.
 */
package com.fenvavex.dev_business.model.search;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

import lombok.Data;

public class ProductHotSearchResponse extends MKBaseResponse {
    private PagerBean pager;
    private String returnCode;
    private String clientMethodName;

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getClientMethodName() {
        return clientMethodName;
    }

    public void setClientMethodName(String clientMethodName) {
        this.clientMethodName = clientMethodName;
    }

    /**
     * PagerBean is a non-static inner class, so creating one needs an enclosing response instance,
     * e.g. response.new PagerBean(); ResultsBean likewise needs an enclosing PagerBean.
     */
    @Data
    public class PagerBean {
        private Integer fromNum;
        private Integer nowPage;
        private Integer pageShow;
        private List<ResultsBean> results;
        private Integer totalNum;
        private Integer totalPage;

        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        /**
         * All row fields are strings stored as received, so timestamps, versions and sort values
         * must be parsed before any numeric use.
         */
        @Data
        public class ResultsBean {
            private String createOpeTime;
            private String createOper;
            private String delFlag;
            private String description;
            private String opeTime;
            private String oper;
            private String picUrl;
            private String showNo;
            private String skuNo;
            private String skuUuid;
            private String sortName;
            private String sortType;
            private String uuid;
            private String version;
        }
    }
}
