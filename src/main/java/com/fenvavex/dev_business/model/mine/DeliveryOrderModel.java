/*
 * Holds one delivery record as 32 String fields plus mapCondition, each with a getter and setter
 * that only assign or return the field. Amounts, times, flags and states are all kept as text, so
 * a caller must parse payMoney or the time fields and decide how to treat null or blank values.
 * The class implements Serializable.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

public class DeliveryOrderModel implements Serializable{
    private String deliveryDesc;
    private String logisCompanyTel;
    private String vilidateCode;
    private String productNo;
    private String orderUuid;
    private String logisType;
    /**
     * Unlike the int delFlag in CustomerCashAccountDTOModel, this flag is a String. A caller
     * cannot rely on a default of 0 and must handle null before comparing it.
     */
    private String delFlag;
    private String logisTypename;
    private String sortName;
    private String oper;
    /**
     * logicNo and logisType are separate from logisCompany and logisCompanyUuid, and no setter
     * keeps any of them in step. Updating the company name, for example, leaves its uuid
     * unchanged.
     */
    private String logicNo;
    /**
     * The only field not typed as String. It holds a MapCondition reference, which the getter
     * returns as it is, or null when none was set.
     */
    private MapCondition mapCondition;
    private String logisState;
    private String accountUuid;
    private String receiveMan;
    /**
     * orderUuid, orderMainUuid, deliveryUuid, accountUuid, oasUuid and uuid are independent
     * identifiers. No method here checks that they refer to one consistent record, so the caller
     * must set them together correctly.
     */
    private String orderMainUuid;
    private String opeTime;
    private String sendAddress;
    /**
     * sendTime, orderTime and opeTime are Strings in whatever format the setter receives.
     * Comparing them as text sorts them correctly only if every value uses the same fixed-width
     * layout.
     */
    private String sendTime;
    private String orderTime;
    private String serviceType;
    private String sendMan;
    private String logisCompany;
    /**
     * Stored as text, so a value such as "19.90" comes back exactly as it was given, with no
     * rounding and no check that it parses as a number.
     */
    private String payMoney;
    private String deliveryUuid;
    private String serviceStatus;
    private String oasUuid;
    private String logisCompanyUuid;
    private String sortType;
    private String receiveAddress;
    private String uuid;
    private String productName;
    private String mobile;

    public String getDeliveryDesc() {
        return deliveryDesc;
    }

    public void setDeliveryDesc(String deliveryDesc) {
        this.deliveryDesc = deliveryDesc;
    }

    public String getLogisCompanyTel() {
        return logisCompanyTel;
    }

    public void setLogisCompanyTel(String logisCompanyTel) {
        this.logisCompanyTel = logisCompanyTel;
    }

    /**
     * Like every setter in the class, this one assigns the argument as given, so null, empty or
     * padded text is stored and later returned unchanged.
     */
    public void setVilidateCode(String vilidateCode){
        this.vilidateCode = vilidateCode;
    }
    public String getVilidateCode(){
        return this.vilidateCode;
    }
    public void setProductNo(String productNo){
        this.productNo = productNo;
    }
    public String getProductNo(){
        return this.productNo;
    }
    public void setOrderUuid(String orderUuid){
        this.orderUuid = orderUuid;
    }
    public String getOrderUuid(){
        return this.orderUuid;
    }
    public void setLogisType(String logisType){
        this.logisType = logisType;
    }
    public String getLogisType(){
        return this.logisType;
    }
    public void setLogisTypename(String logisTypename){
        this.logisTypename = logisTypename;
    }
    public String getLogisTypename(){
        return this.logisTypename;
    }
    public void setSortName(String sortName){
        this.sortName = sortName;
    }
    public String getSortName(){
        return this.sortName;
    }
    public void setOper(String oper){
        this.oper = oper;
    }
    public String getOper(){
        return this.oper;
    }
    public void setLogicNo(String logicNo){
        this.logicNo = logicNo;
    }
    public String getLogicNo(){
        return this.logicNo;
    }
    public void setMapCondition(MapCondition mapCondition){
        this.mapCondition = mapCondition;
    }
    public MapCondition getMapCondition(){
        return this.mapCondition;
    }
    public void setLogisState(String logisState){
        this.logisState = logisState;
    }
    public String getLogisState(){
        return this.logisState;
    }
    public void setAccountUuid(String accountUuid){
        this.accountUuid = accountUuid;
    }
    public String getAccountUuid(){
        return this.accountUuid;
    }
    public void setReceiveMan(String receiveMan){
        this.receiveMan = receiveMan;
    }
    public String getReceiveMan(){
        return this.receiveMan;
    }
    public void setOrderMainUuid(String orderMainUuid){
        this.orderMainUuid = orderMainUuid;
    }
    public String getOrderMainUuid(){
        return this.orderMainUuid;
    }
    public void setOpeTime(String opeTime){
        this.opeTime = opeTime;
    }
    public String getOpeTime(){
        return this.opeTime;
    }
    public void setSendAddress(String sendAddress){
        this.sendAddress = sendAddress;
    }
    public String getSendAddress(){
        return this.sendAddress;
    }
    public void setSendTime(String sendTime){
        this.sendTime = sendTime;
    }
    public String getSendTime(){
        return this.sendTime;
    }
    public void setOrderTime(String orderTime){
        this.orderTime = orderTime;
    }
    public String getOrderTime(){
        return this.orderTime;
    }
    public void setServiceType(String serviceType){
        this.serviceType = serviceType;
    }
    public String getServiceType(){
        return this.serviceType;
    }
    public void setSendMan(String sendMan){
        this.sendMan = sendMan;
    }
    public String getSendMan(){
        return this.sendMan;
    }
    public void setLogisCompany(String logisCompany){
        this.logisCompany = logisCompany;
    }
    public String getLogisCompany(){
        return this.logisCompany;
    }
    public void setPayMoney(String payMoney){
        this.payMoney = payMoney;
    }
    public String getPayMoney(){
        return this.payMoney;
    }
    public void setDeliveryUuid(String deliveryUuid){
        this.deliveryUuid = deliveryUuid;
    }
    public String getDeliveryUuid(){
        return this.deliveryUuid;
    }
    public void setServiceStatus(String serviceStatus){
        this.serviceStatus = serviceStatus;
    }
    public String getServiceStatus(){
        return this.serviceStatus;
    }
    public void setOasUuid(String oasUuid){
        this.oasUuid = oasUuid;
    }
    public String getOasUuid(){
        return this.oasUuid;
    }
    public void setLogisCompanyUuid(String logisCompanyUuid){
        this.logisCompanyUuid = logisCompanyUuid;
    }
    public String getLogisCompanyUuid(){
        return this.logisCompanyUuid;
    }
    public void setSortType(String sortType){
        this.sortType = sortType;
    }
    public String getSortType(){
        return this.sortType;
    }
    public void setReceiveAddress(String receiveAddress){
        this.receiveAddress = receiveAddress;
    }
    public String getReceiveAddress(){
        return this.receiveAddress;
    }
    public void setUuid(String uuid){
        this.uuid = uuid;
    }
    public String getUuid(){
        return this.uuid;
    }
    public void setProductName(String productName){
        this.productName = productName;
    }
    public String getProductName(){
        return this.productName;
    }
    public void setMobile(String mobile){
        this.mobile = mobile;
    }
    public String getMobile(){
        return this.mobile;
    }
    /**
     * These accessors sit after all the others even though the field is declared seventh; the
     * order has no effect on behaviour.
     */
    public void setDelFlag(String delFlag){
        this.delFlag = delFlag;
    }
    public String getDelFlag(){
        return this.delFlag;
    }
}
