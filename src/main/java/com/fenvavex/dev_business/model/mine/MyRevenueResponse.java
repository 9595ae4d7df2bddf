/*
 * Response subclass describing a cash account. It adds an image prefix string, a client method
 * name and one nested CashAccountDTOBean that holds the account's amounts and bookkeeping fields.
 * Data comes in only through setters and goes out through getters, and nothing here computes or
 * checks the amounts. The nested bean types are static, so each can be created on its own without
 * an enclosing response instance.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class MyRevenueResponse extends MKBaseResponse {


    /**
     * Stored and returned as given; this class never joins it with any other value.
     */
    private String imagePrefix;

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    /**
     * Null until setCashAccountDTO is called, so callers reading amounts must check it first.
     */
    private CashAccountDTOBean cashAccountDTO;
    /**
     * The field name keeps its underscores, so its accessors are getClient_method_name and
     * setClient_method_name.
     */
    private String client_method_name;

    public CashAccountDTOBean getCashAccountDTO() {
        return cashAccountDTO;
    }

    public void setCashAccountDTO(CashAccountDTOBean cashAccountDTO) {
        this.cashAccountDTO = cashAccountDTO;
    }

    public String getClient_method_name() {
        return client_method_name;
    }

    public void setClient_method_name(String client_method_name) {
        this.client_method_name = client_method_name;
    }

    /**
     * Holds one account's figures and bookkeeping fields through getters and setters only; no
     * method relates one amount to another.
     */
    public static class CashAccountDTOBean {

        /**
         * All four money amounts are Strings, so any sum such as cashedMoney plus cashingMoney
         * must be parsed by the caller, and a null or non-numeric value fails there, not here.
         */
        private String anticipatedCash;
        private String cashMoney;
        private String cashedMoney;
        private String cashingMoney;
        private String createOpeTime;
        /**
         * createOper and oper are typed Object, so whatever value is set comes back unchanged, and
         * callers must cast or check its runtime type.
         */
        private Object createOper;
        private String customerType;
        private String customerUuid;
        /**
         * Unlike the Strings around them, delFlag and version are ints, so an unset value reads as
         * 0 rather than null and cannot be told apart from an explicit 0.
         */
        private int delFlag;
        private String frozenCustomer;
        /**
         * Refers to the nested empty MapConditionBean type, not the top-level MapCondition class
         * in this package.
         */
        private MapConditionBean mapCondition;
        private String opeTime;
        private Object oper;
        private String operationNumber;
        private String orgId;
        private String sortName;
        private String sortType;
        private String uuid;
        private int version;

        public String getAnticipatedCash() {
            return anticipatedCash;
        }

        public void setAnticipatedCash(String anticipatedCash) {
            this.anticipatedCash = anticipatedCash;
        }

        public String getCashMoney() {
            return cashMoney;
        }

        public void setCashMoney(String cashMoney) {
            this.cashMoney = cashMoney;
        }

        public String getCashedMoney() {
            return cashedMoney;
        }

        public void setCashedMoney(String cashedMoney) {
            this.cashedMoney = cashedMoney;
        }

        public String getCashingMoney() {
            return cashingMoney;
        }

        public void setCashingMoney(String cashingMoney) {
            this.cashingMoney = cashingMoney;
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

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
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

        public String getFrozenCustomer() {
            return frozenCustomer;
        }

        public void setFrozenCustomer(String frozenCustomer) {
            this.frozenCustomer = frozenCustomer;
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

        /**
         * Has no fields, so an instance carries no data beyond whether mapCondition holds one.
         */
        public static class MapConditionBean {
        }
    }
}
