/*
 * Models a response that carries a list of withdrawal applications, an image prefix and a
 * method-name string. Each entry is a flat bean of strings, two ints and two untyped objects. Each
 * field has a getter and a setter, with no validation and no derived values. Nothing keeps related
 * fields consistent with each other, such as state and stateName or the money amounts. The list
 * getter returns the stored reference itself, so a caller that edits the list changes this
 * response.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class ApplyWithdrawalListResponse extends MKBaseResponse {

    /**
     * The field and accessor names share the underscore spelling, which keeps the bean property
     * name stable as long as both are renamed together.
     */
    private String client_method_name;
    private String imagePrefix;
    /**
     * Stays null until it is set, so callers iterating it must treat an absent list differently
     * from an empty one.
     */
    private List<WithdrawApplyListBean> withdrawApplyList;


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

    public List<WithdrawApplyListBean> getWithdrawApplyList() {
        return withdrawApplyList;
    }

    public void setWithdrawApplyList(List<WithdrawApplyListBean> withdrawApplyList) {
        this.withdrawApplyList = withdrawApplyList;
    }

    /**
     * Static nested class, so an entry can be created without an enclosing response instance.
     */
    public static class WithdrawApplyListBean {

        /**
         * Money amounts are kept as text, so sums or comparisons need parsing first. Compared as
         * strings, "100.00" sorts before "20.00".
         */
        private String applyMoney;
        private String auditNote;
        /**
         * Times are plain strings with no format enforced here, so ordering them depends on
         * whatever format the source supplies.
         */
        private String auditTime;
        private String auditUuid;
        private String cashMoney;
        private String createOpeTime;
        private String customerMobile;
        private String customerName;
        private String customerUuid;
        private String delMoney;
        private String opeTime;
        private String openId;
        private String openIdSource;
        private String paymentNo;
        /**
         * state and stateName are set independently, so updating one does not update the other.
         */
        private String state;
        private String stateName;
        private String transferNote;
        private String uuid;
        private String withdrawNo;
        private String orgId;

        /**
         * Typed as Object, so it holds whatever value was assigned, and callers must check its
         * type before casting.
         */
        private Object createOper;
        /**
         * Primitive int, so when it is never set it reads as 0, which cannot be told apart from an
         * explicit 0.
         */
        private int delFlag;
        /**
         * Points to a MapConditionBean, which declares no fields, so this reference carries
         * nothing beyond being null or non-null.
         */
        private MapConditionBean mapCondition;
        private String operationNumber;
        /**
         * Sort parameters are stored as given. Nothing here checks sortType against allowed
         * values.
         */
        private String sortName;
        private String sortType;
        private String storeUuid;
        private String transferTime;
        /**
         * Untyped like createOper, so cast it only after an instanceof check.
         */
        private Object oper;
        /**
         * Defaults to 0 when never set, the same as delFlag.
         */
        private int version;

        /**
         * The accessors below follow alphabetical order rather than field declaration order. Each
         * one reads or writes exactly one field.
         */
        public String getApplyMoney() {
            return applyMoney;
        }

        public void setApplyMoney(String applyMoney) {
            this.applyMoney = applyMoney;
        }

        public String getAuditNote() {
            return auditNote;
        }

        public void setAuditNote(String auditNote) {
            this.auditNote = auditNote;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getAuditUuid() {
            return auditUuid;
        }

        public void setAuditUuid(String auditUuid) {
            this.auditUuid = auditUuid;
        }

        public String getCashMoney() {
            return cashMoney;
        }

        public void setCashMoney(String cashMoney) {
            this.cashMoney = cashMoney;
        }

        public String getCreateOpeTime() {
            return createOpeTime;
        }

        public void setCreateOpeTime(String createOpeTime) {
            this.createOpeTime = createOpeTime;
        }

        public Object getCreateOper() {
            return createOper;
        }

        public void setCreateOper(Object createOper) {
            this.createOper = createOper;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerUuid() {
            return customerUuid;
        }

        public void setCustomerUuid(String customerUuid) {
            this.customerUuid = customerUuid;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public String getDelMoney() {
            return delMoney;
        }

        public void setDelMoney(String delMoney) {
            this.delMoney = delMoney;
        }

        public MapConditionBean getMapCondition() {
            return mapCondition;
        }

        public void setMapCondition(MapConditionBean mapCondition) {
            this.mapCondition = mapCondition;
        }

        public String getOpeTime() {
            return opeTime;
        }

        public void setOpeTime(String opeTime) {
            this.opeTime = opeTime;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getOpenIdSource() {
            return openIdSource;
        }

        public void setOpenIdSource(String openIdSource) {
            this.openIdSource = openIdSource;
        }

        public Object getOper() {
            return oper;
        }

        public void setOper(Object oper) {
            this.oper = oper;
        }

        public String getOperationNumber() {
            return operationNumber;
        }

        public void setOperationNumber(String operationNumber) {
            this.operationNumber = operationNumber;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getPaymentNo() {
            return paymentNo;
        }

        public void setPaymentNo(String paymentNo) {
            this.paymentNo = paymentNo;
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

        public String getStoreUuid() {
            return storeUuid;
        }

        public void setStoreUuid(String storeUuid) {
            this.storeUuid = storeUuid;
        }

        public String getTransferNote() {
            return transferNote;
        }

        public void setTransferNote(String transferNote) {
            this.transferNote = transferNote;
        }

        public String getTransferTime() {
            return transferTime;
        }

        public void setTransferTime(String transferTime) {
            this.transferTime = transferTime;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getWithdrawNo() {
            return withdrawNo;
        }

        public void setWithdrawNo(String withdrawNo) {
            this.withdrawNo = withdrawNo;
        }

        /**
         * Empty static nested class, so an instance carries no data of its own.
         */
        public static class MapConditionBean {
        }
    }
}
