/*
 * Holds a set of account values as plain mutable fields, each read and written through a matching
 * getter and setter with no validation, conversion or side effects. Most values, including the
 * money amounts and times, are kept as String, so any arithmetic or date handling happens outside
 * this class after parsing. Only delFlag and version are int, so they read as 0 on a fresh
 * instance, while every other field starts as null.
 */
package com.fenvavex.dev_business.model.mine;

public class CustomerCashAccountDTOModel {

    /**
     * The four amount fields are independent strings, and nothing here keeps them consistent with
     * one another. A caller that compares or sums them must parse each one and handle null or
     * non-numeric text itself.
     */
    private String anticipatedCash;
    private String cashMoney;
    private String cashedMoney;
    private String cashingMoney;
    private String createOpeTime;
    private String createOper;
    private String customerType;
    private String customerUuid;
    /**
     * A primitive int, so an instance whose value was never set reports 0 rather than null, and a
     * caller cannot tell an unset flag from an explicit 0.
     */
    private int delFlag;
    private String frozenCustomer;
    /**
     * Typed as the empty nested MapConditionBean, so it can hold an instance or null but no data
     * of its own.
     */
    private MapConditionBean mapCondition;
    private String opeTime;
    private String oper;
    private String operationNumber;
    private String orgId;
    private String sortName;
    private String sortType;
    private String uuid;
    /**
     * Also a primitive int that defaults to 0; the setter stores whatever value it is given,
     * negative values included.
     */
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

    public String getCreateOper() {
        return createOper;
    }

    public void setCreateOper(String createOper) {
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

    public String getOper() {
        return oper;
    }

    public void setOper(String oper) {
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
     * Declares no fields or methods, so an instance carries nothing beyond its presence. Adding
     * fields here is the only way to make mapCondition hold data.
     */
    public static class MapConditionBean {
    }
}
