/*
 * Holds one wallet list entry of the kind that WalletDetailResponse's DataBean keeps in its list:
 * bill number, business type and name, direction flag, amount, balance, state, times and
 * identifiers. It only stores values through getters and setters. Its keys match AppModelBean, but
 * several of their types differ, so values cannot be copied between the two classes without
 * conversion.
 */
package com.fenvavex.dev_business.model.walletbean;

public class XgdWalletListBean {
    /**
     * auditTime : null
     * balance : 131538.9
     * billNo : B1806118
     * businessName : 转出-点卡转钱包
     * businessType : 10003
     * createOpeTime : 1531485743054
     * customerUuid : null
     * description : null
     * inOrOut : 2
     * opeAmount : 10080
     * state : 20
     * stateName : 交易中
     * successTime : 1531485799048
     * uuid : 0834fa6b-330b-4f07-7a29-88afbc4781d8
     * walletUuid : null
     */
    private Object auditTime;
    /**
     * balance and opeAmount are doubles here, unlike the Strings in AppModelBean, so 10080 prints
     * as 10080.0 and decimal amounts carry binary rounding.
     */
    private double balance;
    private String billNo;
    private String businessName;
    private int businessType;
    private String createOpeTime;
    private Object customerUuid;
    private Object description;
    private int inOrOut;
    private double opeAmount;
    private int state;
    /**
     * stateName and successTime are Object even though the sample has a string and a number for
     * them; callers must cast, and the runtime type is whatever was assigned.
     */
    private Object stateName;
    private Object successTime;
    /**
     * uuid is the only identifier typed String, matching the sample where it alone is non-null;
     * customerUuid and walletUuid stay Object.
     */
    private String uuid;
    private Object walletUuid;
    /**
     * Getters and setters pass values straight through with no copying or null checks, so a getter
     * returns the stored reference itself.
     */
    public Object getAuditTime() {
        return auditTime;
    }
    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }
    public double getBalance() {
        return balance;
    }
    public void setBalance(double balance) {
        this.balance = balance;
    }
    public String getBillNo() {
        return billNo;
    }
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }
    public String getBusinessName() {
        return businessName;
    }
    public void setBusinessName(String businessName) {
        this.businessName = businessName;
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
    public double getOpeAmount() {
        return opeAmount;
    }
    public void setOpeAmount(double opeAmount) {
        this.opeAmount = opeAmount;
    }
    public int getState() {
        return state;
    }
    public void setState(int state) {
        this.state = state;
    }
    public Object getStateName() {
        return stateName;
    }
    public void setStateName(Object stateName) {
        this.stateName = stateName;
    }
    public Object getSuccessTime() {
        return successTime;
    }
    public void setSuccessTime(Object successTime) {
        this.successTime = successTime;
    }
    public String getUuid() {
        return uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    public Object getWalletUuid() {
        return walletUuid;
    }
    public void setWalletUuid(Object walletUuid) {
        this.walletUuid = walletUuid;
    }
}
