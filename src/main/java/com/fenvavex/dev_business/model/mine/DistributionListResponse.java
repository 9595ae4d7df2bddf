/*
 * Carries a list of distribution bills. MKBaseResponse provides the shared reply fields, and this
 * subclass adds an image prefix, a client method name and the bill summaries. Each
 * DistributionBillListBean holds a bill number with customer, level, money and state fields, and
 * keeps codes beside their text names as independent fields. Accessors only store and return
 * values; nothing is derived, validated or kept consistent between paired fields.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class DistributionListResponse extends MKBaseResponse {

    /**
     * Kept as a bare string; no path building happens in this class.
     */
    private String imagePrefix;
    /**
     * The underscore flows into the accessor names, so a rename here changes the bean property
     * name seen by reflection-based readers.
     */
    private String client_method_name;
    /**
     * Null until set; no empty list is created, so callers must guard before looping.
     */
    private List<DistributionBillListBean> distributionBillList;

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

    public List<DistributionBillListBean> getDistributionBillList() {
        return distributionBillList;
    }

    public void setDistributionBillList(List<DistributionBillListBean> distributionBillList) {
        this.distributionBillList = distributionBillList;
    }

    /**
     * Static nested bean for one bill row; it needs no outer response instance to exist.
     */
    public static class DistributionBillListBean {

        private String uuid;
        private String billNo;
        private String createOpeTime;
        /**
         * Primitive ints, so a missing version or delFlag reads as 0 rather than null.
         */
        private int version;
        private int delFlag;
        /**
         * Object-typed fields accept any value; cast only after checking the runtime type.
         */
        private Object oper;
        private Object operationNumber;
        private String opeTime;
        private Object createOper;
        private String sortName;
        private String sortType;
        private Object orgId;
        private String customerUuid;
        /**
         * Unlike customerUuid, downCustomerUuid is typed as Object, so it may hold a non-string
         * value and needs a type check before use.
         */
        private Object downCustomerUuid;
        /**
         * The code and its name are separate fields, and setting one never updates the other.
         * Changing the level therefore means calling both setters.
         */
        private String distributionLevel;
        private String distributionLevelName;
        /**
         * All money amounts are strings. Arithmetic such as payMoney minus refundMoney needs
         * parsing first, and this class does no format check.
         */
        private String payMoney;
        private String cashMoney;
        private String freezeMoney;
        private String payCashMoney;
        private String refundMoney;
        private String storeUuid;
        /**
         * Like the level pair, state and stateName are set independently, so nothing here stops
         * them from disagreeing.
         */
        private String state;
        private String stateName;
        private String note;
        /**
         * MapConditionBean has no fields, so only whether it is present is kept.
         */
        private MapConditionBean mapCondition;
        /**
         * Plain text name, stored exactly as given.
         */
        private String customerName;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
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

        public String getCustomerUuid() {
            return customerUuid;
        }

        public void setCustomerUuid(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public Object getDownCustomerUuid() {
            return downCustomerUuid;
        }

        public void setDownCustomerUuid(Object downCustomerUuid) {
            this.downCustomerUuid = downCustomerUuid;
        }

        public String getDistributionLevel() {
            return distributionLevel;
        }

        public void setDistributionLevel(String distributionLevel) {
            this.distributionLevel = distributionLevel;
        }

        public String getDistributionLevelName() {
            return distributionLevelName;
        }

        public void setDistributionLevelName(String distributionLevelName) {
            this.distributionLevelName = distributionLevelName;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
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

        public String getPayCashMoney() {
            return payCashMoney;
        }

        public void setPayCashMoney(String payCashMoney) {
            this.payCashMoney = payCashMoney;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getStoreUuid() {
            return storeUuid;
        }

        public void setStoreUuid(String storeUuid) {
            this.storeUuid = storeUuid;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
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

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        /**
         * Empty type, separate from the nested class of the same name in
         * DistributionDetailResponse.
         */
        public static class MapConditionBean {
        }
    }
}
