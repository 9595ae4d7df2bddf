/*
 * Holds one entry of an xgd transaction list: its business type and name, xgd type and name,
 * direction flag, quantity, state and state name, transform number, creation time, and nullable
 * identifiers and description. It is a plain value holder with getters and setters and no logic.
 * The block comment shows a sample whose keys match every field except businessTypeName, which the
 * sample lacks.
 */
package com.fenvavex.dev_business.model.walletbean;

public class XgdBeanListBean {

    /**
     * businessType : 22
     * createOpeTime : 1530595289863
     * customerUuid : null
     * description : null
     * inOrOut : 1
     * opeNum : null
     * state : 30
     * stateName : 交易完成
     * transformNo : YY1807036049
     * walletUuid : null
     * xgdType : 20000
     * xgdTypeName : 绿色交易积分
     */

    private int businessType;
    private String createOpeTime;
    /**
     * customerUuid, description and walletUuid are Object and were null in the sample; read them
     * with a null check and a cast.
     */
    private Object customerUuid;
    private Object description;
    private int inOrOut;
    /**
     * opeNum is a primitive double, so when no value is set it reads as 0.0 and cannot be told
     * apart from a real zero, even though the sample shows null.
     */
    private double opeNum;
    private int state;
    private String stateName;
    private String transformNo;
    private Object walletUuid;
    /**
     * xgdType, businessType, state and inOrOut are int codes with no meaning defined here;
     * xgdTypeName and stateName carry their display text.
     */
    private int xgdType;
    private String xgdTypeName;
    private String businessTypeName;

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public void setCreateOpeTime(String createOpeTime) {
        this.createOpeTime = createOpeTime;
    }

    public Object getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(Object customerUuid) {
        this.customerUuid = customerUuid;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public int getInOrOut() {
        return inOrOut;
    }

    public void setInOrOut(int inOrOut) {
        this.inOrOut = inOrOut;
    }

    public double getOpeNum() {
        return opeNum;
    }

    public void setOpeNum(double opeNum) {
        this.opeNum = opeNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getTransformNo() {
        return transformNo;
    }

    public void setTransformNo(String transformNo) {
        this.transformNo = transformNo;
    }

    public Object getWalletUuid() {
        return walletUuid;
    }

    public void setWalletUuid(Object walletUuid) {
        this.walletUuid = walletUuid;
    }

    public int getXgdType() {
        return xgdType;
    }

    public void setXgdType(int xgdType) {
        this.xgdType = xgdType;
    }

    public String getXgdTypeName() {
        return xgdTypeName;
    }

    public void setXgdTypeName(String xgdTypeName) {
        this.xgdTypeName = xgdTypeName;
    }
}
