/*
 * Serializable record of details attached to an order. These include a contact name and mobile
 * number, an identity number, brand and machine type codes with display names, a machine number,
 * purchase date and price, three invoice image keys, and audit, sorting and version fields. Every
 * field except mapCondition is a String. Each accessor only stores or returns its value, so no
 * parsing, validation or derivation happens here.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class OrderCustomerInfoModel implements Serializable {

    /**
     * Code and display-name pairs such as brandCode and brandCodeName are separate fields; setting
     * a code never fills in or checks its name.
     */
    private String brandCode;
    private String brandCodeName;
    /**
     * Kept as a String, so a price like "1200.50" must be parsed by the caller before any
     * arithmetic, and null or non-numeric text fails at that point.
     */
    private String buyPrice;
    private String createOpeTime;
    private String createOper;
    /**
     * delFlag and version are Strings here, so an unset value reads as null rather than 0.
     */
    private String delFlag;
    private String engineeringMachine;
    private String identityNum;
    /**
     * The three invoice image keys are independent slots with no count or order enforced; a
     * missing image is just a null key.
     */
    private String invoiceImageKey;
    private String invoiceImageKeyThree;
    private String invoiceImageKeyTwo;
    private String linkMan;
    private String linkMobile;
    /**
     * The purchase date is an unparsed String, as are createOpeTime and opeTime, so date
     * comparisons need the caller to know the format.
     */
    private String machineBuyDate;
    private String machineNo;
    private String machineType;
    private String machineTypeCode;
    private String machineTypeCodeName;
    /**
     * Typed as the nested MapConditionBean, not the top-level MapCondition class, so a value of
     * one type cannot be assigned to the other.
     */
    private MapConditionBean mapCondition;
    private String opeTime;
    private String oper;
    private String operationNumber;
    /**
     * The only field tying this record to an order; it is stored as given and never checked here.
     */
    private String orderUuid;
    private String orgId;
    /**
     * selfSupport, like ybType and ybYear, is a free String with no allowed values enforced in
     * this class.
     */
    private String selfSupport;
    /**
     * sortName and sortType are stored like any other field; nothing in this class sorts by them.
     */
    private String sortName;
    private String sortType;
    private String uuid;
    private String version;
    private String ybType;
    private String ybYear;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandCodeName() {
        return brandCodeName;
    }

    public void setBrandCodeName(String brandCodeName) {
        this.brandCodeName = brandCodeName;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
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

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getEngineeringMachine() {
        return engineeringMachine;
    }

    public void setEngineeringMachine(String engineeringMachine) {
        this.engineeringMachine = engineeringMachine;
    }

    public String getIdentityNum() {
        return identityNum;
    }

    public void setIdentityNum(String identityNum) {
        this.identityNum = identityNum;
    }

    public String getInvoiceImageKey() {
        return invoiceImageKey;
    }

    public void setInvoiceImageKey(String invoiceImageKey) {
        this.invoiceImageKey = invoiceImageKey;
    }

    public String getInvoiceImageKeyThree() {
        return invoiceImageKeyThree;
    }

    public void setInvoiceImageKeyThree(String invoiceImageKeyThree) {
        this.invoiceImageKeyThree = invoiceImageKeyThree;
    }

    public String getInvoiceImageKeyTwo() {
        return invoiceImageKeyTwo;
    }

    public void setInvoiceImageKeyTwo(String invoiceImageKeyTwo) {
        this.invoiceImageKeyTwo = invoiceImageKeyTwo;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getMachineBuyDate() {
        return machineBuyDate;
    }

    public void setMachineBuyDate(String machineBuyDate) {
        this.machineBuyDate = machineBuyDate;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public String getMachineTypeCode() {
        return machineTypeCode;
    }

    public void setMachineTypeCode(String machineTypeCode) {
        this.machineTypeCode = machineTypeCode;
    }

    public String getMachineTypeCodeName() {
        return machineTypeCodeName;
    }

    public void setMachineTypeCodeName(String machineTypeCodeName) {
        this.machineTypeCodeName = machineTypeCodeName;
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

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getYbType() {
        return ybType;
    }

    public void setYbType(String ybType) {
        this.ybType = ybType;
    }

    public String getYbYear() {
        return ybYear;
    }

    public void setYbYear(String ybYear) {
        this.ybYear = ybYear;
    }

    /**
     * Must implement Serializable because the enclosing Serializable class holds a field of this
     * type; otherwise serializing a non-null mapCondition would throw NotSerializableException. It
     * has no fields, so it carries no data.
     */
    public static class MapConditionBean implements Serializable {

    }
}
