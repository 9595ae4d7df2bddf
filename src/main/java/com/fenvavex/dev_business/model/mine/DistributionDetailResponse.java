/*
 * Holds the detail reply for one distribution bill. MKBaseResponse supplies the shared reply
 * fields, and this subclass adds an image prefix, a client method name and a list of per-order
 * line beans. Accessors only store and return values, so nothing is computed, checked or defaulted
 * beyond Java's null, and 0 for the int fields. A caller reads the list and then walks each
 * DistributionBillDetailListBean for its order, SKU, customer and money fields, with billUuid and
 * orderUuid held as plain string keys.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class DistributionDetailResponse extends MKBaseResponse {

    /**
     * Stored unchanged; this class never joins it with any other value, so callers must combine it
     * with image paths themselves.
     */
    private String imagePrefix;
    /**
     * The underscore carries into the accessor names getClient_method_name and
     * setClient_method_name, so renaming the field changes the bean property name that any
     * reflection-based reader would see.
     */
    private String client_method_name;
    /**
     * Null until set, since no empty list is created here; check it before iterating.
     */
    private List<DistributionBillDetailListBean> distributionBillDetailList;

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public String getClient_method_name() {
        return client_method_name;
    }

    public void setClient_method_name(String client_method_name) {
        this.client_method_name = client_method_name;
    }

    public List<DistributionBillDetailListBean> getDistributionBillDetailList() {
        return distributionBillDetailList;
    }

    public void setDistributionBillDetailList(List<DistributionBillDetailListBean> distributionBillDetailList) {
        this.distributionBillDetailList = distributionBillDetailList;
    }

    /**
     * Static nested, so an instance can be built without an enclosing DistributionDetailResponse.
     */
    public static class DistributionBillDetailListBean {

        private String uuid;
        private String billUuid;
        private String createOpeTime;
        /**
         * version and delFlag are primitives, so an unset value reads as 0 and cannot be told
         * apart from an explicit zero.
         */
        private int version;
        private int delFlag;
        /**
         * Typed as Object, so any value can land here; the class imposes no type, and a caller
         * must check the runtime type before casting.
         */
        private Object oper;
        private Object operationNumber;
        private String opeTime;
        private Object createOper;
        private String sortName;
        private String sortType;
        private Object orgId;
        private String orderUuid;
        private String orderNo;
        private String orderDetailUuid;
        private String skuNo;
        private String storeUuid;
        /**
         * The quantity and every money field below are text, not numbers. Summing or comparing
         * them needs parsing first, and nothing here checks that the text is numeric.
         */
        private String buyNum;
        private String payCashMoney;
        private String cashMoney;
        private String freezeMoney;
        private String payMoney;
        private String refundMoney;
        private String customerUuid;
        /**
         * The rate is also text, so its scale and format are fixed only by whoever fills it.
         */
        private String rate;
        private String note;
        /**
         * MapConditionBean declares no fields, so an instance can record only that a value was
         * present, not any contents.
         */
        private MapConditionBean mapCondition;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getBillUuid() {
            return billUuid;
        }

        public void setBillUuid(String billUuid) {
            this.billUuid = billUuid;
        }

        public String getCreateOpeTime() {
            return createOpeTime;
        }

        public void setCreateOpeTime(String createOpeTime) {
            this.createOpeTime = createOpeTime;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public Object getOper() {
            return oper;
        }

        public void setOper(Object oper) {
            this.oper = oper;
        }

        public Object getOperationNumber() {
            return operationNumber;
        }

        public void setOperationNumber(Object operationNumber) {
            this.operationNumber = operationNumber;
        }

        public String getOpeTime() {
            return opeTime;
        }

        public void setOpeTime(String opeTime) {
            this.opeTime = opeTime;
        }

        public Object getCreateOper() {
            return createOper;
        }

        public void setCreateOper(Object createOper) {
            this.createOper = createOper;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getSortType() {
            return sortType;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public String getOrderUuid() {
            return orderUuid;
        }

        public void setOrderUuid(String orderUuid) {
            this.orderUuid = orderUuid;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderDetailUuid() {
            return orderDetailUuid;
        }

        public void setOrderDetailUuid(String orderDetailUuid) {
            this.orderDetailUuid = orderDetailUuid;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public String getStoreUuid() {
            return storeUuid;
        }

        public void setStoreUuid(String storeUuid) {
            this.storeUuid = storeUuid;
        }

        public String getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(String buyNum) {
            this.buyNum = buyNum;
        }

        public String getPayCashMoney() {
            return payCashMoney;
        }

        public void setPayCashMoney(String payCashMoney) {
            this.payCashMoney = payCashMoney;
        }

        public String getCashMoney() {
            return cashMoney;
        }

        public void setCashMoney(String cashMoney) {
            this.cashMoney = cashMoney;
        }

        public String getFreezeMoney() {
            return freezeMoney;
        }

        public void setFreezeMoney(String freezeMoney) {
            this.freezeMoney = freezeMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getCustomerUuid() {
            return customerUuid;
        }

        public void setCustomerUuid(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public MapConditionBean getMapCondition() {
            return mapCondition;
        }

        public void setMapCondition(MapConditionBean mapCondition) {
            this.mapCondition = mapCondition;
        }

        /**
         * Empty type, distinct from the same-named nested class in DistributionListResponse; the
         * two are not interchangeable even though both are empty.
         */
        public static class MapConditionBean {
        }
    }
}
